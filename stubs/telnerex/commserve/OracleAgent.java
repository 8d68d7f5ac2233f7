package telnerex.commserve;

import telnerex.ida.common.backup.BackupMessageOptions;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIServer;
import telnerex.net.UTFOuputStream;

import java.io.IOException;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe, which would ask the client's Oracle agent): the
 * state of an Oracle instance, as the data holds it, and the RMAN script a backup's options would
 * run (the Oracle backup panel's Script Preview).
 */
class OracleAgent {

	/** Option bits of a backup: full, incremental. */
	private static final int FULL = 1, INCREMENTAL = 2;

	private final CommCellData commCell;

	OracleAgent(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Writes the reply of the operation; returns its sub type, or -1 when it is not this part's. */
	int answer(String operation, List<Object> args, UTFOuputStream out) throws IOException {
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
				+ "PARMS=\"ENV=(CvClientName=" + name(options.client) + ",CvInstanceName=" + name(options.instance) + ")\";\n"
				+ "backup " + level + "\n"
				+ "database\n"
				+ "include current controlfile;\n"
				+ "}\n";
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, 1, script);
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	private static String name(telnerex.cte.net.IdNameItem item) {
		return item == null ? "" : item.getName();
	}
}
