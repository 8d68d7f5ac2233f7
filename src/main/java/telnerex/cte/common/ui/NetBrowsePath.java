package telnerex.cte.common.ui;

/**
 * A browse path target on a network share, which also gives the account the share is read with.
 */
public interface NetBrowsePath extends BrowsePath {
	/**
	 * The account name and password the share is read with.
	 */
	String getUserName();

	String getUserPassword();
}
