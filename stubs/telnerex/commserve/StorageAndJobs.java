package telnerex.commserve;

import telnerex.bizdata.impl.Client;
import telnerex.jobmanager.FilterOptions;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIServer;
import telnerex.net.UTFOuputStream;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): the operations of the Storage Resources and
 * Policies nodes (MediaAgents, libraries, storage policy copies) and of the job history filters,
 * answered from the CommCell held in memory.
 */
class StorageAndJobs {

	/** Items of a job history reply: one per job. */
	private static final int BACKUP_JOB_HISTORY_ITEM = GUIMessageConstants.BACKUP_JOB_HISTORY_ITEM;

	private static final int RESTORE_JOB_HISTORY_ITEM = GUIMessageConstants.RESTORE_JOB_HISTORY_ITEM;

	/** The names of the status filters (FilterOptions.ANY_STATUS...). */
	private static final String[] STATUS = { "", "Completed", "Failed", "Killed" };

	private final CommCellData commCell;

	StorageAndJobs(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Writes the reply of the operation; returns its sub type, or -1 when this class does not serve it. */
	int answer(String operation, List<Object> args, UTFOuputStream out) throws IOException {
		switch (operation) {
			case "getMediaAgentsList":
				for (ClientData client : commCell.getClients()) {
					if ((client.getAttributes() & Client.MEDIA_AGENT) == 0)
						continue;
					out.writeIDNameItem(GUIMessageConstants.MEDIA_AGENT_ITEM, client.getId(), client.getName());
					out.writeNameItem(GUIMessageConstants.MEDIA_AGENT_HOSTNAME_ITEM, client.getHostName());
					out.writeIDNameItem(GUIMessageConstants.MEDIA_AGENT_OS_TYPE_ITEM, client.getOsType(), client.getPlatform());
					out.writeNameItem(GUIMessageConstants.MEDIA_AGENT_VERSION_PROPERTY_ITEM, client.getVersion());
					out.writeIDItem(GUIMessageConstants.VERSION_ID_ITEM, client.getVersionId());
					out.writeIDItem(MediaAgentsNode.MEDIA_AGENT_FLAGS_ITEM,
							(client.getAttributes() & Client.COMM_SERVER) != 0 ? MediaAgentNode.FLAG_COMMSERVE : 0);
				}
				return GUIServer.OPERATION_REQUEST;
			case "getLibraries":
			case "getLibraryList":
				// all libraries, or those the MediaAgent (the first argument) reaches
				for (EntityData library : commCell.getLibraries()) {
					if (operation.equals("getLibraries") || library.getOwner() == Operations.arg(args, 0)) {
						out.writeIDNameItem(GUIMessageConstants.LIBRARY_ITEM, library.getId(), library.getName());
						out.writeIDItem(GUIMessageConstants.LIBRARY_TYPE_ITEM, library.getType());
					}
				}
				return GUIServer.OPERATION_REQUEST;
			case "getCopyList":
				// the copies of the storage policy; each writes to a library (its type field)
				for (EntityData copy : commCell.getCopies()) {
					if (copy.getOwner() != Operations.arg(args, 0))
						continue;
					out.writeIDNameItem(GUIMessageConstants.ARCHIVE_GROUP_COPY_ITEM, copy.getId(), copy.getName());
					out.writeIDItem(DeviceNode.COPY_FLAGS_ITEM, copy.getFlags());
					for (EntityData library : commCell.getLibraries()) {
						if (library.getId() != copy.getType())
							continue;
						out.writeIDNameItem(GUIMessageConstants.ARCHIVE_GROUP_COPY_DRIVE_POOL_ITEM, library.getId(), library.getName());
						ClientData mediaAgent = commCell.getClient(library.getOwner());
						if (mediaAgent != null)
							out.writeIDItem(GUIMessageConstants.ARCHIVE_GROUP_COPY_MEDIA_AGENT_OS_ITEM, mediaAgent.getOsType());
					}
				}
				return GUIServer.OPERATION_REQUEST;
			case "getBackupHistory":
				// status, client, agent, instance, backup set, subclient, from, to, category, aged
				jobs(out, "backup", BACKUP_JOB_HISTORY_ITEM, Operations.arg(args, 0), Operations.arg(args, 1), Operations.arg(args, 2),
						Operations.arg(args, 3), Operations.arg(args, 4), Operations.arg(args, 5), Operations.arg(args, 6), Operations.arg(args, 9) == 1);
				return GUIServer.OPERATION_REQUEST;
			case "getRestoreHistory":
				jobs(out, "restore", RESTORE_JOB_HISTORY_ITEM, Operations.arg(args, 0), Operations.arg(args, 1), Operations.arg(args, 2),
						Operations.arg(args, 3), Operations.arg(args, 4), Operations.arg(args, 5), Operations.arg(args, 6), true);
				return GUIServer.OPERATION_REQUEST;
			case "getAdminJobHistory":
				// job id, status, instance, client, subclient, aged, from, to, category, client group; the
				// history filter reads the admin jobs as job history items of the backup kind
				jobs(out, Operations.arg(args, 8) == FilterOptions.WORKFLOW_JOBS ? "workflow" : "admin", BACKUP_JOB_HISTORY_ITEM,
						Operations.arg(args, 1), Operations.arg(args, 3), 0, Operations.arg(args, 2), 0, Operations.arg(args, 4),
						Operations.arg(args, 6), Operations.arg(args, 5) == 1);
				return GUIServer.OPERATION_REQUEST;
			case "getJobDetail":
				// flag, job id: the job's history item, of its history's kind
				for (JobData job : commCell.getJobs())
					if (job.getId() == (Long) args.get(1))
						out.writeBinaryNameItem("restore".equals(job.getCategory()) ? RESTORE_JOB_HISTORY_ITEM : BACKUP_JOB_HISTORY_ITEM, historyItem(job));
				return GUIServer.OPERATION_REQUEST;
			default:
				return -1;
		}
	}

	/** The jobs of the category that pass the filter, one history item each. */
	private void jobs(UTFOuputStream out, String category, int item, int status, int clientId, int appId, int instanceId, int backupSetId,
			int subclientId, int from, boolean aged) throws IOException {
		for (JobData job : commCell.getJobs()) {
			if (!category.equals(job.getCategory()) || status > 0 && status < STATUS.length && !STATUS[status].equalsIgnoreCase(job.getStatus())
					|| !same(clientId, job.getClientId()) || !same(appId, job.getApplicationId()) || !same(instanceId, job.getInstanceId())
					|| !same(backupSetId, job.getBackupsetId()) || !same(subclientId, job.getSubclientId())
					|| job.getStartTime() < from || !aged && (job.getFlags() & 1) != 0)
				continue;
			out.writeBinaryNameItem(item, historyItem(job));
		}
	}

	private static boolean same(int wanted, int id) {
		return wanted <= 0 || wanted == id;
	}

	/**
	 * A job history item (read by CXJob): job id, CommCell, client, agent, instance, backup set and
	 * subclient (each id, then the name's length and the name), job type likewise, backup level,
	 * start and end time, flags, then the status to the end of the item.
	 */
	private byte[] historyItem(JobData job) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);
		data.writeLong(job.getId());
		GenericEntity names = names(job);
		writeIdName(data, commCell.getCommCellProperties().getCommCellEntity().getCommCellId(), commCell.getCommCellName());
		ClientData client = commCell.getClient(job.getClientId());
		writeIdName(data, job.getClientId(), client == null ? "" : client.getName());
		writeIdName(data, job.getApplicationId(), names.getAppName());
		writeIdName(data, job.getInstanceId(), names.getInstanceName());
		writeIdName(data, job.getBackupsetId(), names.getBackupsetName());
		writeIdName(data, job.getSubclientId(), names.getSubclientName());
		writeIdName(data, job.getJobTypeId(), job.getJobType());
		data.writeInt(job.getBackupLevel());
		data.writeInt(job.getStartTime());
		data.writeInt(job.getEndTime());
		data.writeInt(job.getFlags());
		data.write(String.valueOf(job.getStatus()).getBytes(StandardCharsets.UTF_8));
		return bytes.toByteArray();
	}

	private static void writeIdName(DataOutputStream data, int id, String name) throws IOException {
		byte[] bytes = (name == null ? "" : name).getBytes(StandardCharsets.UTF_8);
		data.writeInt(id);
		data.writeInt(bytes.length);
		data.write(bytes);
	}

	/** The names of the job's agent, instance, backup set and subclient, from the entities that hold them. */
	private GenericEntity names(JobData job) {
		GenericEntity names = new GenericEntity();
		for (IDAInfo agent : commCell.getAgents()) {
			if (agent.getIdaEntity().getClientId() == job.getClientId() && agent.getIdaEntity().getApplicationId() == job.getApplicationId())
				names.setAppName(agent.getIdaEntity().getAppName());
		}
		for (BackupSetInfo backupSet : commCell.getBackupSets()) {
			GenericEntity entity = backupSet.getBackupSetEntity();
			if (entity.getInstanceId() == job.getInstanceId())
				names.setInstanceName(entity.getInstanceName());
			if (entity.getBackupsetId() == job.getBackupsetId())
				names.setBackupsetName(entity.getBackupsetName());
		}
		for (SubClientInfo subclient : commCell.getSubclients()) {
			if (subclient.getSubClientEntity().getSubclientId() == job.getSubclientId())
				names.setSubclientName(subclient.getSubClientEntity().getSubclientName());
		}
		return names;
	}
}
