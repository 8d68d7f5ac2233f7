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

	/** Items of a restore in a schedule list (ScheduleViewParser): the task, its client, destination client, instance, backup set, a source path. */
	private static final int RESTORE_TASK_ITEM = 2343, SOURCE_CLIENT_ITEM = 2352, DESTINATION_CLIENT_ITEM = 2351, INSTANCE_ITEM = 2011, BACKUP_SET_ITEM = 2012, SOURCE_PATH_ITEM = 2344;

	private final CommCellData commCell;

	OldRestores(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Whether the schedule's task is a restore (of the old restore options), which the schedules keep. */
	static boolean isRestore(Object task) {
		return task instanceof telnerex.wizard.RestoreTaskItem;
	}

	/**
	 * Writes a restore's task into a schedule list (its task item: job, source and destination
	 * client, schedule; then its client, destination client, instance, backup set, agent and paths), ended; false for another task.
	 */
	static boolean writeRestoreTask(int scheduleId, Object task, UTFOuputStream out) throws IOException {
		if (!isRestore(task))
			return false;
		telnerex.wizard.RestoreTaskItem restore = (telnerex.wizard.RestoreTaskItem) task;
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream item = new java.io.DataOutputStream(bytes);
		item.writeLong(0);
		item.writeLong(id(restore.getSrcClient()));
		item.writeInt(id(restore.getDstClient()));
		item.writeInt(scheduleId);
		item.writeInt(0); // user
		item.write(new byte[40]); // from and to job ids
		out.writeBinaryNameItem(RESTORE_TASK_ITEM, bytes.toByteArray());
		// the agent last: the console makes a SQL Server restore of the plain one there, which takes its clients, instance and backup set
		int[] types = { SOURCE_CLIENT_ITEM, DESTINATION_CLIENT_ITEM, INSTANCE_ITEM, BACKUP_SET_ITEM, GUIMessageConstants.APPLICATION_ITEM };
		telnerex.net.IdNameItem[] entity = { restore.getSrcClient(), restore.getDstClient(), restore.getInstance(), restore.getBackupSet(), restore.getApplication() };
		for (int i = 0; i < types.length; i++)
			if (id(entity[i]) > 0)
				out.writeIDNameItem(types[i], entity[i].getId(), entity[i].getName() == null ? "" : entity[i].getName());
		for (Object path : restore.getSrcPaths())
			out.writeIDNameItem(SOURCE_PATH_ITEM, 1, String.valueOf(path));
		out.writeEndItem();
		return true;
	}

	private static int id(telnerex.net.IdNameItem item) {
		return item == null ? 0 : item.getId();
	}

	/**
	 * Names, from the data, the entities of a backup's or restore's task that the console sends
	 * by id only (a subclient's instance, a restore's clients, agent, instance and backup set), as
	 * the schedule lists show them; a SQL Server restore's destination client is the id it keeps apart.
	 */
	static void name(CommCellData commCell, Object task) {
		if (task instanceof telnerex.ida.sql.CVSqlRstTask && id(((telnerex.ida.sql.CVSqlRstTask) task).getDstClient()) == 0)
			((telnerex.ida.sql.CVSqlRstTask) task).setDstClient(new telnerex.net.IdNameItem(((telnerex.ida.sql.CVSqlRstTask) task).getDstClientId(), ""));
		telnerex.net.IdNameItem[] entity = task instanceof telnerex.wizard.BackupTaskItem
				? new telnerex.net.IdNameItem[] { ((telnerex.wizard.BackupTaskItem) task).getClient(), ((telnerex.wizard.BackupTaskItem) task).getApplication(),
						((telnerex.wizard.BackupTaskItem) task).getInstance(), ((telnerex.wizard.BackupTaskItem) task).getBackupSet() }
				: isRestore(task) ? new telnerex.net.IdNameItem[] { ((telnerex.wizard.RestoreTaskItem) task).getSrcClient(), ((telnerex.wizard.RestoreTaskItem) task).getApplication(),
						((telnerex.wizard.RestoreTaskItem) task).getInstance(), ((telnerex.wizard.RestoreTaskItem) task).getBackupSet() }
				: new telnerex.net.IdNameItem[4];
		for (ClientData client : commCell.getClients()) {
			name(entity[0], client.getId(), client.getName());
			name(isRestore(task) ? ((telnerex.wizard.RestoreTaskItem) task).getDstClient() : null, client.getId(), client.getName());
		}
		for (BackupSetInfo set : commCell.getBackupSets()) {
			GenericEntity named = set.getBackupSetEntity();
			if (id(entity[0]) == named.getClientId() && id(entity[1]) == named.getApplicationId()) {
				name(entity[1], named.getApplicationId(), named.getAppName());
				name(entity[2], named.getInstanceId(), named.getInstanceName());
				name(entity[3], named.getBackupsetId(), named.getBackupsetName());
			}
		}
	}

	private static void name(telnerex.net.IdNameItem item, int id, String name) {
		if (item != null && item.getId() == id && id > 0 && (item.getName() == null || item.getName().isEmpty()))
			item.setName(name);
	}

	/**
	 * The entity of the ids (client, agent, instance, backup set, subclient) when a policy's
	 * association holds it (a client's association holds its agents, backup sets and
	 * subclients), else the association.
	 */
	static GenericEntity under(GenericEntity association, List<?> ids) {
		int[] own = { association.getClientId(), association.getApplicationId(), association.getInstanceId(), association.getBackupsetId(), association.getSubclientId() };
		int[] viewed = new int[own.length];
		for (int i = 0; i < ids.size() && i < own.length; i++)
			viewed[i] = ids.get(i) instanceof Integer ? (Integer) ids.get(i) : 0;
		boolean deeper = false;
		for (int i = 0; i < own.length; i++) {
			if (own[i] != 0 && own[i] != viewed[i])
				return association;
			deeper |= own[i] == 0 && viewed[i] != 0;
		}
		if (!deeper)
			return association;
		GenericEntity entity = new GenericEntity();
		entity.setClientId(viewed[0]);
		entity.setApplicationId(viewed[1]);
		entity.setInstanceId(viewed[2]);
		entity.setBackupsetId(viewed[3]);
		entity.setSubclientId(viewed[4]);
		return entity;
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
		return sqlRestore(entity, databases, out);
	}

	/** The restore of the databases named that the backups of the entity's subclients hold (a restore job, its id in the reply). */
	int sqlRestore(GenericEntity entity, List<String> databases, UTFOuputStream out) throws IOException {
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
