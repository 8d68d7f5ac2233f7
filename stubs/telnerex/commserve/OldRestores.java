package telnerex.commserve;

import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.cte.util.UTF8String;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): the Exchange database agent (its default instance
 * and backup set in the client's application list) and the old restore options of the SQL Server,
 * DB2 and Exchange agents (the browse of what their backups hold, and the restore it starts).
 */
class OldRestores {

	/** Section of a SQL Server restore (SqlRstMessage): its entity item and the databases to restore. */
	static final int SQL_RESTORE = 6100;

	private static final int ENTITY_ITEM = 6996, DATABASE_ITEM = 6114;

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
	 * A SQL Server restore run now: recorded as a restore job of the entity (client, agent,
	 * instance, backup set) holding the databases named that its subclients' backups hold; the
	 * reply carries the job's id, or the error when the backups hold none of them.
	 */
	int sqlRestore(List<Operations.Param> items, UTFOuputStream out) throws IOException {
		GenericEntity entity = new GenericEntity();
		List<String> databases = new ArrayList<String>();
		for (Operations.Param item : items) {
			ByteBuffer data = ByteBuffer.wrap(item.data);
			if (item.type == ENTITY_ITEM) {
				data.getInt(); // CommCell
				entity.setClientId(data.getInt());
				entity.setApplicationId(data.getInt());
				entity.setInstanceId(data.getInt());
				entity.setBackupsetId(data.getInt());
			} else if (item.type == DATABASE_ITEM) {
				data.getInt();
				databases.add(UTF8String.newString(Arrays.copyOfRange(item.data, 4, item.data.length)));
			}
		}
		List<String> restored = new ArrayList<String>();
		for (FileData file : commCell.getFiles()) {
			List<String> parts = BackupAndRestore.parts(file.getPath());
			SubClientInfo subclient = subclient(file.getSubclientId());
			if (subclient != null && XmlRequests.matches(entity, subclient.getSubClientEntity()) && databases.contains(parts.get(parts.size() - 1)))
				restored.add(file.getPath());
		}
		if (restored.isEmpty())
			return BackupAndRestore.refuse(out, "The backups hold none of the databases to restore: " + databases);
		JobData job = new JobData(BackupAndRestore.nextJobId(commCell), "restore", entity, BackupAndRestore.RESTORE_JOB, "Restore", 0);
		job.getPaths().addAll(restored);
		commCell.getJobs().add(job);
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, (int) job.getId(), "");
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	private SubClientInfo subclient(int id) {
		for (SubClientInfo subclient : commCell.getSubclients())
			if (subclient.getSubClientEntity().getSubclientId() == id)
				return subclient;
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
