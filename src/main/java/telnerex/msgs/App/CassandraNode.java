/*
 * Describes one Cassandra node: address, agent instance, host id, node name, Java home, config
 * file, data directory, a placeholder flag and the client it maps to. Strings start null, hostId
 * starts at 0 and isPlaceHolder starts at false. Only the client entity is created lazily.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class CassandraNode of the App subsystem.
 */
public class CassandraNode {

	private String ipAddress;
	private String agentInstanceName;
	private int hostId;
	private ClientEntity clientNode;
	private boolean isPlaceHolder;
	private String nodeName;
	private String javaHome;
	private String configFile;
	private String dataDir;

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getAgentInstanceName() {
		return agentInstanceName;
	}

	public void setAgentInstanceName(String agentInstanceName) {
		this.agentInstanceName = agentInstanceName;
	}

	public int getHostId() {
		return hostId;
	}

	public void setHostId(int hostId) {
		this.hostId = hostId;
	}

	public ClientEntity getClientNode() {
		return getClientNode(true);
	}

	/**
	 * getClientNode() never returns null. When the field is unset it stores a new empty
	 * ClientEntity and returns it, so call getClientNode(false) to learn whether a client was
	 * actually assigned.
	 */
	public ClientEntity getClientNode(boolean create) {
		if (clientNode == null && create) {
			clientNode = new ClientEntity();
		}
		return clientNode;
	}

	/**
	 * Setting null clears the mapping; the no-argument getter then creates a fresh empty entity.
	 */
	public void setClientNode(ClientEntity clientNode) {
		this.clientNode = clientNode;
	}

	public boolean getIsPlaceHolder() {
		return isPlaceHolder;
	}

	public void setIsPlaceHolder(boolean isPlaceHolder) {
		this.isPlaceHolder = isPlaceHolder;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getJavaHome() {
		return javaHome;
	}

	public void setJavaHome(String javaHome) {
		this.javaHome = javaHome;
	}

	public String getConfigFile() {
		return configFile;
	}

	public void setConfigFile(String configFile) {
		this.configFile = configFile;
	}

	public String getDataDir() {
		return dataDir;
	}

	public void setDataDir(String dataDir) {
		this.dataDir = dataDir;
	}
}
