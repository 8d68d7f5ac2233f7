package telnerex.client;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.clientgroup.AbstractClientGroupNode;
import telnerex.clientgroup.GroupNode;
import telnerex.commcell.ActivityController;
import telnerex.commcell.ActivityControllerXML;
import telnerex.commcell.ActivityStatusListener;
import telnerex.commcell.CommcellStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.ui.BrowsePath;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.filter.ClientType;
import telnerex.cte.component.table.filter.ProductVersion;
import telnerex.cte.util.UTF8String;
import telnerex.ida.common.subclient.path.StringPathInputDialog;
import telnerex.ida.idas.vmw.VMNode;
import telnerex.ida.nas.NDMPCapabilities;
import telnerex.ida.oracle.OApplicationNode;
import telnerex.ida.sap.SAPApplicationNode;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.TurboNAS;
import telnerex.msgs.App.VMStatusInfo;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.GenericXMLClientProperty;
import telnerex.msgs.TMMsg.InstallPackageInfo;
import telnerex.net.AppPatchStatusItem;
import telnerex.net.GUIMessage;
import telnerex.net.IdIdIdItem;
import telnerex.net.IdIdItem;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class ClientNode extends CommNetTreeRootNode implements ObserverEx, ActivityStatusListener
{
	public static final String COMPLETE_REGISTRATION = ClientStringBank.Complete_Registration.getI18n();
	private static final String CHECK_CONNECTIVITY = ClientStringBank.Check_Readiness.getI18n();
	private static final String SEND_LOGFILES = ClientStringBank.Send_Log_Files.getI18n();
	private static final String SET_HOLIDAYS = ClientStringBank.Set_Holidays.getI18n();
	private static final String PUSH_FIREWALL = ControlpanelStringBank.PUSH_FIREWALL.getI18n();
	private static final String ALL_SERVICES = StringBank.Stop_Restart_Services.getI18n();
	private static final String VIRTUALIZE_ME = StringBank.Virtualize_Me.getI18n();
	private static final String LIVE_MOUNT = StringBank.Live_Mount.getI18n();
	private static final String ERRORCONTROL = CommcellStringBank.Error_Control.getI18n();
    public static final String RETIRE = StringBank.Retire_Client_Text.getI18n();

	
	protected List<InstallPackageInfo> installPackageInfoList = null;
    private int sharePointVersion = 23;
    ActivityController controller;
    

    public String getClientHostName() {
        return client == null ? "" : client.getHostName();
    }

    public void setClientHostName(String clientHostName) {
        if(client != null) client.setHostName(clientHostName);
    }

    String clientHostName;

    int cacheLowWaterMark = -1;
    int cacheAgingThreshold = -1;

    int domainId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
    String defaultInterface = UTF8String.emptyString;
    String dirPath;

    IdNameItem proxyContentIndexClient = null;

    int restoreAppTypeId = 0;
    int cacheSizeForImageIDA=-1;

    public String clientCsHostName = null;
    public int serverClockSkew = -1;
    public String installDir = null;
    public String timeZoneStr = null;
    public String m_patchDownloadDirectory = UTF8String.emptyString;
    public int m_storePatchLocally = 1;

    int encryptRestoreAccess = -1;
    int encryptDrToolAccess = -1;
    public String clientName;
    public String oldClientName = null;
    public String oldHostName = null;
    public String oldCsHostName = null;


    private CommNetTreeNode _srmRootNode = null;


    private IdIdItem encTypeKeyLen = new IdIdItem();
    private String jobResUserName = new String();
    private String jobResPasswd = new String();

    public static final long ENC_SETTING = 0X01;
    public static final long ENC_RSA_PUBKEY = 0X02;
    public static final long ENC_SYNTHFULL = 0X04;
    public static final int VER1_1 = 1;             // vsn 1.1
    public static final int VER2_1 = 2;             // vsn 2.1
    public static final int VER2_5 = 3;             // vsn 2.5
    public static final int VER2_6 = 4;             // vsn 2.6
    public static final int VER3_1 = 5;             // vsn 3.1
    public static final int VER3_7 = 6;             // vsn 3.7
    public static final int VER4_1 = 7;             // vsn 4.1
    public static final int VER4_2 = 8;             // vsn 4.2
    public static final int VER5_0 = 9;             // vsn 5.0
    public static final int VER5_9 = 10;            // vsn 5.9
    public static final int VER6_1 = 11;            // vsn 6.1
    public static final int VER7_0 = 12;            // vsn 7.0
    public static final int VER8_0 = 13;            // vsn 8.0
    public static final int VER9_0 = 14;            // vsn 9.0
    public static final int VER10_0 = 15;           // vsn 10.0
    public static final int VER11_0 = 16;          // vsn 11
    /**
     * Note : this must be updated whenever a new version constant is added above.
     */
    public static final int CURRENT_VERSION = 16;   // vsn 11

    public static final Map<String, Integer> VER_MAP = new HashMap<String, Integer>();

    public static final String QSNAP = ClientStringBank.De15configure_Qsnap_License.getI18n();
    public static final String SNAPVIEW = ClientStringBank.De15configure_Snapview_Enabler_License.getI18n();
    public static final String VSS = ClientStringBank.De15configure_VSS_Enabler_License.getI18n();
    public static final String SNAPVAULT = ClientStringBank.De15configure_Snapvault_Enablers_License.getI18n();

    // filled each time a node is constructed
    {
    	// Instance initializer, not static: every construction re-puts the same keys into the
    	// shared static map, so entries are overwritten with equal values rather than duplicated.
    	// The map is not synchronized, so nodes built on different threads write to it
    	// concurrently.
    	VER_MAP.put("5.9.0", new Integer(VER5_9));
    	VER_MAP.put("6.1.0", new Integer(VER6_1));
    	VER_MAP.put("7.0.0", new Integer(VER7_0));
    	VER_MAP.put("8.0.0", new Integer(VER8_0));
    	VER_MAP.put("9.0.0", new Integer(VER9_0));
    	VER_MAP.put("10", new Integer(VER10_0));
    	VER_MAP.put("11", new Integer(VER11_0));
        
    }

    private final Vector<AppPatchStatusItem> appPatchStatusItem = new Vector<AppPatchStatusItem>();
    private int enableContentIndexing = 0;
    private int snapBackupsMaInstalled = 0;
    private String complianceUrl = UTF8String.emptyString;
    private String endUserUrl = UTF8String.emptyString;
    private String adminUrl = UTF8String.emptyString;
    private String webUrl = UTF8String.emptyString;
    private String webClientForWebServer = UTF8String.emptyString;
    private IdNameItem webServerId = new IdNameItem(0,"");
    private IdNameItem commserveCacheItem;
    private final Vector<IdNameItem> updateAgentsCacheItem = new Vector<IdNameItem>();

    private int doNotSingleinstanceEmail = 0;

    private int collectDelegateInfo = 0;
    private String exchangeMiningTool;
    private boolean needMoreConfig = false;

    private boolean enableOnlineSearching = false;

    private String url = "";
    private String username = "";
    private String password = "";
    private boolean containsSharepointDoc = false;
    private boolean containsCDRAgent;

    private String clientOwners = "";

    private int cvdPort = 0;
    private int evmgrcPort = 0;

    private boolean isSRMInstalled = false;
    private VMNode vmNode;

    private String contentStoreMemberServer;
 

    private int virtualEntityFlags = 0;
    private ClientInfo clientInfo;



    private GenericXMLClientProperty xmlClientProperty;

    public static final boolean DB2_DEBUG = false;
    private static final String FREE_LICENSE = ClientStringBank.De15configure_Client.getI18n();
    private int jobResultsThreshold;
    private String logFileLocation = UTF8String.emptyString;
    private ActivityControllerXML controllerXML;
    private boolean restore;
    private boolean backup;
    MediaAgentNode mediaAgentNode = null;
    private int currentSelectedRow = -1;
    private DistributedClusterType distributedClusterType;
    private boolean isBrowseFromDiscoveredClientVMLevelForVSA = false;
    private VMStatusInfo vmStatusInfo;
    private static Set<IdNameItem> allExchAppIds = new HashSet<IdNameItem>();

    // shared set, refilled each time a node is constructed
    {
        // Runs per construction and adds to a shared static HashSet; duplicates collapse only if
        // IdNameItem defines equals and hashCode, otherwise the set grows with every node built.
        allExchAppIds.add(new IdNameItem(67, XChangeStringBank.Exchange_Compliance_Archiver.getI18n()));
        allExchAppIds.add(new IdNameItem(53, XChangeStringBank.Exchange_Database.getI18n()));
        allExchAppIds.add(new IdNameItem(54, XChangeStringBank.Exchange_Mailbox_Classic.getI18n()));
        allExchAppIds.add(new IdNameItem(35, XChangeStringBank.Exchange_Public_Folder.getI18n()));
        allExchAppIds.add(new IdNameItem(82, XChangeStringBank.Exchange_PF_Archiver.getI18n()));
    }

    /**
     * Copied after the initializer above has run for this instance, so each node starts with every
     * Exchange agent type that may still be created.
     */
    private Set<IdNameItem> exchIdsToCreate = new HashSet<IdNameItem>(allExchAppIds);
    private static final String CREATE_FILESYSTEM_AGENT = ClientStringBank.Create_File_System_Agent.getI18n();
    private IdNameItem proxyForExchange = new IdNameItem(0, "");
    private IdNameItem globalZoneHost = null;
    public IdIdIdItem retryOnNetworkError = new IdIdIdItem(0, 0, 0);
    private Client client;
    private final Object selfLock = new Object();
    boolean failToAccess = false;
    boolean gotSelfProperties = false;
    public TurboNAS turboNas = new TurboNAS();

    public GenericXMLClientProperty getXmlClientProperty() {
        return xmlClientProperty = xmlClientProperty == null ? new GenericXMLClientProperty() : xmlClientProperty;
    }

    public void setXmlClientProperty(GenericXMLClientProperty xmlClientProperty) {
        this.xmlClientProperty = xmlClientProperty;
    }

    public NDMPCapabilities getNDMPCapabilities() {
        return new NDMPCapabilities(client.getCapabilities());
    }

    public String getAlternateCachePartition() {
        return client.getAlternateCachePartition();
    }

    public void setVersionID( int nVersion ) {
		// Column slot 3 holds the version cell; remove then insert at the same index keeps later
		// columns at their positions. Both version setters assume the constructor already filled
		// at least four slots.
		properties.remove(3);
		properties.insertElementAt(Utilities.getGalaxyVersionString(nVersion), 3);
	}

	public void setVersion( String version) {
		properties.remove(3);
                version = Utilities.convertVersion(version);
		ProductVersion productVersion = new ProductVersion(version);
                properties.insertElementAt(productVersion, 3);
	}

    public int getVersionID() {
        return client.getVersionId();
    }

	public void setPatchDownloadDirectory(String patchDownloadDirectory)
    {
        this.m_patchDownloadDirectory = patchDownloadDirectory;
    }

    public String getPatchDownloadDirectory()
    {
        return this.m_patchDownloadDirectory;
    }

    public void setStorePatchLocally(int storePatchLocally)
    {
        this.m_storePatchLocally = storePatchLocally;
    }

    public int getStorePatchLocally()
    {
        return this.m_storePatchLocally;
    }

	@Override
	public void setDescription(String description) {
		// Slot 5 is the description cell. The constructor adds it as the fifth entry (index 4), so
		// later slots shift by one relative to the insertion order there; keep index use
		// consistent with that layout when adding columns.
		properties.remove(5);
		properties.insertElementAt(description, 5);
	}

	public void setClientHostName1(String clientHostName) {
		// The host name cell sits one slot later when the client id column is shown, because the
		// constructor inserts the id before the host name in that case.
		int idx = client.isClientIdEnabledFromClientComputers() ? 7 : 6;
		properties.remove(idx);
		properties.insertElementAt((isHostnameSupported()) ? client.getHostName() : "", idx);
	}

	public void setID(int ID) {
		// The id column exists only when the flag is on; writing to slot 6 without it would
		// overwrite the host name cell.
		if (client.isClientIdEnabledFromClientComputers()) {
			properties.remove(6);
			properties.insertElementAt( new Integer(ID), 6);
		}
	}

	public void setNewName(int id, String name) {
		// Slot 0 is the client type and name cell shown in the tree table.
		properties.remove(0);
		properties.insertElementAt(new ClientType(new IdNameItem(id, name)), 0);
	}

	@Override
	public String getDescription() {
		return getFormattedDescription(client.getDescription());
	}

	@Override
	public CommNetTreeNode getLogicalChildAt(int i) {
		// Out-of-range indexes return null instead of throwing; negative indexes are not guarded
		// and still reach get().
		if (childVector.size() <= i) {
			return null;
		} else {
			return (CommNetTreeNode) childVector.get(i);
		}

	}

	public int getClientFlag() {
		return client.getClientFlag();
	}

	public void setProxyContentIndexingClient(IdNameItem idnameitem){
		proxyContentIndexClient = idnameitem;
	}

	public IdNameItem getProxyContentIndexingClient(){
		return proxyContentIndexClient;
	}

	public int getOracleClientBrowseAppTypeId(int appTypeId) {
		CommNetTreeNode appNode = (getChildOfId(appTypeId));
		if (appNode instanceof OApplicationNode) {
			return ((OApplicationNode) appNode).getOracleClientBrowseAppTypeId();
		} else if (appNode instanceof SAPApplicationNode) {
			return ((SAPApplicationNode) appNode).getOracleClientBrowseAppTypeId();
		}
		// Used whenever the child for this app type is neither an Oracle nor an SAP application
		// node, including when no such child exists.
		return 1; //default filesystem agent Appl. Type Id is 1
	}

    public StringPathInputDialog getStringPathInputDialog(String windowName, String label) {
        return new StringPathInputDialog(getContext(), windowName, label,
                (GUIMessage.isUnixOS(getOSType()) ? "/" : "\\"),
                0);
    }

    public void clientBrowse(String windowName, BrowseString jta) {
        clientBrowse(windowName, jta, false, false);
    }

    public int getBrowseAppType() {
        // Default is 1; Unix clients use 21 and NetWare 12. The NAS override runs last, so it wins
        // over the OS choice.
        int appType = 1;
        if (GUIMessage.isUnixOS(getOSType())) {
            appType = 21;
        } else if (isNetwareOS()) {
            appType = 12;
        }
        //For NAS Client change browseAppType to 13
        if (OSSVMigrationUtil.isUIChangeNeeded() && isNasClient())
            appType = 13;

        return appType;
    }

    public void clientBrowse(String windowName, final BrowsePath jta, boolean clientBrowseForMultipleSelection, boolean showFiles) {
        int browseAppType = getBrowseAppType();
        final ClientBrowseDialog browseDlg = new ClientBrowseDialog(false, jta, this, 0,
                1025, 0,
                windowName, showFiles, browseAppType);
        if( clientBrowseForMultipleSelection )
            browseDlg.enableWriteMode();
        browseDlg.setVisible(true);
    }



    public ClientNode(IContext context, String clientName, int id) {
        // Only a non-blank name replaces the display name; a null or blank name leaves whatever
        // Client sets by default.
        this(context, clientName, id, new Client(context, clientName, id) );
        if (clientName != null && clientName.trim().length() > 0)
            this.client.setDisplayName(clientName);
    }

    public ClientNode(IContext context, String clientName, String displayName, int id) {
        this(context, clientName, id, new Client(context, clientName, id) );
        this.client.setDisplayName(displayName);
    }

    public ClientNode(IContext context, String clientName, int id, int dummy) {
        this(context, clientName, id, new Client(context, clientName, id) );
    }

    /**
     * All other constructors funnel here. The properties are appended in a fixed order that the
     * index-based setters rely on: type, null placeholder, platform, patch status, description,
     * optional id, host name, encryption status, agent count.
     */
    public ClientNode(IContext context, String clientName, int id, Client client) {
        super(context, clientName, true);
        this.client = client;
        this.Id = id;
        setClientName(clientName);
        columnNames.addElement( StringBank.AGENT_TYPE.getI18n() );
        columnNames.addElement( StringBank.INSTALL_DATE.getI18n() );
        columnNames.addElement( StringBank.DESCRIPTION_1.getI18n() );
                String displayName = ClientsUtil.getClientNameEx(client);
                properties.addElement(new ClientType(new IdNameItem(this.Id, displayName)));
		// Placeholder kept only to hold a slot; later setters replace cells by index.
		properties.addElement(null);
		properties.addElement(client.getPlatform());
		properties.addElement(client.getPatchStatusItem());
                properties.addElement(getDescription());
                if( client.isClientIdEnabledFromClientComputers() )
                    properties.addElement(new Integer(this.Id));
                properties.addElement(isHostnameSupported() ? client.getHostName() : "");
                properties.addElement(client.getEncryptionStatus());
                properties.addElement(client.getNumberOfCommNetAgents());
		treeIcon = null;
		this.setTreeIcon( ImageManager.getInstance().getIcon("clientsNodeIcon") );

        if(UserPreferences.instance().isNewProtocol()) {
        	// backup and restore are still false here because field initializers left them at
        	// their defaults; the XML controller starts from those values.
        	controllerXML = new ActivityControllerXML( 531, backup, restore, this, new Vector(), 7452, getContext());
            GenericEntity updateClientEntity = new GenericEntity();
            updateClientEntity.setCommCellId( getCommCellId() );
            updateClientEntity.setClientId( getId() );
            controllerXML.setEntity(updateClientEntity);
            // Delete state is read from the superclass before setProperties copies it from the
            // client, so it reflects the state set before this point, not the client's flag.
            if(super.isMarkedForDelete())
				controllerXML.setUninstalledState(true);
        } else {
            controller = new ActivityController( 515, getCurrentActivityStatus(), this, new Vector(), 7452, getContext());
            GenericEntity updateClientEntity = new GenericEntity();
            updateClientEntity.setCommCellId( getCommCellId() );
            updateClientEntity.setClientId( getId() );
            controller.setEntity(updateClientEntity);
            if(super.isMarkedForDelete())
				controller.setUninstalledState(true);
        }

        // Runs last so the index-based setters find every slot already added above.
        setProperties();
    }

    public ClientNode(IContext context, ClientEntity clientEntity) {
        // The cast assumes the data service returns a Client for this id; a null result makes the
        // chained constructor fail on its first dereference of client.
        this(context, clientEntity.getClientName(), clientEntity.getClientId(), (Client) DataService.getInstance(context).getDataService().getClient(clientEntity.getClientId()) );
    }

    private void setProperties() {
    	setUserObject(client.getName());
        Id = client.getId();
        setClientName(client.getName());
        setVirtualEntityFlags(client.getVirtualEntityFlags());
        setMarkedForDelete( client.isMarkedForDelete() );
        updateStatus(client.getActivityStatus());
    	setDescription(getDescription());
    	setOSVersion(client.getOsVersion());
    	setPlatform(client.getPlatform());
        setVersion(client.getVersion());
    	setPatchStatusItem(client.getPatchStatusItem());
    	setClientHostName1(client.getHostName());
    	setID(Id);
    }

    public void updateProperties(Client client)
    {
    	boolean needsMoving = false;
    	// The node is moved only under a group or the root clients node, and only when its shown
    	// name no longer matches the client's, so the parent can re-sort it.
    	boolean b_ParentIsGroup = (getParent() instanceof GroupNode);
        boolean b_ParentIsRoot = (getParent() instanceof ClientsNode);
        AbstractClientGroupNode groupNode = null;
        if((b_ParentIsRoot || b_ParentIsGroup) && idNameItem!=null)
        {
     	   if(idNameItem.getName() != null && !idNameItem.getName().equalsIgnoreCase(ClientsUtil.getClientNameEx(client)) )
        	{
        		needsMoving = true;
        	}
        }
    	currentSelectedRow = -1;
        CommNetTreeNode tn = null;
        if(needsMoving)   {
    		// The selected row is saved before removal; removing the node from its parent would
    		// otherwise lose the selection.
    		currentSelectedRow = getSelectedRow();
			groupNode = (AbstractClientGroupNode)this.getParent();
    	    tn = groupNode.getChild(idNameItem);
       		groupNode.remove(tn, false);
        }

        // The field is swapped before the setters below, because they read from this.client.
        this.client = client;
        setUserObject(client.getName());
        Id = client.getId();
        setClientName(client.getName());
        setVirtualEntityFlags(client.getVirtualEntityFlags());
        setMarkedForDelete( client.isMarkedForDelete() );
        setDescription(getDescription());
        setOSVersion(client.getOsVersion());
        setPlatform(client.getPlatform());
        setVersion(client.getVersion());
    	setPatchStatusItem(client.getPatchStatusItem());
        setNewName(Id, ClientsUtil.getClientNameEx(client));
    	updateActivityStatus( client.getActivityStatus() );
    	setID(Id);
    	
    	// Re-adds only if the old child was found; if tn was null the node has already left
    	// nothing behind, and re-adding would duplicate it.
    	if(needsMoving && tn!=null)
    	{
    		groupNode.addClientNode(client,this);
    		groupNode.sortChildren();
    	}
    }

    public void setRestoreAppTypeId(int restoreAppTypeId) {
        this.restoreAppTypeId = restoreAppTypeId;
    }

    public  CommNetTreeNode getChildOfClass (Class theClass)
    {
        // Compares exact runtime classes, so subclasses of theClass do not match.
        // getLogicalChildAt can return null if the row count exceeds the child vector, which would
        // throw here.
        for (int i=0; i < getRowCount(); i++)
        {
            CommNetTreeNode tn = getLogicalChildAt(i);
            if (tn.getClass() == theClass )
                return tn;
        }
        return null;
    }

    public int getUnixApp()
    {
        // Children are loaded first so the scan sees the current agents. Returns -1 when no Unix
        // app type is present.
        populate();
        int unixApp = -1;
        for (int i=0; i < getRowCount(); i++)
        {
            CommNetTreeNode c = getLogicalChildAt(i);
            int id = c.getId();
            if ( GUIMessage.isUnixAppType(id) ){
                unixApp = id;
                break;
            }
        }
        
        return unixApp;
    }

    public int getFileSysAppId()
    {
        // Returns the first file system agent id found, or -1 when there is none.
        populate();
        int fsApp = -1;
        for (int i=0; i < getRowCount(); i++)
        {
            CommNetTreeNode c = getLogicalChildAt(i);
            int id = c.getId();
            if ( GUIMessage.isFileSystemIDA(id) ){
                fsApp = id;
                break;
            }
        }
        return fsApp;
    }

    public boolean isFileSystemAgentExists() {
        //wait till the app are loaded if the node is currently loading nodes
        synchronized (this) {
            // Polls every 500 ms on this node's monitor until loading stops. An interrupt is
            // printed and the loop keeps waiting, so the interrupt status is lost.
            while (isLoading) {
                try {
                    this.wait(500);
                }catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        populate();
        for (int i = 0; i < getRowCount(); i++) {
            CommNetTreeNode c = getLogicalChildAt(i);
            //check if it is a file system agent that is not marked for delete
            if (GUIMessage.isFileSystemIDA(c.getId()) && !((ApplicationNode) c).isMarkedForDelete()) {
                return true;
            }
        }
        return false;
    }

}
