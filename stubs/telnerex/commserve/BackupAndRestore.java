package telnerex.commserve;

import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.databrowse.BrowseData;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.BrowseResponse;
import telnerex.msgs.databrowse.BrowseResponseType;
import telnerex.msgs.databrowse.BrowseResult;
import telnerex.msgs.databrowse.Query;
import telnerex.msgs.databrowse.QueryType;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;
import telnerex.wizard.BackupTaskItem;
import telnerex.wizard.RestoreTaskItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * CommServe stand-in (not the real CommServe, which would have the clients move the data): the
 * backups and restores the console starts, and the browse of what the backups hold. A backup or
 * restore is recorded as a job of the CommCell's job history, running, and its job id goes back
 * in the response item; a browse lists the files of the data file below the path asked for.
 */
class BackupAndRestore {

	/** Job types of the job history. */
	static final int BACKUP_JOB = 4, RESTORE_JOB = 5, MEDIA_PREDICTION_JOB = 6;

	/** Items of the restore clients' reply: a client (id, name), the app type of its agent. */
	static final int RESTORE_CLIENT_ITEM = 2640, RESTORE_CLIENT_APP_TYPE_ITEM = 2641;

	private final CommCellData commCell;

	BackupAndRestore(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The "backup" operation: a BackupTaskItem to run now. */
	int backup(List<Object> args, UTFOuputStream out) throws IOException {
		if (args.isEmpty() || !(args.get(0) instanceof BackupTaskItem))
			return refuse(out, "The CommServe stand-in cannot read this backup request.");
		BackupTaskItem task = (BackupTaskItem) args.get(0);
		// a SQL Server agent's log backup (its incremental bit) is a transaction log job (16)
		int level = GUIMessage.isSqlServerAppType(task.getApplication().getId()) && level(task.getOptions()) == 2 ? 16 : level(task.getOptions());
		JobData job = new JobData(nextJobId(), "backup", task.getAppIdItem(), BACKUP_JOB, "Backup", level);
		commCell.getJobs().add(job);
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, (int) job.getId(), "");
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/**
	 * A browse: the entries one level below the request's path among the files of the subclients
	 * the request's entity names (backed up in its time range, deleted ones only when the request
	 * shows deleted files, those meeting the where clause of its data query), answered query by
	 * query (BrowseJobs.responses), then the end of the browse. A path with wildcards is a find:
	 * it lists the files it matches. A versions browse lists instead the versions of the file at
	 * the path: one per backup job holding it, numbered from the oldest.
	 */
	List<Object> browse(BrowseRequest request) {
		String path = request.getPaths().isEmpty() ? "" : request.getPaths().get(0).getPath();
		List<String> parent = parts(path);
		boolean find = BrowseJobs.isFind(path);
		int toTime = request.getTimeRange(false) == null ? 0 : request.getTimeRange().getToTime();
		int fromTime = request.getTimeRange(false) == null ? 0 : request.getTimeRange().getFromTime();
		boolean deleted = request.getOptions(false) != null && request.getOptions().getShowDeletedFiles();
		List<telnerex.msgs.databrowse.Criteria> where = request.getQueries().isEmpty() ? new ArrayList<telnerex.msgs.databrowse.Criteria>()
				: request.getQueries().get(0).getWhereClause();
		Map<String, BrowseData> entries = new LinkedHashMap<String, BrowseData>();
		List<BrowseData> below = new ArrayList<BrowseData>();
		for (FileData file : commCell.getFiles()) {
			SubClientInfo subclient = subclient(file.getSubclientId());
			JobData job = job(file.getJobId());
			int backupTime = job == null ? 0 : job.getStartTime();
			List<String> parts = parts(file.getPath());
			boolean versions = request.getOpType() == telnerex.msgs.databrowse.BrowseOperation.Versions;
			if (subclient == null || !XmlRequests.matches(request.getEntity(), subclient.getSubClientEntity())
					|| toTime > 0 && backupTime > toTime || fromTime > 0 && backupTime < fromTime || file.isDeleted() && !deleted
					|| !BrowseJobs.where(where, file)
					|| (find ? !BrowseJobs.found(parent, parts) : versions ? !parts.equals(parent)
							: parts.size() <= parent.size() || !parts.subList(0, parent.size()).equals(parent)))
				continue;
			if (versions || find) {
				entries.put(versions ? String.valueOf(file.getJobId()) : file.getPath(), fileEntry(file, subclient, backupTime));
				continue;
			}
			below.add(fileEntry(file, subclient, backupTime));
			String name = parts.get(parent.size());
			boolean directory = parts.size() > parent.size() + 1;
			BrowseData entry = entries.get(name);
			if (entry == null) {
				entry = new BrowseData();
				entry.setName(name);
				entry.setDisplayName(name);
				String separator = file.getPath().contains("\\") ? "\\" : "/";
				entry.setPath((file.getPath().startsWith(separator) ? separator : "") + String.join(separator, parts.subList(0, parent.size() + 1)));
				entry.setDisplayPath(entry.getPath());
				entry.getFlags().setFile(!directory);
				entry.getFlags().setDirectory(directory);
				entry.getFlags().setDeleted(true);
				entry.getAdvancedData().setSubclient(subclient.getSubClientEntity());
				entries.put(name, entry);
			}
			if (!file.isDeleted())
				entry.getFlags().setDeleted(false);
			entry.setSize(entry.getSize() + file.getSize());
			entry.setModificationTime(Math.max(entry.getModificationTime(), file.getModified()));
			if (backupTime >= entry.getAdvancedData().getBackupTime()) {
				entry.getAdvancedData().setBackupTime(backupTime);
				entry.getAdvancedData().setBackupJobId((int) file.getJobId());
			}
		}
		List<BrowseData> byTime = new ArrayList<BrowseData>(entries.values());
		byTime.sort((a, b) -> Integer.compare(a.getAdvancedData().getBackupTime(), b.getAdvancedData().getBackupTime()));
		for (int i = 0; i < byTime.size() && request.getOpType() == telnerex.msgs.databrowse.BrowseOperation.Versions; i++)
			byTime.get(i).setVersion(i + 1);
		return BrowseJobs.responses(request, new ArrayList<BrowseData>(entries.values()), find ? byTime : below);
	}

	/** The entry of one file of a backup: its name, full path, size and times, the job that wrote it. */
	private static BrowseData fileEntry(FileData file, SubClientInfo subclient, int backupTime) {
		List<String> parts = parts(file.getPath());
		BrowseData version = new BrowseData();
		version.setName(parts.get(parts.size() - 1));
		version.setDisplayName(version.getName());
		version.setPath(file.getPath());
		version.setDisplayPath(file.getPath());
		version.getFlags().setFile(true);
		version.getFlags().setDeleted(file.isDeleted());
		version.setSize(file.getSize());
		version.setModificationTime(file.getModified());
		version.getAdvancedData().setSubclient(subclient.getSubClientEntity());
		version.getAdvancedData().setBackupJobId((int) file.getJobId());
		version.getAdvancedData().setBackupTime(backupTime);
		version.getAdvancedData().setReferenceTime(backupTime);
		return version;
	}

	/** The names a path is made of (either separator), a drive letter's case ignored. */
	static List<String> parts(String path) {
		List<String> parts = new ArrayList<String>();
		for (String part : Arrays.asList(path.split("[\\\\/]"))) {
			if (!part.isEmpty())
				parts.add(part.endsWith(":") ? part.toUpperCase() : part);
		}
		return parts;
	}

	private SubClientInfo subclient(int id) {
		for (SubClientInfo subclient : commCell.getSubclients()) {
			if (subclient.getSubClientEntity().getSubclientId() == id)
				return subclient;
		}
		return null;
	}

	private JobData job(long id) {
		for (JobData job : commCell.getJobs()) {
			if (job.getId() == id)
				return job;
		}
		return null;
	}

	/**
	 * A restore (the restore-or-browse section of RestoreBrowseRequest): the header item (option,
	 * CommCell, source client, backup set, destination client, times, app type, instance, user,
	 * level, destination path) and the paths to restore. Recorded as a restore job of the
	 * subclient, holding the paths; the reply carries its job id, or the error when the backups
	 * hold none of the paths. With option 0x400 the section is a browse of the source client itself.
	 */
	int restore(java.nio.ByteBuffer header, int subclientId, List<String> paths, UTFOuputStream out) throws IOException {
		long option = header.getLong();
		header.getInt(); // CommCell
		if ((option & 0x400) != 0) // a browse of the client itself
			return clientBrowse(header.getInt(), paths, out);
		telnerex.msgs.CvEntities.GenericEntity entity = new telnerex.msgs.CvEntities.GenericEntity();
		entity.setClientId(header.getInt());
		entity.setBackupsetId(header.getInt());
		header.getInt(); // destination client
		header.getInt(); // reference time
		header.getInt(); // from time
		entity.setApplicationId(header.getInt());
		entity.setInstanceId(header.getInt());
		entity.setSubclientId(subclientId);
		if ((option & 0x2000000000L) != 0) // a restore by jobs: the paths name the jobs
			return new JobRestores(commCell).restore(entity, paths, out);
		JobData job = restore(entity, paths);
		if (job == null) {
			out.writeNameItem(GUIMessageConstants.ERROR_ITEM, "The backups hold none of the paths to restore: " + paths);
			return GUIMessageConstants.ERROR_RETURN;
		}
		out.writeLongIDItem(GUIMessageConstants.JOB_ID_ITEM, job.getId());
		return GUIMessageConstants.JOB_ID_RETURN;
	}

	/** A restore job of the paths the entity's backups hold, recorded; null when they hold none. */
	private JobData restore(telnerex.msgs.CvEntities.GenericEntity entity, List<String> paths) {
		List<String> restored = restorable(entity, paths);
		if (restored.isEmpty())
			return null;
		JobData job = new JobData(nextJobId(), "restore", entity, RESTORE_JOB, "Restore", 0);
		job.getPaths().addAll(restored);
		commCell.getJobs().add(job);
		return job;
	}

	/**
	 * A restore schedule's task run now, as its restore options dialog runs it: a SQL Server's the
	 * restore of the databases its paths name without their separators (SqlRstMessage), another's
	 * the restore of its paths;
	 * the job's id in the response item, or the error.
	 */
	int restore(RestoreTaskItem task, UTFOuputStream out) throws IOException {
		telnerex.msgs.CvEntities.GenericEntity entity = new telnerex.msgs.CvEntities.GenericEntity();
		entity.setClientId(task.getSrcClient().getId());
		entity.setApplicationId(task.getApplication().getId());
		entity.setInstanceId(task.getInstance().getId());
		entity.setBackupsetId(task.getBackupSet().getId());
		List<String> paths = new ArrayList<String>();
		for (Object path : task.getSrcPaths())
			paths.add(String.valueOf(path));
		if (GUIMessage.isSqlServerAppType(entity.getApplicationId()))
			return new OldRestores(commCell).sqlRestore(entity, paths.stream().map(path -> path.replaceAll("^[\\\\/]+|[\\\\/]+$", "")).toList(), out);
		JobData job = restore(entity, paths);
		if (job == null)
			return refuse(out, "The backups hold none of the paths to restore: " + paths);
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, (int) job.getId(), "");
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/**
	 * A browse of the client's own disk (option 0x400) whose id is given: the folders
	 * (and files) one level below the path among the client's files, each a browse item (its type,
	 * time, size, version, error, reference time and name).
	 */
	private int clientBrowse(int clientId, List<String> paths, UTFOuputStream out) throws IOException {
		List<String> parent = parts(paths.isEmpty() ? "" : paths.get(0));
		Map<String, Boolean> entries = new LinkedHashMap<String, Boolean>();
		for (FileData file : commCell.getFiles()) {
			SubClientInfo subclient = subclient(file.getSubclientId());
			List<String> parts = parts(file.getPath());
			if (subclient != null && subclient.getSubClientEntity().getClientId() == clientId && parts.size() > parent.size()
					&& parts.subList(0, parent.size()).equals(parent))
				entries.merge(parts.get(parent.size()), parts.size() > parent.size() + 1, Boolean::logicalOr);
		}
		for (Map.Entry<String, Boolean> entry : entries.entrySet()) {
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			java.io.DataOutputStream item = new java.io.DataOutputStream(bytes);
			item.writeInt(entry.getValue() ? telnerex.net.GUIMessageIterator.DIR_TYPE : telnerex.net.GUIMessageIterator.FILE_TYPE);
			item.writeInt(0);
			item.writeLong(0);
			item.writeInt(0);
			item.writeInt(0);
			item.writeInt(0);
			item.write(entry.getKey().getBytes(java.nio.charset.StandardCharsets.UTF_8));
			out.writeBinaryNameItem(2001, bytes.toByteArray());
		}
		return 6;
	}

	/** The paths the backups of the entity's subclients hold. */
	private List<String> restorable(telnerex.msgs.CvEntities.GenericEntity entity, List<String> paths) {
		List<String> restored = new ArrayList<String>();
		for (String path : paths) {
			for (FileData file : commCell.getFiles()) {
				SubClientInfo subclient = subclient(file.getSubclientId());
				List<String> parts = parts(file.getPath());
				List<String> wanted = parts(path.split("\u0012")[0]); // an Exchange 2007 database out of place: path, \u0012 destination, \u0012 location
				if (subclient != null && XmlRequests.matches(entity, subclient.getSubClientEntity()) && parts.size() >= wanted.size()
						&& parts.subList(0, wanted.size()).equals(wanted) && !restored.contains(path))
					restored.add(path);
			}
		}
		return restored;
	}

	/**
	 * A task of the task manager to run now (CreateTaskReq without a schedule): a backup sub task
	 * starts a backup job of its level for each subclient of the task's associations, a restore
	 * sub task a restore job of the source paths its backups hold, to its destination, a media
	 * prediction a job of the paths its backups hold, data aging OldScheduler's job; any other
	 * operation (send log files, content indexing, an update or software install...) a job of that
	 * operation for each entity the task names, or for the CommCell when it names none. The reply
	 * lists the job ids, or is the error when the task starts none.
	 */
	Object run(telnerex.msgs.TMMsg.TaskInfo task) {
		telnerex.msgs.TMMsg.CreateTaskResp response = new telnerex.msgs.TMMsg.CreateTaskResp();
		for (telnerex.msgs.TMMsg.SubTaskInfo subTask : task.getSubTasks()) {
			telnerex.msgs.TMMsg.TaskOperationType operation = subTask.getSubTask().getOperationType();
			// data aging: a job of the CommCell, as Prune Now
			if (operation == telnerex.msgs.TMMsg.TaskOperationType.DATA_AGING)
				response.getJobIds().add(Long.toString(new OldScheduler(commCell).prune(List.of())));
			else if (operation != null && !List.of(telnerex.msgs.TMMsg.TaskOperationType.BACKUP, telnerex.msgs.TMMsg.TaskOperationType.MEDIA_PREDICTION,
					telnerex.msgs.TMMsg.TaskOperationType.RESTORE).contains(operation)) {
				for (telnerex.msgs.CvEntities.GenericEntity entity : task.getAssociations().isEmpty() ? List.of(new telnerex.msgs.CvEntities.GenericEntity())
						: task.getAssociations())
					response.getJobIds().add(Long.toString(add(new JobData(nextJobId(), operation == telnerex.msgs.TMMsg.TaskOperationType.WORKFLOW
							? "workflow" : "admin", entity, operation.getEnumValue(), jobType(operation), 0))));
			}
			for (telnerex.msgs.CvEntities.GenericEntity entity : task.getAssociations()) {
				if (operation == telnerex.msgs.TMMsg.TaskOperationType.BACKUP) {
					for (SubClientInfo subclient : commCell.getSubclients()) {
						if (XmlRequests.matches(entity, subclient.getSubClientEntity()))
							response.getJobIds().add(Long.toString(add(new JobData(nextJobId(), "backup", subclient.getSubClientEntity(), BACKUP_JOB,
									"Backup", level(subTask.getOptions().getBackupOpts().getBackupLevel())))));
					}
				} else if (operation == telnerex.msgs.TMMsg.TaskOperationType.MEDIA_PREDICTION) {
					// the media a restore of the paths needs: a job of the backups holding them
					List<String> restored = restorable(entity, subTask.getOptions().getRestoreOptions().getFileOption().getSourceItem());
					if (!restored.isEmpty()) {
						JobData job = new JobData(nextJobId(), "admin", entity, MEDIA_PREDICTION_JOB, "Media Prediction", 0);
						job.getPaths().addAll(restored);
						response.getJobIds().add(Long.toString(add(job)));
					}
				} else if (operation == telnerex.msgs.TMMsg.TaskOperationType.RESTORE) {
					boolean qr = SnapAndReplication.isQr(entity.getApplicationId()); // a QR agent's restore: of a NAS replica's files
					List<String> paths = subTask.getOptions().getRestoreOptions().getFileOption().getSourceItem();
					List<String> restored = qr ? new Replicas(commCell).nasFiles(entity.getClientId(), paths) : restorable(entity, paths);
					if (!restored.isEmpty()) {
						JobData job = new JobData(nextJobId(), "restore", entity, RESTORE_JOB, qr ? "QR File Recovery" : "Restore", 0);
						job.getPaths().addAll(restored);
						telnerex.msgs.TMMsg.RestoreDestination destination = subTask.getOptions().getRestoreOptions().getDestination();
						job.setDestination(destination.getDestClient().getClientId() > 0 ? destination.getDestClient().getClientId()
								: entity.getClientId(), destination.getInPlace() ? null : destination.getDestPath());
						response.getJobIds().add(Long.toString(add(job)));
					}
				}
			}
		}
		if (!response.getJobIds().isEmpty())
			return response;
		telnerex.msgs.TMMsg.GenericResp error = new telnerex.msgs.TMMsg.GenericResp();
		error.setErrorCode(1);
		error.setErrorMessage("The task starts no job: its entity has no subclient, or its backups hold none of the paths to restore.");
		return error;
	}

	/** The job type of an operation, in words: SEND_LOG_FILES Send Log Files; a word with no vowel (DR, CCM) an abbreviation. */
	static String jobType(telnerex.msgs.TMMsg.TaskOperationType operation) {
		StringBuilder name = new StringBuilder();
		for (String word : operation.name().split("_"))
			name.append(name.length() == 0 ? "" : " ").append(word.matches(".*[AEIOU].*") ? word.charAt(0) + word.substring(1).toLowerCase() : word);
		return name.toString();
	}

	private long add(JobData job) {
		commCell.getJobs().add(job);
		return job.getId();
	}

	/**
	 * The clients with an agent of the application type, or for the CommServe's DR backup set (of
	 * no agent, its files of Windows paths) those with a Windows file system agent, the CommServe's
	 * own among them: each a restore client item, then the agent's app type (the destination's browse).
	 */
	void restoreClients(int appType, UTFOuputStream out) throws IOException {
		boolean dr = commCell.getDrBackupSet() != null && commCell.getDrBackupSet().getApplicationId() == appType;
		for (telnerex.msgs.App.IDAInfo agent : commCell.getAgents()) {
			int agentType = agent.getIdaEntity().getApplicationId();
			if (dr ? GUIMessage.isWindowsFileSystemIDA(agentType) : agentType == appType) {
				out.writeIDNameItem(RESTORE_CLIENT_ITEM, agent.getIdaEntity().getClientId(), agent.getIdaEntity().getClientName());
				out.writeIDItem(RESTORE_CLIENT_APP_TYPE_ITEM, agentType);
			}
		}
	}

	/** The job history's backup level (1 full, 2 incremental, 4 differential, 8 synthetic full) of the option bits. */
	static int level(int options) {
		if ((options & BackupTypeOptionPanel.SYNTHETIC_FULL) != 0)
			return 8;
		if ((options & BackupTypeOptionPanel.DIFFERENTIAL) != 0)
			return 4;
		if ((options & BackupTypeOptionPanel.INCREMENTAL) != 0)
			return 2;
		return 1;
	}

	private long nextJobId() {
		return nextJobId(commCell);
	}

	static long nextJobId(CommCellData commCell) {
		long id = 1000;
		for (JobData job : commCell.getJobs())
			id = Math.max(id, job.getId());
		return id + 1;
	}

	static int refuse(UTFOuputStream out, String message) throws IOException {
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, 0, message);
		return GUIMessageConstants.RESPONSE_RETURN;
	}
}
