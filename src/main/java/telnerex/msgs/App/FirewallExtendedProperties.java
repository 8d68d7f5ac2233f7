/*
 * Carries three optional firewall settings, each null until set: two tri-state Boolean flags and a
 * default outgoing protocol. The getters without arguments return null when a value is unset. The
 * create overloads store false on first read, so the flag stays defined from then on.
 */
package telnerex.msgs.App;

/**
 * Message class FirewallExtendedProperties of the App subsystem.
 */
public class FirewallExtendedProperties {

	private Boolean configureAutomatically;
	private FirewallOutGoingConnectionProtocol defaultOutgoingProtocol;
	private Boolean useWildcardProxy;

	public Boolean getConfigureAutomatically() {
		return configureAutomatically;
	}

	public Boolean getConfigureAutomatically(boolean create) {
		if (configureAutomatically == null && create) {
			// Stores false rather than only returning it, so a later plain
			// getConfigureAutomatically() sees false instead of null.
			configureAutomatically = false;
		}
		return configureAutomatically;
	}

	public void setConfigureAutomatically(Boolean configureAutomatically) {
		this.configureAutomatically = configureAutomatically;
	}

	public FirewallOutGoingConnectionProtocol getDefaultOutgoingProtocol() {
		return defaultOutgoingProtocol;
	}

	public void setDefaultOutgoingProtocol(FirewallOutGoingConnectionProtocol defaultOutgoingProtocol) {
		this.defaultOutgoingProtocol = defaultOutgoingProtocol;
	}

	public Boolean getUseWildcardProxy() {
		return useWildcardProxy;
	}

	public Boolean getUseWildcardProxy(boolean create) {
		if (useWildcardProxy == null && create) {
			useWildcardProxy = false;
		}
		return useWildcardProxy;
	}

	public void setUseWildcardProxy(Boolean useWildcardProxy) {
		this.useWildcardProxy = useWildcardProxy;
	}
}
