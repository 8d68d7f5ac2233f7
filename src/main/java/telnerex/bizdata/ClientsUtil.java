/*
 * Answers questions about the CommCell's clients from the cached client list of the context's data
 * service. It covers shown names, message entities for clients and groups, release comparisons,
 * platform and OS-type kinds, and filtered id-and-name lists. Every lookup goes through data() or
 * DataService.getDataService(feature) at call time, so no client state is held here and results
 * follow the cache after any updateClientCache. Most per-client checks fetch the client by id and
 * answer false, 0 or an empty string when the cache has no such client. Instances come only from
 * getInstance, which asks the context's CommCellFactory for one.
 */
package telnerex.bizdata;

import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellFactory;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.ClientDetail;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.net.XMLServerObject;
import telnerex.treenode.CommNetTreeNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Questions on the CommCell's clients answered from the client cache (DataService): names,
 * versions, operating systems, kinds of clients, and lists of clients of a kind.
 */
@Singleton
public class ClientsUtil {
	/** App type of the virtual server agent. */
	private static final int VIRTUAL_SERVER_APP_TYPE = 106;

	/**
	 * The context that every data service and server object here is looked up by; it is fixed for
	 * the life of the instance.
	 */
	private final IContext context;

	/**
	 * Private, so code outside the class cannot call new and must go through getInstance.
	 */
	private ClientsUtil(IContext context) {
		this.context = context;
	}

	public static ClientsUtil getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ClientsUtil.class);
	}

	/**
	 * Looked up on every call rather than held in a field, so each query reads whatever default
	 * data service the context's DataService returns at that moment.
	 */
	private IDataService data() {
		return DataService.getInstance(context).getDataService();
	}

	/**
	 * Casts the cached entry to Client; the null checks below treat a null result as "no such
	 * client".
	 */
	public Client getClient(int clientId) {
		return (Client) data().getClient(clientId);
	}

	/**
	 * Reloads only the default data service; the feature form reloads another one.
	 */
	public void updateClientCache() {
		data().updateClientCache();
	}

	/** Lists the clients of the feature's data service (0: the default one) again from the server. */
	public void updateClientCache(int feature) {
		DataService.getInstance(context).getDataService(feature).updateClientCache();
	}

	// ---- names and entities ----

	/** The name shown for a client: its display name when it has one. */
	public static String getClientNameEx(IClient client) {
		if (client == null)
			return "";
		// An empty display name counts as none, so a client whose display name is "" shows its
		// plain name.
		String display = client.getDisplayName();
		return display != null && display.length() > 0 ? display : client.getName();
	}

	public static String getClientNameEx(Client client) {
		return getClientNameEx((IClient) client);
	}

	/**
	 * Looks the id up in the default cache; an id with no client reaches the null case and gives
	 * "".
	 */
	public String getClientNameEx(int clientId) {
		return getClientNameEx(data().getClient(clientId));
	}

	/**
	 * Builds a new entity typed CLIENT_ENTITY from the three values as given; nothing is looked up
	 * or checked, so null names pass through.
	 */
	public static ClientEntity getClientEntity(int clientId, String clientName, String hostName) {
		ClientEntity entity = new ClientEntity();
		entity.set_type_(EntityType.CLIENT_ENTITY);
		entity.setClientId(clientId);
		entity.setClientName(clientName);
		entity.setHostName(hostName);
		return entity;
	}

	/** A client entity, or a client group entity when the detail is a group, of the given name. */
	public static GenericEntity getGenericEntityEx(ClientDetail detail, String name) {
		GenericEntity entity = new GenericEntity();
		// detail must not be null; its id goes into either the client fields or the client group
		// fields, and the other pair stays unset.
		if (detail.getIsClient()) {
			entity.set_type_(EntityType.CLIENT_ENTITY);
			entity.setClientId(detail.getId());
			entity.setClientName(name);
		} else {
			entity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
			entity.setClientGroupId(detail.getId());
			entity.setClientGroupName(name);
		}
		return entity;
	}

	/** The client's node under Client Computers, or a new one when the tree has not shown it. */
	public static ClientNode getClientNodeEx(IContext context, Client client) {
		return new ClientNode(context, client.getName(), client.getId(), client);
	}

	public Vector<ClientEntity> getAllClientEntities(int feature) {
		Vector<ClientEntity> entities = new Vector<ClientEntity>();
		// Reads the given feature's data service, not the default one, and keeps its order; each
		// entity carries id, name and host name.
		for (IClient c : DataService.getInstance(context).getDataService(feature).getAllClients())
			entities.add(getClientEntity(c.getId(), c.getName(), c.getHostName()));
		return entities;
	}

	/** Sends a create client request; false (and the error shown) when the server refuses. */
	/**
	 * With saveAsScript the request is not sent: it is left ready for the dialog's Save as Script,
	 * which writes it to a file; else it is sent as by the two-argument form.
	 */
	public static boolean sendNewClientCreationRequest(Object request, IContext context, boolean saveAsScript) {
		// In script mode the only failure is a null request, and nothing reaches the server.
		if (saveAsScript)
			return request != null;
		return sendNewClientCreationRequest(request, context);
	}

	public static boolean sendNewClientCreationRequest(Object request, IContext context) {
		try {
			Object response = XMLServerObject.getInstance(context).sendRequestAndHandleError(request, null, null);
			// A null response ends with false before the client cache is touched.
			if (response == null)
				return false;
			// The default client cache is reloaded only after success, so later lists show the new
			// client; any exception, including one from this reload, is logged, shown and turned
			// into false.
			DataService.getInstance(context).getDataService().updateClientCache();
			return true;
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "Client creation: ", e });
			Utilities.showErrorMessage(e.getMessage());
			return false;
		}
	}

	// ---- versions ----

	/** Release number of a client: major * 10 + minor (9.0 is 90, 11 is 110); 0 if unknown. */
	private int release(int clientId) {
		// An unknown client has release 0, which is below every threshold, so the ...AndBelow and
		// LessThan checks answer true for it and the others false.
		IClient client = data().getClient(clientId);
		return client == null ? 0 : release(client.getVersion());
	}

	static int release(String version) {
		if (version == null)
			return 0;
		// Splits on every run of non-digits and reads the first two parts: "9.0" gives 90,
		// "11.0.0" gives 110 and "10" alone gives 100. A version that begins with a non-digit
		// leaves the first part empty, so its major number reads as 0.
		String[] parts = version.trim().split("[^0-9]+");
		try {
			int major = parts.length > 0 && parts[0].length() > 0 ? Integer.parseInt(parts[0]) : 0;
			int minor = parts.length > 1 && parts[1].length() > 0 ? Integer.parseInt(parts[1]) : 0;
			// The minor number is capped at 9, so "8.12" gives 80 + 9 = 89, never 92; a part too
			// large for int is caught below and also gives 0.
			return major * 10 + (minor > 9 ? 9 : minor);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The client's version id; id 0 is the CommServe. */
	public int getClientVersion(int clientId) {
		// Reads the numeric version id field, not the version text that release() parses; with no
		// CommServe in the cache, id 0 gives 0.
		IClient client = clientId == 0 ? getCommServe() : data().getClient(clientId);
		return client == null ? 0 : client.getVersionId();
	}

	private IClient getCommServe() {
		// Scans getAllClientsNoFilter and returns the first entry flagged as CommServe; every
		// entry is cast to Client, so the list must hold only Client objects.
		for (IClient c : data().getAllClientsNoFilter()) {
			if (((Client) c).isCommServer())
				return c;
		}
		return null;
	}

	public boolean isClientVersionSameAsCSVersion(int clientId) {
		IClient cs = getCommServe();
		// Compares releases, not exact versions: "11.20" and "11.28" both give 119 and match. The
		// answer is false when no CommServe is cached.
		return cs != null && release(clientId) == release(cs.getVersion());
	}

	/**
	 * Each check compares release() with a fixed number: is90Client holds for any 9.x version
	 * (90), is10Client means 100 and is11OrMoreRecentClient means 110 or more.
	 */
	public boolean is42Client(int id) { return release(id) == 42; }
	public boolean is42ClientAndAbove(int id) { return release(id) >= 42; }
	public boolean is50Client(int id) { return release(id) == 50; }
	public boolean is50ClientAndBelow(int id) { return release(id) <= 50; }
	public boolean is50OrMoreRecentClient(int id) { return release(id) >= 50; }
	public boolean is59OrMoreRecentClient(int id) { return release(id) >= 59; }
	public boolean is61OrMoreRecentClient(int id) { return release(id) >= 61; }
	public boolean is70OrMoreRecentClient(int id) { return release(id) >= 70; }
	public boolean is80Client(int id) { return release(id) == 80; }
	public boolean is80OrMoreRecentClient(int id) { return release(id) >= 80; }
	public boolean is90Client(int id) { return release(id) == 90; }
	public boolean is90OrMoreRecentClient(int id) { return release(id) >= 90; }
	public boolean is10Client(int id) { return release(id) == 100; }
	public boolean is10OrMoreRecentClient(int id) { return release(id) >= 100; }
	public boolean is11OrMoreRecentClient(int id) { return release(id) >= 110; }
	public boolean isLessThan800Client(int id) { return release(id) < 80; }
	public boolean isLessThan900Client(int id) { return release(id) < 90; }
	public boolean isLessThan100Client(int id) { return release(id) < 100; }

	// ---- kinds of clients ----

	private String platform(int clientId) {
		Client c = getClient(clientId);
		// Lower-cased so the contains checks below match any case; a missing client or platform
		// gives "", which none of the word checks match.
		return c == null || c.getPlatform() == null ? "" : c.getPlatform().toLowerCase();
	}

	private int osType(int clientId) {
		IClient c = data().getClient(clientId);
		// An unknown client gives OS type 0.
		return c == null ? 0 : c.getOsType();
	}

	public boolean isUnixClient(int id) {
		String p = platform(id);
		// Any non-empty platform that does not mention windows counts as Unix; an empty platform
		// is neither Unix here nor Windows in items().
		return p.length() > 0 && !p.contains("windows");
	}

	public boolean isSolarisClient(int id) {
		return platform(id).contains("solaris") || platform(id).contains("sunos");
	}

	/** Solaris 10 and later: the release in the platform text ("SunOS 5.10") is 5.10 or more. */
	public boolean isSolaris10OrAbove(int id) {
		if (!isSolarisClient(id))
			return false;
		// Characters other than digits and dots become spaces, and the rest is split on spaces and
		// dots: "sunos 5.10" gives [5, 10] and true, "sunos 5.9" gives [5, 9] and false, and a
		// platform holding a single number gives one part and false.
		String[] parts = platform(id).replaceAll("[^0-9.]", " ").trim().split("[ .]+");
		try {
			return parts.length >= 2 && (Integer.parseInt(parts[0]) > 5 || Integer.parseInt(parts[1]) >= 10);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** Windows Server 2008 (Longhorn) and later: NT 6 and above. */
	public boolean isLonghornClient(int id) {
		String p = platform(id);
		if (!p.contains("windows"))
			return false;
		// Matches words in the lower-cased platform text; a Windows platform that mentions none of
		// them gives false.
		return p.contains("2008") || p.contains("2012") || p.contains("2016") || p.contains("2019") || p.contains("2022") || p.contains("vista") || p.contains("windows 7") || p.contains("windows 8") || p.contains("windows 10") || p.contains("windows 11");
	}

	public boolean isNasClient(int id) {
		IClient c = data().getClient(id);
		return c != null && c.isNasClient();
	}

	public boolean isNetAppClient(int id) { return osType(id) == GUIMessageConstants.OS_TYPE_NETAPP; }
	public boolean isIsilon(int id) { return osType(id) == GUIMessageConstants.OS_TYPE_ISILON; }
	public boolean isHuawei(int id) { return osType(id) == GUIMessageConstants.OS_TYPE_HUAWEI; }
	public boolean isDellScalableFileSystem(int id) { return osType(id) == GUIMessageConstants.OS_TYPE_Dell; }

	/** A file server that is no NDMP filer: a NAS client of the generic kind. */
	public boolean isNonNdmpFilerClient(int id) {
		// Both conditions read the same cached client; a client that is not NAS gives false even
		// with the generic OS type.
		return isNasClient(id) && osType(id) == GUIMessageConstants.OS_TYPE_GENERIC;
	}

	/** NAS vendors with snapshot support. */
	public boolean isIntelliSnapSupportedForNASVendor(int id) {
		int os = osType(id);
		// The vendor list is fixed here; a vendor counts only if its OS_TYPE constant appears in
		// this chain.
		return os == GUIMessageConstants.OS_TYPE_NETAPP || os == GUIMessageConstants.OS_TYPE_EMC_CHAMELEON || os == GUIMessageConstants.OS_TYPE_ISILON || os == GUIMessageConstants.OS_TYPE_HITACHI || os == GUIMessageConstants.OS_TYPE_HUAWEI || os == GUIMessageConstants.OS_TYPE_Dell || os == GUIMessageConstants.OS_TYPE_UNITY;
	}

	public boolean isCommCell(int id) {
		Client c = getClient(id);
		return c != null && c.isCommServer();
	}

	public boolean isMediaAgent(int id) {
		Client c = getClient(id);
		return c != null && c.isMediaAgent();
	}

	public boolean isAddInClient(int id) {
		Client c = getClient(id);
		return c != null && c.isAddInClient();
	}

	/** An add-in client that has the agent of the app type installed. */
	public boolean isAddInClient(int id, int appTypeId) {
		Client c = getClient(id);
		// Both conditions must hold, so a client that is not an add-in client gives false even
		// when the agent is installed.
		return c != null && c.isAddInClient() && c.getInstalledAgentsList().contains(appTypeId);
	}

	public boolean isAdvancedFSOptionsInstalled(int id) {
		Client c = getClient(id);
		return c != null && c.isAdvancedFSOptionsInstalled();
	}

	public boolean isDCInstalled(int id) {
		Client c = getClient(id);
		return c != null && c.isDesktopServerInstalled();
	}

	public boolean isIndexingV2VSA(int id) {
		Client c = getClient(id);
		return c != null && c.isIndexingV2VSA();
	}

	/** A logical content store client: an index server pool. */
	public boolean isContentStoreLogicalClient(int id) {
		Client c = getClient(id);
		return c != null && c.isIndexServerPoolClient();
	}

	public boolean isSnapBackupEnabled(int id) {
		Client c = getClient(id);
		// Any positive value counts as enabled; zero or a negative value does not.
		return c != null && c.getEnableSnapBackups() > 0;
	}

	public boolean isSnapBackupEnabledClone(int id) {
		return isSnapBackupEnabled(id);
	}

	/** Whether the server holds the client's RSA public key (for encrypted transfers). */
	public boolean isRSAPublicKeyPresentInDBForClient(int id) {
		Client c = getClient(id);
		return c != null && c.isRsaPublicKeyPresent();
	}

	public boolean isEncryptionEnabledForClient(int id) {
		Client c = getClient(id);
		// Any non-zero flag counts as enabled.
		return c != null && c.getEncryptFlag() != 0;
	}

	/** Content indexing applies to Windows clients of release 7 and later. */
	public boolean isEnableCICbApplicable(int osType, int clientId) {
		// An unknown client has an empty platform and so is not Unix, but its release 0 still
		// makes this false.
		return !isUnixClient(clientId) && is70OrMoreRecentClient(clientId);
	}

	/** Rights management applies to Windows clients. */
	public boolean isRMSPanelApplicable(int osType) {
		return osType == GUIMessageConstants.OS_TYPE_NONE;
	}

	/** A name is valid when it is not empty and holds no character a host name cannot; else the user is told. */
	public boolean isValidClientName(String name) {
		return isValidClientName(name, BizdataStringBank.Client.getI18n());
	}

	/** The same check; the message names the field as label (e.g. "Pool"). */
	public boolean isValidClientName(String name, String label) {
		// A null or all-blank name is refused first, and the message names the field by label.
		if (name == null || name.trim().length() == 0) {
			Utilities.showErrorMessage(java.text.MessageFormat.format(BizdataStringBank.Enter_a_name_0.getI18n(), label));
			return false;
		}
		// Letters, digits, underscore, dot, hyphen, dollar sign and space are allowed: "db-01.lab"
		// passes and "db#1" fails; leading and trailing spaces are not stripped, so " a " passes.
		if (!name.matches("[A-Za-z0-9_.\\-$ ]+")) {
			Utilities.showErrorMessage(java.text.MessageFormat.format(BizdataStringBank.Name_0_not_valid_1.getI18n(), label, name));
			return false;
		}
		return true;
	}

	// ---- lists of clients ----

	private Vector<IdNameItem> items(boolean windows, boolean unix, boolean linuxOnly) {
		Vector<IdNameItem> list = new Vector<IdNameItem>();
		for (IClient c : data().getAllClients()) {
			boolean isUnix = isUnixClient(c.getId());
			// windows takes clients with a non-empty platform that isUnixClient rejects; unix
			// takes the rest, and only those whose platform mentions linux when linuxOnly is set.
			// Clients without a platform land in neither list, and the order of getAllClients is
			// kept.
			if ((windows && !isUnix && platform(c.getId()).length() > 0) || (unix && isUnix && (!linuxOnly || platform(c.getId()).contains("linux"))))
				list.add(new IdNameItem(c.getId(), c.getName()));
		}
		return list;
	}

	public Vector getAllClients() {
		Vector<IdNameItem> list = new Vector<IdNameItem>();
		// Every client in the default data service, by id and name, in cache order.
		for (IClient c : data().getAllClients())
			list.add(new IdNameItem(c.getId(), c.getName()));
		return list;
	}

	/** The clients (id and name) of the feature's data service (0: the default one). */
	public Vector getAllClients(int feature) {
		Vector<IdNameItem> list = new Vector<IdNameItem>();
		for (IClient c : DataService.getInstance(context).getDataService(feature).getAllClients())
			list.add(new IdNameItem(c.getId(), c.getName()));
		return list;
	}

	public Vector getAllWindowsClients(int feature) {
		Vector<IdNameItem> list = new Vector<IdNameItem>();
		for (IClient c : DataService.getInstance(context).getDataService(feature).getAllClients()) {
			// Unlike items(), this reads the feature's data service and tests the raw platform
			// text itself; a client without a platform is skipped.
			String p = ((Client) c).getPlatform();
			if (p != null && p.toLowerCase().contains("windows"))
				list.add(new IdNameItem(c.getId(), c.getName()));
		}
		return list;
	}

	public Vector getAllUnixClients(int instanceType) {
		// Always reads the default data service.
		return items(false, true, false);
	}

	public Vector getAllLinuxNoOpenVMS10Clients(int instanceType) {
		// Linux clients from the default data service come first, then OpenVMS clients are removed
		// from that list.
		Vector<IdNameItem> list = items(false, true, true);
		// Walks backwards, so removing index i never shifts an entry that has not been visited
		// yet.
		for (int i = list.size() - 1; i >= 0; i--) {
			Client c = getClient(list.get(i).getId());
			if (c != null && c.isOpenVMSClient())
				list.remove(i);
		}
		return list;
	}

	/** Clients with at least one agent configured. */
	public Vector getAllConfiguredClients(int feature) {
		Vector<IdNameItem> list = new Vector<IdNameItem>();
		for (IClient c : DataService.getInstance(context).getDataService(feature).getAllClients()) {
			// Keeps a client only when isNoValidIdasPresent is false.
			if (!((Client) c).isNoValidIdasPresent())
				list.add(new IdNameItem(c.getId(), c.getName()));
		}
		return list;
	}

	public Vector getAllClientHostNames(int feature) {
		Vector<IdNameItem> list = new Vector<IdNameItem>();
		for (IClient c : DataService.getInstance(context).getDataService(feature).getAllClients())
			list.add(new IdNameItem(c.getId(), c.getHostName()));
		return list;
	}

	public Vector getAllNetappFileServers() {
		Vector<IdNameItem> list = new Vector<IdNameItem>();
		for (IClient c : data().getAllClients()) {
			// Reads the default data service and compares only the OS type, with no isNasClient
			// check.
			if (c.getOsType() == GUIMessageConstants.OS_TYPE_NETAPP)
				list.add(new IdNameItem(c.getId(), c.getName()));
		}
		return list;
	}

	/** Clients other than the given one with the content indexing (FAST) server installed. */
	public Vector getContentIndexingClients(int clientId) {
		Vector<IdNameItem> list = new Vector<IdNameItem>();
		for (IClient c : data().getAllClients()) {
			// The given client is left out by id; an id that no client has returns them all.
			if (c.getId() != clientId && ((Client) c).isFastServerInstalled())
				list.add(new IdNameItem(c.getId(), c.getName()));
		}
		return list;
	}

	/** Clients that are neither a client configuration policy nor under one (flag 0x2). */
	public Vector getClientsNotCCPNotCCPChild(int exceptClientId) {
		Vector<IdNameItem> list = new Vector<IdNameItem>();
		for (IClient c : data().getAllClients()) {
			// The 0x2 bit is tested on each client flag through Utilities.isFlagSet, and the
			// excepted id is left out as well.
			if (c.getId() != exceptClientId && !Utilities.isFlagSet(c.getClientFlag(), 0x2L))
				list.add(new IdNameItem(c.getId(), c.getName()));
		}
		return list;
	}

	/** The subclients of the client's agent instance, by id and name. */
	public Vector getSubClients(CommNetTreeNode clientNode, int appTypeId, int instanceId) {
		Vector<IdNameItem> list = new Vector<IdNameItem>();
		// Only the node's id is used. For each backup set of the agent instance, its subclients
		// are fetched with the trailing true flag and listed by subclient id and display text, so
		// the result is flat and a set with no subclients adds nothing.
		int clientId = clientNode.getId();
		for (SelfAppIdItem bs : data().getBackupSets(clientId, appTypeId, instanceId)) {
			for (SelfAppIdItem sc : data().getSubclients(clientId, appTypeId, instanceId, bs.getBackupsetId(), true))
				list.add(new IdNameItem(sc.getSubclientId(), sc.toString()));
		}
		return list;
	}

	/** Clients with the virtual server agent, by name. */
	public static List getVmwareInstalledClientList(IContext context) {
		List<String> list = new ArrayList<String>();
		IDataService ds = DataService.getInstance(context).getDataService();
		for (IClient c : ds.getAllClients()) {
			// Asks the default data service once per client for its instances of
			// VIRTUAL_SERVER_APP_TYPE, so the cost grows with the number of clients; any instance
			// at all adds the client's name, and ids are not returned.
			if (ds.getInstances(c.getId(), VIRTUAL_SERVER_APP_TYPE).length > 0)
				list.add(c.getName());
		}
		return list;
	}

	/** Virtual server clients other than the given one, per hypervisor (instance name). */
	public Map<String, List<IdNameItem>> getVSAclientsPerInstance(Object filter, int exceptClientId) {
		// LinkedHashMap keeps the instance names in the order they are first seen.
		Map<String, List<IdNameItem>> map = new LinkedHashMap<String, List<IdNameItem>>();
		for (IClient c : data().getAllClients()) {
			if (c.getId() == exceptClientId)
				continue;
			for (SelfAppIdItem instance : data().getInstances(c.getId(), VIRTUAL_SERVER_APP_TYPE)) {
				// Grouping is by the instance's toString text: a client with two instances appears
				// under both, and clients whose instances share a text share one list. A client
				// with no virtual server instance adds nothing, so the map is empty when no client
				// has one.
				List<IdNameItem> clients = map.get(instance.toString());
				if (clients == null)
					map.put(instance.toString(), clients = new ArrayList<IdNameItem>());
				clients.add(new IdNameItem(c.getId(), c.getName()));
			}
		}
		return map;
	}
}
