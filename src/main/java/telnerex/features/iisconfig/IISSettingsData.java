package telnerex.features.iisconfig;

import telnerex.msgs.EVGui.EmailIIsSettingsInfo;

/**
 * The web server settings of the online documentation or of the reports: whether an alternate
 * server is used, its name, location and account, and the documentation URL.
 */
public class IISSettingsData {
	/**
	 * Chooses between the documentation URL and the reports server fields.
	 */
	private boolean forBooksOnline;
	private boolean useAlternateServer;
	private String alternateDocumentationURL = "";
	private String iisServerName = "";
	private String installLocation = "";
	private String userName = "";
	private String password = "";
	/**
	 * The only field that can be null; its setter keeps null as given.
	 */
	private EmailIIsSettingsInfo emailIIsSettingsInfo;

	public boolean isForBooksOnline() {
		return forBooksOnline;
	}

	public void setForBooksOnline(boolean forBooksOnline) {
		this.forBooksOnline = forBooksOnline;
	}

	public boolean isUseAlternateServer() {
		return useAlternateServer;
	}

	public void setUseAlternateServer(boolean useAlternateServer) {
		this.useAlternateServer = useAlternateServer;
	}

	public String getAlternateDocumentationURL() {
		return alternateDocumentationURL;
	}

	public void setAlternateDocumentationURL(String alternateDocumentationURL) {
		this.alternateDocumentationURL = alternateDocumentationURL == null ? "" : alternateDocumentationURL;
	}

	/** The server name as the CommServe gave it. */
	public void setIisServerNameForReportsReceivedFromBackend(String name) {
		// Writes the same field as setIisServerName. Null becomes empty, so the string fields are
		// never null.
		this.iisServerName = name == null ? "" : name;
	}

	/** The server name to save; empty when no alternate server is used. */
	public String getIisServerNameForReportsToSendToBackend() {
		// Empty whenever no alternate server is used, whatever name was received. Otherwise the
		// name is trimmed.
		return useAlternateServer ? iisServerName.trim() : "";
	}

	public String getIisServerName() {
		return iisServerName;
	}

	public void setIisServerName(String iisServerName) {
		this.iisServerName = iisServerName == null ? "" : iisServerName;
	}

	public String getInstallLocation() {
		return installLocation;
	}

	public void setInstallLocation(String installLocation) {
		this.installLocation = installLocation == null ? "" : installLocation;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName == null ? "" : userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		// Kept as a plain String, unlike the char array of the panel's password field.
		this.password = password == null ? "" : password;
	}

	public EmailIIsSettingsInfo getEmailIIsSettingsInfo() {
		return emailIIsSettingsInfo;
	}

	public void setEmailIIsSettingsInfo(EmailIIsSettingsInfo emailIIsSettingsInfo) {
		this.emailIIsSettingsInfo = emailIIsSettingsInfo;
	}
}
