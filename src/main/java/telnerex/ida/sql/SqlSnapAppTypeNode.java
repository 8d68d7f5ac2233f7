package telnerex.ida.sql;

import telnerex.net.CvEntity;
import telnerex.treenode.CommNetTreeNode;

/**
 * Top of the snapshot browse of a SQL Server agent; the snapshot nodes below it ask whether a
 * mounted database is left in loading state.
 */
public class SqlSnapAppTypeNode extends CommNetTreeNode {

	private final CvEntity entity;

	public SqlSnapAppTypeNode(CommNetTreeNode appNode) {
		// Takes the id and the name of the agent node.
		super(appNode.getContext(), appNode.getId(), appNode.toString(), true);
		// Keeps the agent node's entity, so getEntity answers for this node as the agent node
		// does.
		this.entity = appNode.getEntity();
	}

	@Override
	public CvEntity getEntity() {
		return entity;
	}
}
