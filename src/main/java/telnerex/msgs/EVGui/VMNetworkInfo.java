package telnerex.msgs.EVGui;

/**
 * Message class VMNetworkInfo of the EVGui subsystem.
 */
public class VMNetworkInfo {
	/**
	 * Null until set. The setter keeps the string as given.
	 */
	private String networkName;

	public String getNetworkName() {
		return networkName;
	}

	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}
}
