/*
 * Credentials and a server name that notify bound listeners, through the inherited jgoodies Model,
 * when set.
 */
package telnerex.msgs.App;

import com.jgoodies.binding.beans.Model;
import telnerex.msgs.Common.UserPassword;

/**
 * Message class OracleCloud of the App subsystem.
 */
public class OracleCloud extends Model {

	private UserPassword credentials;
	private String serverName;

	public UserPassword getCredentials() {
		return getCredentials(true);
	}

	/**
	 * Lazy creation writes the field directly, so creating the default fires no property change.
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
		// Fired after the field is updated, so listeners reading the bean see the new value.
		firePropertyChange("credentials", old, credentials);
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		String old = this.serverName;
		this.serverName = serverName;
		firePropertyChange("serverName", old, serverName);
	}
}
