package telnerex.components;

import telnerex.net.IdNameItem;

/**
 * One row of the replication application table: the application, and the account it runs under.
 */
public class ReplicationAppTableData {

	/** The application (its id and name). */
	public IdNameItem app;

	/** The server the application lives on, for applications that name one (Exchange). */
	public String serverName;

	/** The account user name, or null when none is set. */
	public String user;

	/** The account password, or null when it was not changed. */
	public String password;

	@Override
	public String toString() {
		// The row shows the application; with no application it shows an empty string.
		return app == null ? "" : app.toString();
	}
}
