package telnerex.cte.common.ui;

/**
 * An action browsing the files of a client (or a share, with an account): it receives the path chosen and
 * passes it on to its listener.
 */
public interface ClientBrowseAction extends NetBrowsePath {

	Object getSrcPath();

	/** Who receives the path chosen. */
	void setBrowseListener(BrowsePath listener);

	BrowsePath getBrowseListener();

	/**
	 * The client whose files are browsed; setClientId chooses another client.
	 */
	int getClientId();

	void setClientId(int clientId);

	/** Whether only folders can be chosen. */
	void setDirOnly(boolean dirOnly);
}
