/*
 * Holds one DB2 instance's settings. The client, app type and instance ids locate the instance,
 * and the other fields hold its name, home directory, login, storage policy ids and DPF details.
 * DB2InstancePropertyDialog fills it on OK and passes it to setDB2InstanceData. Strings start
 * empty, numbers start at zero, and the partition client list is null until set.
 */
package telnerex.ida.db2;

import java.util.Vector;

/**
 * The DB2 properties of an instance sent with setDB2InstanceData (operation 1 add, 3 modify).
 */
public class DB2InstanceData {

	private int clientId;

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	private int appTypeId;

	public int getAppTypeId() {
		return appTypeId;
	}

	public void setAppTypeId(int appTypeId) {
		this.appTypeId = appTypeId;
	}

	private int instanceId;

	public int getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}

	private String instanceName = "";

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	private String homeDirectory = "";

	public String getHomeDirectory() {
		return homeDirectory;
	}

	public void setHomeDirectory(String homeDirectory) {
		this.homeDirectory = homeDirectory;
	}

	private String userName = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String password = "";

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * For DPF instances, the property dialog stores the text of its client name field here.
	 */
	private String domainName = "";

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	private int storagePolicyId;

	public int getStoragePolicyId() {
		return storagePolicyId;
	}

	public void setStoragePolicyId(int storagePolicyId) {
		this.storagePolicyId = storagePolicyId;
	}

	private int logStoragePolicyId;

	public int getLogStoragePolicyId() {
		return logStoragePolicyId;
	}

	public void setLogStoragePolicyId(int logStoragePolicyId) {
		this.logStoragePolicyId = logStoragePolicyId;
	}

	/**
	 * isDpf and getDpf return the same flag. When it is false, the dialog leaves partitionClients
	 * as it was.
	 */
	private boolean dpf;

	public boolean isDpf() {
		return dpf;
	}

	public boolean getDpf() {
		return dpf;
	}

	public void setDpf(boolean dpf) {
		this.dpf = dpf;
	}

	/**
	 * The setter keeps the given vector itself, so later changes to that vector are seen here.
	 */
	private Vector<String> partitionClients;

	public Vector<String> getPartitionClients() {
		return partitionClients;
	}

	public void setPartitionClients(Vector<String> partitionClients) {
		this.partitionClients = partitionClients;
	}
}
