package telnerex.sys;

/**
 * What a login sends the CommServe: the user, the password, the server time of the handshake
 * that encodes it, the locale and, for single sign-on, the SSO request and its provider. This
 * console logs in with user and password, so the SSO fields stay empty.
 */
public class UserLoginData {
	private final String user;
	private final String passwd;
	private final byte[] cvsystime;
	private final String localeName;
	private boolean ssoLogin;
	/**
	 * No setter fills the SSO request or the provider, so they stay null and 0.
	 */
	private byte[] ssoRequestByteArray;
	private int providerId;
	private String providerName;

	public UserLoginData(String user, String passwd, byte[] cvsystime, String localeName) {
		this.user = user;
		this.passwd = passwd;
		// The array is kept as passed, not copied, so changing it afterwards changes this login
		// data.
		this.cvsystime = cvsystime;
		this.localeName = localeName;
	}

	public String getUser() {
		return user;
	}

	public String getPasswd() {
		return passwd;
	}

	public byte[] getCvsystime() {
		return cvsystime;
	}

	public String getLocaleName() {
		return localeName;
	}

	public boolean isSSOLogin() {
		return ssoLogin;
	}

	public void setSSOLogin(boolean ssoLogin) {
		this.ssoLogin = ssoLogin;
	}

	/** This console is a release after 7.0. */
	public boolean isPost70GaGui() {
		// Always true.
		return true;
	}

	public byte[] getSsoRequestByteArray() {
		return ssoRequestByteArray;
	}

	public int getProviderId() {
		return providerId;
	}

	public String getProviderName() {
		return providerName;
	}
}
