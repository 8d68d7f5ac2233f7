/*
 * Describes a host by data center, server name and folder path, with lists of its datastores and
 * networks.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class VMHostInfo of the EVGui subsystem.
 */
public class VMHostInfo {
	private String dataCenterName;
	/**
	 * Starts empty and has no setter, so the only way to fill it is to add to the list
	 * getDataStore returns.
	 */
	private List<VMDataStoreInfo> dataStore = new ArrayList<VMDataStoreInfo>();
	private String esxServerName;
	private String vmFolderPath;
	/**
	 * Also starts empty, but unlike dataStore it has a setter that can replace the whole list.
	 */
	private List<VMNetworkInfo> networkSettings = new ArrayList<VMNetworkInfo>();

	public String getDataCenterName() {
		return dataCenterName;
	}

	public void setDataCenterName(String dataCenterName) {
		this.dataCenterName = dataCenterName;
	}

	public List<VMDataStoreInfo> getDataStore() {
		return dataStore;
	}

	public String getEsxServerName() {
		return esxServerName;
	}

	public void setEsxServerName(String esxServerName) {
		this.esxServerName = esxServerName;
	}

	public String getVmFolderPath() {
		return vmFolderPath;
	}

	public void setVmFolderPath(String vmFolderPath) {
		this.vmFolderPath = vmFolderPath;
	}

	public List<VMNetworkInfo> getNetworkSettings() {
		return networkSettings;
	}

	public void setNetworkSettings(List<VMNetworkInfo> networkSettings) {
		this.networkSettings = networkSettings;
	}
}
