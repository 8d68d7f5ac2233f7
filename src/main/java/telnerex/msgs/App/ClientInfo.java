package telnerex.msgs.App;

/**
 * Message class ClientInfo of the App subsystem.
 */
public class ClientInfo {

	private Client client;
	private Object clientConfiguration;
	private PseudoClientInfo pseudoClientInfo;
	private ClientProps clientProps;
	private ClusterClientProperties clusterClientProperties;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public Client getClient() {
		return client;
	}

	public Client getClient(boolean create) {
		if (client == null && create) {
			client = new Client();
		}
		return client;
	}

	public void setClient(Client client) {
		this.client = client;
	}

	public Object getClientConfiguration() {
		return clientConfiguration;
	}

	public void setClientConfiguration(Object clientConfiguration) {
		this.clientConfiguration = clientConfiguration;
	}

	public PseudoClientInfo getPseudoClientInfo() {
		return pseudoClientInfo;
	}

	public PseudoClientInfo getPseudoClientInfo(boolean create) {
		if (pseudoClientInfo == null && create) {
			pseudoClientInfo = new PseudoClientInfo();
		}
		return pseudoClientInfo;
	}

	public void setPseudoClientInfo(PseudoClientInfo pseudoClientInfo) {
		this.pseudoClientInfo = pseudoClientInfo;
	}

	public ClientProps getClientProps() {
		return clientProps;
	}

	public ClientProps getClientProps(boolean create) {
		if (clientProps == null && create) {
			clientProps = new ClientProps();
		}
		return clientProps;
	}

	public void setClientProps(ClientProps clientProps) {
		this.clientProps = clientProps;
	}

	public ClusterClientProperties getClusterClientProperties() {
		return clusterClientProperties;
	}

	public ClusterClientProperties getClusterClientProperties(boolean create) {
		if (clusterClientProperties == null && create) {
			clusterClientProperties = new ClusterClientProperties();
		}
		return clusterClientProperties;
	}

	public void setClusterClientProperties(ClusterClientProperties clusterClientProperties) {
		this.clusterClientProperties = clusterClientProperties;
	}
}
