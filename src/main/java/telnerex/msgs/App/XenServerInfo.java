package telnerex.msgs.App;

import com.jgoodies.binding.beans.Model;
import telnerex.msgs.Common.UserPassword;

/**
 * Message class XenServerInfo of the App subsystem.
 */
public class XenServerInfo extends Model {

	/**
	 * Setters fire property changes named after the properties. The names must match the getters
	 * for panels bound by name.
	 */
	private String serverName;
	private UserPassword credentials;

	public XenServerInfo() {
	}

	/** A copy of other: its values, with lists of its own (the list elements are shared). */
	public XenServerInfo(XenServerInfo other) {
		// credentials is the same UserPassword object as in other, so changes made through either
		// copy show in both. No property change is fired here.
		this.serverName = other.serverName;
		this.credentials = other.credentials;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		String old = this.serverName;
		this.serverName = serverName;
		// PropertyChangeSupport sends no event when old and new are equal and non-null.
		firePropertyChange("serverName", old, serverName);
	}

	public UserPassword getCredentials() {
		return getCredentials(true);
	}

	/**
	 * Creating an empty credential on first read stores it without firing a property change.
	 */
	public UserPassword getCredentials(boolean create) {
		if (credentials == null && create) {
			credentials = new UserPassword();
		}
		return credentials;
	}

	public void setCredentials(UserPassword credentials) {
		UserPassword old = this.credentials;
		this.credentials = credentials;
		firePropertyChange("credentials", old, credentials);
	}
}
