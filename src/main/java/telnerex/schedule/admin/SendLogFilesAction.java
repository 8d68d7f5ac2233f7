/*
 * Builds a SEND_LOG_FILES admin task named with the localised Send Log Files label.
 */
package telnerex.schedule.admin;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Collects and sends the log files of the node's computers.
 */
public class SendLogFilesAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	/**
	 * A null context falls back to the node's context, so the two cannot both be null.
	 */
	public SendLogFilesAction(IContext context, CommNetTreeNode node) {
		super(context, node, TaskOperationType.SEND_LOG_FILES, AdminStringBank.Send_Log_Files.getI18n());
	}

}
