/*
 * Holds the cluster-related properties of a client: the agents configured on it and the clients
 * associated with its cluster group, each list paired with a ListOperationType telling how that
 * list is to be applied. Both lists start empty, but their setters accept any list, including
 * null.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ComponentEntity;

/**
 * Message class ClusterClientProperties of the App subsystem.
 */
public class ClusterClientProperties {

	private List<ComponentEntity> configuredAgents = new ArrayList<ComponentEntity>();
	private boolean showAllAgents;
	/**
	 * Applies to clusterGroupAssociation; the two operation types are independent, so each list
	 * can carry a different operation.
	 */
	private ListOperationType clusterGroupAssociationOperationType;
	private ListOperationType configuredAgentsOperationType;
	private boolean forceSyncConfigOnRemoteNodes;
	private List<ClientEntity> clusterGroupAssociation = new ArrayList<ClientEntity>();

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	/**
	 * Returns the live list, so edits made by the caller change this object directly.
	 */
	public List<ComponentEntity> getConfiguredAgents() {
		return configuredAgents;
	}

	public void setConfiguredAgents(List<ComponentEntity> configuredAgents) {
		this.configuredAgents = configuredAgents;
	}

	public boolean getShowAllAgents() {
		return showAllAgents;
	}

	public void setShowAllAgents(boolean showAllAgents) {
		this.showAllAgents = showAllAgents;
	}

	public ListOperationType getClusterGroupAssociationOperationType() {
		return clusterGroupAssociationOperationType;
	}

	public void setClusterGroupAssociationOperationType(ListOperationType clusterGroupAssociationOperationType) {
		this.clusterGroupAssociationOperationType = clusterGroupAssociationOperationType;
	}

	public ListOperationType getConfiguredAgentsOperationType() {
		return configuredAgentsOperationType;
	}

	public void setConfiguredAgentsOperationType(ListOperationType configuredAgentsOperationType) {
		this.configuredAgentsOperationType = configuredAgentsOperationType;
	}

	public boolean getForceSyncConfigOnRemoteNodes() {
		return forceSyncConfigOnRemoteNodes;
	}

	public void setForceSyncConfigOnRemoteNodes(boolean forceSyncConfigOnRemoteNodes) {
		this.forceSyncConfigOnRemoteNodes = forceSyncConfigOnRemoteNodes;
	}

	public List<ClientEntity> getClusterGroupAssociation() {
		return clusterGroupAssociation;
	}

	/**
	 * Stores the given list as is, so later changes made through the caller's own reference show
	 * up here.
	 */
	public void setClusterGroupAssociation(List<ClientEntity> clusterGroupAssociation) {
		this.clusterGroupAssociation = clusterGroupAssociation;
	}
}
