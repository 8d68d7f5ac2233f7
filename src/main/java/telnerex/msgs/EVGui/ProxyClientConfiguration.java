package telnerex.msgs.EVGui;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class ProxyClientConfiguration of the EVGui subsystem.
 */
public class ProxyClientConfiguration {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	private String proxyType;
	private UserPassword proxyCredentials;
	private Boolean useProxyAuthentication;
	private SoftwareDownloadProtocolType softwareDownloadProtocolType;

	public String getProxyType() {
		return proxyType;
	}

	public void setProxyType(String proxyType) {
		this.proxyType = proxyType;
	}

	public UserPassword getProxyCredentials() {
		return getProxyCredentials(true);
	}

	public UserPassword getProxyCredentials(boolean create) {
		if (create && proxyCredentials == null) {
			proxyCredentials = new UserPassword();
		}
		return proxyCredentials;
	}

	public void setProxyCredentials(UserPassword proxyCredentials) {
		this.proxyCredentials = proxyCredentials;
	}

	public boolean getUseProxyAuthentication() {
		return useProxyAuthentication != null ? useProxyAuthentication : false;
	}

	public void setUseProxyAuthentication(boolean useProxyAuthentication) {
		this.useProxyAuthentication = useProxyAuthentication;
	}

	public SoftwareDownloadProtocolType getSoftwareDownloadProtocolType() {
		return softwareDownloadProtocolType;
	}

	public void setSoftwareDownloadProtocolType(SoftwareDownloadProtocolType softwareDownloadProtocolType) {
		this.softwareDownloadProtocolType = softwareDownloadProtocolType;
	}
}
