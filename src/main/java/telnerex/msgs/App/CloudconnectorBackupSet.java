package telnerex.msgs.App;

/**
 * Message class CloudconnectorBackupSet of the App subsystem.
 */
public class CloudconnectorBackupSet {

	/**
	 * Null until setProvider is called. There is no default account type.
	 */
	private CCAccountType provider;

	public CCAccountType getProvider() {
		return provider;
	}

	public void setProvider(CCAccountType provider) {
		this.provider = provider;
	}
}
