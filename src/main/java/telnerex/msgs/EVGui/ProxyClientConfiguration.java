/*
 * Ten of the eleven setters store the new value and then fire a property change named by the
 * matching Fields constant, carrying the old and new values. setProxyCredentials and
 * setSoftwareDownloadProtocolType fire nothing. The proxy client and the credentials are created
 * lazily by their no-argument getters. Defaults are noGateway, an empty server string, port 0 and
 * all flags false.
 */
package telnerex.msgs.EVGui;

import com.jgoodies.binding.beans.Model;

import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class ProxyClientConfiguration of the EVGui subsystem: how the CommServe reaches the
 * internet (no gateway, the metrics server or a proxy client) and the HTTP proxy it uses. A bound
 * bean, as the gateway panel binds its properties by name.
 */
public class ProxyClientConfiguration extends Model {
	/** The names of the bound properties, for the panels that bind them. */
	public interface Fields {
		/**
		 * Each constant equals its property name, that is, the getter and setter name without its
		 * prefix. Renaming a property needs the constant renamed too, or name-based binding and
		 * the fired events stop matching.
		 */
		String proxyType = "proxyType";
		String proxyClient = "proxyClient";
		String useInternetGatewayPublic = "useInternetGatewayPublic";
		String useInternetGatewayPrivate = "useInternetGatewayPrivate";
		String useInternetGatewaySendLogFile = "useInternetGatewaySendLogFile";
		String useHttpProxy = "useHttpProxy";
		String proxyServer = "proxyServer";
		String proxyPort = "proxyPort";
		String useProxyAuthentication = "useProxyAuthentication";
		String ignoreHttpProxyForSendLog = "ignoreHttpProxyForSendLog";
	}

	/**
	 * A fresh configuration reports noGateway until setProxyType is called.
	 */
	private ProxyGatewayConfigurationType proxyType = ProxyGatewayConfigurationType.noGateway;
	private ClientEntity proxyClient;
	private boolean useInternetGatewayPublic;
	private boolean useInternetGatewayPrivate;
	private boolean useInternetGatewaySendLogFile;
	private boolean useHttpProxy;
	/**
	 * Starts empty rather than null, so getProxyServer returns an empty string on a fresh object.
	 */
	private String proxyServer = "";
	private int proxyPort;
	/**
	 * This field has no Fields constant, and its setter fires no event, so listeners are not told
	 * when the credentials object is replaced.
	 */
	private UserPassword proxyCredentials;
	private boolean useProxyAuthentication;
	private boolean ignoreHttpProxyForSendLog;
	/**
	 * Like the credentials, this is set without firing an event, and it stays null until set.
	 */
	private SoftwareDownloadProtocolType softwareDownloadProtocolType;

	public ProxyGatewayConfigurationType getProxyType() {
		return proxyType;
	}

	public void setProxyType(ProxyGatewayConfigurationType proxyType) {
		// The old value is read before the assignment so the event carries both the previous and
		// the new type.
		ProxyGatewayConfigurationType old = this.proxyType;
		this.proxyType = proxyType;
		firePropertyChange(Fields.proxyType, old, proxyType);
	}

	public ClientEntity getProxyClient() {
		return getProxyClient(true);
	}

	/**
	 * With create true and no client yet, this makes a ClientEntity with an empty name and fires
	 * no event. With create false it returns the current client or null.
	 */
	public ClientEntity getProxyClient(boolean create) {
		if (create && proxyClient == null) {
			proxyClient = new ClientEntity();
			proxyClient.setClientName("");
		}
		return proxyClient;
	}

	public void setProxyClient(ClientEntity proxyClient) {
		ClientEntity old = this.proxyClient;
		this.proxyClient = proxyClient;
		firePropertyChange(Fields.proxyClient, old, proxyClient);
	}

	public boolean getUseInternetGatewayPublic() {
		return useInternetGatewayPublic;
	}

	public void setUseInternetGatewayPublic(boolean useInternetGatewayPublic) {
		boolean old = this.useInternetGatewayPublic;
		this.useInternetGatewayPublic = useInternetGatewayPublic;
		firePropertyChange(Fields.useInternetGatewayPublic, old, useInternetGatewayPublic);
	}

	public boolean getUseInternetGatewayPrivate() {
		return useInternetGatewayPrivate;
	}

	public void setUseInternetGatewayPrivate(boolean useInternetGatewayPrivate) {
		boolean old = this.useInternetGatewayPrivate;
		this.useInternetGatewayPrivate = useInternetGatewayPrivate;
		firePropertyChange(Fields.useInternetGatewayPrivate, old, useInternetGatewayPrivate);
	}

	public boolean getUseInternetGatewaySendLogFile() {
		return useInternetGatewaySendLogFile;
	}

	public void setUseInternetGatewaySendLogFile(boolean useInternetGatewaySendLogFile) {
		boolean old = this.useInternetGatewaySendLogFile;
		this.useInternetGatewaySendLogFile = useInternetGatewaySendLogFile;
		firePropertyChange(Fields.useInternetGatewaySendLogFile, old, useInternetGatewaySendLogFile);
	}

	public boolean getUseHttpProxy() {
		return useHttpProxy;
	}

	public void setUseHttpProxy(boolean useHttpProxy) {
		boolean old = this.useHttpProxy;
		this.useHttpProxy = useHttpProxy;
		firePropertyChange(Fields.useHttpProxy, old, useHttpProxy);
	}

	public String getProxyServer() {
		return proxyServer;
	}

	public void setProxyServer(String proxyServer) {
		String old = this.proxyServer;
		this.proxyServer = proxyServer;
		firePropertyChange(Fields.proxyServer, old, proxyServer);
	}

	public int getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(int proxyPort) {
		// Listeners receive the old and new port, for example 0 then 8080 on the first set of a
		// fresh object.
		int old = this.proxyPort;
		this.proxyPort = proxyPort;
		firePropertyChange(Fields.proxyPort, old, proxyPort);
	}

	public UserPassword getProxyCredentials() {
		return getProxyCredentials(true);
	}

	/**
	 * Creates an empty UserPassword on first read when create is true, without firing any event.
	 */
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
		return useProxyAuthentication;
	}

	public void setUseProxyAuthentication(boolean useProxyAuthentication) {
		boolean old = this.useProxyAuthentication;
		this.useProxyAuthentication = useProxyAuthentication;
		firePropertyChange(Fields.useProxyAuthentication, old, useProxyAuthentication);
	}

	public boolean getIgnoreHttpProxyForSendLog() {
		return ignoreHttpProxyForSendLog;
	}

	public void setIgnoreHttpProxyForSendLog(boolean ignoreHttpProxyForSendLog) {
		boolean old = this.ignoreHttpProxyForSendLog;
		this.ignoreHttpProxyForSendLog = ignoreHttpProxyForSendLog;
		firePropertyChange(Fields.ignoreHttpProxyForSendLog, old, ignoreHttpProxyForSendLog);
	}

	public SoftwareDownloadProtocolType getSoftwareDownloadProtocolType() {
		return softwareDownloadProtocolType;
	}

	public void setSoftwareDownloadProtocolType(SoftwareDownloadProtocolType softwareDownloadProtocolType) {
		this.softwareDownloadProtocolType = softwareDownloadProtocolType;
	}
}
