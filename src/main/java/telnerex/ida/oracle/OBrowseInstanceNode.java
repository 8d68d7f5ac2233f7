package telnerex.ida.oracle;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.databrowse.ClientRootNode2;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.net.RestoreOptionsItem;
import telnerex.wizard.OracleRstTask;
import telnerex.treenode.CommNetTreeNode;

import java.util.Vector;

/**
 * Browse of an Oracle instance: its tablespaces and datafiles, as the index holds them.
 */
public class OBrowseInstanceNode extends AgentBrowseNode {

	private boolean commandLineRestore;

	public OBrowseInstanceNode(CommNetTreeNode instance) {
		super(instance);
	}

	/** A restore of what RMAN backed up from the command line rather than by a job of this console. */
	public void setCommanLineRestore(boolean commandLineRestore) {
		this.commandLineRestore = commandLineRestore;
	}

	public boolean isCommanLineRestore() {
		return commandLineRestore;
	}

	/**
	 * The instance is the scope of what is selected below it (the browse root finds the scope by
	 * the instance's id), so the check of a selection across scopes is made here, not at the agent.
	 */
	@Override
	public boolean acrossAppTypeOrBackupSet() {
		// parent is cleared only for the super call, so the check takes this instance as the
		// scope. The finally puts parent back even if the check throws.
		CommNetBrowseTreeNode agent = parent;
		parent = null;
		try {
			return super.acrossAppTypeOrBackupSet();
		} finally {
			parent = agent;
		}
	}

	/**
	 * Recover All Selected: the argument of the Oracle restore options, with the restore task of
	 * this instance (client, agent, instance, the browse's copy, MediaAgent, drive pool, library and
	 * time), to the same client, and, as a partial restore, the names of the selected children.
	 */
	@Override
	public RestoreOptionsArgument restoreAllAutoAction() {
		Vector<String> paths = new Vector<String>();
		for (int i = 0; i < getRowCount(); i++) {
			CommNetBrowseTreeNode child = (CommNetBrowseTreeNode) getLogicalChildAt(i);
			// Only fully selected children are named. Partly selected ones do not enter the paths
			// of the partial restore.
			if (child.getTriState() == TRISTATE_FULLSELECTION)
				paths.addElement(child.toString());
		}
		OracleRstTask task = new OracleRstTask();
		task.setClient(getClientNode().getIdNameItem());
		// The restore always goes back to the source client.
		task.setDestClient(task.getClient());
		task.setAppType(getEntity().getAppTypeIdNameItem());
		// This id is set only when the parent is an Oracle app type node.
		if (parent instanceof OBrowseAppTypeNode)
			task.setClientBrowseAppTypeId(((OBrowseAppTypeNode) parent).getOracleClientBrowseAppTypeId());
		task.setInst(getEntity().getInstanceIdNameItem());
		task.setBackupSet(getEntity().getBackupSetIdNameItem());
		task.setCopyId(getCopyPrecedence());
		task.setMediaAgent(getMediaAgent());
		task.setDrivePool(getDrivePool());
		task.setLibrary(getLibrary());
		task.setPatial(true);
		task.setSrcPath(paths);
		ClientRootNode2 root = (ClientRootNode2) getRoot();
		// A reference time of 0 leaves the task's restore-from as it is. Any other value restores
		// as of that time.
		if (root.getActualRefTime() != 0) {
			task.setRestoreFrom(1);
			task.setRestoreTime(root.getActualRefTime());
		}
		RestoreOptionsItem item = new RestoreOptionsItem(getContext());
		// The options item takes its ids from the task, so both name the same client, agent and
		// instance.
		item.srcClientId = task.getClient().getId();
		item.appTypeId = task.getAppType().getId();
		item.instanceId = task.getInst().getId();
		RestoreOptionsArgument arg = new RestoreOptionsArgument(item);
		arg.setAppTypeId(task.getAppTypeID());
		arg.setOracleRstTask(task);
		arg.setTimeZone(root.getTimeZone());
		return arg;
	}
}
