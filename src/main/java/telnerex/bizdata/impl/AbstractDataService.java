package telnerex.bizdata.impl;

import telnerex.bizdata.ICVSecuredObject;
import telnerex.bizdata.IClient;
import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.IDataService;
import telnerex.components.IRequest;
import telnerex.cte.component.dock.IContext;
import telnerex.features.summary.XmlSummaryItemHandler;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IGUIServer;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.bizdata.BizdataStringBank;
import telnerex.client.ClientNode;
import telnerex.ida.common.Utils;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.UserGroupNode;
import telnerex.treenode.UserGroupsNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The client cache of one feature: the client list of the server (getClientList) is asked once
 * and kept until updateClientCache/clearClientCache; agents, instances, backup sets and
 * subclients are asked each time. The client list reply holds, per client, a CLIENT_ITEM
 * (id, name) followed by its properties (host name, display name, description, OS, platform,
 * version, version id, client flags, attribute bits); client groups come as a client group item
 * (id, name) with their member CLIENT_ITEMs between begin and end association items.
 */
public abstract class AbstractDataService implements IDataService, ClientGroupConstants {
	/** Item carrying the Client.getAttributes() bits of the last client (a long). */
	public static final int CLIENT_ATTRIBUTES_ITEM = 0x1deb;

	protected final IContext context;
	protected final int feature;
	/** Swapped whole by a load, and read without a lock. */
	private volatile Map<Integer, Client> clients;
	/**
	 * Set before clients in load, so a reader that sees the new clients also sees the new groups.
	 */
	private volatile Map<Integer, ClientGroup> groups;
	/**
	 * Read and written only under this object's monitor.
	 */
	private List<UserGroupEntity> availableGroups;
	/** The calls of clearClientCache, and their count when the list kept was asked: a read after a clear waits for a list asked after it. */
	private volatile int cleared, loadedAt;
	/**
	 * Held by the thread that loads the client list, one load at a time; a read waits for it only
	 * when no list is kept or it was cleared, as the reply thread reads clients while it hands on
	 * the replies (the hosts of GetSANHostsMsg, HostToOSMap.isNasOs), the client list's among them.
	 */
	private final ReentrantLock loading = new ReentrantLock();

	protected AbstractDataService(IContext context, int feature) {
		this.context = context;
		this.feature = feature;
	}

	/** A service of the default feature (DataService.DEFAULT_FEATURE). */
	protected AbstractDataService(IContext context) {
		this(context, DataService.DEFAULT_FEATURE);
	}

	public IContext getContext() {
		return context;
	}

	protected IGUIServer server() {
		return CommCellRuntimeContext.instance(context).getGUIServer();
	}

	// ---- clients and groups ----

	/** Loads the client list unless one is kept and not cleared since. */
	private void ensureLoaded() {
		// No lock when a list is kept and no clear came since, so the reply thread can read
		// clients while a load holds the lock.
		if (clients != null && loadedAt == cleared)
			return;
		loading.lock();
		try {
			// Checked again under the lock: threads that waited behind a load find the list fresh
			// and do not ask again.
			if (clients == null || loadedAt != cleared)
				load();
		} finally {
			loading.unlock();
		}
	}

	private void load() {
		final Map<Integer, Client> newClients = new LinkedHashMap<Integer, Client>();
		final Map<Integer, ClientGroup> newGroups = new LinkedHashMap<Integer, ClientGroup>();
		// Reply items come in order: property items apply to the last client item read outside a
		// group, and client items between begin and end association items are members of the last
		// group item.
		DataResponseObserver observer = new DataResponseObserver(context, false) {
			Client current;
			ClientGroup group;
			boolean inGroup;

			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				if (type == GUIMessageConstants.CLIENT_ITEM) {
					IdNameItem item = it.getIdNameItem();
					// Inside an association the item is a member reference, not a new client;
					// current keeps the last client read outside a group.
					if (inGroup && group != null) {
						group.clients.add(item);
					} else {
						current = new Client(getContext(), item.getName(), item.getId());
						newClients.put(item.getId(), current);
					}
				} else if (type == CLIENT_GROUP_ITEM) {
					group = new ClientGroup(it.readInt(), it.getUTFString());
					newGroups.put(group.getId(), group);
				} else if (type == CLIENT_GROUP_BEGIN_ASSOCIATION_ITEM) {
					// The association items carry a string that is read only to move past it.
					it.getUTFString();
					inGroup = true;
				} else if (type == CLIENT_GROUP_END_ASSOCIATION_ITEM) {
					it.getUTFString();
					inGroup = false;
				} else if (current != null && type == GUIMessageConstants.CLIENT_HOSTNAME_ITEM) {
					current.setHostName(it.getUTFString());
				} else if (current != null && type == GUIMessageConstants.ITEM_CLIENT_DISPLAY_NAME) {
					current.setDisplayName(it.getUTFString());
				} else if (current != null && type == GUIMessageConstants.CLIENT_DESCRIPTION_ITEM) {
					current.setDescription(it.getUTFString());
				} else if (current != null && type == GUIMessageConstants.OS_ITEM) {
					current.setOsType(it.readInt());
				} else if (current != null && type == GUIMessageConstants.PLATFORM_ITEM) {
					current.setPlatform(it.getUTFString());
					current.setOsVersion(current.getPlatform()); // the client list names the OS (and version) as the platform
				} else if (current != null && type == GUIMessageConstants.VERSION_ITEM) {
					current.setVersion(it.getUTFString());
				} else if (current != null && type == GUIMessageConstants.VERSION_ID_ITEM) {
					current.setVersionId(it.readInt());
				} else if (current != null && type == GUIMessageConstants.CLIENT_FLAGS_ITEM) {
					current.setClientFlag(it.readInt());
				} else if (current != null && type == CLIENT_ATTRIBUTES_ITEM) {
					current.setAttributes(it.readLong());
				} else if (current != null && type == GUIMessageConstants.CAPABILITYFLAGS_ITEM) {
					current.setCapabilities(it.readInt());
				} else {
					// Any other item, or a property item before the first client, is skipped by
					// its size so the next item is read from its start.
					it.skip(it.getItemSize());
				}
			}
		};
		// The clear count is taken before asking: a clear that comes during the request leaves
		// loadedAt behind, so the next read loads again.
		int asked = cleared;
		server().getClientList(feature, 0, 0, 0, observer, false, 0);
		// The maps are set only after the whole reply has been read; until then readers see the
		// list kept before.
		observer.waitForReply();
		groups = newGroups; // before clients, which a read checks first
		clients = newClients;
		loadedAt = asked;
	}

	/** The clients the console shows; a retired client (marked for delete) stays, so that it can be deleted. */
	public IClient[] getAllClients() {
		List<IClient> list = new ArrayList<IClient>();
		for (IClient c : getAllClientsNoFilter()) {
			// The cache holds only Client objects, which load creates.
			Client client = (Client) c;
			if (!client.isClientHiddenInGUI())
				list.add(client);
		}
		return list.toArray(new IClient[list.size()]);
	}

	/**
	 * Never asks the server: empty before the first load and after a clear until the next load.
	 */
	public synchronized IClient[] getAllClientsFromCache() {
		if (clients == null || loadedAt != cleared)
			return new IClient[0];
		return clients.values().toArray(new IClient[clients.size()]);
	}

	public IClient[] getAllClientsNoFilter() {
		ensureLoaded();
		return clients.values().toArray(new IClient[clients.size()]);
	}

	public IClient getClient(int clientId) {
		ensureLoaded();
		return clients.get(clientId);
	}

	public IClient[] getClientsForGroup(int groupId) {
		ensureLoaded();
		ClientGroup group = groups.get(groupId);
		List<IClient> list = new ArrayList<IClient>();
		if (group != null) {
			for (IdNameItem item : group.clients) {
				// Member ids that the client list does not have are dropped.
				Client c = clients.get(item.getId());
				if (c != null)
					list.add(c);
			}
		}
		return list.toArray(new IClient[list.size()]);
	}

	public SelfAppIdItem[] getClients(int appTypeId, boolean srmOnly) {
		List<IClient> clients = new ArrayList<IClient>();
		// 0 lists every shown client; otherwise the restore clients of the app type, each kept
		// only when the client list has it.
		if (appTypeId == 0)
			Collections.addAll(clients, getAllClients());
		else
			for (Object agent : telnerex.net.GetRestoreClients.instance(context).getRestoreClients(0, appTypeId, "", 0))
				if (getClient(((telnerex.cte.net.IdIdNameItem) agent).getSecondId()) != null)
					clients.add(getClient(((telnerex.cte.net.IdIdNameItem) agent).getSecondId()));
		List<SelfAppIdItem> list = new ArrayList<SelfAppIdItem>();
		for (IClient c : clients) {
			Client client = (Client) c;
			if (srmOnly && !client.isPseudoSRMClient() && !client.isMiniSRMClient())
				continue;
			// Each item carries the asked app type (0 when all were asked) and 0 for instance,
			// backup set and subclient; full capabilities only for an accessible client.
			list.add(new SelfAppIdItem(context, c.getId(), appTypeId, 0, 0, 0, new IdNameItem(c.getId(), c.getName()),
					c.isAccessible() ? ICVSecuredObject.Capability.SEC_FULL_CAPABILITIES : ICVSecuredObject.Capability.SEC_PARTIAL_CAPABILITIES));
		}
		return list.toArray(new SelfAppIdItem[list.size()]);
	}

	public IClientGroup[] getAllGroups() {
		ensureLoaded();
		return groups.values().toArray(new IClientGroup[groups.size()]);
	}

	public IClientGroup getGroup(int groupId) {
		ensureLoaded();
		return groups.get(groupId);
	}

	/** The CommCell's user groups, loaded on first use and again by loadAllAvailableGroups. */
	public synchronized List<UserGroupEntity> GetAllAvailableGroups() {
		if (availableGroups == null)
			loadAllAvailableGroups();
		return availableGroups;
	}

	/** Reads the user groups again from the User Groups node of the tree. */
	public synchronized void loadAllAvailableGroups() {
		UserGroupsNode node = UserGroupsNode.instance(context);
		node.populate();
		List<UserGroupEntity> list = new ArrayList<UserGroupEntity>();
		// Each logical child is cast to UserGroupNode; only its id and name are kept.
		for (int i = 0; i < node.getLogicalChildCount(); i++) {
			UserGroupNode group = (UserGroupNode) node.getLogicalChildAt(i);
			UserGroupEntity entity = new UserGroupEntity();
			entity.setUserGroupId(group.getId());
			entity.setUserGroupName(group.getName());
			list.add(entity);
		}
		availableGroups = list;
	}

	/** Loads the client list again; till its reply the list kept is read. */
	public void updateClientCache() {
		// load records the clear count taken when it asks, so this reload also ends a clear made
		// before it.
		loading.lock();
		try {
			load();
		} finally {
			loading.unlock();
		}
	}

	public IClient updateClientCache(Client client) {
		updateClientCache();
		// Read from the map just loaded; a client the server no longer lists gives back the object
		// passed in.
		Client fresh = clients.get(client.getId());
		if (fresh == null) {
			return client;
		}
		return fresh;
	}

	public synchronized void clearClientCache() {
		// Only the count changes; the kept maps stay until the next load replaces them.
		cleared++;
	}

	/** Adds a node per client under the node, through the node's own factory (ClientsNode). */
	public void populateClients(CommNetTreeNode node, boolean needToReload) {
		populateClients(node, needToReload, null);
	}

	public void populateClients(CommNetTreeNode node, boolean needToReload, IRequest request) {
		if (needToReload)
			updateClientCache();
		IClient[] all = getAllClients();
		List<IClient> sorted = new ArrayList<IClient>();
		Collections.addAll(sorted, all);
		// The children are replaced whole; they are added unsorted and sorted once at the end
		// rather than on each add.
		node.removeAll();
		for (IClient c : sorted)
			node.addUnsorted(createClientNode((Client) c));
		node.sortChildren();
		node.notifyAllExplorers(-1);
	}

	/** The tree node shown for a client. */
	protected CommNetTreeNode createClientNode(Client client) {
		return new ClientNode(getContext(), client.getName(), client.getId(), client);
	}

	/** Blocks the calling thread until the observer has received the server's reply. */
	protected void waitFor(ResponseItemObserver observer) {
		Utils.waitFor(observer);
	}

	// ---- storage policies ----

	public ICVSecuredObject[] getStoragePolicies() {
		final List<ICVSecuredObject> list = new ArrayList<ICVSecuredObject>();
		DataResponseObserver observer = new DataResponseObserver(context, false) {
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				if (type == GUIMessageConstants.ARCHIVE_GROUP_ITEM) {
					final IdNameItem item = it.getIdNameItem();
					list.add(new IdNameSecuredObject(item));
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		server().getStoragePolicyList(0, observer);
		observer.waitForReply();
		return list.toArray(new ICVSecuredObject[list.size()]);
	}

	// ---- agents, instances, backup sets, subclients ----

	/** Collects the SelfAppIdItems of a reply: one per item of the given type. */
	private SelfAppIdItem[] collect(final int clientId, final int appTypeId, final int instanceId, final int backupSetId, final int itemType, RequestSender sender) {
		return collect(clientId, appTypeId, instanceId, backupSetId, itemType, sender, null);
	}

	private SelfAppIdItem[] collect(final int clientId, final int appTypeId, final int instanceId, final int backupSetId, final int itemType, RequestSender sender,
			XmlSummaryItemHandler summaryHandler) {
		final List<SelfAppIdItem> list = new ArrayList<SelfAppIdItem>();
		// The reply summary is read only when a handler is given.
		DataResponseObserver observer = new DataResponseObserver(context, summaryHandler != null) {
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				if (type == itemType) {
					IdNameItem item = it.getIdNameItem();
					// Ids above the item's level come from the request, the item's id fills its
					// own level, and the levels under it stay 0. For example, instances of client
					// 2, app type 33: item id 5 gives (2, 33, 5, 0, 0).
					int app = appTypeId, inst = instanceId, bs = backupSetId, sc = 0;
					if (itemType == GUIMessageConstants.APPLICATION_ITEM)
						app = item.getId();
					else if (itemType == GUIMessageConstants.INSTANCE_ITEM)
						inst = item.getId();
					else if (itemType == GUIMessageConstants.BACKUP_SET_ITEM)
						bs = item.getId();
					else
						sc = item.getId();
					list.add(new SelfAppIdItem(getContext(), clientId, app, inst, bs, sc, item));
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		sender.send(observer);
		observer.waitForReply();
		// The handler gets the summary only after the whole reply has been read.
		if (summaryHandler != null)
			summaryHandler.setSummary(observer.getSummary());
		return list.toArray(new SelfAppIdItem[list.size()]);
	}

	private interface RequestSender {
		void send(DataResponseObserver observer);
	}

	public SelfAppIdItem[] getAllIDAs(final int clientId) {
		return collect(clientId, 0, 0, 0, GUIMessageConstants.APPLICATION_ITEM, new RequestSender() {
			public void send(DataResponseObserver o) {
				server().getApplicationList(0, 0, clientId, 0, o);
			}
		});
	}

	public SelfAppIdItem[] getInstances(int clientId, int appTypeId) {
		return getInstances(clientId, appTypeId, null);
	}

	public SelfAppIdItem[] getInstances(final int clientId, final int appTypeId, XmlSummaryItemHandler summaryHandler) {
		return collect(clientId, appTypeId, 0, 0, GUIMessageConstants.INSTANCE_ITEM, new RequestSender() {
			public void send(DataResponseObserver o) {
				server().getInstance(0, 0, clientId, appTypeId, o);
			}
		}, summaryHandler);
	}

	public SelfAppIdItem[] getBackupSets(int clientId, int appTypeId, int instanceId) {
		return getBackupSets(clientId, appTypeId, instanceId, true);
	}

	public SelfAppIdItem[] getBackupSets(final int clientId, final int appTypeId, final int instanceId, final boolean includeDefault) {
		return collect(clientId, appTypeId, instanceId, 0, GUIMessageConstants.BACKUP_SET_ITEM, new RequestSender() {
			public void send(DataResponseObserver o) {
				// Sends 0 to include the default backup set and 1 to leave it out.
				server().getBackupSetList(0, 0, clientId, appTypeId, instanceId, 0, includeDefault ? 0 : 1, o);
			}
		});
	}

	public SelfAppIdItem[] getBackupSetsForSubClientPolicy(final int clientId, final int appTypeId, final int instanceId, final int subclientPolicyId) {
		return collect(clientId, appTypeId, instanceId, 0, GUIMessageConstants.BACKUP_SET_ITEM, new RequestSender() {
			public void send(DataResponseObserver o) {
				server().getBackupSetList(0, 0, clientId, appTypeId, instanceId, subclientPolicyId, 0, o);
			}
		});
	}

	public SelfAppIdItem[] getSubclients(int clientId, int appTypeId, int instanceId, int backupSetId, boolean onlySubclientsSupported) {
		// Asks with allNodes false.
		return getSubclients(false, clientId, appTypeId, instanceId, backupSetId, onlySubclientsSupported);
	}

	public SelfAppIdItem[] getSubclients(final boolean allNodes, final int clientId, final int appTypeId, final int instanceId, final int backupSetId, final boolean onlySubclientsSupported) {
		return collect(clientId, appTypeId, instanceId, backupSetId, GUIMessageConstants.SUB_CLIENT_ITEM, new RequestSender() {
			public void send(DataResponseObserver o) {
				server().getSubClients(0, allNodes ? 1 : 0, clientId, appTypeId, instanceId, backupSetId, o);
			}
		});
	}

	/**
	 * Fills retList with the entity narrowed to its default subclient and the storage policy of
	 * that id; answers id 0 with the reason when either is missing.
	 */
	public IdNameItem getOnDemandAppIdAndSP(List retList, CvEntity entity, int storagePolicyId, boolean create, boolean showErrors) {
		// The first subclient listed is taken as the default one.
		SelfAppIdItem[] subclients = getSubclients(entity.getClientId(), entity.getApplicationId(), entity.getInstanceId(), entity.getBackupsetId(), true);
		if (subclients.length == 0)
			return new IdNameItem(0, BizdataStringBank.No_subclient_found_for_the_backup_set.getI18n());
		IdNameItem policy = null;
		// Each call asks the server for the whole storage policy list.
		for (ICVSecuredObject sp : getStoragePolicies()) {
			if (sp.getId() == storagePolicyId)
				policy = new IdNameItem(sp.getId(), sp.getName());
		}
		if (policy == null)
			return new IdNameItem(0, BizdataStringBank.Storage_policy_not_found.getI18n());
		CvEntity appId = new CvEntity(context, entity.getClientId(), entity.getApplicationId(), entity.getInstanceId(), entity.getBackupsetId(), subclients[0].getSubclientId());
		// retList gets two entries, in order: the entity narrowed to its subclient, then the
		// policy. On failure nothing is added.
		retList.add(appId);
		retList.add(policy);
		// Id 1 with an empty name marks success.
		return new IdNameItem(1, "");
	}

	/** A client computer group of the list. */
	static class ClientGroup implements IClientGroup {
		private final int id;
		private final String name;
		/**
		 * Member references by id and name, filled by load while it reads the client list.
		 */
		final List<IdNameItem> clients = new ArrayList<IdNameItem>();
		/**
		 * getFWTopologyParent returns this list itself, so callers change the group directly.
		 */
		final List<String> fwTopologyParent = new ArrayList<String>();

		ClientGroup(int id, String name) {
			this.id = id;
			this.name = name;
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public boolean isAccessible() {
			return true;
		}

		public IdNameItem[] getClients() {
			return clients.toArray(new IdNameItem[clients.size()]);
		}

		public List<String> getFWTopologyParent() {
			return fwTopologyParent;
		}

		public void setFWTopologyParent(String topologyName) {
			if (!fwTopologyParent.contains(topologyName))
				fwTopologyParent.add(topologyName);
		}

		public void removeFWTopologyParent(String topologyName) {
			fwTopologyParent.remove(topologyName);
		}

		public String toString() {
			return name;
		}

		/** Groups sort by name, case ignored. */
		public int compareTo(IClientGroup other) {
			// String.valueOf turns a null name into "null", so the comparison does not throw on
			// it.
			return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(name), String.valueOf(other.getName()));
		}
	}

	/** An entity of a list reply known by id and name. */
	static class IdNameSecuredObject implements ICVSecuredObject {
		private final IdNameItem item;

		IdNameSecuredObject(IdNameItem item) {
			this.item = item;
		}

		public int getId() {
			return item.getId();
		}

		public String getName() {
			return item.getName();
		}

		public boolean isAccessible() {
			return true;
		}

		public String toString() {
			return item.getName();
		}
	}
}
