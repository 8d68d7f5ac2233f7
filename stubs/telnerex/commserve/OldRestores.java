package telnerex.commserve;

import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.IDAInfo;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;

import java.io.IOException;

/**
 * CommServe stand-in (not the real CommServe): the Exchange database agent (its default instance
 * and backup set in the client's application list) and the old restore options of the SQL Server,
 * DB2 and Exchange agents (the browse of what their backups hold, and the restore it starts).
 */
class OldRestores {

	private final CommCellData commCell;

	OldRestores(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Whether the schedule's task is a restore (of the old restore options), which the schedules keep. */
	static boolean isRestore(Object task) {
		return task instanceof telnerex.wizard.RestoreTaskItem;
	}

	/** The answer to a request of these restores, or null for another request. */
	Object serve(Object request) {
		// the data keeps no upgrade of a client: each was installed at its release
		if (request instanceof telnerex.msgs.TMMsg.GetIsClientFreshlyInstalledOnOrBeforeReleaseReq)
			return new telnerex.msgs.TMMsg.GetIsClientFreshlyInstalledOnOrBeforeReleaseResp();
		return null;
	}

	/**
	 * Writes, for an Exchange database agent (which has no instances of its own), the ids of its
	 * default backup set and instance into the agent's description in the application list.
	 */
	void writeDefaultSet(IDAInfo agent, UTFOuputStream out) throws IOException {
		if (!GUIMessage.isXchangeDBAppType(agent.getIdaEntity().getApplicationId()))
			return;
		for (BackupSetInfo set : commCell.getBackupSets())
			if (set.getBackupSetEntity().getClientId() == agent.getIdaEntity().getClientId()
					&& set.getBackupSetEntity().getApplicationId() == agent.getIdaEntity().getApplicationId()
					&& set.getCommonBackupSet().getIsDefaultBackupSet()) {
				out.writeIDNameItem(GUIMessageConstants.INSTANCE_ITEM, set.getBackupSetEntity().getInstanceId(), set.getBackupSetEntity().getInstanceName());
				out.writeIDNameItem(GUIMessageConstants.BACKUP_SET_ITEM, set.getBackupSetEntity().getBackupsetId(), set.getBackupSetEntity().getBackupsetName());
			}
	}
}
