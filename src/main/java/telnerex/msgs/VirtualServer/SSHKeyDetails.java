/*
 * Holds a switch for using an SSH key, the key file path, and a passphrase kept in a UserPassword
 * created on first read.
 */
package telnerex.msgs.VirtualServer;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class SSHKeyDetails of the VirtualServer subsystem.
 */
public class SSHKeyDetails {
	private Boolean useSSHKey;
	private String sshKeyFilePath;
	private UserPassword passPhrase;

	/**
	 * Reads false while unset, regardless of whether a path or passphrase has been filled in,
	 * since nothing ties the three fields together.
	 */
	public boolean getUseSSHKey() {
		return useSSHKey != null ? useSSHKey : false;
	}

	public void setUseSSHKey(boolean useSSHKey) {
		this.useSSHKey = useSSHKey;
	}

	public String getSshKeyFilePath() {
		return sshKeyFilePath;
	}

	public void setSshKeyFilePath(String sshKeyFilePath) {
		this.sshKeyFilePath = sshKeyFilePath;
	}

	public UserPassword getPassPhrase() {
		return getPassPhrase(true);
	}

	/**
	 * With create false this returns null while no passphrase object exists.
	 */
	public UserPassword getPassPhrase(boolean create) {
		if (create && passPhrase == null) {
			passPhrase = new UserPassword();
		}
		return passPhrase;
	}

	public void setPassPhrase(UserPassword passPhrase) {
		this.passPhrase = passPhrase;
	}
}
