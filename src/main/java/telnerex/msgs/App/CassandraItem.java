package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CassandraItem of the App subsystem.
 */
public class CassandraItem {

	private List<CassandraNode> nodes = new ArrayList<CassandraNode>();

	public List<CassandraNode> getNodes() {
		return nodes;
	}
}
