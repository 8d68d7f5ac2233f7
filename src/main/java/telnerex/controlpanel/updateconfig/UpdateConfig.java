/*
 * Holds the update download settings as plain fields, each with a getter and setter that store and
 * return the value unchanged; nothing checks fields or ties them together. The site, credential,
 * URL prefix and cache directory strings start empty, while the proxy, FTP location and Unix
 * fields start null, so readers must allow for both. The context serves only to look up Unix
 * clients in getUnixClients.
 */
package telnerex.controlpanel.updateconfig;

import telnerex.bizdata.ClientsUtil;
import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;

import java.util.Vector;

/**
 * The software update (patch download) configuration of the CommServe: where updates are
 * downloaded from (FTP site or HTTP site, through optional proxies), the cache directory on the
 * CommServe and its space, and the optional download to a Unix client. The patch configuration
 * panel fills it from the server answer and sends it back with setPatchConfiguration.
 */
public class UpdateConfig {
	/** Download protocols. */
	public static final String PROTOCOL_FTP = "FTP";
	/**
	 * The two values for patchDownloadProtocol; its own default matches neither until a setter
	 * stores one.
	 */
	public static final String PROTOCOL_HTTP = "HTTP";

	/**
	 * Marked transient, so Java serialization skips it; it is set once and only read.
	 */
	private final transient IContext context;
	private String patchDownloadProtocol = "";
	private String ftpSiteLocation = "";
	private String ftpUserName = "";
	private String ftpPassword = "";
	private String httpSite = "";
	private boolean useToken;
	private String urlPrefix = "";
	private boolean useHttpProxy;
	/**
	 * The proxy server, user name and password fields start null, and the HTTP proxy port starts
	 * at 0.
	 */
	private String httpProxyServer;
	private int httpProxyPort;
	private String httpProxyUsername;
	private String httpProxyPassword;
	private String ftpProxyServer;
	/**
	 * Defaults to 21, the standard FTP control port, unlike the HTTP proxy port.
	 */
	private int ftpProxyPort = 21;
	private String ftpProxyUserName;
	private String ftpProxyUserpassword;
	private String ftpLocation;
	private int operationType;
	private int cvApplianceType;
	private String patchLocationDirectory = "";
	private String patchDirectoryUserName = "";
	private String patchDirectoryPassword = "";
	/**
	 * The space figures are longs starting at 0; the class does no arithmetic on them.
	 */
	private long usedSpace;
	private long requiredSpace;
	private long freeSpaceOnDisk;
	/**
	 * Status, time-stamp and flag values are kept as the numbers given; the class attaches no
	 * meaning to them.
	 */
	private int csCacheStatus;
	private int csCacheStatusForPackage;
	private int csTimeStamp;
	private int csUnixTimeStamp;
	private int patchFlag;
	/**
	 * The Unix download starts off, with no directory, user or client.
	 */
	private boolean unixDownloadEnabled;
	private String unixPatchLocationDirectory;
	private String unixUserName;
	private IdNameItem unixClientId;

	/**
	 * Only the context is set; every other field keeps its default until a setter runs.
	 */
	public UpdateConfig(IContext context) {
		this.context = context;
	}

	public IContext getContext() { return context; }

	public String getPatchDownloadProtocol() { return patchDownloadProtocol; }
	public void setPatchDownloadProtocol(String v) { patchDownloadProtocol = v; }
	public String getFtpSiteLocation() { return ftpSiteLocation; }
	public void setFtpSiteLocation(String v) { ftpSiteLocation = v; }
	public String getFtpUserName() { return ftpUserName; }
	public void setFtpUserName(String v) { ftpUserName = v; }
	public String getFtpPassword() { return ftpPassword; }
	public void setFtpPassword(String v) { ftpPassword = v; }
	public String getHttpSite() { return httpSite; }
	public void setHttpSite(String v) { httpSite = v; }
	public boolean isUseToken() { return useToken; }
	public void setUseToken(boolean v) { useToken = v; }
	public String getUrlPrefix() { return urlPrefix; }
	public void setUrlPrefix(String v) { urlPrefix = v; }
	public boolean isUseHttpProxy() { return useHttpProxy; }
	public void setUseHttpProxy(boolean v) { useHttpProxy = v; }
	public String getHttpProxyServer() { return httpProxyServer; }
	public void setHttpProxyServer(String v) { httpProxyServer = v; }
	public int getHttpProxyPort() { return httpProxyPort; }
	public void setHttpProxyPort(int v) { httpProxyPort = v; }
	public String getHttpProxyUsername() { return httpProxyUsername; }
	public void setHttpProxyUsername(String v) { httpProxyUsername = v; }
	public String getHttpProxyPassword() { return httpProxyPassword; }
	public void setHttpProxyPassword(String v) { httpProxyPassword = v; }
	public String getFtpProxyServer() { return ftpProxyServer; }
	public void setFtpProxyServer(String v) { ftpProxyServer = v; }
	public int getFtpProxyPort() { return ftpProxyPort; }
	public void setFtpProxyPort(int v) { ftpProxyPort = v; }
	public String getFtpProxyUserName() { return ftpProxyUserName; }
	public void setFtpProxyUserName(String v) { ftpProxyUserName = v; }
	public String getFtpProxyUserpassword() { return ftpProxyUserpassword; }
	public void setFtpProxyUserpassword(String v) { ftpProxyUserpassword = v; }
	public String getFtpLocation() { return ftpLocation; }
	public void setFtpLocation(String v) { ftpLocation = v; }
	public int getOperationType() { return operationType; }
	public void setOperationType(int v) { operationType = v; }
	/**
	 * The accessors are spelled CVApplianceType while the field is cvApplianceType; both refer to
	 * the same int.
	 */
	public int getCVApplianceType() { return cvApplianceType; }
	public void setCVApplianceType(int v) { cvApplianceType = v; }
	public String getPatchLocationDirectory() { return patchLocationDirectory; }
	public void setPatchLocationDirectory(String v) { patchLocationDirectory = v; }
	public String getPatchDirectoryUserName() { return patchDirectoryUserName; }
	public void setPatchDirectoryUserName(String v) { patchDirectoryUserName = v; }
	public String getPatchDirectoryPassword() { return patchDirectoryPassword; }
	public void setPatchDirectoryPassword(String v) { patchDirectoryPassword = v; }
	public long getUsedSpace() { return usedSpace; }
	public void setUsedSpace(long v) { usedSpace = v; }
	public long getRequiredSpace() { return requiredSpace; }
	public void setRequiredSpace(long v) { requiredSpace = v; }
	public long getFreeSpaceOnDisk() { return freeSpaceOnDisk; }
	public void setFreeSpaceOnDisk(long v) { freeSpaceOnDisk = v; }
	public int getCsCacheStatus() { return csCacheStatus; }
	public void setCsCacheStatus(int v) { csCacheStatus = v; }
	public int getCsCacheStatusForPackage() { return csCacheStatusForPackage; }
	public void setCsCacheStatusForPackage(int v) { csCacheStatusForPackage = v; }
	public int getCsTimeStamp() { return csTimeStamp; }
	public void setCsTimeStamp(int v) { csTimeStamp = v; }
	public int getCsUnixTimeStamp() { return csUnixTimeStamp; }
	public void setCsUnixTimeStamp(int v) { csUnixTimeStamp = v; }
	public int getPatchFlag() { return patchFlag; }
	public void setPatchFlag(int v) { patchFlag = v; }
	public boolean isUnixDownloadEnabled() { return unixDownloadEnabled; }
	public void setUnixDownloadEnabled(boolean v) { unixDownloadEnabled = v; }
	public String getUnixPatchLocationDirectory() { return unixPatchLocationDirectory; }
	public void setUnixPatchLocationDirectory(String v) { unixPatchLocationDirectory = v; }
	public String getUnixUserName() { return unixUserName; }
	public void setUnixUserName(String v) { unixUserName = v; }
	public IdNameItem getUnixClientId() { return unixClientId; }
	public void setUnixClientId(IdNameItem v) { unixClientId = v; }

	/** The FTP proxy server (the panel's name for it). */
	public void setFTPproxyServer(String server) { ftpProxyServer = server; }

	/** The Unix clients the updates may also be downloaded to. */
	public Vector getUnixClients() {
		// Asks the clients utility for the list on each call; nothing is cached here.
		Vector v = ClientsUtil.getInstance(context).getAllUnixClients(0);
		// A null answer becomes an empty Vector, so callers can iterate without a null check.
		return v == null ? new Vector() : v;
	}
}
