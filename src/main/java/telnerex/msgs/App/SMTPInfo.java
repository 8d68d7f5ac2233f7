/*
 * Gathers mail server settings: server name and port, a size limit, three switches for
 * authentication and transport security, and nested user and sender objects that are created on
 * first read.
 */
package telnerex.msgs.App;

/**
 * Message class SMTPInfo of the App subsystem.
 */
public class SMTPInfo {

	/**
	 * Primitive fields start at 0 or false, so an unset port or size cannot be told apart from an
	 * explicit zero.
	 */
	private int smtpPort;
	private UserInfo userInfo;
	private int maxMailServerSize;
	private boolean useAuthentication;
	private boolean enableSSL;
	private boolean startTLS;
	private SenderInfo senderInfo;
	private String smtpServer;

	public int getSmtpPort() {
		return smtpPort;
	}

	public void setSmtpPort(int smtpPort) {
		this.smtpPort = smtpPort;
	}

	public UserInfo getUserInfo() {
		return getUserInfo(true);
	}

	/**
	 * Creates and keeps an empty user object when none is held and create is true. With false it
	 * returns null for an unset value.
	 */
	public UserInfo getUserInfo(boolean create) {
		if (userInfo == null && create) {
			userInfo = new UserInfo();
		}
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public int getMaxMailServerSize() {
		return maxMailServerSize;
	}

	public void setMaxMailServerSize(int maxMailServerSize) {
		this.maxMailServerSize = maxMailServerSize;
	}

	public boolean getUseAuthentication() {
		return useAuthentication;
	}

	public void setUseAuthentication(boolean useAuthentication) {
		this.useAuthentication = useAuthentication;
	}

	public boolean getEnableSSL() {
		return enableSSL;
	}

	public void setEnableSSL(boolean enableSSL) {
		this.enableSSL = enableSSL;
	}

	public boolean getStartTLS() {
		return startTLS;
	}

	public void setStartTLS(boolean startTLS) {
		this.startTLS = startTLS;
	}

	public SenderInfo getSenderInfo() {
		return getSenderInfo(true);
	}

	public SenderInfo getSenderInfo(boolean create) {
		if (senderInfo == null && create) {
			senderInfo = new SenderInfo();
		}
		return senderInfo;
	}

	public void setSenderInfo(SenderInfo senderInfo) {
		this.senderInfo = senderInfo;
	}

	/**
	 * The server name has no lazy default and stays null until set.
	 */
	public String getSmtpServer() {
		return smtpServer;
	}

	public void setSmtpServer(String smtpServer) {
		this.smtpServer = smtpServer;
	}
}
