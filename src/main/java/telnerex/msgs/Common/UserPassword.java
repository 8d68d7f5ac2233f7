/*
 * Holds a user name, password, confirmation password and domain as a bindable bean: each setter
 * stores the new value, then fires a property change named after the field with the old and new
 * values, so registered listeners see each update. Passwords are byte arrays, not strings.
 */
package telnerex.msgs.Common;

import com.jgoodies.binding.beans.Model;

/**
 * Message class UserPassword of the Common subsystem.
 */
public class UserPassword extends Model {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	private String userName = ""; // the dialogs that bind it check its length
	private byte[] password;
	private byte[] confirmPassword;
	private String domainName;

	public String getUserName() {
		return userName;
	}

	public String getUserName(boolean create) {
		// Puts back the empty string if a caller set the name to null, so the name is non-null
		// again after this call.
		if (create && userName == null) {
			userName = "";
		}
		return userName;
	}

	public void setUserName(String userName) {
		String old = this.userName;
		this.userName = userName;
		firePropertyChange("userName", old, userName);
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		byte[] old = this.password;
		this.password = password;
		firePropertyChange("password", old, password);
	}

	public byte[] getConfirmPassword() {
		return confirmPassword;
	}

	public void setConfirmPassword(byte[] confirmPassword) {
		byte[] old = this.confirmPassword;
		this.confirmPassword = confirmPassword;
		firePropertyChange("confirmPassword", old, confirmPassword);
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		String old = this.domainName;
		this.domainName = domainName;
		firePropertyChange("domainName", old, domainName);
	}
}
