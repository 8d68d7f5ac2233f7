package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CassandraBrowseItem of the App subsystem.
 */
public class CassandraBrowseItem {

	private Object clusterName;
	private Object cassVersion;
	private List<CassandraNode> nodes = new ArrayList<CassandraNode>();
	private Object contentList;

	public Object getClusterName() {
		return clusterName;
	}

	public void setClusterName(Object clusterName) {
		this.clusterName = clusterName;
	}

	public Object getCassVersion() {
		return cassVersion;
	}

	public void setCassVersion(Object cassVersion) {
		this.cassVersion = cassVersion;
	}

	public List<CassandraNode> getNodes() {
		return nodes;
	}

	public Object getContentList() {
		return contentList;
	}

	public void setContentList(Object contentList) {
		this.contentList = contentList;
	}
}
