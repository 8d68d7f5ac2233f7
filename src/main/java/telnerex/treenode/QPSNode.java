package telnerex.treenode;

import telnerex.components.RefreshListener;
import telnerex.cte.component.dock.IContext;

/**
 * A query server (QPS) of a content indexing cloud, listed with the cloud's data servers (DPS).
 */
public class QPSNode extends CommNetTreeNode implements RefreshListener {

	public QPSNode(IContext context, long id, String name) {
		// The id is narrowed to int, so an id beyond the int range wraps.
		super(context, (int) id, name, false);
		// The two columns are the name, then the fixed type QPS.
		properties.add(name);
		properties.add("QPS");
	}

	public void refresh() {
		super.gumRefresh();
	}
}
