package telnerex.bizdata;

import telnerex.bizdata.impl.Client;
import telnerex.components.IRequest;
import telnerex.features.summary.XmlSummaryItemHandler;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.treenode.CommNetTreeNode;

import java.util.List;

/**
 * Cache of the CommCell's clients, client groups and their agents, instances, backup sets and
 * subclients, as the server lists them for one feature (filter).
 */
public interface IDataService {

	/**
	 * The clients the console shows; those hidden in the GUI are left out.
	 */
	public IClient[] getAllClients();

	/** The clients as last loaded, without asking the server. */
	public IClient[] getAllClientsFromCache();

	/** Every client, hidden and deconfigured ones included. */
	public IClient[] getAllClientsNoFilter();

	/**
	 * The client of that id, or null when the client list has none.
	 */
	public IClient getClient(int clientId);

	/**
	 * The listed clients that are members of the group, in member order; empty for an unknown
	 * group.
	 */
	public IClient[] getClientsForGroup(int groupId);

	/** The clients having an agent of the application type (0: all clients) as entities of that type; srmOnly keeps the resource manager clients. */
	public SelfAppIdItem[] getClients(int appTypeId, boolean srmOnly);

	public IClientGroup[] getAllGroups();

	public IClientGroup getGroup(int groupId);

	/** The user groups an entity may be associated with, loaded by loadAllAvailableGroups. */
	public List<telnerex.msgs.CvEntities.UserGroupEntity> GetAllAvailableGroups();

	/**
	 * Reads the user groups again, replacing the ones kept.
	 */
	public void loadAllAvailableGroups();

	public ICVSecuredObject[] getStoragePolicies();

	public SelfAppIdItem[] getAllIDAs(int clientId);

	public SelfAppIdItem[] getInstances(int clientId, int appTypeId);

	/** The instances; the XML summary the reply carries goes to the handler. */
	public SelfAppIdItem[] getInstances(int clientId, int appTypeId, XmlSummaryItemHandler summaryHandler);

	public SelfAppIdItem[] getBackupSets(int clientId, int appTypeId, int instanceId);

	public SelfAppIdItem[] getBackupSets(int clientId, int appTypeId, int instanceId, boolean includeDefault);

	public SelfAppIdItem[] getBackupSetsForSubClientPolicy(int clientId, int appTypeId, int instanceId, int subclientPolicyId);

	public SelfAppIdItem[] getSubclients(int clientId, int appTypeId, int instanceId, int backupSetId, boolean onlySubclientsSupported);

	public SelfAppIdItem[] getSubclients(boolean allNodes, int clientId, int appTypeId, int instanceId, int backupSetId, boolean onlySubclientsSupported);

	/** The on-demand agent and storage policy of the ids given; id 0 with the error as name on failure. */
	public IdNameItem getOnDemandAppIdAndSP(List retList, CvEntity entity, int storagePolicyId, boolean create, boolean showErrors);

	/** Puts the clients under the node, from the cache or from the server when reload is asked. */
	public void populateClients(CommNetTreeNode node, boolean needToReload);

	public void populateClients(CommNetTreeNode node, boolean needToReload, IRequest request);

	/**
	 * Asks the server for the client list again, whether or not one is kept.
	 */
	public void updateClientCache();

	/** Reloads the clients and returns the fresh copy of this client (the given one if the server has none). */
	public IClient updateClientCache(Client client);

	/**
	 * Marks the kept list stale: the next read loads it again, and getAllClientsFromCache answers
	 * empty until then.
	 */
	public void clearClientCache();
}
