package telnerex.msgs.Common;

/**
 * Message class UserPassword of the Common subsystem.
 */
public class UserPassword {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	private String userName;
	private byte[] password;
	private byte[] confirmPassword;
	private String domainName;

	public String getUserName() {
		return userName;
	}

	public String getUserName(boolean create) {
		if (create && userName == null) {
			userName = "";
		}
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public byte[] getConfirmPassword() {
		return confirmPassword;
	}

	public void setConfirmPassword(byte[] confirmPassword) {
		this.confirmPassword = confirmPassword;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}
}
