package telnerex.msgs.App;

/** The application of one kind of cloud account; the key is only sent, never read back. */
public class CloudConnectorApp {
	private CCAccountType accountType;
	private String applicationId;
	private byte[] applicationKey;
	public CCAccountType getAccountType() { return accountType; }
	public void setAccountType(CCAccountType accountType) { this.accountType = accountType; }
	public String getApplicationId() { return applicationId; }
	public void setApplicationId(String applicationId) { this.applicationId = applicationId; }
	public byte[] getApplicationKey() { return applicationKey; }
	/**
	 * Stores the caller's array itself. Later changes to that array change the key held here, and
	 * the getter hands out the same array.
	 */
	public void setApplicationKey(byte[] applicationKey) { this.applicationKey = applicationKey; }
}
