package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class CassandraNode of the App subsystem.
 */
public class CassandraNode {

	private boolean ipAddress;
	private boolean agentInstanceName;
	private Object hostId;
	private ClientEntity clientNode;
	private boolean isPlaceHolder;
	private String nodeName;
	private Object javaHome;
	private Object configFile;
	private Object dataDir;

	public boolean getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(boolean ipAddress) {
		this.ipAddress = ipAddress;
	}

	public boolean getAgentInstanceName() {
		return agentInstanceName;
	}

	public void setAgentInstanceName(boolean agentInstanceName) {
		this.agentInstanceName = agentInstanceName;
	}

	public Object getHostId() {
		return hostId;
	}

	public void setHostId(Object hostId) {
		this.hostId = hostId;
	}

	public ClientEntity getClientNode() {
		return clientNode;
	}

	public ClientEntity getClientNode(boolean create) {
		if (clientNode == null && create) {
			clientNode = new ClientEntity();
		}
		return clientNode;
	}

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

	public Object getJavaHome() {
		return javaHome;
	}

	public void setJavaHome(Object javaHome) {
		this.javaHome = javaHome;
	}

	public Object getConfigFile() {
		return configFile;
	}

	public void setConfigFile(Object configFile) {
		this.configFile = configFile;
	}

	public Object getDataDir() {
		return dataDir;
	}

	public void setDataDir(Object dataDir) {
		this.dataDir = dataDir;
	}
}
