/*
 * Holds the fields of a restore destination: server, machine, data center, datastore, host or
 * cluster, network and folder names as strings, two datastore sizes, a UserPassword and two flags.
 * Strings have no default, the sizes read 0 and the flags false while unset, and getUserPassword()
 * builds an empty UserPassword on first read.
 */
package telnerex.msgs.EVGui;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class VMRestoreDest of the EVGui subsystem.
 */
public class VMRestoreDest {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	private String esxServerName;
	private String vmName;
	private String vcEsxServerName;
	private String dataCenterName;
	private String dataStore;
	private String hostOrCluster;
	/**
	 * A single string here, whereas VMHostInfo keeps a list of VMNetworkInfo.
	 */
	private String networkSettings;
	private String vmFolderName;
	/**
	 * Boxed; getDataStoreTotalSize returns 0 while unset, the same as a stored 0.
	 */
	private Long dataStoreTotalSize;
	/**
	 * Same null-to-0 rule; the two sizes are set independently, with no relation enforced between
	 * them.
	 */
	private Long dataStoreAvailableSize;
	/**
	 * getUserPassword(false) returns this as is, possibly null; the no-argument getter never does.
	 */
	private UserPassword userPassword;
	/**
	 * Boxed flag; getVirtualCenter reads false until set.
	 */
	private Boolean virtualCenter;
	/**
	 * Boxed flag; the setter takes a primitive, so once set it cannot be cleared back to null
	 * through this class.
	 */
	private Boolean powerOnVmAfterRestore;

	public String getEsxServerName() {
		return esxServerName;
	}

	public void setEsxServerName(String esxServerName) {
		this.esxServerName = esxServerName;
	}

	public String getVmName() {
		return vmName;
	}

	public void setVmName(String vmName) {
		this.vmName = vmName;
	}

	public String getVcEsxServerName() {
		return vcEsxServerName;
	}

	public void setVcEsxServerName(String vcEsxServerName) {
		this.vcEsxServerName = vcEsxServerName;
	}

	public String getDataCenterName() {
		return dataCenterName;
	}

	public void setDataCenterName(String dataCenterName) {
		this.dataCenterName = dataCenterName;
	}

	public String getDataStore() {
		return dataStore;
	}

	public void setDataStore(String dataStore) {
		this.dataStore = dataStore;
	}

	public String getHostOrCluster() {
		return hostOrCluster;
	}

	public void setHostOrCluster(String hostOrCluster) {
		this.hostOrCluster = hostOrCluster;
	}

	public String getNetworkSettings() {
		return networkSettings;
	}

	public void setNetworkSettings(String networkSettings) {
		this.networkSettings = networkSettings;
	}

	public String getVmFolderName() {
		return vmFolderName;
	}

	public void setVmFolderName(String vmFolderName) {
		this.vmFolderName = vmFolderName;
	}

	public long getDataStoreTotalSize() {
		return dataStoreTotalSize != null ? dataStoreTotalSize : 0L;
	}

	public void setDataStoreTotalSize(long dataStoreTotalSize) {
		this.dataStoreTotalSize = dataStoreTotalSize;
	}

	public long getDataStoreAvailableSize() {
		return dataStoreAvailableSize != null ? dataStoreAvailableSize : 0L;
	}

	public void setDataStoreAvailableSize(long dataStoreAvailableSize) {
		this.dataStoreAvailableSize = dataStoreAvailableSize;
	}

	public UserPassword getUserPassword() {
		return getUserPassword(true);
	}

	public UserPassword getUserPassword(boolean create) {
		if (create && userPassword == null) {
			userPassword = new UserPassword();
		}
		return userPassword;
	}

	public void setUserPassword(UserPassword userPassword) {
		this.userPassword = userPassword;
	}

	public boolean getVirtualCenter() {
		return virtualCenter != null ? virtualCenter : false;
	}

	public void setVirtualCenter(boolean virtualCenter) {
		this.virtualCenter = virtualCenter;
	}

	public boolean getPowerOnVmAfterRestore() {
		return powerOnVmAfterRestore != null ? powerOnVmAfterRestore : false;
	}

	public void setPowerOnVmAfterRestore(boolean powerOnVmAfterRestore) {
		this.powerOnVmAfterRestore = powerOnVmAfterRestore;
	}
}
