/*
 * Live-browse settings: a ClientEntity in ISCSIServer, a useISCSIMount flag and a second
 * ClientEntity in mountMa. Both entities come from lazy getters, so getISCSIServer() and
 * getMountMa() never return null, while the boolean overloads called with false may.
 */
package telnerex.msgs.databrowse;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class BrowseAdvConfigLiveBrowse of the databrowse subsystem.
 */
public class BrowseAdvConfigLiveBrowse {
	private ClientEntity ISCSIServer;
	private Boolean useISCSIMount;
	private ClientEntity mountMa;

	public ClientEntity getISCSIServer() {
		return getISCSIServer(true);
	}

	public ClientEntity getISCSIServer(boolean create) {
		if (create && ISCSIServer == null) {
			ISCSIServer = new ClientEntity();
		}
		return ISCSIServer;
	}

	public void setISCSIServer(ClientEntity ISCSIServer) {
		this.ISCSIServer = ISCSIServer;
	}

	/**
	 * Reports false both when unset and when explicitly false.
	 */
	public boolean getUseISCSIMount() {
		return useISCSIMount != null ? useISCSIMount : false;
	}

	public void setUseISCSIMount(boolean useISCSIMount) {
		this.useISCSIMount = useISCSIMount;
	}

	public ClientEntity getMountMa() {
		return getMountMa(true);
	}

	public ClientEntity getMountMa(boolean create) {
		if (create && mountMa == null) {
			mountMa = new ClientEntity();
		}
		return mountMa;
	}

	public void setMountMa(ClientEntity mountMa) {
		this.mountMa = mountMa;
	}
}
