package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class VirtualServerSubclientProp of the App subsystem.
 */
public class VirtualServerSubclientProp {

	private boolean blockLevelReplication;
	private List<Object> proxyServers = new ArrayList<Object>();
	private boolean useBackupSetDiskFilters;

	public boolean getBlockLevelReplication() {
		return blockLevelReplication;
	}

	public void setBlockLevelReplication(boolean blockLevelReplication) {
		this.blockLevelReplication = blockLevelReplication;
	}

	public List<Object> getProxyServers() {
		return proxyServers;
	}

	public boolean getUseBackupSetDiskFilters() {
		return useBackupSetDiskFilters;
	}

	public void setUseBackupSetDiskFilters(boolean useBackupSetDiskFilters) {
		this.useBackupSetDiskFilters = useBackupSetDiskFilters;
	}
}
