package telnerex.schedule.admin;

import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Refreshes the media of the CommCell (moves data off media that are almost full or old).
 */
public class MediaRefreshingAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public MediaRefreshingAction(CommNetTreeNode node) {
		// The context and entity come from the node.
		super(null, node, TaskOperationType.MEDIA_REFRESHING, AdminStringBank.Media_Refreshing.getI18n());
	}

}
