/*
 * Gathers what is known about one client: the base Client record, its configuration and type, a
 * VM_PM_Association list, and optional property blocks for pseudo, cluster, reference copy,
 * distributed cluster, edge drive and virtual server clients. Each block follows the lazy pattern:
 * the no-argument getter calls the boolean overload with true, which stores and returns a new
 * default instance when the field is null. As a result, reading a block through the no-argument
 * getter adds it to the object. Code that must tell which blocks were supplied should call the
 * overload with false, which never allocates.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class ClientInfo of the App subsystem.
 */
public class ClientInfo {

	private Client client;
	private ClientConfiguration clientConfiguration;
	private PseudoClientInfo pseudoClientInfo;
	private ClientProps clientProps;
	private ClusterClientProperties clusterClientProperties;
	private ClientType clientType;
	private List<ClientEntity> VM_PM_Association = new ArrayList<ClientEntity>();
	private ReferenceCopyClientProperties referenceCopyClientProperties;
	private DistributedClusterInstance distributedClusterInstanceProperties;
	private EdgeDrivePseudoClientProperties edgeDrivePseudoClientProperties;
	private VirtualServerPseudoClientProperties virtualServerClientProperties;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	/**
	 * Builds a Client on first read. For example, new ClientInfo().getClient().getClientName()
	 * returns null rather than throwing.
	 */
	public Client getClient() {
		return getClient(true);
	}

	public Client getClient(boolean create) {
		if (client == null && create) {
			client = new Client();
		}
		return client;
	}

	/**
	 * Passing null clears the block; the next getClient() creates a fresh empty Client instead of
	 * returning null.
	 */
	public void setClient(Client client) {
		this.client = client;
	}

	public ClientConfiguration getClientConfiguration() {
		return getClientConfiguration(true);
	}

	public ClientConfiguration getClientConfiguration(boolean create) {
		if (clientConfiguration == null && create) {
			clientConfiguration = new ClientConfiguration();
		}
		return clientConfiguration;
	}

	public void setClientConfiguration(ClientConfiguration clientConfiguration) {
		this.clientConfiguration = clientConfiguration;
	}

	public PseudoClientInfo getPseudoClientInfo() {
		return getPseudoClientInfo(true);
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
		return getClientProps(true);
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
		return getClusterClientProperties(true);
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

	/**
	 * clientType is the only single-valued field here that is not created lazily; it stays null
	 * until set.
	 */
	public ClientType getClientType() {
		return clientType;
	}

	public void setClientType(ClientType clientType) {
		this.clientType = clientType;
	}

	/**
	 * Returns the list created with the object, which is never null. There is no setter, so
	 * entries are added or removed through this reference.
	 */
	public List<ClientEntity> getVM_PM_Association() {
		return VM_PM_Association;
	}

	public ReferenceCopyClientProperties getReferenceCopyClientProperties() {
		return getReferenceCopyClientProperties(true);
	}

	public ReferenceCopyClientProperties getReferenceCopyClientProperties(boolean create) {
		if (referenceCopyClientProperties == null && create) {
			referenceCopyClientProperties = new ReferenceCopyClientProperties();
		}
		return referenceCopyClientProperties;
	}

	public void setReferenceCopyClientProperties(ReferenceCopyClientProperties referenceCopyClientProperties) {
		this.referenceCopyClientProperties = referenceCopyClientProperties;
	}

	public DistributedClusterInstance getDistributedClusterInstanceProperties() {
		return getDistributedClusterInstanceProperties(true);
	}

	public DistributedClusterInstance getDistributedClusterInstanceProperties(boolean create) {
		if (distributedClusterInstanceProperties == null && create) {
			distributedClusterInstanceProperties = new DistributedClusterInstance();
		}
		return distributedClusterInstanceProperties;
	}

	public void setDistributedClusterInstanceProperties(DistributedClusterInstance distributedClusterInstanceProperties) {
		this.distributedClusterInstanceProperties = distributedClusterInstanceProperties;
	}

	public EdgeDrivePseudoClientProperties getEdgeDrivePseudoClientProperties() {
		return getEdgeDrivePseudoClientProperties(true);
	}

	public EdgeDrivePseudoClientProperties getEdgeDrivePseudoClientProperties(boolean create) {
		if (edgeDrivePseudoClientProperties == null && create) {
			edgeDrivePseudoClientProperties = new EdgeDrivePseudoClientProperties();
		}
		return edgeDrivePseudoClientProperties;
	}

	public void setEdgeDrivePseudoClientProperties(EdgeDrivePseudoClientProperties edgeDrivePseudoClientProperties) {
		this.edgeDrivePseudoClientProperties = edgeDrivePseudoClientProperties;
	}

	public VirtualServerPseudoClientProperties getVirtualServerClientProperties() {
		return getVirtualServerClientProperties(true);
	}

	/**
	 * The accessor names follow the field name virtualServerClientProperties rather than the
	 * VirtualServerPseudoClientProperties type, so lookups by property name must use the field's
	 * name.
	 */
	public VirtualServerPseudoClientProperties getVirtualServerClientProperties(boolean create) {
		if (virtualServerClientProperties == null && create) {
			virtualServerClientProperties = new VirtualServerPseudoClientProperties();
		}
		return virtualServerClientProperties;
	}

	public void setVirtualServerClientProperties(VirtualServerPseudoClientProperties virtualServerClientProperties) {
		this.virtualServerClientProperties = virtualServerClientProperties;
	}
}
