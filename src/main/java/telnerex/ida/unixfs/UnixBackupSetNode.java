package telnerex.ida.unixfs;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

/**
 * A Unix file system backup set.
 */
public class UnixBackupSetNode extends BackupSetNode {

	public UnixBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** A backup set of the agent given (a new one: its client and agent are the agent's). */
	public UnixBackupSetNode(IContext context, String name, int id, CommNetTreeNode agent) {
		super(context, name, id, agent);
	}

	/**
	 * Subclients of this set are Unix subclient nodes, built with this node's context.
	 */
	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new UnixSubClientNode(getContext(), name, id);
	}

}
