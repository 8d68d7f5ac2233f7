package telnerex.msgs.App;

/**
 * Message class FirewallTPPM of the App subsystem.
 */
public class FirewallTPPM {

	private TPPMType tppmType;
	private boolean enable;
	private ProxyInformation proxyInformation;

	public FirewallTPPM() {
	}

	/** A copy of other: its values, with lists of its own (the list elements are shared). */
	public FirewallTPPM(FirewallTPPM other) {
		this.tppmType = other.tppmType;
		this.enable = other.enable;
		// Copies the reference, so both objects share one ProxyInformation and a change made
		// through either shows in the other.
		this.proxyInformation = other.proxyInformation;
	}

	public TPPMType getTppmType() {
		return tppmType;
	}

	public void setTppmType(TPPMType tppmType) {
		this.tppmType = tppmType;
	}

	public boolean getEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public ProxyInformation getProxyInformation() {
		return getProxyInformation(true);
	}

	/**
	 * create true stores an empty ProxyInformation; false returns null when unset.
	 */
	public ProxyInformation getProxyInformation(boolean create) {
		if (proxyInformation == null && create) {
			proxyInformation = new ProxyInformation();
		}
		return proxyInformation;
	}

	public void setProxyInformation(ProxyInformation proxyInformation) {
		this.proxyInformation = proxyInformation;
	}
}
