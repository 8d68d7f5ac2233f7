package telnerex.net;

/**
 * How to reach a CommServe through a firewall: directly, or through a proxy host and port.
 */
public class FirewallConfig {

	private final boolean enabled;

	private final String proxyHostName;

	/**
	 * May be null. All fields are final, so a config never changes after construction.
	 */
	private final Integer proxyPort;

	public FirewallConfig(boolean enabled, String proxyHostName, Integer proxyPort) {
		this.enabled = enabled;
		this.proxyHostName = proxyHostName;
		this.proxyPort = proxyPort;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getProxyHostName() {
		return proxyHostName;
	}

	public Integer getProxyPort() {
		return proxyPort;
	}
}
