/*
 * Holds virtual server subclient settings: flags for block level replication and for backup set
 * disk filters, and a list of proxy server clients.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class VirtualServerSubclientProp of the App subsystem.
 */
public class VirtualServerSubclientProp {

	private boolean blockLevelReplication;
	/**
	 * Has no setter, so callers fill it through the live list the getter returns. It starts empty
	 * and is never null.
	 */
	private List<ClientEntity> proxyServers = new ArrayList<ClientEntity>();
	private boolean useBackupSetDiskFilters;

	public boolean getBlockLevelReplication() {
		return blockLevelReplication;
	}

	public void setBlockLevelReplication(boolean blockLevelReplication) {
		this.blockLevelReplication = blockLevelReplication;
	}

	public List<ClientEntity> getProxyServers() {
		return proxyServers;
	}

	public boolean getUseBackupSetDiskFilters() {
		return useBackupSetDiskFilters;
	}

	public void setUseBackupSetDiskFilters(boolean useBackupSetDiskFilters) {
		this.useBackupSetDiskFilters = useBackupSetDiskFilters;
	}
}
