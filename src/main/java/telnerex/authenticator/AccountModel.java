package telnerex.authenticator;

import java.io.Serializable;

/**
 * Plain holder for one stored account. The serializer writes all four fields joined by "!#!", so
 * none of them should contain any of the characters '!' or '#'.
 */
public class AccountModel implements Serializable {
	
	
	private String username;
	
	private String commserver;
	
	private String secret;
	
	/**
	 * At most one loaded account is expected to have this set; the first flagged one in file order
	 * wins.
	 */
	private boolean isDefault;
	
	public AccountModel(){}
	
	public AccountModel(String username, String commserver, String secret, boolean isDefault) {
		this.username = username;
		this.commserver = commserver;
		this.secret = secret;
		this.isDefault = isDefault;
	}
	
	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}
	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * @return the commserver
	 */
	public String getCommserver() {
		return commserver;
	}
	/**
	 * @param commserver the commserver to set
	 */
	public void setCommserver(String commserver) {
		this.commserver = commserver;
	}
	/**
	 * @return the secret
	 */
	public String getSecret() {
		return secret;
	}
	/**
	 * @param secret the secret to set
	 */
	public void setSecret(String secret) {
		this.secret = secret;
	}
	/**
	 * @return the isDefault
	 */
	public boolean isDefault() {
		return isDefault;
	}
	/**
	 * @param isDefault the isDefault to set
	 */
	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

}
