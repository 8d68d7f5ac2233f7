package telnerex.dialog;

/**
 * Holds the account a dialog edits: the dialog reads the current account and hands back the new
 * account and password on OK.
 */
public interface ChangeSiteAccountInterface {
	/**
	 * Called on OK; getSiteAccount gives the account shown at start.
	 */
	public void setAccount(String account);

	public void setPassword(String password);

	public String getSiteAccount();
}
