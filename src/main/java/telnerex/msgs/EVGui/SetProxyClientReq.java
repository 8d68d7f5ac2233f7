package telnerex.msgs.EVGui;

/**
 * Message class SetProxyClientReq of the EVGui subsystem.
 */
public class SetProxyClientReq {
	private ProxyClientConfiguration config;

	public ProxyClientConfiguration getConfig() {
		return getConfig(true);
	}

	public ProxyClientConfiguration getConfig(boolean create) {
		if (create && config == null) {
			config = new ProxyClientConfiguration();
		}
		return config;
	}

	public void setConfig(ProxyClientConfiguration config) {
		this.config = config;
	}
}
