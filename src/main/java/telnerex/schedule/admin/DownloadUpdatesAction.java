/*
 * Every constructor creates a DOWNLOAD_UPDATES admin task. They differ in whether a context (whole
 * CommCell, no entity) or a node (its entity and context) is used, and whether the action's name
 * is the Download Software label or the given text, which createTask also sets as the job name.
 */
package telnerex.schedule.admin;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Downloads software and updates to the CommServe cache, or copies them to a computer's cache.
 */
public class DownloadUpdatesAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public DownloadUpdatesAction(IContext context) {
		super(context, null, TaskOperationType.DOWNLOAD_UPDATES, AdminStringBank.Download_Software.getI18n());
	}

	/**
	 * The given text only names the action and job; the operation stays DOWNLOAD_UPDATES.
	 */
	public DownloadUpdatesAction(IContext context, String operation) {
		super(context, null, TaskOperationType.DOWNLOAD_UPDATES, operation);
	}

	public DownloadUpdatesAction(CommNetTreeNode node) {
		super(null, node, TaskOperationType.DOWNLOAD_UPDATES, AdminStringBank.Download_Software.getI18n());
	}

	public DownloadUpdatesAction(CommNetTreeNode node, String operation) {
		super(null, node, TaskOperationType.DOWNLOAD_UPDATES, operation);
	}

}
