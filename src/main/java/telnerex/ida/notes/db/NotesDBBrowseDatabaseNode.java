package telnerex.ida.notes.db;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.notes.BaseNotesDBBrowseNode;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

/**
 * A Notes database in a browse: its server, file name and replica (instance) id; its versions restore it at their time.
 */
public class NotesDBBrowseDatabaseNode extends BaseNotesDBBrowseNode {

	private final String serverName;
	private final String databaseName;
	private final String replicaId;

	public NotesDBBrowseDatabaseNode(IContext context, String serverName, String databaseName, String replicaId) {
		// The display name is the database name; the server and replica id are kept apart.
		super(context, databaseName);
		this.serverName = serverName;
		this.databaseName = databaseName;
		this.replicaId = replicaId;
	}

	public String getServerName() {
		return serverName;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public String getReplicaId() {
		return replicaId;
	}

	/** The restore of the database as it was at the time given. */
	public RestoreOptionsArgument restoreAction(int refTime) {
		RestoreOptionsArgument arg = restoreAction();
		// A null argument passes through. A refTime of 0 or less leaves the browse time as
		// restoreAction() set it.
		if (arg != null && refTime > 0) {
			arg.setBrowseTime(refTime);
		}
		return arg;
	}
}
