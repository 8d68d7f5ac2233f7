/*
 * Bundles a login from a user entity, a user name, password bytes and a domain name. The user
 * entity is built empty on the first plain getUser call.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class Credentials of the CvEntities subsystem.
 */
public class Credentials {
	private UserEntity user;
	private String userName;
	private byte[] password;
	private String domainName;

	public UserEntity getUser() {
		return getUser(true);
	}

	/**
	 * Pass false to look without creating; null then means no user was attached.
	 */
	public UserEntity getUser(boolean create) {
		if (create && user == null) {
			user = new UserEntity();
		}
		return user;
	}

	public void setUser(UserEntity user) {
		this.user = user;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public byte[] getPassword() {
		return password;
	}

	/**
	 * Keeps the caller's array itself, so later changes to that array show through getPassword.
	 */
	public void setPassword(byte[] password) {
		this.password = password;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}
}
