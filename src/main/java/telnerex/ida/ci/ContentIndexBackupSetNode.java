package telnerex.ida.ci;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * A content indexing set (backup set) of the online content indexing agent.
 */
public class ContentIndexBackupSetNode extends BackupSetNode {

	/**
	 * A backup set with no parent node given.
	 */
	public ContentIndexBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/**
	 * The same, with the parent node handed to BackupSetNode.
	 */
	public ContentIndexBackupSetNode(IContext context, String name, int id, CommNetTreeNode parent) {
		super(context, name, id, parent);
	}
}
