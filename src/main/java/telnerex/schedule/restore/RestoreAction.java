package telnerex.schedule.restore;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.net.CvEntity;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.CommonTaskUtil;
import telnerex.schedule.common.TaskDialog;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;

/**
 * Restore through the task manager: builds the restore task from the restore argument (given, or
 * taken from the browse scope node's selection), shows its task dialog and sends it on OK.
 */
public class RestoreAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final IContext context;
	private final CommNetBrowseTreeNode scopeNode;
	private final RestoreOptionsArgument argument;
	private CVTask task;

	public RestoreAction(IContext context, RestoreOptionsArgument argument) {
		this(context, null, argument, false);
	}

	public RestoreAction(CommNetBrowseTreeNode scopeNode) {
		this(scopeNode, false);
	}

	public RestoreAction(CommNetBrowseTreeNode scopeNode, boolean copyTo) {
		this(scopeNode == null ? null : scopeNode.getContext(), scopeNode, null, copyTo);
	}

	public RestoreAction(CommNetBrowseTreeNode scopeNode, RestoreOptionsArgument argument) {
		this(scopeNode.getContext(), scopeNode, argument, false);
	}

	/** @param node the browsed node the restore was asked on */
	public RestoreAction(CommNetBrowseTreeNode scopeNode, CommNetBrowseTreeNode node, RestoreOptionsArgument argument) {
		this(node.getContext(), scopeNode != null ? scopeNode : node, argument, false);
	}

	private RestoreAction(IContext context, CommNetBrowseTreeNode scopeNode, RestoreOptionsArgument argument, boolean copyTo) {
		// A "copy to" of the selection is a restore named as such.
		super(copyTo ? RestoreStringBank.Copy_To.getI18n() : RestoreStringBank.Restore.getI18n());
		this.context = context;
		this.scopeNode = scopeNode;
		this.argument = argument;
	}

	/** The restore task of the selection (null when nothing is selected). */
	public CVTask getTask() {
		if (task == null) {
			task = createTask(TaskOperationType.RESTORE);
		}
		return task;
	}

	/** The replication task (live sync) of the selection. */
	public CVTask createBlockReplicationTask() {
		return createTask(TaskOperationType.SITE_REPLICATION);
	}

	private RestoreOptionsArgument getArgument() {
		if (argument != null) {
			return argument;
		}
		return scopeNode == null ? null : scopeNode.restoreAllAutoAction();
	}

	private static Vector<String> toStrings(Vector paths) {
		Vector<String> result = new Vector<String>();
		if (paths != null) {
			for (Object path : paths) {
				result.add(String.valueOf(path));
			}
		}
		return result;
	}

	private CVTask createTask(TaskOperationType operation) {
		RestoreOptionsArgument arg = getArgument();
		if (arg == null) {
			return null;
		}
		CvEntity entity = new CvEntity(context, arg.getSrcClientID(), arg.getAppTypeId(), arg.getInstanceId(), arg.getBackupSetId(), 0);
		CVTask newTask = CommonTaskUtil.createTask(context, entity);
		newTask.getJob().getSubTask().setOperationType(operation);
		newTask.getJob().getSubTask().setSubTaskName((String) getValue(NAME));
		newTask.getRestoreOptions().getFileOption().setSourceItem(toStrings(arg.getSrcPaths()));
		newTask.getRestoreOptions().getFileOption().setFilterItem(toStrings(arg.getFilterPaths()));
		newTask.setUserObject(scopeNode);
		return newTask;
	}

	public void actionPerformed(ActionEvent e) {
		CVTask restoreTask = getTask();
		if (restoreTask != null && TaskDialog.showDialog(restoreTask) == TaskDialog.OK) {
			RestoreTaskUtil.submitTask(restoreTask);
		}
	}

}
