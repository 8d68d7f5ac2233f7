/*
 * A mutable holder for per-agent settings: client and agent type ids, server name, stub recovery
 * limit, AD account and an archiving flag. Strings start empty, numbers at 0 and the flag false.
 * Setters store values unchecked, null included.
 */
package telnerex.ida.fsdm;

/**
 * The agent-level data migrator settings sent with setHSMApplicationProperty: migration server, stub recovery limit, AD account, the archive set flags.
 */
public class HSMApplicationLevelMessageData {

	private int clientId;

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	private int appTypeId;

	public int getAppTypeId() {
		return appTypeId;
	}

	public void setAppTypeId(int appTypeId) {
		this.appTypeId = appTypeId;
	}

	/**
	 * Starts empty, but a null set here is returned as null.
	 */
	private String serverName = "";

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	private int maxStubRecoveryItem;

	public int getMaxStubRecoveryItem() {
		return maxStubRecoveryItem;
	}

	public void setMaxStubRecoveryItem(int maxStubRecoveryItem) {
		this.maxStubRecoveryItem = maxStubRecoveryItem;
	}

	private String adUserName = "";

	public String getAdUserName() {
		return adUserName;
	}

	public void setAdUserName(String adUserName) {
		this.adUserName = adUserName;
	}

	private String adPassword = "";

	public String getAdPassword() {
		return adPassword;
	}

	public void setAdPassword(String adPassword) {
		this.adPassword = adPassword;
	}

	private String adDomainName = "";

	public String getAdDomainName() {
		return adDomainName;
	}

	public void setAdDomainName(String adDomainName) {
		this.adDomainName = adDomainName;
	}

	private boolean enableArchiving;

	public boolean isEnableArchiving() {
		return enableArchiving;
	}

	/**
	 * Reads the same field as isEnableArchiving, so both accessors always agree.
	 */
	public boolean getEnableArchiving() {
		return enableArchiving;
	}

	public void setEnableArchiving(boolean enableArchiving) {
		this.enableArchiving = enableArchiving;
	}
}
