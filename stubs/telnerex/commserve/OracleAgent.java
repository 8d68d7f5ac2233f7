package telnerex.commserve;

import telnerex.cte.util.UTF8String;
import telnerex.ida.common.backup.BackupMessageOptions;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIServer;
import telnerex.net.UTFOuputStream;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * CommServe stand-in (not the real CommServe, which would ask the client's Oracle agent): the
 * state of an Oracle instance as the data holds it, the RMAN script a backup's options would run
 * (the Oracle backup panel's Script Preview), the tablespaces and datafiles the instance's backups
 * hold (the Oracle restore options), and a restore of the instance, recorded as a job.
 */
class OracleAgent {

	/** Item of a tablespace's or datafile's name (OConfigPanel). */
	private static final int NAME_ITEM = 10004;

	/** Section of an Oracle restore, and its items: the instance's ids, the destination client, a tablespace or datafile to restore. */
	static final int RESTORE = 10099;
	private static final int APP_ID_ITEM = 6996, DESTINATION_CLIENT_ITEM = 10102, SOURCE_PATH_ITEM = 10130;

	/** Option bits of a backup: full, incremental. */
	private static final int FULL = 1, INCREMENTAL = 2;

	private final CommCellData commCell;

	OracleAgent(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Writes the reply of the operation; returns its sub type, or -1 when it is not this part's. */
	int answer(String operation, List<Object> args, UTFOuputStream out) throws IOException {
		if ("getOTableSpaces".equals(operation) || "getODataFiles".equals(operation)) {
			// (client, agent, instance, flag, browse time (0 the latest), [tablespace]): the tablespaces
			// of the instance's backups up to that time, or the datafiles of the tablespace
			String tableSpace = "getODataFiles".equals(operation) && args.size() > 5 ? String.valueOf(args.get(5)) : null;
			for (String name : names(Operations.arg(args, 0), Operations.arg(args, 1), Operations.arg(args, 2), Operations.arg(args, 4), tableSpace))
				out.writeBinaryNameItem(NAME_ITEM, name.getBytes(StandardCharsets.UTF_8));
			return GUIServer.OPERATION_REQUEST;
		}
		if (!"getOracleStatus".equals(operation))
			return -1;
		// (client, agent, instance): the instance item, its name the state
		int instance = args.size() > 2 && args.get(2) instanceof telnerex.cte.net.IdNameItem ? ((telnerex.cte.net.IdNameItem) args.get(2)).getId() : 0;
		for (EntityData state : commCell.getOracleInstanceStates())
			if (state.getId() == instance) {
				out.writeIDNameItem(GUIMessageConstants.INSTANCE_ITEM, instance, state.getName());
				return GUIServer.OPERATION_REQUEST;
			}
		return BackupAndRestore.refuse(out, "No Oracle instance of id " + instance + ".");
	}

	/**
	 * The tablespaces (tableSpace null) or the datafiles of a tablespace that the backups of the
	 * instance hold (a file of the instance's subclients at \tablespace\datafile),
	 * written by a backup started at the time given or before.
	 */
	private Set<String> names(int clientId, int appType, int instanceId, int time, String tableSpace) {
		Set<String> names = new TreeSet<String>();
		for (FileData file : commCell.getFiles()) {
			List<String> parts = BackupAndRestore.parts(file.getPath());
			JobData job = commCell.getJobs().stream().filter(each -> each.getId() == file.getJobId()).findFirst().orElse(null);
			boolean ofInstance = commCell.getSubclients().stream().map(subclient -> subclient.getSubClientEntity())
					.anyMatch(entity -> entity.getSubclientId() == file.getSubclientId() && entity.getClientId() == clientId
							&& entity.getApplicationId() == appType && entity.getInstanceId() == instanceId);
			if (ofInstance && parts.size() == 2 && job != null && (time == 0 || job.getStartTime() <= time) && !file.isDeleted()
					&& (tableSpace == null || parts.get(0).equals(tableSpace)))
				names.add(parts.get(tableSpace == null ? 0 : 1));
		}
		return names;
	}

	/** A backup message: the RMAN script of its options when it asks for the preview only (the stand-in runs no other). */
	int backup(BackupMessageOptions options, UTFOuputStream out) throws IOException {
		if (!options.isForRMANScriptPreview)
			return BackupAndRestore.refuse(out, "The CommServe stand-in runs backups from a backup task only.");
		if ((options.options & (FULL | INCREMENTAL)) == 0)
			return BackupAndRestore.refuse(out, "The backup type is missing.");
		String level = (options.options & FULL) != 0 ? "incremental level = 0"
				: "incremental level = " + Math.max(1, options.incrementalLevel) + (options.cummulativeOption == 1 ? " cumulative" : "");
		String script = "run {\n"
				+ "allocate channel ch1 type 'sbt_tape'\n"
				+ "PARMS=\"ENV=(CvClientName=" + name(options.client) + ",CvInstanceName=" + instanceName(options.instance) + ")\";\n"
				+ "backup " + level + "\n"
				+ "database\n"
				+ "include current controlfile;\n"
				+ "}\n";
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, 1, script);
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/**
	 * An Oracle restore (OracleRstMessage): of the instance its application id item names, to the
	 * destination client, of the tablespaces and datafiles it lists (none: the entire database); a
	 * restore job of it is recorded, and its id goes back in the response item.
	 */
	int restore(List<Operations.Param> items, UTFOuputStream out) throws IOException {
		GenericEntity entity = new GenericEntity();
		int destination = 0;
		List<String> paths = new ArrayList<String>();
		for (Operations.Param item : items) {
			java.nio.ByteBuffer data = java.nio.ByteBuffer.wrap(item.data);
			if (item.type == APP_ID_ITEM) {
				data.getInt(); // domain
				entity.setClientId(data.getInt());
				entity.setApplicationId(data.getInt());
				entity.setInstanceId(data.getInt());
			} else if (item.type == DESTINATION_CLIENT_ITEM) {
				destination = data.getInt();
			} else if (item.type == SOURCE_PATH_ITEM) {
				paths.add(UTF8String.newString(item.data));
			}
		}
		int client = destination;
		boolean agent = commCell.getAgents().stream().anyMatch(each -> each.getIdaEntity().getClientId() == client
				&& each.getIdaEntity().getApplicationId() == entity.getApplicationId());
		if (!agent)
			return BackupAndRestore.refuse(out, "The destination client has no Oracle agent.");
		if (names(entity.getClientId(), entity.getApplicationId(), entity.getInstanceId(), 0, null).isEmpty())
			return BackupAndRestore.refuse(out, "No backup of the instance " + entity.getInstanceId() + " holds data to restore.");
		JobData job = new JobData(BackupAndRestore.nextJobId(commCell), "restore", entity, BackupAndRestore.RESTORE_JOB, "Restore", 0);
		job.getPaths().addAll(paths);
		commCell.getJobs().add(job);
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, (int) job.getId(), "");
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/** The name of the instance as the data holds it (the console sends its id only). */
	private String instanceName(telnerex.cte.net.IdNameItem item) {
		int id = item == null ? 0 : item.getId();
		return commCell.getBackupSets().stream().map(backupSet -> backupSet.getBackupSetEntity()).filter(entity -> entity.getInstanceId() == id)
				.map(entity -> entity.getInstanceName()).findFirst().orElse(name(item));
	}

	private static String name(telnerex.cte.net.IdNameItem item) {
		return item == null ? "" : item.getName();
	}
}
