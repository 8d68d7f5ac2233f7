package telnerex.schedule.admin;

import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Content indexing of the backed up data of a client, backup set or subclient (all its subclients when asked).
 */
public class ContentIndexingAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public ContentIndexingAction(CommNetTreeNode node, boolean allSubclients) {
		// The context comes from the node, so the node must not be null.
		super(null, node, TaskOperationType.CONTENT_INDEXING, AdminStringBank.Content_Indexing.getI18n());
	}

}
