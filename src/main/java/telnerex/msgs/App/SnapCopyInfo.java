/*
 * Holds snapshot-copy settings made of four lazily created objects and two booleans. Each
 * no-argument getter allocates and stores a default instance, while the boolean overload with
 * false returns the stored value, possibly null. The booleans start false.
 */
package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.VirtualServer.SSHKeyDetails;

/**
 * Message class SnapCopyInfo of the App subsystem.
 */
public class SnapCopyInfo {

	private ClientEntity snapToTapeProxyToUse;
	private boolean isSnapBackupEnabled;
	private SSHKeyDetails sshKey;
	private UserPassword vmApplicationUser;
	/**
	 * Although its name resembles a proxy field, this is a boolean, and setting
	 * snapToTapeProxyToUse does not change it.
	 */
	private boolean snapToTapeProxyToUseSource;
	private SnapToTapeSelectedEngine snapToTapeSelectedEngine;

	public ClientEntity getSnapToTapeProxyToUse() {
		return getSnapToTapeProxyToUse(true);
	}

	public ClientEntity getSnapToTapeProxyToUse(boolean create) {
		if (snapToTapeProxyToUse == null && create) {
			snapToTapeProxyToUse = new ClientEntity();
		}
		return snapToTapeProxyToUse;
	}

	public void setSnapToTapeProxyToUse(ClientEntity snapToTapeProxyToUse) {
		this.snapToTapeProxyToUse = snapToTapeProxyToUse;
	}

	public boolean getIsSnapBackupEnabled() {
		return isSnapBackupEnabled;
	}

	public void setIsSnapBackupEnabled(boolean isSnapBackupEnabled) {
		this.isSnapBackupEnabled = isSnapBackupEnabled;
	}

	public SSHKeyDetails getSshKey() {
		return getSshKey(true);
	}

	public SSHKeyDetails getSshKey(boolean create) {
		if (sshKey == null && create) {
			sshKey = new SSHKeyDetails();
		}
		return sshKey;
	}

	public void setSshKey(SSHKeyDetails sshKey) {
		this.sshKey = sshKey;
	}

	public UserPassword getVmApplicationUser() {
		return getVmApplicationUser(true);
	}

	/**
	 * Returns the stored object itself, so credentials filled in on it are kept in this
	 * SnapCopyInfo.
	 */
	public UserPassword getVmApplicationUser(boolean create) {
		if (vmApplicationUser == null && create) {
			vmApplicationUser = new UserPassword();
		}
		return vmApplicationUser;
	}

	public void setVmApplicationUser(UserPassword vmApplicationUser) {
		this.vmApplicationUser = vmApplicationUser;
	}

	public boolean getSnapToTapeProxyToUseSource() {
		return snapToTapeProxyToUseSource;
	}

	public void setSnapToTapeProxyToUseSource(boolean snapToTapeProxyToUseSource) {
		this.snapToTapeProxyToUseSource = snapToTapeProxyToUseSource;
	}

	public SnapToTapeSelectedEngine getSnapToTapeSelectedEngine() {
		return getSnapToTapeSelectedEngine(true);
	}

	/**
	 * On an unset field, getSnapToTapeSelectedEngine() yields an engine whose snapShotEngineId is
	 * 0, the int default. A caller can tell this from an explicit 0 only by first calling this
	 * method with false.
	 */
	public SnapToTapeSelectedEngine getSnapToTapeSelectedEngine(boolean create) {
		if (snapToTapeSelectedEngine == null && create) {
			snapToTapeSelectedEngine = new SnapToTapeSelectedEngine();
		}
		return snapToTapeSelectedEngine;
	}

	public void setSnapToTapeSelectedEngine(SnapToTapeSelectedEngine snapToTapeSelectedEngine) {
		this.snapToTapeSelectedEngine = snapToTapeSelectedEngine;
	}
}
