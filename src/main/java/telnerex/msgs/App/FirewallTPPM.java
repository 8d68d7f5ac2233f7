package telnerex.msgs.App;

/**
 * Message class FirewallTPPM of the App subsystem.
 */
public class FirewallTPPM {

	private TPPMType tppmType;
	private boolean enable;
	private ProxyInformation proxyInformation;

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
		return proxyInformation;
	}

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
