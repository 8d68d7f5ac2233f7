package telnerex.schedule.restore;

import telnerex.components.HostToOSMap;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.net.CvEntity;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.CommonTaskUtil;
import telnerex.schedule.common.TaskDialog;
import telnerex.snrconfig.QrBrowseNasVolumeNode;
import telnerex.snrconfig.ReplicationApplicationNode;
import telnerex.treenode.ClientsNode;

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
		// A null scope node leaves the context null as well; with no argument, no task is ever
		// built.
		this(scopeNode == null ? null : scopeNode.getContext(), scopeNode, null, copyTo);
	}

	public RestoreAction(CommNetBrowseTreeNode scopeNode, RestoreOptionsArgument argument) {
		// scopeNode is dereferenced here, so it must not be null.
		this(scopeNode.getContext(), scopeNode, argument, false);
	}

	/** @param node the browsed node the restore was asked on */
	public RestoreAction(CommNetBrowseTreeNode scopeNode, CommNetBrowseTreeNode node, RestoreOptionsArgument argument) {
		// The context always comes from the browsed node, which also stands as scope when no scope
		// node is given.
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
		// Built once and kept, so later calls return the same task with whatever its dialog
		// changed. A null result is not kept, so the next call tries again.
		if (task == null) {
			task = createTask(TaskOperationType.RESTORE);
		}
		return task;
	}

	/** The replication task (live sync) of the selection. */
	public CVTask createBlockReplicationTask() {
		// Built fresh on every call and never stored in task, so it does not share the cached
		// restore task or its options.
		return createTask(TaskOperationType.SITE_REPLICATION);
	}

	private RestoreOptionsArgument getArgument() {
		// A given argument takes precedence over the scope node's own selection.
		if (argument != null) {
			return argument;
		}
		// under the new scheduler a NAS replica's restoreAllAutoAction hands its restore to this action
		if (scopeNode instanceof QrBrowseNasVolumeNode && !UserPreferences.instance().isOldScheduler()) {
			return getNasArgument((QrBrowseNasVolumeNode) scopeNode);
		}
		// With no argument and no scope node there is nothing to restore, and createTask gives
		// null.
		return scopeNode == null ? null : scopeNode.restoreAllAutoAction();
	}

	/**
	 * The ticked files of a NAS replica, restored for its source volume's client through that
	 * client's QR agent (50 on Unix, else 47) with the agent's instance and backup set, as the
	 * node's old scheduler branch has them.
	 */
	private static RestoreOptionsArgument getNasArgument(QrBrowseNasVolumeNode node) {
		int clientId = node.getSourceVolume().getFirstAssociatedHost().getClientID();
		int appType = HostToOSMap.isUnixOs(node.getContext(), clientId) ? 50 : 47;
		ReplicationApplicationNode agent = (ReplicationApplicationNode) ClientsNode.instance(node.getContext()).getChildOfId(clientId).getChildOfId(appType);
		// The agent's instance and backup set are read next, so an agent node with no children is
		// populated first.
		if (agent.getLogicalChildCount() == 0) {
			agent.populate();
		}
		RestoreOptionsArgument arg = new RestoreOptionsArgument(node.getContext(), clientId, appType, agent.getInstanceId(), agent.getBackupSetId());
		Vector<String> paths = new Vector<String>();
		node.addSourcePaths(paths);
		// Each path keeps only the part before its first separator; a path without one stays
		// whole.
		for (int i = 0; i < paths.size(); i++) {
			paths.set(i, paths.get(i).split(QrBrowseNasVolumeNode.HEX_15_SEPARATOR)[0]); // the path, less its kind (f or d)
		}
		arg.setSrcPaths(paths);
		return arg;
	}

	/**
	 * Takes a vector of any items and turns each into String.valueOf it, so a null item becomes
	 * "null". A null vector gives an empty list.
	 */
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
		// The subtask takes the action's name, so it reads Copy To or Restore.
		newTask.getJob().getSubTask().setSubTaskName((String) getValue(NAME));
		newTask.getRestoreOptions().getFileOption().setSourceItem(toStrings(arg.getSrcPaths()));
		newTask.getRestoreOptions().getFileOption().setFilterItem(toStrings(arg.getFilterPaths()));
		// The scope node goes along as the task's user object and may be null.
		newTask.setUserObject(scopeNode);
		return newTask;
	}

	public void actionPerformed(ActionEvent e) {
		CVTask restoreTask = getTask();
		// Sent only when the dialog closes with OK; nothing happens when no task could be built.
		if (restoreTask != null && TaskDialog.showDialog(restoreTask) == TaskDialog.OK) {
			RestoreTaskUtil.submitTask(restoreTask);
		}
	}

}
