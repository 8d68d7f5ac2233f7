/*
 * Holds an id, an encryption algorithm, a host name, a user account and privacy settings. Each
 * value has a plain getter and an overload that, given true, stores a default when the field is
 * null. The plain getters of the boxed id and privacy flag report a default without storing it.
 */
package telnerex.msgs.App;

/**
 * Message class SNMPV3Info of the App subsystem.
 */
public class SNMPV3Info {

	private Long id;
	/**
	 * Starts at HMAC_MD5, yet the plain getter returns the field as stored, so it yields null
	 * after setEncryptAlgorithm(null).
	 */
	private EncryptionAlgorithm encryptAlgorithm = EncryptionAlgorithm.HMAC_MD5;
	private String hostName = "";
	private UserAccount userAccount;
	private Boolean privacyCredentials;
	private PrivacyAlgorithm privacyAlgorithm;
	private byte[] privacyPassword;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public long getId() {
		return id != null ? id : 0L;
	}

	public Long getId(boolean create) {
		if (id == null && create) {
			id = 0L;
		}
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public EncryptionAlgorithm getEncryptAlgorithm() {
		return encryptAlgorithm;
	}

	public EncryptionAlgorithm getEncryptAlgorithm(boolean create) {
		if (encryptAlgorithm == null && create) {
			// The fallback is the first constant in declaration order, not necessarily the initial
			// value above.
			encryptAlgorithm = EncryptionAlgorithm.values()[0];
		}
		return encryptAlgorithm;
	}

	public void setEncryptAlgorithm(EncryptionAlgorithm encryptAlgorithm) {
		this.encryptAlgorithm = encryptAlgorithm;
	}

	public String getHostName() {
		return hostName;
	}

	/**
	 * Restores the empty string only if the name was set to null; the field starts empty.
	 */
	public String getHostName(boolean create) {
		if (hostName == null && create) {
			hostName = "";
		}
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public UserAccount getUserAccount() {
		return getUserAccount(true);
	}

	public UserAccount getUserAccount(boolean create) {
		if (userAccount == null && create) {
			userAccount = new UserAccount();
		}
		return userAccount;
	}

	public void setUserAccount(UserAccount userAccount) {
		this.userAccount = userAccount;
	}

	public boolean getPrivacyCredentials() {
		return privacyCredentials != null ? privacyCredentials : false;
	}

	public Boolean getPrivacyCredentials(boolean create) {
		if (privacyCredentials == null && create) {
			privacyCredentials = false;
		}
		return privacyCredentials;
	}

	public void setPrivacyCredentials(boolean privacyCredentials) {
		this.privacyCredentials = privacyCredentials;
	}

	public PrivacyAlgorithm getPrivacyAlgorithm() {
		return privacyAlgorithm;
	}

	public PrivacyAlgorithm getPrivacyAlgorithm(boolean create) {
		// Unlike the encryption algorithm, this field has no initial value, so the plain getter
		// returns null until it is set or until this is called with true.
		if (privacyAlgorithm == null && create) {
			privacyAlgorithm = PrivacyAlgorithm.values()[0];
		}
		return privacyAlgorithm;
	}

	public void setPrivacyAlgorithm(PrivacyAlgorithm privacyAlgorithm) {
		this.privacyAlgorithm = privacyAlgorithm;
	}

	/**
	 * Returns the stored array itself, so writes into it change this object's value.
	 */
	public byte[] getPrivacyPassword() {
		return privacyPassword;
	}

	public byte[] getPrivacyPassword(boolean create) {
		if (privacyPassword == null && create) {
			privacyPassword = new byte[0];
		}
		return privacyPassword;
	}

	public void setPrivacyPassword(byte[] privacyPassword) {
		this.privacyPassword = privacyPassword;
	}
}
