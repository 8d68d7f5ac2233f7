/*
 * Carries one Cassandra cluster as a browse result: its name, version string, node list and
 * keyspace content list. Both lists start empty, have no setters and are returned directly, so
 * callers fill them in place.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CassandraBrowseItem of the App subsystem.
 */
public class CassandraBrowseItem {

	private String clusterName;
	private String cassVersion;
	private List<CassandraNode> nodes = new ArrayList<CassandraNode>();
	private List<CassandraContent> contentList = new ArrayList<CassandraContent>();

	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	public String getCassVersion() {
		return cassVersion;
	}

	public void setCassVersion(String cassVersion) {
		this.cassVersion = cassVersion;
	}

	public List<CassandraNode> getNodes() {
		return nodes;
	}

	public List<CassandraContent> getContentList() {
		return contentList;
	}
}
