package telnerex.ida.sharepointV2;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

/**
 * A SharePoint database backup set.
 */
public class SharePointV2BackupSetNode extends BackupSetNode {

	public SharePointV2BackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** A backup set of the agent given (a new one: its client and agent are the agent's). */
	public SharePointV2BackupSetNode(IContext context, String name, int id, CommNetTreeNode agent) {
		super(context, name, id, agent);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		// Every subclient of this backup set is built as a SharePoint subclient with this set's
		// context.
		return new SharePointV2SubClientNode(getContext(), name, id);
	}

}
