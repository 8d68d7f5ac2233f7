package telnerex.ida.notes.doc;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.notes.BaseNotesDBBrowseNode;

/**
 * A Notes database in a document browse: its server and path (a client browse), or the full name.
 */
public class NotesDocBrowseDBNode extends BaseNotesDBBrowseNode {

	/**
	 * Both fields are set once by a constructor and never change.
	 */
	private final String serverName;
	private final String databasePath;

	public NotesDocBrowseDBNode(IContext context, String serverName, String databasePath) {
		super(context, databasePath);
		this.serverName = serverName;
		this.databasePath = databasePath;
	}

	/**
	 * This form has no server, so serverName is "" rather than null; the name serves as the path.
	 */
	public NotesDocBrowseDBNode(IContext context, String name, boolean fullName) {
		super(context, name);
		this.serverName = "";
		this.databasePath = name;
	}

	public String getServerName() {
		return serverName;
	}

	public String getDatabasePath() {
		return databasePath;
	}
}
