/*
 * Holds HTTP proxy settings: strings for an inherited group name, a server and a bypass list, an
 * int port, three boolean flags, a lazily created CredentialEntity and an HTTPProxyType. Each
 * field is set on its own, and this class applies no checks across fields.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.CredentialEntity;

/**
 * Message class HTTPProxySettings of the App subsystem.
 */
public class HTTPProxySettings {

	private String inheritedFromGroupName;
	private boolean useForNetworkRoutes;
	private boolean configureHTTPProxy;
	private String server;
	private String proxyBypassList;
	/**
	 * A primitive int, so an unset port reads 0, and the class applies no range check.
	 */
	private int port;
	private boolean useAuthentication;
	private CredentialEntity credentials;
	/**
	 * Has no default; it stays null until setProxyType is called.
	 */
	private HTTPProxyType proxyType;

	public String getInheritedFromGroupName() {
		return inheritedFromGroupName;
	}

	public void setInheritedFromGroupName(String inheritedFromGroupName) {
		this.inheritedFromGroupName = inheritedFromGroupName;
	}

	public boolean getUseForNetworkRoutes() {
		return useForNetworkRoutes;
	}

	public void setUseForNetworkRoutes(boolean useForNetworkRoutes) {
		this.useForNetworkRoutes = useForNetworkRoutes;
	}

	public boolean getConfigureHTTPProxy() {
		return configureHTTPProxy;
	}

	public void setConfigureHTTPProxy(boolean configureHTTPProxy) {
		this.configureHTTPProxy = configureHTTPProxy;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getProxyBypassList() {
		return proxyBypassList;
	}

	public void setProxyBypassList(String proxyBypassList) {
		this.proxyBypassList = proxyBypassList;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public boolean getUseAuthentication() {
		return useAuthentication;
	}

	public void setUseAuthentication(boolean useAuthentication) {
		this.useAuthentication = useAuthentication;
	}

	public CredentialEntity getCredentials() {
		return getCredentials(true);
	}

	/**
	 * With create true, the first call stores and returns a new empty CredentialEntity; with
	 * false, it returns null when none was set.
	 */
	public CredentialEntity getCredentials(boolean create) {
		if (credentials == null && create) {
			credentials = new CredentialEntity();
		}
		return credentials;
	}

	public void setCredentials(CredentialEntity credentials) {
		this.credentials = credentials;
	}

	public HTTPProxyType getProxyType() {
		return proxyType;
	}

	public void setProxyType(HTTPProxyType proxyType) {
		this.proxyType = proxyType;
	}
}
