/*
 * Settings for several kinds of key provider kept in one holder: file paths, region, user account,
 * passphrases, a passphrase client list, a key-vault credential, and host and port with
 * certificate paths. Every field is independent and defaults to null, an empty list or 0. Only
 * userAccount and keyVaultCredential are created lazily by their getters.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.Common.UserPassword;

/**
 * Message class EncKeyProviderProperties of the App subsystem.
 */
public class EncKeyProviderProperties {

	private String configurationFilePath;
	/**
	 * The array is stored and returned by reference, with no copy in either direction, so changing
	 * the caller's array afterwards also changes what this object holds.
	 */
	private byte[] sslPassPhrase;
	private String regionName;
	private String regionCode;
	private UserPassword userAccount;
	private byte[] passphrase;
	/**
	 * Starts as an empty ArrayList. The setter replaces the reference, and passing null makes the
	 * getter return null.
	 */
	private List<PassphraseClient> passphraseClient = new ArrayList<PassphraseClient>();
	private AzureCredentialInfo keyVaultCredential;
	private String host;
	private String certFilePath;
	private String keyFilePath;
	private String caCertFilePath;
	/**
	 * Defaults to 0 when unset. No range check is made here, so any int, including negatives, is
	 * accepted.
	 */
	private int port;
	private String passphraseFileName;

	public String getConfigurationFilePath() {
		return configurationFilePath;
	}

	public void setConfigurationFilePath(String configurationFilePath) {
		this.configurationFilePath = configurationFilePath;
	}

	public byte[] getSslPassPhrase() {
		return sslPassPhrase;
	}

	public void setSslPassPhrase(byte[] sslPassPhrase) {
		this.sslPassPhrase = sslPassPhrase;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public UserPassword getUserAccount() {
		return getUserAccount(true);
	}

	/**
	 * The no-argument getter passes true, so an empty UserPassword is stored on the first read.
	 * Pass false to inspect without creating one.
	 */
	public UserPassword getUserAccount(boolean create) {
		if (userAccount == null && create) {
			userAccount = new UserPassword();
		}
		return userAccount;
	}

	public void setUserAccount(UserPassword userAccount) {
		this.userAccount = userAccount;
	}

	public byte[] getPassphrase() {
		return passphrase;
	}

	public void setPassphrase(byte[] passphrase) {
		this.passphrase = passphrase;
	}

	public List<PassphraseClient> getPassphraseClient() {
		return passphraseClient;
	}

	/**
	 * Stores the given list itself rather than a copy, so later changes to that list are visible
	 * through this object.
	 */
	public void setPassphraseClient(List<PassphraseClient> passphraseClient) {
		this.passphraseClient = passphraseClient;
	}

	public AzureCredentialInfo getKeyVaultCredential() {
		return getKeyVaultCredential(true);
	}

	/**
	 * Lazily creates an empty AzureCredentialInfo only when the field is null and create is true.
	 */
	public AzureCredentialInfo getKeyVaultCredential(boolean create) {
		if (keyVaultCredential == null && create) {
			keyVaultCredential = new AzureCredentialInfo();
		}
		return keyVaultCredential;
	}

	public void setKeyVaultCredential(AzureCredentialInfo keyVaultCredential) {
		this.keyVaultCredential = keyVaultCredential;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getCertFilePath() {
		return certFilePath;
	}

	public void setCertFilePath(String certFilePath) {
		this.certFilePath = certFilePath;
	}

	public String getKeyFilePath() {
		return keyFilePath;
	}

	public void setKeyFilePath(String keyFilePath) {
		this.keyFilePath = keyFilePath;
	}

	public String getCaCertFilePath() {
		return caCertFilePath;
	}

	public void setCaCertFilePath(String caCertFilePath) {
		this.caCertFilePath = caCertFilePath;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getPassphraseFileName() {
		return passphraseFileName;
	}

	public void setPassphraseFileName(String passphraseFileName) {
		this.passphraseFileName = passphraseFileName;
	}
}
