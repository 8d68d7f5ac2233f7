/*
 * Holds one client computer as a node of the console tree and of its summary table, and reads most
 * answers from the Client object in the client field. The node's properties vector holds table
 * cells at fixed positions: the constructor seeds them, setProperties and updateProperties copy
 * values in from a Client, and each set* method replaces one cell by index. Child application-type
 * nodes come from two paths: loadFromServer sends an XML agent-properties request and, when it has
 * to, an older GUI-server application list. ClientObserver parses that list reply item by item
 * into nodes while loadFromServer waits on the isLoading flag. menuAction dispatches the commands
 * that getPopupStrings offers, and two inner updater classes pick the tree icon from the client's
 * kind and from the activity flags in whichever ActivityController the protocol preference
 * created.
 */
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
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.components.CVContentViewer;
import telnerex.cte.CteStringBank;
import telnerex.cte.util.Logger;
import telnerex.dialog.FreeLicenseDialog;
import telnerex.features.licensing.DeleteWarningForUnlicensedClient;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.ArchiveJobExistanceCheck;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.msgs.App.DeleteClientRequest;
import telnerex.msgs.App.DeleteClientResponse;
import telnerex.msgs.App.EncryptionSettings;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.XMLServerObject;
import telnerex.sys.ConsoleSettingMap;
import telnerex.sys.RuntimeContext;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import telnerex.clientgroup.ClientPropertyDialog;
import telnerex.clientgroup.ClientPropertyDialogXML;
import telnerex.clientgroup.ZooKeeperClusterNode;
import telnerex.clientgroup.ZooKeeperClustersNode;
import telnerex.components.ProgressIndicatorDialog;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.FeatureDocument;
import telnerex.cte.component.dock.Feature;
import telnerex.features.summary.SummaryFeature;
import telnerex.jobmanager.JobHistoryFilterDialog;
import telnerex.msgs.App.GetAgentPropertiesResponse;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientApplicationTypeNode;
import java.lang.reflect.InvocationTargetException;
import java.util.Observable;
import javax.swing.SwingUtilities;
import telnerex.bizdata.BizdataStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.commcell.ErrorRuleDialog;
import telnerex.commcell.holidays.SetHolidayDialog;
import telnerex.cte.component.events.ActionInNewThread;
import telnerex.cte.util.EnumUtil;
import telnerex.cvmmInst.dialog.AddFileServerPseudoClientDialog;
import telnerex.cvmmInst.dialog.AddNASNetworkShareClientDialog;
import telnerex.cvmmInst.dialog.AddNASNetworkShareHostDialog;
import telnerex.cvmmInst.dialog.AddUpdateNDMPHostDialog;
import telnerex.features.preimaging.net.MsgDockClient;
import telnerex.ida.common.application.CloudDatabaseApplicationPropertyDialog;
import telnerex.ida.onepass.OnePassClientCreationDialog;
import telnerex.ida.onepass.wizard.ExchangeOnePassClientCreation;
import telnerex.ida.oraclerac.RACInstancePropertyXMLDialog;
import telnerex.ida.sap.SAPHANAInstancePropertyDialog;
import telnerex.ida.xChange.DagPseudoClientCreationDialog;
import telnerex.jobmanager.AdminJobHistoryClientFilterDialog;
import telnerex.mediamanagement.dialog.PushClient;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.ExchangeOnePassBackupsetType;
import telnerex.msgs.App.SetAgentPropertiesRequest;
import telnerex.msgs.App.SetAgentPropertiesResponse;
import telnerex.msgs.CvEntities.IDAEntity;
import telnerex.msgs.EVGui.ClientDetail;
import telnerex.msgs.EVGui.PushFirewallReq;
import telnerex.msgs.EVGui.PushFirewallResp;
import telnerex.schedule.admin.ContentIndexingAction;
import telnerex.schedule.admin.SendLogFilesAction;
import telnerex.treenode.SoftwareInstallation;
import telnerex.treenode.SoftwareInstallation.InstallAction;
import telnerex.treenode.TreenodeStringBank;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import javax.swing.JOptionPane;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.dialog.CreateNasTurboDialog;
import telnerex.dialog.NFSObjectStoreStatus;
import telnerex.features.actions.PingAction;
import telnerex.ida.onetouch.config.LiveMountWizard;
import telnerex.ida.onetouch.config.OneTouchWizard;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.NasTurboFScreateReq;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.msgs.TMMsg.UpgradeClientReq;
import telnerex.schedule.restore.vm.wizard.VSARestoreUtilities;
import telnerex.schedule.workflow.WorkflowEngineAction;
import telnerex.treenode.TTSubClientNode;
import telnerex.wizard.EZBackupWizard;
import telnerex.wizard.EZRestoreWizard;
import telnerex.wizard.Wizard3;
import telnerex.controlpanel.usability.ToolsConfigurationUtils;
import telnerex.features.supersearch.Util;
import telnerex.ida.cloudConnector.CloudConnectorStringBank;
import telnerex.ida.idas.vmw.VSApplicationNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.recdir.RecdirStringBank;
import telnerex.treenode.VSInstanceNode;
import java.util.stream.Collectors;
import telnerex.bizdata.IDataService;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.features.misc.DeconfigureLicensesManager;
import telnerex.msgs.TMMsg.ClientReconfigurationReq;
import telnerex.msgs.TMMsg.NetworkSettingsForClientReq;
import telnerex.net.CvEntity;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import telnerex.components.IRequest;
import telnerex.cte.reports.components.HeaderItem;
import telnerex.ida.idas.vmw.VSEntity;
import telnerex.ida.unixfs.UnixApplicationNode;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.GetAgentPropertiesRequest;
import telnerex.msgs.App.GetClientPropertiesRequest;
import telnerex.msgs.App.GetClientPropertiesResponse;
import telnerex.msgs.App.ListOptions;
import telnerex.msgs.EVGui.ServiceAction;
import telnerex.msgs.EVGui.ServiceControlRequest;
import telnerex.msgs.EVGui.Services;
import telnerex.msgs.EVGui.SummPageGetClientInfo;
import telnerex.msgs.QSMGui.VSEntityInfoReq;
import telnerex.msgs.QSMGui.VSEntityInfoResp;
import telnerex.msgs.QSMGui.VSEntityProperties;
import telnerex.msgs.QSMGui.VSEntityType;
import telnerex.newreports.util.ReportSummaryPanel;
import telnerex.newreports.util.ReportsLogger;
import telnerex.reports.ReportsStringBank;
import telnerex.treenode.TTApplicationNode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import telnerex.bizdata.IClient;
import telnerex.components.ComponentsStringBank;
import telnerex.ida.distributed.DistibutedApplicationNode;
import telnerex.msgs.App.AddApplicationTypeRequest;
import telnerex.msgs.App.AddApplicationTypeResponse;
import telnerex.msgs.App.ClientAppType;
import telnerex.msgs.App.CreateInstanceRequest;
import telnerex.msgs.App.CreateInstanceResponse;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.App.OperationStatus;
import telnerex.msgs.App.RetireClientRequest;
import telnerex.msgs.App.RetireClientResponse;
import telnerex.msgs.TMMsg.InstallOSType;
import telnerex.msgs.TMMsg.InstallPackageListReq;
import telnerex.msgs.TMMsg.InstallPackageListResp;
import telnerex.oem.OEMType;
import telnerex.oem.OemStringBank;
import telnerex.sys.LicenseType;
import java.util.Optional;
import javax.swing.ImageIcon;
import telnerex.components.DirSharePairItem;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.SecureCryptor;
import telnerex.ida.NDS.NDSApplicationNode;
import telnerex.ida.SDM.ServerlessApplicationNode;
import telnerex.ida.activeDirectory.ADApplicationNode;
import telnerex.ida.dataclass.DataClassificationAppNode;
import telnerex.ida.db2.DB2ApplicationNode;
import telnerex.ida.edc.ExternalDataCollectorAppData;
import telnerex.ida.edc.ExternalDataCollectorAppNode;
import telnerex.ida.fasttrax.FastraxW2KXdbApplicationNode;
import telnerex.ida.fasttrax.FastraxXdbApplicationNode;
import telnerex.ida.filerepl.FileReplicationApplicationNode;
import telnerex.ida.fsdm.HSMApplicationNode;
import telnerex.ida.fsdm.ntap.NADMNode;
import telnerex.ida.groupwise.GWIDA;
import telnerex.ida.imagelevel.ImageFSApplicationNode;
import telnerex.ida.informix.InfApplicationNode;
import telnerex.ida.mySql.MySqlApplicationData;
import telnerex.ida.mySql.MySqlApplicationNode;
import telnerex.ida.nas.NasApplicationNode;
import telnerex.ida.netwareFS.NWApplicationNode;
import telnerex.ida.notes.db.NotesDBApplicationNode;
import telnerex.ida.notes.doc.NotesDocApplicationNode;
import telnerex.ida.postgresql.PostgreSQLApplicationData;
import telnerex.ida.postgresql.PostgreSQLApplicationNode;
import telnerex.ida.recdir.RecoveryDirectorApplicationNode;
import telnerex.ida.sharepoint.SharePointApplicationNode;
import telnerex.ida.sharepointV2.SharePointV2ApplicationNode;
import telnerex.ida.sql.CVSqlApplicationNode;
import telnerex.ida.sql.SqlApplicationNode;
import telnerex.ida.sql.SqlIDAObject;
import telnerex.ida.sql.W2KSqlApplicationNode;
import telnerex.ida.sybase.SybaseApplicationData;
import telnerex.ida.sybase.SybaseApplicationNode;
import telnerex.ida.timerfinder.TimeFinderW2KApplicationNode;
import telnerex.ida.xChange.db.W2KXdbApplicationNode;
import telnerex.ida.xChange.db.XdbApplicationNode;
import telnerex.ida.xChange.mailbox.ExMbOnlineCIApplicationNode;
import telnerex.ida.xChange.mailbox.XmbApplicationNode;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.ida.xChange.pb.XPBApplicationNode;
import telnerex.net.GUIMessageIterator;
import telnerex.net.SelfAppIdItem;
import telnerex.snrconfig.ReplicationApplicationNode;
import telnerex.treenode.NewApplicationNode;
import telnerex.treenode.OnlineContIndApplicationNode;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class ClientNode extends CommNetTreeRootNode implements ObserverEx, ActivityStatusListener
{
	/**
	 * Localized labels used both as menu entries in getPopupStrings and as the strings menuAction
	 * matches, so an entry and its handler line up only while both read the same string-bank
	 * entry.
	 */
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

	
	/**
	 * Filled lazily by loadInstallPackageInfoList or isPackageAvailable. Null means the list has
	 * not been fetched or the last request failed, and resetInstallPackageInfoList returns it to
	 * null so the next use fetches again.
	 */
	protected List<InstallPackageInfo> installPackageInfoList = null;

    /**
     * Starts at 23, is reset to 23 at the start of every application-list reply in ClientObserver
     * and is overwritten by item 16075. XPBApplicationNode instances built from that reply receive
     * the current value.
     */
    private int sharePointVersion = 23;
    /**
     * The constructor creates this controller only when the protocol preference is the old one;
     * otherwise it creates controllerXML. Code that reads one of the two must run only under the
     * matching protocol, or check for null as updateActivityStatus does.
     */
    ActivityController controller;
    

    /**
     * Reads the host name held by the Client object, not the clientHostName field below, which
     * getHostName and setHostName use. The two can hold different values.
     */
    public String getClientHostName() {
        return client == null ? "" : client.getHostName();
    }

    /**
     * Writes through to the Client. When no Client is attached, nothing happens.
     */
    public void setClientHostName(String clientHostName) {
        if(client != null) client.setHostName(clientHostName);
    }

    /**
     * Filled by setHostName from items 2010 in server replies and restored during a declined
     * rename. getHostName returns it, and sendUpgradeClientRequest and the NAS application nodes
     * read it from there.
     */
    String clientHostName;

    /**
     * Both stay -1 until the self-property reply carries item 8504 or 8505. That item's id part is
     * then stored here.
     */
    int cacheLowWaterMark = -1;
    int cacheAgingThreshold = -1;

    /**
     * Sent with changeClientNames when ClientObserver retries a rename.
     */
    int domainId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
    String defaultInterface = UTF8String.emptyString;
    String dirPath;

    /**
     * Set from item 7657 of the self-property reply.
     */
    IdNameItem proxyContentIndexClient = null;

    /**
     * cacheSizeForImageIDA stays -1 until item 5516 arrives in an application-list reply. It is
     * then passed to each ImageFSApplicationNode built from that reply.
     */
    int restoreAppTypeId = 0;
    int cacheSizeForImageIDA=-1;

    /**
     * These public fields are filled from self-property reply items: 9088 host name, 9084 clock
     * skew, 9085 install directory and 9083 time zone. The patch directory and store-locally flag
     * come from items 7164 and 7168, which the application-list reply can also write.
     */
    public String clientCsHostName = null;
    public int serverClockSkew = -1;
    public String installDir = null;
    public String timeZoneStr = null;
    public String m_patchDownloadDirectory = UTF8String.emptyString;
    public int m_storePatchLocally = 1;

    /**
     * Both stay -1 until items 7172 and 7173 of the self-property reply supply the access flags.
     */
    int encryptRestoreAccess = -1;
    int encryptDrToolAccess = -1;
    /**
     * clientName is set from the Client in the constructor and in setProperties. The old* fields
     * keep the values from before a rename, so that ClientObserver can restore them when the
     * server reports that the remote rename failed and the user declines to retry.
     */
    public String clientName;
    public String oldClientName = null;
    public String oldHostName = null;
    public String oldCsHostName = null;


    
    




    /**
     * The client's configured SRM installation node
     */
    private CommNetTreeNode _srmRootNode = null;


    /**
     * Replaced by item 15944 with a pair of cipher id and key length.
     */
    private IdIdItem encTypeKeyLen = new IdIdItem();
    /**
     * The user name comes decrypted from item 15940. The password field is written only through
     * its setter.
     */
    private String jobResUserName = new String();
    private String jobResPasswd = new String();

    /**
     * Bit masks for getEncryptFlag. isRSAPubKeyPresent and isSynthFullOptionOn test the literal
     * bits 0x2 and 0x4, which equal ENC_RSA_PUBKEY and ENC_SYNTHFULL.
     */
    public static final long ENC_SETTING = 0X01;
    public static final long ENC_RSA_PUBKEY = 0X02;
    public static final long ENC_SYNTHFULL = 0X04;
    /**
     * Release ordinals that grow by one per release, so numeric comparison orders releases.
     * getPopupStrings, for example, offers the clean-client entry for version ids below 9, which
     * is VER5_0.
     */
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

    /**
     * Static and shared by every node. The instance block below puts the same seven entries on
     * each construction, so the content is stable after the first node. Releases before VER5_9
     * have no key.
     */
    public static final Map<String, Integer> VER_MAP = new HashMap<String, Integer>();

    public static final String QSNAP = ClientStringBank.De15configure_Qsnap_License.getI18n();
    public static final String SNAPVIEW = ClientStringBank.De15configure_Snapview_Enabler_License.getI18n();
    public static final String VSS = ClientStringBank.De15configure_VSS_Enabler_License.getI18n();
    public static final String SNAPVAULT = ClientStringBank.De15configure_Snapvault_Enablers_License.getI18n();

    // filled each time a node is constructed
    {
    	// The keys are exactly the strings getVersionFromReleaseID returns. The two newest
    	// releases are keyed without minor parts, so VER10_0 maps back to "10".
    	VER_MAP.put("5.9.0", new Integer(VER5_9));
    	VER_MAP.put("6.1.0", new Integer(VER6_1));
    	VER_MAP.put("7.0.0", new Integer(VER7_0));
    	VER_MAP.put("8.0.0", new Integer(VER8_0));
    	VER_MAP.put("9.0.0", new Integer(VER9_0));
    	VER_MAP.put("10", new Integer(VER10_0));
    	VER_MAP.put("11", new Integer(VER11_0));
        
    }

    /**
     * Item 9245 of the self-property reply appends to this vector. getAppPatchStatusItem returns
     * the live vector itself.
     */
    private final Vector<AppPatchStatusItem> appPatchStatusItem = new Vector<AppPatchStatusItem>();
    /**
     * enableContentIndexing comes from item 15922. snapBackupsMaInstalled comes from item 9349, or
     * is set to 1 or 0 by loadClientProperties from the snap-backup media-agent flag.
     */
    private int enableContentIndexing = 0;
    private int snapBackupsMaInstalled = 0;
    /**
     * Item 7940 fills one of the first three according to its id: 0 compliance, 1 end user, 2
     * admin. webUrl comes from item 16025 and webClientForWebServer from item 16024.
     */
    private String complianceUrl = UTF8String.emptyString;
    private String endUserUrl = UTF8String.emptyString;
    private String adminUrl = UTF8String.emptyString;
    private String webUrl = UTF8String.emptyString;
    private String webClientForWebServer = UTF8String.emptyString;
    private IdNameItem webServerId = new IdNameItem(0,"");
    /**
     * Item 8059 sets commserveCacheItem, and each item 8060 appends one entry to
     * updateAgentsCacheItem.
     */
    private IdNameItem commserveCacheItem;
    private final Vector<IdNameItem> updateAgentsCacheItem = new Vector<IdNameItem>();

    /**
     * Set from items 16009 and 16008 of the self-property reply.
     */
    private int doNotSingleinstanceEmail = 0;

    private int collectDelegateInfo = 0;
    /**
     * Set from item 15908 of the self-property reply.
     */
    private String exchangeMiningTool;
    /**
     * Set by item 2234 of an application-list reply and passed to several node kinds. Because it
     * is a field and not a per-type local, a value read for one application type still applies to
     * later types in the same reply until another 2234 arrives.
     */
    private boolean needMoreConfig = false;

    /**
     * Item 7978 sets this; any nonzero value means true.
     */
    private boolean enableOnlineSearching = false;

    /**
     * Items 7975, 7976 and 7977 set these three. The password arrives decrypted and is never
     * written to the log.
     */
    private String url = "";
    private String username = "";
    private String password = "";
    /**
     * containsSharepointDoc turns true when an application type passing GUIMessage.isSharePointDoc
     * is built. containsCDRAgent turns true when application id 84 is built. Neither is reset by a
     * later load.
     */
    private boolean containsSharepointDoc = false;
    private boolean containsCDRAgent;

    /**
     * Set from item 16030.
     */
    private String clientOwners = "";

    /**
     * Set from items 9193 and 9194 on the old protocol, or from loadClientProperties on the new
     * one.
     */
    private int cvdPort = 0;
    private int evmgrcPort = 0;

    /**
     * Only addSrmAgentNode sets this flag to true.
     */
    private boolean isSRMInstalled = false;
    /**
     * Built on first use by getVMNode and reused afterwards.
     */
    private VMNode vmNode;

    /**
     * Set from item 16052.
     */
    private String contentStoreMemberServer;
 

    /**
     * Bit field read by isVirtualClient (0x1), isVirtualClientWithTemplate (0x2) and
     * isVirtualClientBackedup (0x200). The icon updaters use those three to pick icons for special
     * clients.
     */
    private int virtualEntityFlags = 0;

	// variables
    private ClientInfo clientInfo;



    /**
     * Set from the XML text in item 9002. It may be set to null, and getXmlClientProperty then
     * replaces null with an empty object.
     */
    private GenericXMLClientProperty xmlClientProperty;

    public static final boolean DB2_DEBUG = false;
    private static final String FREE_LICENSE = ClientStringBank.De15configure_Client.getI18n();
    /**
     * Set from item 2607 and read through geJobResultsThreshold.
     */
    private int jobResultsThreshold;
    /**
     * Set from item 15400 of the self-property reply.
     */
    private String logFileLocation = UTF8String.emptyString;
    /**
     * The new-protocol counterpart of controller. setBackup and setRestore use it without a null
     * check, so they must only run when the constructor took the new-protocol branch.
     */
    private ActivityControllerXML controllerXML;
    /**
     * Mirrors of the two activity flags, kept in step with controllerXML by setBackup and
     * setRestore. Both are still false when the constructor passes them to ActivityControllerXML.
     */
    private boolean restore;
    private boolean backup;
    /**
     * Cached by mediaAgentPropertyAction after a lookup in MediaAgentsNode.
     */
    MediaAgentNode mediaAgentNode = null;
    /**
     * -1 means no pending row. updateProperties stores the summary-table selection here before it
     * moves the node, and refreshAfterPropertyChanges reselects that row and then resets the field
     * to -1.
     */
    private int currentSelectedRow = -1;
    /**
     * Computed on the first call to getDistributedClusterType and cached.
     */
    private DistributedClusterType distributedClusterType;
    private boolean isBrowseFromDiscoveredClientVMLevelForVSA = false;
    /**
     * Cached by getVMStatusInfo. It stays null, and is looked up again on each call, while the
     * lookup returns null.
     */
    private VMStatusInfo vmStatusInfo;
    /**
     * Application ids paired with their localized labels. getPopupStrings offers them as new
     * application types, menuAction matches their labels, and createApplicationType maps a label
     * back to its id.
     */
    private static Set<IdNameItem> allExchAppIds = new HashSet<IdNameItem>();

    // shared set, refilled each time a node is constructed
    {
        allExchAppIds.add(new IdNameItem(67, XChangeStringBank.Exchange_Compliance_Archiver.getI18n()));
        allExchAppIds.add(new IdNameItem(53, XChangeStringBank.Exchange_Database.getI18n()));
        allExchAppIds.add(new IdNameItem(54, XChangeStringBank.Exchange_Mailbox_Classic.getI18n()));
        allExchAppIds.add(new IdNameItem(35, XChangeStringBank.Exchange_Public_Folder.getI18n()));
        allExchAppIds.add(new IdNameItem(82, XChangeStringBank.Exchange_PF_Archiver.getI18n()));
    }

    /**
     * Field initializers and instance blocks run in source order, so the block above has already
     * filled the static set by the time this per-node copy is taken. getPopupStrings removes
     * installed types from the copy, and refresh restores the full set.
     */
    private Set<IdNameItem> exchIdsToCreate = new HashSet<IdNameItem>(allExchAppIds);
    private static final String CREATE_FILESYSTEM_AGENT = ClientStringBank.Create_File_System_Agent.getI18n();
    /**
     * Set from items 9249, 9454 and 15915 of the self-property reply.
     */
    private IdNameItem proxyForExchange = new IdNameItem(0, "");
    private IdNameItem globalZoneHost = null;
    public IdIdIdItem retryOnNetworkError = new IdIdIdItem(0, 0, 0);
    /**
     * The backing data object for this node. Nearly every query reads it, getContext included, and
     * updateProperties and refresh replace it.
     */
    private Client client;
    /**
     * Monitor for the old-protocol self-property fetch. getSelfProperty waits on it, and
     * ClientObserver wakes it through releaseSelfLock when the reply ends or reports an error.
     */
    private final Object selfLock = new Object();
    /**
     * Set to true when the self-property reply carries response id 4, and cleared at the start of
     * each old-protocol fetch. Both property dialogs receive it.
     */
    boolean failToAccess = false;
    /**
     * Once true, getSelfProperty returns at once. Nothing in this class sets it back to false, so
     * the properties are fetched at most once per node instance.
     */
    boolean gotSelfProperties = false;
    /**
     * Filled by CreateNasTurboDialog and sent as the request body by
     * sendCreateTurboNasAgentRequest.
     */
    public TurboNAS turboNas = new TurboNAS();

    /**
     * Creates and stores an empty property object on first use, so callers never receive null.
     */
    public GenericXMLClientProperty getXmlClientProperty() {
        return xmlClientProperty = xmlClientProperty == null ? new GenericXMLClientProperty() : xmlClientProperty;
    }

    public void setXmlClientProperty(GenericXMLClientProperty xmlClientProperty) {
        this.xmlClientProperty = xmlClientProperty;
    }

    /**
     * Builds a new NDMPCapabilities from the Client's capability value on every call.
     */
    public NDMPCapabilities getNDMPCapabilities() {
        return new NDMPCapabilities(client.getCapabilities());
    }

    public String getAlternateCachePartition() {
        return client.getAlternateCachePartition();
    }

    /**
     * Replaces table cell 3 with the display string for a numeric version id. Each cell setter
     * removes and then reinserts at the same index, which keeps the vector length and the
     * positions of the other cells unchanged; Vector.remove throws if the index does not exist
     * yet.
     */
    public void setVersionID( int nVersion ) {
		properties.remove(3);
		properties.insertElementAt(Utilities.getGalaxyVersionString(nVersion), 3);
	}

	/**
	 * Stores a ProductVersion object in cell 3, not the raw string, after converting the version
	 * text through Utilities.convertVersion.
	 */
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

	/**
	 * Cell 5 holds the description.
	 */
	@Override
	public void setDescription(String description) {
		properties.remove(5);
		properties.insertElementAt(description, 5);
	}

	/**
	 * Ignores its argument and reads the host name from the Client again. The cell index is 7 when
	 * the client-id column is shown, because setID then occupies 6, and 6 otherwise. The cell is
	 * blank for client kinds where isHostnameSupported is false.
	 */
	public void setClientHostName1(String clientHostName) {
		int idx = client.isClientIdEnabledFromClientComputers() ? 7 : 6;
		properties.remove(idx);
		properties.insertElementAt((isHostnameSupported()) ? client.getHostName() : "", idx);
	}

	/**
	 * Writes cell 6 only when the client-id column exists; otherwise nothing changes.
	 */
	public void setID(int ID) {
		if (client.isClientIdEnabledFromClientComputers()) {
			properties.remove(6);
			properties.insertElementAt( new Integer(ID), 6);
		}
	}

	/**
	 * Cell 0 holds a filterable ClientType built from the id and name. updateProperties calls this
	 * with the display name from ClientsUtil.getClientNameEx.
	 */
	public void setNewName(int id, String name) {
		properties.remove(0);
		properties.insertElementAt(new telnerex.cte.component.table.filter.ClientType(new IdNameItem(id, name)), 0);
	}

	/**
	 * Formats the Client's description on each call; nothing is cached.
	 */
	@Override
	public String getDescription() {
		return getFormattedDescription(client.getDescription());
	}

	/**
	 * Returns null rather than throwing when i is past the last child. The cast requires every
	 * child to be a CommNetTreeNode.
	 */
	@Override
	public CommNetTreeNode getLogicalChildAt(int i) {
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

	/**
	 * Only the two node kinds below carry a browse application id, which they receive from item
	 * 7441 of the application-list reply. Any other child, or no child with this id, gives the
	 * fallback.
	 */
	public int getOracleClientBrowseAppTypeId(int appTypeId) {
		CommNetTreeNode appNode = (getChildOfId(appTypeId));
		if (appNode instanceof OApplicationNode) {
			return ((OApplicationNode) appNode).getOracleClientBrowseAppTypeId();
		} else if (appNode instanceof SAPApplicationNode) {
			return ((SAPApplicationNode) appNode).getOracleClientBrowseAppTypeId();
		}
		return 1; //default filesystem agent Appl. Type Id is 1
	}

    /**
     * The separator handed to the dialog is "/" when GUIMessage.isUnixOS accepts the OS code and a
     * backslash otherwise.
     */
    public StringPathInputDialog getStringPathInputDialog(String windowName, String label) {
        return new StringPathInputDialog(getContext(), windowName, label,
                (GUIMessage.isUnixOS(getOSType()) ? "/" : "\\"),
                0);
    }

    /**
     * Single-selection browse that does not list files.
     */
    public void clientBrowse(String windowName, BrowseString jta) {
        clientBrowse(windowName, jta, false, false);
    }

    /**
     * The NAS override is tested last, so it wins over the OS checks: a NAS client whose OS code
     * is accepted by isUnixOS starts at 21 and ends at 13 when OSSVMigrationUtil.isUIChangeNeeded
     * is true.
     */
    public int getBrowseAppType() {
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

    /**
     * Write mode is enabled only for multiple selection. The application type comes from
     * getBrowseAppType, so the dialog follows the client's OS code.
     */
    public void clientBrowse(String windowName, final BrowsePath jta, boolean clientBrowseForMultipleSelection, boolean showFiles) {
        int browseAppType = getBrowseAppType();
        final ClientBrowseDialog browseDlg = new ClientBrowseDialog(false, jta, this, 0,
                1025, 0,
                windowName, showFiles, browseAppType);
        if( clientBrowseForMultipleSelection )
            browseDlg.enableWriteMode();
        browseDlg.setVisible(true);
    }



    /**
     * Builds a fresh Client from the name and id. The display name is copied only when the name
     * has some non-blank text, otherwise the Client keeps its own display name.
     */
    public ClientNode(IContext context, String clientName, int id) {
        this(context, clientName, id, new Client(context, clientName, id) );
        if (clientName != null && clientName.trim().length() > 0)
            this.client.setDisplayName(clientName);
    }

    /**
     * Same as above, except that the display name is always set from the argument, even when it is
     * null or blank.
     */
    public ClientNode(IContext context, String clientName, String displayName, int id) {
        this(context, clientName, id, new Client(context, clientName, id) );
        this.client.setDisplayName(displayName);
    }

    /**
     * The last parameter only distinguishes this signature. No display name is set.
     */
    public ClientNode(IContext context, String clientName, int id, int dummy) {
        this(context, clientName, id, new Client(context, clientName, id) );
    }

    /**
     * The order matters: client and the id must be in place before the cells are seeded, because
     * getDescription, isHostnameSupported and the ClientType cell read them. setProperties at the
     * end then rewrites the positional cells from the Client.
     */
    public ClientNode(IContext context, String clientName, int id, Client client) {
        super(context, clientName, true);
        this.client = client;
        this.Id = id;
        setClientName(clientName);
        // Headers for the three columns of this node's child table.
        columnNames.addElement( StringBank.AGENT_TYPE.getI18n() );
        columnNames.addElement( StringBank.INSTALL_DATE.getI18n() );
        columnNames.addElement( StringBank.DESCRIPTION_1.getI18n() );
                // The first cell shows the name from ClientsUtil.getClientNameEx. updateProperties
                // compares that same name to decide whether the node must move in its parent.
                String displayName = ClientsUtil.getClientNameEx(client);
                properties.addElement(new telnerex.cte.component.table.filter.ClientType(new IdNameItem(this.Id, displayName)));
		properties.addElement(null);
		properties.addElement(client.getPlatform());
		properties.addElement(client.getPatchStatusItem());
                properties.addElement(getDescription());
                // The id cell exists only when client ids are shown, and it shifts every later
                // cell by one. setClientHostName1 and setID branch on the same flag for that
                // reason.
                if( client.isClientIdEnabledFromClientComputers() )
                    properties.addElement(new Integer(this.Id));
                properties.addElement(isHostnameSupported() ? client.getHostName() : "");
                properties.addElement(client.getEncryptionStatus());
                properties.addElement(client.getNumberOfCommNetAgents());
		// A placeholder icon. setProperties calls updateStatus, which replaces it with one chosen
		// from the client's kind and activity flags.
		treeIcon = null;
		this.setTreeIcon( ImageManager.getInstance().getIcon("clientsNodeIcon") );

        // The protocol preference decides which controller exists for the node's whole life. Both
        // carry an entity with this CommCell and client id, and only the XML entity is typed as
        // CLIENT_ENTITY.
        if(UserPreferences.instance().isNewProtocol()) {
        	controllerXML = new ActivityControllerXML( 531, backup, restore, this, new Vector(), 7452, getContext());
            GenericEntity updateClientEntity = new GenericEntity();
            updateClientEntity.setCommCellId( getCommCellId() );
            updateClientEntity.setClientId( getId() );
            updateClientEntity.set_type_( EntityType.CLIENT_ENTITY );
            controllerXML.setEntity(updateClientEntity);
            // Reads the base-class delete flag as it stands before setProperties copies
            // client.isMarkedForDelete() in. setMarkedForDelete later updates only the
            // old-protocol controller through setUninstalled.
            if(super.isMarkedForDelete())
				controllerXML.setUninstalledState(true);
        } else {
            // The old controller is seeded with the Client's current activity status. The XML
            // controller starts from the backup and restore fields and learns real values through
            // updateStatus.
            controller = new ActivityController( 515, getCurrentActivityStatus(), this, new Vector(), 7452, getContext());
            GenericEntity updateClientEntity = new GenericEntity();
            updateClientEntity.setCommCellId( getCommCellId() );
            updateClientEntity.setClientId( getId() );
            controller.setEntity(updateClientEntity);
            if(super.isMarkedForDelete())
				controller.setUninstalledState(true);
        }

        // Must come last, because updateStatus inside it needs whichever controller was just
        // created.
        setProperties();
    }

    /**
     * Takes the Client from the shared data service by client id and casts it to the concrete
     * Client class.
     */
    public ClientNode(IContext context, ClientEntity clientEntity) {
        this(context, clientEntity.getClientName(), clientEntity.getClientId(), (Client) DataService.getInstance(context).getDataService().getClient(clientEntity.getClientId()) );
    }

    /**
     * setMarkedForDelete runs before updateStatus so the chosen icon already reflects deletion.
     * setClientHostName1 ignores its argument and reads the Client directly.
     */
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

    /**
     * Refreshes this node from a new Client. When the displayed name changes while the parent is
     * ClientsNode or a GroupNode, the node is removed first and re-added after the swap so the
     * parent files it under the new name. For example, a stored name "hostA" and a new display
     * name "hostB" set needsMoving.
     */
    public void updateProperties(Client client)
    {
    	boolean needsMoving = false;
    	boolean b_ParentIsGroup = (getParent() instanceof GroupNode);
        boolean b_ParentIsRoot = (getParent() instanceof ClientsNode);
        AbstractClientGroupNode groupNode = null;
        if((b_ParentIsRoot || b_ParentIsGroup) && idNameItem!=null)
        {
     	   // The comparison ignores case, so a rename that changes only letter case leaves the
     	   // node where it is.
     	   if(idNameItem.getName() != null && !idNameItem.getName().equalsIgnoreCase(ClientsUtil.getClientNameEx(client)) )
        	{
        		needsMoving = true;
        	}
        }
    	// Cleared on every call and filled only when the node moves. A move keeps the current
    	// table selection so refreshAfterPropertyChanges can restore it.
    	currentSelectedRow = -1;
        CommNetTreeNode tn = null;
        // The child is looked up by the node's current IdNameItem, which still carries the old
        // name at this point, and is removed without the second-argument behaviour of remove.
        if(needsMoving)   {
    		currentSelectedRow = getSelectedRow();
			groupNode = (AbstractClientGroupNode)this.getParent();
    	    tn = groupNode.getChild(idNameItem);
       		groupNode.remove(tn, false);
        }

        // Follows the same steps as setProperties, plus setNewName for the renamed first cell. It
        // calls updateActivityStatus, which clears flags as well as setting them, where
        // setProperties calls updateStatus(int).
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
    	
    	// Re-adds only when a child was found and removed above. addClientNode receives the new
    	// Client, and sortChildren puts the node back in order.
    	if(needsMoving && tn!=null)
    	{
    		groupNode.addClientNode(client,this);
    		groupNode.sortChildren();
    	}
    }

    public void setRestoreAppTypeId(int restoreAppTypeId) {
        this.restoreAppTypeId = restoreAppTypeId;
    }

    /**
     * Matches the exact runtime class, not subclasses, and returns the first match. It does not
     * populate first, so it sees only children that are already loaded.
     */
    public  CommNetTreeNode getChildOfClass (Class theClass)
    {
        for (int i=0; i < getRowCount(); i++)
        {
            CommNetTreeNode tn = getLogicalChildAt(i);
            if (tn.getClass() == theClass )
                return tn;
        }
        return null;
    }

    /**
     * Populates first, then returns the id of the first child whose id passes
     * GUIMessage.isUnixAppType, or -1 when none does.
     */
    public int getUnixApp()
    {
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

    /**
     * Same walk as getUnixApp, using GUIMessage.isFileSystemIDA; -1 when no child matches.
     */
    public int getFileSysAppId()
    {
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

    /**
     * Blocks while a child load is in progress. wait(500) releases this node's monitor, so the
     * synchronized releaseLockOnly can clear isLoading. The timeout makes the loop check the flag
     * again even if nothing notifies, and an interrupt is printed and the wait resumes.
     */
    public boolean isFileSystemAgentExists() {
        //wait till the app are loaded if the node is currently loading nodes
        synchronized (this) {
            while (isLoading) {
                try {
                    this.wait(500);
                }catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The cast below requires every child whose id passes isFileSystemIDA to be an
        // ApplicationNode.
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

    /**
     * Same wait-then-populate pattern as isFileSystemAgentExists, for ids passing
     * GUIMessage.isImageLevelLikeIDA. Children marked for delete do not count.
     */
    public boolean isImageLevelLikeAgentExists() {

        synchronized(this) {

            while(isLoading) {

                try {

                    wait(500);

                }

                catch(InterruptedException ie) {

                    ie.printStackTrace();

                }
            }
        }

        populate();

        for(int i = 0; i < getRowCount(); i++) {

            if(GUIMessage.isImageLevelLikeIDA(getLogicalChildAt(i).getId()) && !((ApplicationNode) (getLogicalChildAt(i))).isMarkedForDelete()) {

                return true;

            }
        }

        return false;
    }

    public int getRestoreAppTypeId() {
        return this.restoreAppTypeId;
    }

    /**
     * Takes the text before the first dot and lowercases it, so "Host1.corp.local" becomes
     * "host1". An empty name makes StringTokenizer.nextToken throw NoSuchElementException.
     */
    public String getShortName() {
        return new StringTokenizer(this.toString(), ".").nextToken().toLowerCase();
    }

    /**
     * A two-element vector with the value 2009 and this node's id. The old-protocol property
     * dialog hands it to controller.setItemsToSend, and propertyAction passes the same 2009 value
     * to getLock.
     */
    public Vector getItemsToSend() {
        Vector<Integer> vector = new Vector<Integer>();
        vector.addElement(new Integer(2009));
        vector.addElement(new Integer(this.getId()));
        return vector;
    }

    /**
     * Never returns null; a missing version gives an empty string.
     */
    public String getVersion() {
        String string = this.client.getVersion();
        if(string == null) {
            string = "";
        }
        return string;
    }

    /**
     * Reads the version from clientInfo, which only the new-protocol property load fills. It
     * returns null until that has happened.
     */
    public String getClientVersionForSharePoint() {
        if (this.clientInfo != null)
            return this.clientInfo.getClient().getVersionInfo().getVersion();
        return null;
    }


    public String getName() {
        return this.toString();
    }

    /**
     * Set from item 7659 of the self-property reply or from the job results directory in
     * loadClientProperties. getDirPath turns null into "".
     */
    public void setDirPath(final String dirPath) {
        this.dirPath = dirPath;
    }
    public int getEncryptFlag() {
        return this.client.getEncryptFlag();
    }

    public int getEncryptRestoreAccess() {
        return this.encryptRestoreAccess;
    }

    public void setEncryptRestoreAccess(int access) {
        this.encryptRestoreAccess = access;
    }
    public int getEncryptDrToolAccess() {
        return this.encryptDrToolAccess;
    }

    public void setEncryptDrToolAccess(final int access) {
        this.encryptDrToolAccess = access;
    }

    /**
     * Any encryption setting other than OFF counts as on.
     */
    public boolean isEncryptionOn() {
        return this.client.getEncryptionSettings() != EncryptionSettings.OFF;
    }

    /**
     * Tests bit 0x2 of the Client's encrypt flag; isSynthFullOptionOn tests 0x4. For example, a
     * flag of 6 makes both true, and a flag of 1 makes both false.
     */
    public boolean isRSAPubKeyPresent() {
        return (this.getEncryptFlag() & 0x2L) != 0x0L;
    }

    public boolean isSynthFullOptionOn() {
        return (this.getEncryptFlag() & 0x4L) != 0x0L;
    }

    
    
    public String getDirPath() {
        if(this.dirPath != null) {
            return this.dirPath;
        }
        return "";
    }

    public void setDefaultInterface(final String defaultInterface) {
        this.defaultInterface = defaultInterface;
    }

    public String getDefaultInterface() {
        return this.defaultInterface;
    }

    public void setDomainId(final int domainId) {
        this.domainId = domainId;
    }

    /**
     * These predicates each compare getOSType() with fixed codes. The code comes from the Client,
     * so setOSType changes their answers at once.
     */
    public boolean isNAS_OS() {
        if(this.getOSType() == 16) {
            return true;
        }
        return false;
    }

    public boolean isEMCNAS() {
        if(this.getOSType() == 17) {
            return true;
        }
        return false;
    }

    public boolean isCenteraNAS() {
        if(this.getOSType() == 55) {
            return true;
        }
        return false;
    }

    public boolean isDinoStorNAS() {
        if(this.getOSType() == 19) {
            return true;
        }
        return false;
    }

    public boolean isChameleon() {
        if(this.getOSType() == 18) {
            return true;
        }
        return false;
    }

    public boolean isGENERIC_FILER_OS() {
        if(this.getOSType() == 19) {
            return true;
        }
        return false;
    }
    
    /**
     * True for three OS codes.
     */
    public boolean isDotNetOS() {
        int osType = this.getOSType();
        return osType == 34 || osType == 35 || osType == 46;
    }

    public boolean isBLUEARC_FILER_OS() {
        if(this.getOSType() == 29) {
            return true;
        }
        return false;
    }

    public boolean isHITACHI_FILER_OS() {
        if(this.getOSType() == 45) {
            return true;
        }
        return false;
    }

    public boolean isUnixOS() {
        return GUIMessage.isUnixOS(this.getOSType());
    }

    
    public boolean isNetwareOS() {
        return GUIMessage.isNetwareOS(this.getOSType());
    }

    
    /**
     * Only these six codes count. A code outside the list gives false even if GUIMessage.isUnixOS
     * accepts it.
     */
    public boolean isSolarisOS() {
        int osType = this.getOSType();
        switch(osType) {
            case 7:
            case 14:
            case 15:
            case 38:
            case 47:
            case 100: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public boolean isNasClient() {
        return this.client.isNasClient();
    }

    /**
     * True only for two OS codes.
     */
    public boolean isWinXPClient() {
        int osType = this.getOSType();
        switch(osType) {
            case 24:
            case 27: {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores this node's own data. It looks up the node with id n under ClientsNode and asks that
     * node for its client type, and it gives false when no such node exists.
     */
    public boolean isNetworkShareClient(final int n) {
        // getClientType on the found node may call getSelfProperty, which makes a server round
        // trip the first time.
        final ClientNode clientNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(n);
        return clientNode != null && clientNode.getClientType() == telnerex.msgs.App.ClientType.NON_NDMP_CLIENT;
    }


    /**
     * The switch can only answer true early. Codes outside it fall through to
     * GUIMessage.isWindowsOS, so adding a case here can only widen the accepted set.
     */
    @SuppressWarnings("checkstyle:MissingSwitchDefault")
    public boolean isWindowsOS()
    {
        int nOST = getOSType();
        // OS types known to be Windows; anything else is left to GUIMessage
        switch(nOST)
		{
			case 2:
			case 3:
			case 4:
			case 5:
			case 24:
			case 27:
			case 34:
			case 35:
			case 46:
			case 48:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 93:
			case 94:
			case 210:
				return true;

			default:
				break;
		}
        boolean ret = GUIMessage.isWindowsOS(getOSType());
        return(ret);
    }

    public int getDomainId() {
        return this.domainId;
    }

    public static String hardCodeSUNOS(final String s) {
        return s;
    }

    
    public void setHostName(String hostName) {
        this.clientHostName = hostName;
    }

    public String getHostName() {
        return this.clientHostName;
    }

    public boolean getIsClientAlsoCommServer() {
        return this.client.isCommServer();
    }

    public boolean isClientAlsoMediaAgent() {
        return this.client.isMediaAgent();
    }

    public boolean IsClientAlsoWebServer() {
        return this.client.isWebServer();
    }

    public String getTimeZoneStr() {
        return this.timeZoneStr;
    }

    public void setTimeZoneStr(String timeZoneStr) {
        this.timeZoneStr = timeZoneStr;
    }

    public String getInstallDir() {
        return this.installDir;
    }

    public void setInstallDir(String installDir) {
        this.installDir = installDir;
    }

    public String getClientCsHostName() {
        return this.clientCsHostName;
    }

    public void setClientCsHostName(String clientCsHostName) {
        this.clientCsHostName = clientCsHostName;
    }

    public int getServerClockSkew() {
        return this.serverClockSkew;
    }

    public void setServerClockSkew(int n) {
        this.serverClockSkew = n;
    }

    /**
     * Cell 1 holds the OS version text.
     */
    public void setOSVersion(String s) {
        this.properties.remove(1);
        this.properties.insertElementAt(s, 1);
    }

    public String getOSVersion() {
        return this.client.getOsVersion();
    }

    public int getOSType() {
        return this.client.getOsType();
    }

    /**
     * Null text, or text containing "??", is shown as an empty cell in column 2.
     */
    public void setPlatform(String replace) {
        if(replace == null || replace.indexOf("??") >= 0) {
            replace = "";
        }
        this.properties.remove(2);
        this.properties.insertElementAt(replace, 2);
    }

    public String getPlatform() {
        return this.client.getPlatform();
    }

    public int getPriority() {
        return this.client.getPriority();
    }

    public void setCacheAgingThreshold(int cacheAgingThreshold) {
        this.cacheAgingThreshold = cacheAgingThreshold;
    }

    public int getCacheAgingThreshold() {
        return this.cacheAgingThreshold;
    }

    public void setCacheLowWaterMark(int cacheLowWaterMark) {
        this.cacheLowWaterMark = cacheLowWaterMark;
    }

    /**
     * Reads the console setting from the master CommServe context. A missing key gives false.
     */
    public boolean isNASNetworkShareClientCreationEnabled() {
        Boolean b = (Boolean)ConsoleSettingMap.instance(RuntimeContext.instance().getMasterCSContext()).
                getConsoleKeyValue("bEnableAddNewNASAndNetworkShareClient");
        if(b != null) {
            return b;
        } else {
            return false;
        }
    }

    /**
     * Deletes after checks that can each stop it. HAC cluster clients are handed to their
     * ZooKeeper cluster node with the Delete label, after which the client trees refresh. A failed
     * archive-job check stops everything, and unlicensed clients go through the virtual-client
     * warning path instead of the plain confirmation.
     */
    private void deleteAction() {
        GenericEntity genericEntity = new GenericEntity();
        genericEntity.set_type_(EntityType.CLIENT_ENTITY);
        genericEntity.setClientId(this.getId());
        genericEntity.setCommCellId(this.getCommCellId());
        // The archive-job check receives a list holding a single client entity.
        final List list = new ArrayList();
        list.add(genericEntity);

        // processHACNode forwards the Delete label, so the cluster node's own menu handler does
        // the deletion. The three refresh calls then update the client list, the groups and this
        // node.
        if(this.client.isHACClusterClient()) {
            this.processHACNode(CteStringBank.Delete.getI18n());
            ClientsNode.instance(getContext()).refresh(null);
            ClientGroupsNode.instance(getContext()).refreshNodes(this.getId(), false);
            gumRefresh();
            return;
        }
        // A false result means the check did not allow the delete, so the method returns without
        // asking the user.
        if(!ArchiveJobExistanceCheck.instance().archiveJobExistanceCheck(getContext(), list, null)) {
            return;
        }
        // The Utilities flag is raised before the confirmation so that the shared
        // confirmDeleteOperation can see it. The confirm and decline branches both lower it again.
        boolean isVSAInstalled = false;
        if(this.isVSAInstalled()) {
            Utilities.setIsVSAInstalled(true);
            isVSAInstalled = true;
        }
        if(this.isUnlicensedClient()) {
            this.deleteActionForUnlicenedClient();
        } else if(Utilities.confirmDeleteOperation(getContext(), this.toString())) {
            if(isVSAInstalled == true) {
                Utilities.setIsVSAInstalled(false);
            }
            this.sendActualDeleteMessage();
        } else if(isVSAInstalled == true) {
            Utilities.setIsVSAInstalled(false);
        }
    }

    /**
     * On the new protocol the server takes a DeleteClientRequest naming the client by actual id
     * and name, with the logged-in user and locale. Only an error code of 0 in the first response
     * refreshes ClientsNode. On the old protocol, control code 2 goes to the GUI server with this
     * node as the reply observer.
     */
    private void sendActualDeleteMessage() {
        if(UserPreferences.instance().isNewProtocol()) {
            try {
                DeleteClientRequest deleteclientrequest = new DeleteClientRequest();
                GenericEntity genericentity = new GenericEntity();
                genericentity.setClientId(getActualId());
                genericentity.setClientName(getName());
                deleteclientrequest.getAssociation().getEntity().add(genericentity);
                
                // The request carries the logged-in user entity and locale.
                deleteclientrequest.getProcessingInstructionInfo().setUser(CommCellRuntimeContext.instance(getContext()).getUserEntity());
                deleteclientrequest.getProcessingInstructionInfo().setLocale(
                                                   RuntimeContext.instance().getLoggedInLocaleInfo());   
                Object obj = XMLServerObject.getInstance(getContext()).requestServer(deleteclientrequest);
                if(obj instanceof DeleteClientResponse) {
                    DeleteClientResponse deleteClientResponse = (DeleteClientResponse)obj;
                    // getResponse(false) is checked for null before getResponse() is indexed at 0.
                    if(deleteClientResponse.getResponse(false) != null) {
                        GenericEntityResponse errorResp = deleteClientResponse.getResponse().get(0);
                        if(errorResp.getErrorCode() != 0L) {
                            Utilities.showErrorMessage(BaseFrame.instance(), errorResp.getErrorString());
                        } else {
                            // refreshClients with false drops the deleted client's node from the
                            // tree.
                            ClientsNode.instance(getContext()).refreshClients(getId(), false);
                        }
                    }
                }
                
            } catch(RemoteException ex) {
                Utilities.showErrorMessage(BaseFrame.instance(), ex.getMessage());
            }
        } else {
            // Old protocol: any reply arrives asynchronously through update and ClientObserver.
            CommCellRuntimeContext.instance(getContext()).getGUIServer().clientControl(getIdNameItem(), 2, this);
        }
    }

    /**
     * When associated virtual clients make a warning necessary, the warning's continue answer
     * replaces the standard confirmation. Otherwise the usual delete confirmation is shown.
     */
    private void deleteActionForUnlicenedClient() {
        DeleteWarningForUnlicensedClient deleteVirtualClientFrame = new DeleteWarningForUnlicensedClient(getContext(), getIdNameItem(),
                BaseFrame.instance());
        // Loading the associated clients must happen before isWarningRequired is asked.
        deleteVirtualClientFrame.loadAssociatedVirtualClients();
        if(deleteVirtualClientFrame.isWarningRequired()) {
            deleteVirtualClientFrame.showWarning();
            if(deleteVirtualClientFrame.isContinueDelete()) {
                this.sendActualDeleteMessage();
            }
        } else if(Utilities.confirmDeleteOperation(getContext(), this.toString())) {
            this.sendActualDeleteMessage();
        }
    }

    /**
     * The two calls differ only in the sixth argument: 13 for NAS clients and 0 for all others.
     */
    public void cleanClient() {
        if(this.isNasClient()) {
            Utilities.cleanClient(getContext(), this.toString(), this.toString(), this.getId(), 4, 13, 0, 1);
        } else {
            Utilities.cleanClient(getContext(), this.toString(), this.toString(), this.getId(), 4, 0, 0, 1);
        }
    }

    /**
     * FreeLicenseDialog itself decides through doNotDisplay whether it should appear. When it
     * should not, it is hidden and disposed without ever being shown.
     */
    public void freeLicense() {
        FreeLicenseDialog freeLicDialog = new FreeLicenseDialog(this.client, false);
        if(freeLicDialog.doNotDisplay) {
            freeLicDialog.setVisible(false);
            freeLicDialog.dispose();
        } else {
            freeLicDialog.setVisible(true);
        }
    }

    public String getOldClientName() {
        return this.oldClientName;
    }

    public void setOldClientName(String oldClientName) {
        this.oldClientName = oldClientName;
    }

    public String getOldHostName() {
        return this.oldHostName;
    }

    public void setOldHostName(String oldHostName) {
        this.oldHostName = oldHostName;
    }

    public String getOldCsHostName() {
        return this.oldCsHostName;
    }

    public void setOldCsHostName(String oldCsHostName) {
        this.oldCsHostName = oldCsHostName;
    }

    public String getClientName() {
        return this.clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public IdNameItem getNasProxyMediaAgent() {
        return this.client.getNasProxyMediaAgent();
    }

    /**
     * Opens a remote log file viewer on this client. The busy cursor covers only the path lookup
     * and is reset before the modal file chooser opens. When no path comes back, the failure is
     * logged and no dialog appears.
     */
    protected void logFileAction() {
        BaseFrame.instance().setFullBusyCursor();
        CVContentViewer logFile = new CVContentViewer(getContext(), StringBank.LOG_FILE_2.getI18n(), 0);
        // The viewer switches its file-system style by OS code: Unix style when isUnixOS, NetWare
        // style when isNetwareOS, Windows style otherwise.
        if(GUIMessage.isUnixOS(this.getOSType())) {
            logFile.setUnixFS(true);
        } else if(GUIMessage.isNetwareOS(this.getOSType())) {
            logFile.setNetwareFS(true);
        }
        logFile.setFileSelectionNotifier(new FilSelectionInformer(logFile, getContext()));
        // 4105 is both the item given to the viewer and the item used in the log path lookup
        // below.
        logFile.setITEM(4105);
        logFile.setClientID(this.getId());
        String path = new Utilities(getContext()).getLogFilePath(4105, this.getId());
        BaseFrame.instance().resetFullBusyCursor();
        if(path == null) {
            Object[] objects = { "Error in getting Log File Path" };
            Logger.instance().println(objects);
        } else {
            String fileName = logFile.showOpenDialog(logFile, path, true, GUIMessage.isUnixOS(this.getOSType()), GUIMessage.isNetwareOS(this.getOSType()));
            if(fileName != null) {
                logFile.setClientName(this.toString());
                logFile.openFile(fileName, this.getId());
            }
        }
    }

    public int getCacheLowWaterMark() {
        return this.cacheLowWaterMark;
    }

    public void installAction() {
    }

    public void uninstallAction() {
    }

    /**
     * Loads the client's self properties once per node. The new protocol fetches them inline with
     * loadClientProperties. The old protocol sends the request with this node as observer and
     * blocks until ClientObserver calls releaseSelfLock, either at the end of the reply or on an
     * error response.
     */
    public void getSelfProperty() {
        // gotSelfProperties is never cleared, so later calls skip the fetch even when the first
        // one ended in an error.
        if(this.gotSelfProperties) {
            return;
        }
        // On the new protocol clientInfo may be null after this line if the request failed.
        if(UserPreferences.instance().isNewProtocol()) {
            clientInfo = loadClientProperties();
        } else {
            failToAccess = false;
            // The request is sent while selfLock is held, and releaseSelfLock needs the same
            // monitor. A reply that arrives quickly cannot notify before wait() has released the
            // lock.
            synchronized(selfLock) {
                CommCellRuntimeContext.instance(getContext()).getGUIServer().getClientSelfProperty(Id, this);
                try {
                    // Any wake-up counts as done, including one caused by an error response.
                    selfLock.wait();
                    gotSelfProperties = true;
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * notify wakes one waiter in getSelfProperty. Without a waiter the notify is simply lost.
     */
    public void releaseSelfLock() {
        synchronized(selfLock) {
            try {
                selfLock.notify();
            } catch(Exception e) {
                e.printStackTrace();
            }
        } 
    }

    /**
     * Finds the media-agent node with this client's IdNameItem and loads the media-agent list once
     * if it is missing. When it still cannot be found, nothing happens.
     */
    public void mediaAgentPropertyAction() {
        this.mediaAgentNode = (MediaAgentNode) MediaAgentsNode.instance(getContext()).getChild(this.getIdNameItem());
        if(this.mediaAgentNode == null) {
            MediaAgentsNode.instance(getContext()).loadMediaAgents();
            this.mediaAgentNode = (MediaAgentNode) MediaAgentsNode.instance(getContext()).getChild(this.getIdNameItem());
        }
        if(this.mediaAgentNode != null) {
            this.mediaAgentNode.getMediaAgentProperties();
        }
    }

    /**
     * Opens the client property dialog. Virtual clients of 7.0 or later first copy version and
     * install directory from their physical client. The dialog is editable only when lock 2009 on
     * this client is obtained; otherwise the user may choose to view it read-only. After an
     * editable dialog closes with OK, the lock is cancelled and refreshAfterPropertyChanges runs.
     */
    @SuppressWarnings("unchecked")
    public void propertyAction(Vector<Enum> inTabNames) {
        // This overwrites the Client's version and installDir for good, not only for the dialog.
        if (isRequiredToShowPropertiesOfPhysicalClient()) {
            overwritePropertiesWithPhysicalClientProperties();
        }
      BaseFrame.instance().setFullBusyCursor();
      boolean lock = false;
      // Both protocols need the lock. Only the new protocol needs a ClientInfo fetched first,
      // either asynchronously or inline.
      if (UserPreferences.instance().isNewProtocol()) {
        // In the asynchronous path the fetch runs inside ProgressIndicatorDialog, and the dialog
        // is built in update() once the result arrives.
        if (Utilities.isAsynchronizedRequest())
        {
          new ProgressIndicatorDialog(getContext())
          {

            // The key is per client, "client" followed by the id, so fetches for two clients can
            // run side by side.
            protected String getKey()
            {
              return "client" + getId();
            }

            protected String getMessage()
            {
              return "Loading Client Computer Properties...";
            }

            protected void preRequest()
            {
            }

            // Passing this ProgressIndicatorDialog as the IRequest lets it receive the outgoing
            // request object.
            protected Object request()
            {
              return loadClientProperties(this);
            }
            // A null result means the load failed and its error was already shown, so no dialog
            // opens.
            protected void update(Object object)
            {
              ClientInfo clientInfo = (ClientInfo)object;
              boolean lock = false;
              if (clientInfo == null)
              {
                return;
              }

              ClientPropertyDialogXML propertyDialogXML;
              // Lock arguments: 2009 with this client's id and zeros. Holding the lock is what
              // makes the dialog editable.
              if (getLock(2009, getId(), 0, 0, 0, 0)) {
                lock = true;
                if(inTabNames!=null)
                {
                  propertyDialogXML = new ClientPropertyDialogXML(ClientNode.this, clientInfo, lock, isNasClient(),failToAccess,inTabNames);
                }else
                {
                   propertyDialogXML = new ClientPropertyDialogXML(ClientNode.this, clientInfo, lock, isNasClient(),failToAccess);
                }
              } else {
                lock = false;
                // A result of 2 ends the method without a dialog. Any other answer opens the
                // dialog read-only with lock false, so no lock is cancelled afterwards.
                if (Utilities.showOKCancelMessage(getLockErrorMessage(),
                    StringBank.WARNING.getI18n(), 1) == 2) {
                  BaseFrame.instance().resetFullBusyCursor();
                  return;
                } else {
                  if(inTabNames!=null){
                    propertyDialogXML = new ClientPropertyDialogXML(ClientNode.this, clientInfo, lock, isNasClient(),failToAccess,inTabNames);
                  }else
                  {
                    propertyDialogXML = new ClientPropertyDialogXML(ClientNode.this, clientInfo, lock, isNasClient(),failToAccess);
                  }
                }
              }
              // getActionCommand is read right after setVisible returns, so this depends on the
              // dialog blocking until it closes.
              propertyDialogXML.setVisible(true);
              BaseFrame.instance().resetFullBusyCursor();
              // Only the caller that took the lock cancels it, and only an editable dialog closed
              // with OK triggers the refresh.
              if(lock){
                cancelLock(0);
                if (propertyDialogXML.getActionCommand() == BasicJDialog.OK) {
                  refreshAfterPropertyChanges();
                }
              }
            }

            protected void cancelRequest()
            {
            }

          };
        } else {
          // Inline path. A null result ends the method because loadClientProperties has already
          // reported the error.
          clientInfo = loadClientProperties();
          if (clientInfo == null) {
            return;
          }

          final ClientPropertyDialogXML propertyDialogXML;
          // Same lock rule as the asynchronous path. HAC cluster and pseudo HANA clients get
          // special handling only when no tab list was passed in.
          if (getLock(2009, getId(), 0, 0, 0, 0)) {
            lock = true;
            if(inTabNames!=null)
            {
              propertyDialogXML = new ClientPropertyDialogXML(this, clientInfo, lock, isNasClient(),failToAccess,inTabNames);
            }else
              {
                // An HAC cluster client is not shown in this dialog. Its properties come from the
                // matching ZooKeeper cluster node instead. The lock taken above is cancelled
                // before this return.
                if (this.client.isHACClusterClient())
                {
                  cancelLock(0);
                  processHACNode(StringBank.PROPERTIES.getI18n());
                  return;
                }else if(isClientMarkedPsuedoSAPHANA() && !Utilities.isShowDBAgentsInUI())
                {
                  // The lock is cancelled here and cleared so the dialog opens read-only and the
                  // lock is not cancelled again afterwards.
                  cancelLock(0);
                  lock =false; // just opening properties window but not writing on it
                }
                propertyDialogXML = new ClientPropertyDialogXML(this, clientInfo, lock, isNasClient(),failToAccess);
            }
          } else {
            lock = false;
            // The read-only fallback also sends HAC cluster clients to their cluster node, and
            // there is no lock to cancel on this branch.
            if (Utilities.showOKCancelMessage(getLockErrorMessage(),
                StringBank.WARNING.getI18n(), 1) == 2) {
              BaseFrame.instance().resetFullBusyCursor();
              return;
            } else {
              if(inTabNames!=null){
                propertyDialogXML = new ClientPropertyDialogXML(this, clientInfo, lock, isNasClient(),failToAccess,inTabNames);
              }else
              {
                if (this.client.isHACClusterClient())
                {
                  processHACNode(StringBank.PROPERTIES.getI18n());
                  return;
                }
                propertyDialogXML = new ClientPropertyDialogXML(this, clientInfo, lock, isNasClient(),failToAccess);
              }
            }
          }
          // menuAction runs propertyAction on a new thread, which is why invokeAndWait can be used
          // here. Swing throws an Error when invokeAndWait is called on the event dispatch thread.
          try {
            SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        propertyDialogXML.setVisible(true);
                    }
                });
          } catch (InterruptedException e) {
            e.printStackTrace();
          } catch (InvocationTargetException e) {
            e.printStackTrace();
          }

          BaseFrame.instance().resetFullBusyCursor();
          // The same release rule as the asynchronous path: cancel the lock, then refresh only
          // after OK.
          if(lock){
            cancelLock(0);
            if (propertyDialogXML.getActionCommand() == BasicJDialog.OK) {
              refreshAfterPropertyChanges();
            }
          }
        }
      } else {
        // Old protocol: getSelfProperty blocks until the GUI-server reply has filled the fields
        // the dialog reads.
        getSelfProperty();
        final ClientPropertyDialog propertyDialog;
        // A client marked for delete gets the same true flag as a locked open, but no lock is
        // taken, so none is cancelled afterwards.
        if (isMarkedForDelete()) {
          propertyDialog = new ClientPropertyDialog(this, true, isNasClient(),failToAccess);
        } else if (getLock(2009, getId(), 0, 0, 0, 0)) {
          lock = true;
          propertyDialog = new ClientPropertyDialog(this, true, isNasClient(),failToAccess);
        } else {
          lock = false;
          if (Utilities.showOKCancelMessage(getLockErrorMessage(),
              StringBank.WARNING.getI18n(), 1) == 2) {
            BaseFrame.instance().resetFullBusyCursor();
            return;
          } else {
            propertyDialog = new ClientPropertyDialog(this, false, isNasClient(),failToAccess);
          }
        }
        // The old controller must know what to send before the dialog can save activity changes.
        controller.setItemsToSend(getItemsToSend());
        try {
          SwingUtilities.invokeAndWait(new Runnable() {
                  public void run() {
                      propertyDialog.setVisible(true);
                  }
              });
        } catch (InterruptedException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }

        BaseFrame.instance().resetFullBusyCursor();
        // The old-protocol path cancels the lock but never calls refreshAfterPropertyChanges.
        if(lock){
          cancelLock(0);
        }
      }
    }

    /**
     * Runs a menu command on the ZooKeeperClusterNode whose id equals this client's id. The
     * clusters node is refreshed once if it has never loaded, and when no match exists the command
     * is dropped silently.
     */
    protected void processHACNode(String string){
       ZooKeeperClustersNode node = ZooKeeperClustersNode.instance(getContext());
       // isVirgin is true until the clusters node has loaded its children, so the refresh happens
       // at most once.
       if(node.isVirgin())
       {
         node.refresh();
       }
       ZooKeeperClusterNode haClusterNodeClusterNode =(ZooKeeperClusterNode) node.getChildOfId(getId());
       
       if(null != haClusterNodeClusterNode)
       {
         haClusterNodeClusterNode.menuAction(string);
       }
     }
    /**
     * Refreshes the parent and this node after a property change, then restores the summary-table
     * selection. A pending currentSelectedRow other than -1 takes priority over the live
     * selection. It is reset to -1 once the row is reselected. It waits for a reload of Client
     * computers under way and holds the next off (a rename's auto refresh reloads it); when such a
     * reload has dropped this node, the refresh goes on with the node the tree holds for the client.
     */
    public void refreshAfterPropertyChanges() {
        ClientsNode clients = ClientsNode.instance(getContext());
        // releaseReloads runs only when this call's holdReloads returned true, so a hold taken by
        // an outer caller stays in place.
        boolean held = clients.holdReloads();
        try {
            ClientNode now = this;
            if (getParent() == null) // dropped by that reload: the client's node it made anew
                for (CommNetTreeNode child : clients.getChildrens())
                    if (child instanceof ClientNode && child.getId() == getId())
                        now = (ClientNode) child;
            // The pending row moves to the replacement node, and this stale node clears its own
            // copy so that it cannot reselect later.
            if (now != this) {
                now.currentSelectedRow = currentSelectedRow;
                currentSelectedRow = -1;
            }
            // Uses the parent as it is at this moment. A node that has been dropped and not
            // replaced passes null.
            now.refreshAfterPropertyChanges(now.getParent());
        } finally {
            if (held)
                clients.releaseReloads();
        }
    }

    /**
     * Acts only under ClientsNode or a GroupNode, or for index-server, ctree-server and
     * compute-server clients. It picks the row to keep selected, tells the parent's explorers
     * about codes -1 and -7 and this node's explorers about -95, then reselects the row later on
     * the event dispatch thread.
     */
    private void refreshAfterPropertyChanges(TreeNode parent) {
        boolean isGroupChild = false;
        if (parent instanceof GroupNode) {
            isGroupChild = true;
        }
        // The three client-kind tests let those clients refresh even when their parent is neither
        // kind of node, and the casts below then use that parent as a CommNetTreeRootNode.
        if (parent instanceof ClientsNode || isGroupChild || isIndexServerClient() || isCtreeServerClient() || isComputeServerClient()) {
            int selectedRow = -1;
            FeatureDocument doc = BaseFrame.getInstance().getWorkspace().getActiveDocument();
            SummaryFeature summaryFeature = null;
            if (doc != null) {
                Feature feature = doc.getFeature();
                if (feature instanceof SummaryFeature) {
                    summaryFeature = (SummaryFeature) feature;
                    // A pending currentSelectedRow from updateProperties wins over the live
                    // selection. For example, a stored row 4 is reselected even if the
                    // notifications moved the selection to row 0.
                    if (currentSelectedRow == -1) {
                        selectedRow = summaryFeature.getSelectedRow();
                    } else {
                        selectedRow = currentSelectedRow;
                    }
                }
            }

            ((CommNetTreeRootNode) (parent)).notifyAllExplorers(-1);
            ((CommNetTreeRootNode) (parent)).notifyAllExplorers(-7);
            // The selection is read before these notifications, which may rebuild the table.
            notifyAllExplorers(-95);
            if (summaryFeature != null && selectedRow != -1) {
                final SummaryFeature summary = summaryFeature;
                final int row = selectedRow;
                // Deferred to the event dispatch thread. selectRow gets the row index together
                // with this node's id and the client-name column label, and the pending row is
                // cleared afterwards.
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {
                        if (summary != null) {
                            summary.selectRow(row, Id, StringBank.CLIENT_NAME.getI18n());
                        }
                        currentSelectedRow = -1;
                    }
                });
            }
        }

    }

    /**
     * Returns -1 when no document is active or the active feature is not a SummaryFeature.
     */
    private int getSelectedRow() {
        int selectedRow = -1;
        FeatureDocument doc = BaseFrame.getInstance().getWorkspace().getActiveDocument();
        Object activeTable = null;
        if (doc != null) {
            Feature feature = doc.getFeature();
            if (feature instanceof SummaryFeature) {
                SummaryFeature summaryFeature = (SummaryFeature) feature;
                selectedRow = summaryFeature.getSelectedRow();
            }
        }
        return selectedRow;
    }

    private void viewJobHistory() {
        viewJobHistoryInNewThread();
    }

    /**
     * Opens the job history filter dialog from a pooled thread, so the menu handler returns at
     * once.
     */
    private void viewJobHistoryInNewThread() {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {

            public void run() {
                new JobHistoryFilterDialog(ClientNode.this, Id, 0, 0, 0, 0).setVisible(true);
            }
        });
    }

    private void upgradeAction() {
    }

    /**
     * Besides the base flag, it sets the old-protocol controller's uninstalled state.
     * setUninstalled does nothing when only controllerXML exists.
     */
    public void setMarkedForDelete(boolean markedForDelete) {
        super.setMarkedForDelete(markedForDelete);
        setUninstalled(markedForDelete);
    }

    public synchronized void reloadChildren() {
        repopulate();
    }

    /**
     * HAC cluster clients never load children, so their node stays empty. Their menus are served
     * through processHACNode instead.
     */
    public void populate() {
        if (this.client.isHACClusterClient())
            return;
        super.populate();
    }

    /**
     * Clears the SRM root node and raises isLoading before loading, so the polling methods
     * (isFileSystemAgentExists and similar) block until releaseLockOnly clears the flag.
     */
    public void loadChildren() {
        
        if (this.client.isHACClusterClient())
            return;
        
        // Set back to null before every load.
        _srmRootNode = null;
        isLoading = true;
        loadFromServer();
    }

    /**
     * Builds the child application nodes. The XML agent request decides whether the older
     * application list is also needed, and this method waits while that list's reply builds its
     * nodes through ClientObserver. The finally block adds the XML-protocol agents through
     * AgentFactory and calls finishLoading on every path.
     */
    @SuppressWarnings("unchecked")
    public synchronized void loadFromServer() {
        GetAgentPropertiesResponse clientNodeXML = null;
        boolean status = true;
        try {
            // The initial true is overwritten at once. From here, status turns true only when the
            // older list has to be requested.
            status = false;
            clientNodeXML = getClientNodeXML(ListPropertyLevels.ExtentedProperties, getClient()
                .getName(), getClient().getId());
            // A reply with agents needs the older list only if at least one agent is outside the
            // XML protocol. For example, agents {A in the XML protocol, B not} set status, and B's
            // node then comes from ClientObserver while A's comes from the finally block.
            if (clientNodeXML != null && clientNodeXML.getAgentProperties(false) != null) {
                // the application list is requested only when an agent outside the XML protocol is present
                for (IDAInfo idaInfo : (List<IDAInfo>) (List) clientNodeXML.getAgentProperties()) {
                    // Each agent is checked for an entity and an application id before it is
                    // classified.
                    if (idaInfo.getIdaEntity(false) != null) {
                        if (idaInfo.getIdaEntity().getApplicationId(false) != null) {
                            if (!GUIMessage.isXMLProtocolIDA(idaInfo.getIdaEntity().getApplicationId())) {
                                status = true;
                                break;
                            }
                        }
                    }
                }
            }else if (clientNodeXML != null) {
                // A reply without an agent list has its error strings joined without any separator
                // and shown. The older list is then requested as a fallback.
                String errorMsg = "";
                List<GenericEntityResponse> errors = (List<GenericEntityResponse>) (List) clientNodeXML.getErrors();
                for (GenericEntityResponse info : errors) {
                    errorMsg = errorMsg + info.getErrorString();
                }
                if(errorMsg!= ""){
                    Utilities.showErrorMessage(errorMsg);
                }
                status = true;
            }
            // A null reply, for example after a request exception, leaves status false, so only
            // the finally block runs.
            if (status) {
                Logger.instance().println("Options 536870912    " + Id
                    + "    " + 0);
                // The option value 536870912 and this node as observer. The reply reaches update
                // and then ClientObserver, which adds the nodes and ends the load with
                // releaseLockOnly.
                CommCellRuntimeContext
                .instance(getContext()).getGUIServer().getApplicationList(0,
                    536870912, Id, 0, this);
                // This method is synchronized, and so are update and releaseLockOnly. wait()
                // releases this node's monitor so the reply handler can run. Each wait times out
                // after one minute and rechecks isLoading, and exceptions end the wait silently.
                try {
                    while (isLoading) // wait while loading is in progress
                        wait(1 * 60 * 1000);
                } catch (Exception e) { }
            }
        } finally {
            // Runs even after an exception above. It adds a node for every agent in the XML
            // protocol, and for application id 53 although that id also goes through
            // ClientObserver.
            if (clientNodeXML != null && clientNodeXML.getAgentProperties(false) != null) {
                AgentFactory agentFactory = new AgentFactory(getContext(), client, this);
                for (IDAInfo idaInfo : (List<IDAInfo>) (List) clientNodeXML.getAgentProperties()) {
                    if (idaInfo.getIdaEntity(false) != null) {
                        if (idaInfo.getIdaEntity().getApplicationId(false) != null
                                && (GUIMessage.isXMLProtocolIDA(idaInfo.getIdaEntity().getApplicationId())||idaInfo.getIdaEntity().getApplicationId()==53)) {

                            // The separator starts from the OS: "/" when isUnixOS, a backslash
                            // otherwise.
                            String seperator = "/";
                            if (isUnixOS())
                                seperator = "/";
                            else
                                seperator = "\\";
                            // AgentFactory chooses the node class. Only ClientApplicationTypeNode
                            // children get a separator and the group id.
                            CommNetTreeNode childNode = agentFactory.getApplicationNode(idaInfo);
                            if(childNode instanceof ClientApplicationTypeNode){
                                // When the Client has no pseudo-client type, the separator stays
                                // the OS-based one.
                                if( client ==null || client.getPsudoClientInfo()==null || client.getPsudoClientInfo().getClientType()==null)
                                {
                                }else if(this.client !=null && this.client.getPsudoClientInfo() != null
                                        && this.client.getPsudoClientInfo().getClientType() != null
                                        && ( this.client.getPsudoClientInfo().getClientType() == telnerex.msgs.App.ClientType.NAS || this.client.getPsudoClientInfo().getClientType()== telnerex.msgs.App.ClientType.NON_NDMP_CLIENT)
                                   ) {
                                    // For NAS or NON_NDMP_CLIENT pseudo clients, child 33 always
                                    // uses a backslash and child 29 always uses "/", whatever the
                                    // OS code says.
                                    if (((ClientApplicationTypeNode)childNode).getId() == 33 ) {
                                        seperator = "\\";
                                    }else if (((ClientApplicationTypeNode)childNode).getId() == 29) {
                                        seperator = "/";
                                    }
                                }
                                ((ClientApplicationTypeNode)childNode).setSeparator(seperator);
                                // Children whose application id passes isSqlServerAppType inherit
                                // this node's client group id. getEntity sets that id only when
                                // the parent is a GroupNode.
                                if( childNode.getEntity() != null && GUIMessage.isSqlServerAppType(childNode.getEntity().getApplicationId()))
                                {
                                    childNode.getEntity().setClientGroupIdForGUI(getEntity().getClientGroupIdForGUI());
                                }
                                add(childNode);
                            }else {
                                add(childNode);
                            }
                        }
                    }
                }
            }

            finishLoading();// Call finishloading() always
        }
    }

    /**
     * A new ClientObserver handles each message and keeps no state between messages; everything it
     * learns is written to this node's fields. Because this method is synchronized on the node, it
     * cannot run until loadFromServer's wait has released the monitor.
     */
    public synchronized void update(Observable obs, Object arg) {
        new ClientObserver().update(obs, arg);
    }

    /** The end of the application list reply ends the load that loadFromServer waits for. */
    @Override
    public synchronized void releaseLockOnly() {
        // The waiting loops see the cleared flag at their next wake-up. That is at most their
        // timeout away unless the base class notifies.
        isLoading = false;
        super.releaseLockOnly();
    }

    private void addSRMStorageDevicesNode() {
        int numOfStorageDevices = 0;
        if (numOfStorageDevices <= 0) {
            return;
        }
        return;
    }

    /**
     * Ends every load, even a failed one. It resets the progress bar, sorts the children, tells
     * explorers with code -1, shows the child count (three children give "3 " followed by the
     * localized objects word), releases the lock and announces the rows to the table.
     */
    private void finishLoading() {
        RuntimeContext.instance().getStatusBar().setProgress(0);
        sortChildren();
        addSRMStorageDevicesNode();
        notifyAllExplorers(-1);
        int size = getChildCount();
        // Nothing is written to the status bar when the node has no children.
        if (size > 0)
            RuntimeContext.instance().getStatusBar().setStatusMessage(
                size + " " + StringBank.OBJECTS_1.getI18n());

        releaseLock();

        // The row insertion event fires later on the event dispatch thread, after the children are
        // sorted and the lock is released.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                fireTableRowsInserted(0, getRowCount());
            }
        });
    }

    private void setLogFileLocation(String loc) {
        logFileLocation = loc;
    }

    /**
     * Takes the node lock through the inherited lock helper.
     */
    public synchronized boolean lockClient() {
        return lock.getLock(this);
    }

    /**
     * Cancels through the GUI server with this node. propertyAction uses the inherited
     * cancelLock(0) instead.
     */
    public void cancelLock() {
        CommCellRuntimeContext.instance(this.getContext()).getGUIServer().cancelLock(this);
    }


	/**
	 * The Complete Registration command. It runs off the event thread, sends MsgDockClient, shows
	 * any messages returned, and offers roaming-client setup when the registration reported
	 * nothing and the client has a child with id 107.
	 */
	private class CompleteRegistrationAction extends ActionInNewThread implements CommCellAware {
		private IContext context;

		public CompleteRegistrationAction(IContext context) {
			this.context = context;
		}

		public IContext getContext() {
			return context;
		}

		/**
		 * resp is filled by sendRequest. An empty list after the call is the only sign of success.
		 */
		public void actionPerformedInNewThread(ActionEvent arg0) {
			List resp = new ArrayList();
			MsgDockClient msg = new MsgDockClient(getContext(), getId(), resp);
			
			// The request and the error display are synchronous in this worker thread.
			msg.sendRequest();
			Utilities.showErrorMessage(BaseFrame.instance(), resp);

			// The roaming offer appears only when no message came back and the id-107 child is
			// present.
			if(resp.size() == 0 && isWBAInstalledOnClient())
				configureRoamingClient(getContext(), getId());
			// refresh(null) does nothing in this class, because refresh acts only on a ClientNode
			// argument.
			refresh(null);
		}
	}
    
	/**
	 * The result of findIsDiscoveredVMOrVcOrBoth, built from the instance names under the child
	 * with id 106.
	 */
	public enum FindVSAClientType
    {
        NONE,
        DISCOVERED_VM,
        VIRTUALIZATION_CLIENT,
        DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT ;
    };
    
	/**
	 * Dispatches a menu command by comparing it with each localized label in turn. The first
	 * branch that matches wins, so a new label must not equal an earlier one. Commands that match
	 * nothing go to the base class.
	 */
	@Override
    public void menuAction(String actionCommand) {
        // Some labels are compared exactly with equals and others with equalsIgnoreCase; a new
        // branch should use the same comparison as the entry that produces its label.
        if (actionCommand.equals(TreenodeStringBank.MA_Properties.getI18n())) {
            mediaAgentPropertyAction();
        } else if (actionCommand.equals(Utilities.EXPLORE)) {
            exploreAction();
        } else if (actionCommand.equals(Utilities.PROPERTIES)) {
            // Runs on a new thread because propertyAction makes blocking server calls and uses
            // invokeAndWait.
            new Thread() {
            	public void run() {
            		propertyAction(null);
				}
            }.start();
        } else if (actionCommand.equals(ClientStringBank.Install.getI18n())
                   || actionCommand.equals(ClientStringBank.Install_New_iDataAgent.getI18n())) {
            installAction();
        } else if (actionCommand.equals(ClientStringBank.Uninstall.getI18n())
                   || actionCommand.equals(ClientStringBank.Uninstall_iDataAgent.getI18n())) {
            uninstallAction();
        } else if (actionCommand.equals(Utilities.ACTIVATE)) {
            AddUpdateNDMPHostDialog dialog = new AddUpdateNDMPHostDialog(getContext(),
                    BaseFrame.getInstance(), getClient().getName(), getClient().getId());
            dialog.setVisible(true);
        } else if (actionCommand.equals(StringBank.VIEW_JOB_HISTORY_1.getI18n())) {
            viewJobHistory();
        } else if (actionCommand.equals(Utilities.VIEW_SCHEDULES)) {
            scheduledJobAction();
        } else if (actionCommand.equals(ClientStringBank.Upgrade.getI18n())) {
            upgradeAction();
        } else if (actionCommand.equals(Utilities.DELETE)) {
            deleteAction();
        } else if (actionCommand.equals(Utilities.VIEW_LOG_FILE)) {
            logFileAction();
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.DOWNLOAD_SOFTWARE)){
        	new SoftwareInstallation(this).performAction(InstallAction.DOWNLOAD_SOFTWARE);
        }
        else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.COPY_SOFTWARE_AND_UPDATES)){
        	new SoftwareInstallation(this).performAction(InstallAction.COPY_SOFTWARE_AND_UPDATES);
        }
        else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.REINSTALL_SOFTWARE)){
        	new SoftwareInstallation(this).performAction(InstallAction.REINSTALL_SOFTWARE);
        }
        else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.INSTALL_SOFTWARE)) {
            new SoftwareInstallation(this).performAction(InstallAction.INSTALL_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.INSTALL_EXTERNAL_SOFTWARE)) {
            new SoftwareInstallation(this).performAction(InstallAction.INSTALL_EXTERNAL_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.VIEW_SOFTWARE)) {
            new SoftwareInstallation(this).performAction(InstallAction.VIEW_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.INSTALL_UPDATE)) {
            new SoftwareInstallation(this).performAction(InstallAction.INSTALL_UPDATE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.UPGRADE_SOFTWARE)){
            // A direct upgrade request is used only when isUpgradeSoftwareSupported allows it.
            // Otherwise the generic SoftwareInstallation upgrade flow runs.
            if(isUpgradeSoftwareSupported()){
                sendUpgradeClientRequest();
            }
            else{
                SoftwareInstallation instance= new SoftwareInstallation(this);
                instance.performAction(InstallAction.UPGRADE_SOFTWARE);
            }
        }
        else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.REMOVE_UPDATE)) {
            new SoftwareInstallation(this).performAction(InstallAction.REMOVE_UPDATE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.UNINSTALL_SOFTWARE)){
            new SoftwareInstallation(this).performAction(InstallAction.UNINSTALL_SOFTWARE);
        } else if (actionCommand.equals(Utilities.CLEANCLIENT) || actionCommand.equals(FREE_LICENSE)) {
            // Freeing the license of an indexing-v2 client with a child id 106 asks for an extra
            // confirmation when a virtualization instance is present. An answer of 1 cancels.
            if(actionCommand.equals(FREE_LICENSE) && isVSAInstalled() && isIndexingV2VSA()) {
                boolean isVMSelected = false;
                FindVSAClientType res = findIsDiscoveredVMOrVcOrBoth();
                
                if((res == FindVSAClientType.VIRTUALIZATION_CLIENT) || 
                   (res == FindVSAClientType.DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT)) {
                    isVMSelected = true;
                }

                if(isVMSelected){
                    if(Utilities.showConfirmMessage(ClientStringBank.De15configure_Client_VSA.getI18n(), ClientStringBank.De15configure_Client.getI18n(), 1, 0) == 1) {
                        return;
                    }
                    
                }
   
            }
            freeLicense();
        } else if (getDeconfigureLicensesManager().isMenuAvailable(actionCommand)) {
            getDeconfigureLicensesManager().executeMenu(actionCommand, this);
        } else if (actionCommand.equals(CHECK_CONNECTIVITY)) {
            checkConnectivity();
        } else if (actionCommand.equals(StringBank.STATUS.getI18n())) {
            statusAction();
        } else if (actionCommand.equals(StringBank.BACKUP_FILES_FOLDERS_1.getI18n())) {
            clientBackupAction();
        } else if (actionCommand.equals(StringBank.EZ_RESTORE_1.getI18n())) {
            clientRestoreAction();
         } else if (actionCommand.equals(Utilities.RECONFIGURE)) {
             reconfigureClient();
        } else if (actionCommand.equals(SEND_LOGFILES)) {
            new SendLogFilesAction(getContext(), this).actionPerformed(null);
        } else if (actionCommand.equals(COMPLETE_REGISTRATION)) {
            new CompleteRegistrationAction(getContext()).actionPerformed(null);
        } else if (actionCommand.equals(SET_HOLIDAYS)) {
            new SetHolidayDialog(this).setVisible(true);
        } else if (actionCommand.equals(PUSH_FIREWALL)) {
            // Answering NO_OPTION stops the push. The request names this client by its actual id
            // and display string.
            if(Utilities.getPushFirewallConfirmation() == JOptionPane.NO_OPTION) {
                return;
            }
            try {
                ClientDetail client = new ClientDetail();
                client.setIsClient(true);
                client.setId(getActualId());
                client.setName(toString());
                PushFirewallReq req = new PushFirewallReq();
                req.setFromClient(client);
                XMLServerObject server = XMLServerObject.getInstance(getContext());
                PushFirewallResp response = (PushFirewallResp)server.requestServer(req);
                // A response that carries an error object has its text shown as information, not
                // as an error.
                if(response != null && response.getError() != null) {
					Utilities.showInfoMessage(response.getError().getErrorString(), "");
                }
            } catch (Exception excp) {
                Utilities.showErrorMessage(excp.getMessage());
            }
        } else if (actionCommand.equals(CREATE_FILESYSTEM_AGENT)) {
            try {
                // Asks the server to create the file-system agent on this client through an
                // APPTYPE entity with createFSAgent set.
                SetAgentPropertiesRequest req = new SetAgentPropertiesRequest();
                IDAInfo agentProperties = new IDAInfo();
                IDAEntity entity = new IDAEntity();
                entity.set_type_(EntityType.APPTYPE_ENTITY);
                entity.setClientId(getActualId());
                agentProperties.setIdaEntity(entity);
                req.setCreateFSAgent(true);
                req.setAgentProperties(agentProperties);
                XMLServerObject server = XMLServerObject.getInstance(getContext());
                SetAgentPropertiesResponse response = (SetAgentPropertiesResponse)server.requestServer(req);
                boolean success = false;

                // Every response entry with a nonzero code is shown. A single successful entry is
                // enough for the refresh below.
                for(GenericEntityResponse resp : response.getResponse()) {
                    if(resp.getErrorCode() !=0) {
                        Utilities.showErrorMessage(resp.getErrorString());
                    } else {
                        success = true;
                    }
                }

                if(success) {
                    gumRefresh();
                }
                
            } catch (Exception excp) {
                Utilities.showErrorMessage(excp.getMessage());
            }

        } else if (actionCommand.equals(ALL_SERVICES)) {
            // Asks yes or no with the client name filled into the warning before restarting all
            // services.
            if( Utilities.showYesNoMessage(MessageFormat.format(ClientStringBank.Services_Restart_Warning_Msg.getI18n(), toString()), StringBank.Stop_Restart_Services.getI18n()) == JOptionPane.YES_OPTION){
                sendRestartRequest();
            }
        } else if (actionCommand.equals(StringBank.Virtualize_Me_VMWare.getI18n())
                  || actionCommand.equals(StringBank.Virtualize_Me_Hyper_V.getI18n())
                  || actionCommand.equals(StringBank.Virtualize_Me_Azure.getI18n())
                  || actionCommand.equals(StringBank.Virtualize_Me_Amazon.getI18n())
                  || actionCommand.equals(StringBank.Virtualize_Me_OracleCloud.getI18n())
                  || actionCommand.equals(ClientStringBank.Virtualize_Me_Azure_Stack.getI18n())) {
             // Every Virtualize Me target label opens the same wizard, which receives the label to
             // learn which target was picked.
             showOneTouchWizard(actionCommand);
        } else if (actionCommand.equals(LIVE_MOUNT)) {
            showVMPolicyWizard(false);
        } else if (actionCommand.equalsIgnoreCase(ERRORCONTROL)) {
            ErrorRuleDialog dialog = new ErrorRuleDialog(getContext(), this);
            dialog.setVisible(true);
        }else if(actionCommand.equals(ClientStringBank.One_touch_config.getI18n())) {
            // iSeries clients run a workflow instead of the one-touch wizard.
            if (this.client.isiSeriesClient()) {
                drRecoveryAction(getContext());
            } else {
                showOneTouchWizard(actionCommand);
            }
            
        }else if(actionCommand.equals(ClientStringBank.Full_Data_Recovery.getI18n())) {
            drDataRestoreAction(getContext());
            
        }else if(actionCommand.equalsIgnoreCase(ClientStringBank.Create_Nas_Turbo.getI18n())) {
            // When both agent variants are installed there is nothing to add, so only an
            // information message appears.
            if(Utilities.isAgentInstalledOnClient(this.client.getInstalledAgentsList(), false) &&
                    Utilities.isAgentInstalledOnClient(this.client.getInstalledAgentsList(), true)) {
                Utilities.showInfoMessage(ClientStringBank.NASTurboEXISTS.getI18n(), StringBank.INFORMATION.getI18n());
            }
            else {
                // The checks run in order: Nutanix pseudo client, streaming backup setting, NAS
                // network-share console setting, and finally the turbo NAS dialog.
                if(isNutanixClient()) {
                    (new AddFileServerPseudoClientDialog(getContext(), this.client.getName(), this.client.getId(),
                                                         AddFileServerPseudoClientDialog.OperationMode.ADD_IDA)).setVisible(true);
                } else {
                    if (Utilities.isNasNetworkShareStreamingBackupEnabled()) {
						new AddNASNetworkShareClientDialog(getContext(),
								new IdNameItem(this.client.getId(), this.client.getName()), this.client.getHostName(),
								AddNASNetworkShareClientDialog.NasNetworkShareOperationMode.ADD_IDA).setVisible(true);
					} else if (isNASNetworkShareClientCreationEnabled()) {
						new AddNASNetworkShareHostDialog(getContext(), this.client.getName(), this.client.getHostName(), this.client.getId()).setVisible(true);
					} else {
						showCreateNasTurboDialog();
					}
				}
            }
        }else if(actionCommand.equalsIgnoreCase(ClientStringBank.ADD_NAS_IDA.getI18n())) {
			// Unlike the branch above, there is no turbo NAS fallback. When neither setting is on,
			// the command does nothing.
			if (Utilities.isNasNetworkShareStreamingBackupEnabled()) {
				new AddNASNetworkShareClientDialog(getContext(),
						new IdNameItem(this.client.getId(), this.client.getName()), this.client.getHostName(),
						AddNASNetworkShareClientDialog.NasNetworkShareOperationMode.ADD_IDA).setVisible(true);
			} else if (isNASNetworkShareClientCreationEnabled()) {
				new AddNASNetworkShareHostDialog(getContext(), this.client.getName(), this.client.getHostName(), this.client.getId()).setVisible(true);
			}
        }else if(actionCommand.equalsIgnoreCase(TreenodeStringBank.Admin_Job_History.getI18n())) {
            (new AdminJobHistoryClientFilterDialog(this)).setVisible(true);
        }else if(actionCommand.equalsIgnoreCase(ClientStringBank.Push_Client.getI18n())) {
            // The entity is built before the admin check, and a user without admin capability sees
            // an error instead of the dialog.
            GenericEntity clienteEntity = new GenericEntity();
            clienteEntity.setClientId(getId());
            clienteEntity.setClientName(getName());
            clienteEntity.set_type_(EntityType.CLIENT_ENTITY);
            if(!Utilities.isAdminCapUser(getContext())){
                Utilities.showErrorMessage(ClientStringBank.LOCAL_USER_HAS_NO_ADMIN_CAPABILITIES_TO_SHARE_CLIENT.getI18n());
            }
            else{
                (new PushClient(getContext() ,clienteEntity)).setVisible(true);
            }
                
        } else if (actionCommand.equalsIgnoreCase(ClientStringBank.Add_RAC_Instance.getI18n())) {
            // The dialog starts from the blank instance template made by GetinstanceEntity.
            RACInstancePropertyXMLDialog addInstance = new RACInstancePropertyXMLDialog(getContext(), GetinstanceEntity(), this, true);
            addInstance.setTitle(ClientStringBank.Add_RAC_Instance.getI18n());
            addInstance.setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(TreenodeStringBank.New_On_Demand_Instance.getI18n())) {
            createRacOnDemandInstance();
        } else if(actionCommand.equals(EnumUtil.getI18n(ClientType.EXCHANGE_ONEPASS))) {
        	// The dialog variant is used when the wizard is disabled; the three mailbox labels
        	// below each start the wizard with one backupset type.
        	OnePassClientCreationDialog dialog = new OnePassClientCreationDialog(getContext(), ClientType.EXCHANGE_ONEPASS, getEntity());
        	dialog.setTitle(XChangeStringBank.Exchange_OnePass_Client.getI18n());
        	dialog.setVisible(true);
        }else if(actionCommand.equals(XChangeStringBank.User_Mailbox.getI18n())){
            // The last two constructor arguments are false and null for all three mailbox types.
            new ExchangeOnePassClientCreation(getContext(), ClientType.EXCHANGE_ONEPASS, getEntity(), ExchangeOnePassBackupsetType.USER_MAILBOXES, false, null);
        }else if(actionCommand.equals(XChangeStringBank.Journal_Mailbox.getI18n())){
            new ExchangeOnePassClientCreation(getContext(), ClientType.EXCHANGE_ONEPASS, getEntity(), ExchangeOnePassBackupsetType.JOURNAL_MAILBOXES, false, null);
        }else if(actionCommand.equals(XChangeStringBank.ContentStore_Mailbox.getI18n())){
            new ExchangeOnePassClientCreation(getContext(), ClientType.EXCHANGE_ONEPASS, getEntity(), ExchangeOnePassBackupsetType.CONTENTSTORE_MAILBOX, false, null);
        }else if(actionCommand.equalsIgnoreCase(EnumUtil.getI18n(ClientType.EXCHANGE_2010_DAG_CLIENT))){
        	(new DagPseudoClientCreationDialog(getContext(), getEntity())).setVisible(true);
        }else if(actionCommand.equalsIgnoreCase(ClientStringBank.Create_HANA_Instance.getI18n())) {
            SAPHANAInstancePropertyDialog HANAInstance = new SAPHANAInstancePropertyDialog(getContext(), this);
            HANAInstance.setTitle(ClientStringBank.Create_HANA_Instance.getI18n());
            HANAInstance.addActivityTab();
            HANAInstance.setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(StringBank.RUN_FLA.getI18n())) {
            (new ContentIndexingAction(this,true)).actionPerformed(null);

        } else if (exchIdsToCreate.stream().anyMatch(x->x.getName().equals(actionCommand))) {
            // The label matched an entry of this node's exchIdsToCreate, which getPopupStrings has
            // already filtered to types not installed yet. A yes answer creates the type.
            if(Utilities.showYesNoMessage(MessageFormat.format(ClientStringBank.Create_App_Type_Msg.getI18n(), actionCommand), ClientStringBank.Create_Application_Type.getI18n()) == JOptionPane.YES_OPTION) {
                createApplicationType(actionCommand);   
            }
        } else if (actionCommand.equalsIgnoreCase(RETIRE)) {
            // Retire asks for a typed confirmation before any request is sent.
            processRetireRequest();
        } else if(actionCommand.equals(getBrowseBackupDataString())) {
            // Browses backup data of a virtual-server discovered client with the
            // mount-and-database option on.
            browseActionForVirtualServerDiscoveredClients(false, false, true);
        }
        else if(actionCommand.equalsIgnoreCase(BizdataStringBank.PostgreSQL.getI18n()) ||
        		actionCommand.equalsIgnoreCase(BizdataStringBank.MySql.getI18n()) ||
        		actionCommand.equalsIgnoreCase(BizdataStringBank.Oracle.getI18n())) {
        	// numeric cloud database application types: PostgreSQL, MySQL, otherwise Oracle
        	CloudDatabaseApplicationPropertyDialog dialog = CloudDatabaseApplicationPropertyDialog.getCreationDialog(getContext(), this.getId(), this.getName()
        					, actionCommand.equalsIgnoreCase(BizdataStringBank.PostgreSQL.getI18n()) ?
        							125 
        							: actionCommand.equalsIgnoreCase(BizdataStringBank.MySql.getI18n()) ?
        							104 
        							: 22, actionCommand, this);
        	// The three application ids passed here are the same ones getPopupStrings checks among
        	// existing children before it offers these labels.
        	dialog.setVisible(true);
        }
        else super.menuAction(actionCommand);
    }

	/**
	 * Passed to BrowseOptionDialogBeta. VIRTUAL_SERVER_DISCOVERED_CLIENTS is chosen when
	 * VSARestoreUtilities reports an end user for this client.
	 */
	public enum EndUserRestoreOperation {
		NONE, VIRTUAL_SERVER_DISCOVERED_CLIENTS
	};

	/**
	 * Constructing the status object is the whole action.
	 */
	private void statusAction() {
		new NFSObjectStoreStatus(getContext(), getEntity());
	}

	/**
	 * Starts the workflow named by the literal through WorkflowEngineAction. It uses only the
	 * context, so it is static and needs no client.
	 */
	public static void drRecoveryAction(IContext context) {
		WorkflowEntity workflowEntity = new WorkflowEntity();
		workflowEntity.setWorkflowName("IBM i DR Recovery");

		WorkflowEngineAction drRecoveryAction = new WorkflowEngineAction(workflowEntity, null, context);
		drRecoveryAction.actionPerformed(null);
	}

	public static void drDataRestoreAction(IContext context) {
		WorkflowEntity workflowEntity = new WorkflowEntity();
		workflowEntity.setWorkflowName("IBM i DR Data Restore");

		WorkflowEngineAction drRecoveryAction = new WorkflowEngineAction(workflowEntity, null, context);
		drRecoveryAction.actionPerformed(null);
	}

	
	/**
	 * A blank instance for the add dialog: application id 80, instance id -1 and empty names.
	 * createRacOnDemandInstance builds its entity with the same application id.
	 */
	private InstanceEntity GetinstanceEntity() {
		InstanceEntity instanceEntity = new InstanceEntity();
		instanceEntity.setClientId(getClient().getId());
		instanceEntity.setClientName(getClientName());
		instanceEntity.setApplicationId(80);
		instanceEntity.setAppName("");
		instanceEntity.setInstanceId(-1);
		instanceEntity.setInstanceName("");
		return instanceEntity;
	}


	/**
	 * Deferred to the event dispatch thread. Constructing the wizard is the whole action, and
	 * failures are logged with the client id rather than shown to the user.
	 */
	private void showOneTouchWizard(final String actionCommand) {
	
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					new OneTouchWizard(BaseFrame.instance(), ClientNode.this, actionCommand);
				} catch (Exception e) {
					Object msgs[] = { "Error: Unable to open wizard for the client id=" + getId(),
							"Error message : " + e.getMessage() };
					Logger.instance().println(msgs);
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Constructs a LiveMountWizard for this node on the event dispatch thread.
	 */
	private void showVMPolicyWizard(final boolean liveMount) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				LiveMountWizard wizard = new LiveMountWizard(BaseFrame.instance(), ClientNode.this);
			}
		});
	}
	
	/**
	 * The dialog decides through doNotDisplay whether to appear. The request is sent only when its
	 * action command equals OK; a dialog that was never shown is expected to leave that command
	 * unset.
	 */
	public void showCreateNasTurboDialog() {
		CreateNasTurboDialog createNasTurboDialog = new CreateNasTurboDialog(client, turboNas);
		if(createNasTurboDialog.doNotDisplay) {
			createNasTurboDialog.setVisible(false);
		    createNasTurboDialog.dispose();
		} else {
			createNasTurboDialog.setVisible(true);
		}
		// A null action command counts as cancel.
		if(createNasTurboDialog.getActionCommand()!=null && createNasTurboDialog.getActionCommand().equals(CreateNasTurboDialog.OK)) {
			sendCreateTurboNasAgentRequest();
		}
	}
	
	/**
	 * Sends turboNas as filled by the dialog. A nonzero error code with a non-empty message shows
	 * the message. Any reply that is not an error GenericResp leads to a refresh, and a nonzero
	 * code with an empty message does neither.
	 */
	private void sendCreateTurboNasAgentRequest() {
		NasTurboFScreateReq request = new NasTurboFScreateReq();
		ClientEntity clientE = new ClientEntity();
		clientE.setClientId(getClient().getId());
		clientE.setClientName(getClient().toString());
		
		request.setClient(clientE);
		request.setTurboNASproperties(turboNas);
		
		GenericResp response = null;
		try {
			Object obj = XMLServerObject.getInstance(getContext()).requestServer(request);

			if ((obj instanceof GenericResp) && ((GenericResp) obj).getErrorCode() != 0) {
				if (((GenericResp) obj).getErrorMessage().length() > 0)
					Utilities.showErrorMessage(BaseFrame.instance(), ((GenericResp) obj).getErrorMessage());
			} else {
				// Response is ok. Refresh entity.
				gumRefresh();
			}
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
		}

	}

	/**
	 * Allows the direct upgrade when the CommCell's version id is at most two above this client's
	 * and the CommCell package is absent. For example, CommCell 16 and client 14 give a difference
	 * of 2 and pass, while client 13 gives 3 and fails.
	 */
	private boolean isUpgradeSoftwareSupported() {
		int commCellId = CommCellRuntimeContext.instance(getContext()).getCommCell().getId();
		int clientVersionDiff = ClientsUtil.getInstance(getContext()).getClientVersion(commCellId) - getVersionID();
		return (clientVersionDiff <= 2 && isCommCellPackageAbsent());
	}

	/**
	 * Names the client by id, name and the host name held in this node's field. A RemoteException
	 * leaves resp null, so nothing more happens after the error is shown.
	 */
	private void sendUpgradeClientRequest() {
		UpgradeClientReq remoteUpgradeReq = new UpgradeClientReq();

		remoteUpgradeReq.getClientEntity().setClientId(getId());
		remoteUpgradeReq.getClientEntity().setClientName(getClient().getName());
		remoteUpgradeReq.getClientEntity().setHostName(getHostName());

		Object resp = null;
		try {
			resp = XMLServerObject.getInstance(getContext()).requestServer(remoteUpgradeReq);
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
		}

		// A nonzero code shows the message as an error. On success the same message text is shown
		// as information and the node refreshes.
		if (null != resp && resp instanceof telnerex.msgs.TMMsg.GenericResp) {
			int errorCode = ((telnerex.msgs.TMMsg.GenericResp) resp).getErrorCode();
			String errorString = ((telnerex.msgs.TMMsg.GenericResp) resp).getErrorMessage();
			if (errorCode != 0) {
				Utilities.showErrorMessage(errorString);
			} else {
				Utilities.showInfoMessage(errorString, StringBank.INFORMATION.getI18n());
				gumRefresh();
			}
		}

	}

	private void clientRestoreAction() {
		new EZRestoreWizard(getContext(), getId(), getName());
	}

	/**
	 * The wizard needs at least one standard device. When DevicesNode reports none after
	 * populating, an error is shown and no wizard opens.
	 */
	private void clientBackupAction() {
		BaseFrame.instance().setFullBusyCursor();

		DevicesNode.instance(getContext()).populate();

		BaseFrame.instance().resetFullBusyCursor();

		if (DevicesNode.instance(getContext()).getStandardDevices().size() == 0) {
			Utilities.showErrorMessage(BaseFrame.instance(), ClientStringBank.treenode_ClientNode_key24.getI18n());
			return;
		}

		new EZBackupWizard(getContext(), getId(), getName(), new Wizard3(getContext(), false, true));
	}

	/**
	 * The ping runs when PingAction is constructed with a client entity carrying id, name and
	 * display name.
	 */
	private void checkConnectivity() {
		GenericEntity genEntity = new GenericEntity();
		genEntity.setClientId(getId());
		
		genEntity.set_type_(EntityType.CLIENT_ENTITY);
		genEntity.setClientName(getClientName());
		genEntity.setDisplayName(getDisplayName());

		new PingAction(getContext(), genEntity);
	}

	/**
	 * Browsing backup data is offered only for clients whose Client reports the
	 * virtual-server-discovered ignore-packages flag.
	 */
	public boolean isBrowseSupported() {
		if (getClient().getVirtualServerDiscoveredClientIgnoreCommCellPackages())
			return true;
		else
			return false;
	}

	/**
	 * getPopupStrings adds this label and menuAction matches it, so both stay in step if a
	 * subclass overrides it.
	 */
	protected String getBrowseBackupDataString() {
		return StringBank.RESTORE.getI18n();
	}

	/**
	 * Opens the browse options for the virtual-server subclient of this client. Nothing opens when
	 * no such subclient is found.
	 */
	public void browseActionForVirtualServerDiscoveredClients(boolean fileLevel, boolean isBlockBased,
			boolean isMountAndDb) {
		// The property load here fills clientInfo for later use. The browse itself reads only the
		// VM status and the subclient.
		if (null == clientInfo) {
			clientInfo = loadClientProperties();
		}
		TTSubClientNode subClientNode = Utilities.getSubclientNodeVirtualServer(this);
		// The GUID comes from the cached VM status info.
		String guid = getVMStatusInfo().getStrGUID();
		if (subClientNode != null) {
			IdNameItem idName = new IdNameItem(subClientNode.getId(), subClientNode.getName());
			BrowseOptionDialogBeta browseOptionDialog;
			// End users get the VIRTUAL_SERVER_DISCOVERED_CLIENTS operation; everyone else gets
			// NONE.
			if (VSARestoreUtilities.isEndUserForVSA(getId(), getContext())) {
				browseOptionDialog = new BrowseOptionDialogBeta(fileLevel, false, subClientNode, isMountAndDb,
						EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS, guid);
			} else {
				browseOptionDialog = new BrowseOptionDialogBeta(fileLevel, false, subClientNode, isMountAndDb,
						EndUserRestoreOperation.NONE, guid);
			}
			// The dialog is told application id 106 and the subclient id and name for the browse.
			browseOptionDialog.setAppID(106);
			browseOptionDialog.setSubClientIdForBrowse(idName);
			browseOptionDialog.setEnableBrowseChart(isBlockBased);
			browseOptionDialog.setVisible(true);
		}
	}

	/**
	 * Caches only a non-null result, so a failed lookup is retried on the next call.
	 */
	public VMStatusInfo getVMStatusInfo() {
		if (null == vmStatusInfo) {
			vmStatusInfo = VSARestoreUtilities.getVMStatusInfoForClient(getId(), getContext());
		}
		return vmStatusInfo;
	}

    /**
     * Builds the context menu as a flat list in which an entry ending in "->" opens a submenu and
     * "<-" closes it. Entries are added under many conditions and then removed for special client
     * kinds. Index, compute, index-pool and HAC cluster clients have the list rebuilt from scratch
     * near the end, and most clients pass the finished array through
     * SoftwareInstallation.getPopupMenu.
     */
    @Override
    public String[] getPopupStrings() {
        // Restricted right-click menus get an empty array.
        if (RuntimeContext.isRightClickMenuOptionsRestricted()) {
            return new String[]{};
        }

        ArrayList<String> popupStrings = new ArrayList<String>();
        // Opens the All Tasks submenu, which the "<-" further down closes.
        popupStrings.add(StringBank.ALL_TASKS.getI18n() + "->"); 

        // The clean-client entry is offered only for version ids below 9, which is VER5_0 in the
        // constants above.
        if (getVersionID() < 9) {
            popupStrings.add(Utilities.CLEANCLIENT);
        }
        
        // The create-application submenus below need an 11 or newer client.
        if (is110OrMoreRecentClient()) {
        
        	// For these pseudo clients, the OnePass entries are offered only when the client is
        	// not already OnePass, and the DAG entry only when it is not already DAG.
        	if (isPseudoExchange()) {
        		boolean addMenu = false;
            	
            	ArrayList<String> createNewApplicationMenu = new ArrayList<String>();
            	
            	if (!isPseudoExchangeOnePass()) {
            		
            		addMenu = true;
                    
                    // With the wizard dialog disabled a single OnePass entry appears; otherwise
                    // there is one entry per mailbox kind.
                    if (Utilities.disableWizardDialogExchangeOnePass()) {
                    	createNewApplicationMenu.add(EnumUtil.getI18n(telnerex.msgs.App.ClientType.EXCHANGE_ONEPASS));
                    } else {
						createNewApplicationMenu.add(XChangeStringBank.User_Mailbox.getI18n());
						createNewApplicationMenu.add(XChangeStringBank.Journal_Mailbox.getI18n());     
						createNewApplicationMenu.add(XChangeStringBank.ContentStore_Mailbox.getI18n());
                    }
            	}
            	
                if (!isPseudoDAGClient()) {
                	addMenu = true;
                    
                    createNewApplicationMenu.add(EnumUtil.getI18n(telnerex.msgs.App.ClientType.EXCHANGE_2010_DAG_CLIENT));
                }
                
                // The submenu appears only when at least one entry was collected and OnePass
                // integration is on.
                if (addMenu && Utilities.isOnePassIntegration()) {
                    popupStrings.add(RecdirStringBank.Create_New_Application_Type.getI18n() + "->");
                    
                    popupStrings.addAll(createNewApplicationMenu);
                    
                    popupStrings.add("<-");   
                }
            }
        	
        	// populate runs first so the ids of existing children are known.
        	if (isPseudoAmazonClient()) { // Cloud Connector Client
        		populate();
        		
        		// Only database types not already present are offered. For example, with a child
        		// 125 present, only the MySql and Oracle labels are added.
        		Set<Integer> appIds = getChildren().stream().map(node -> node.getId()).collect(Collectors.toSet());
        		
        		popupStrings.add(CloudConnectorStringBank.Add_Database_Agent.getI18n() + "->");
        		
        		// The size taken before adding decides the end of the submenu: when nothing was
        		// added, the header just added is removed again instead of being closed.
        		int beforeAdd = popupStrings.size();
        		
        		if (!appIds.contains(125)) {
        			popupStrings.add(BizdataStringBank.PostgreSQL.getI18n());
        		}

        		if (!appIds.contains(104)) {
        			popupStrings.add(BizdataStringBank.MySql.getI18n());
        		}
        		
        		if (!appIds.contains(22)) {
        			popupStrings.add(BizdataStringBank.Oracle.getI18n());
        		}		
        		
        		if (beforeAdd == popupStrings.size()) {
        			popupStrings.remove(popupStrings.size() - 1);
        		} else {
        			popupStrings.add("<-");
        		}
        	}
        }
        
        // Offers the missing types from exchIdsToCreate when creation is enabled, the client is
        // not a pseudo client, the types are installed on an 11 or newer client, and the SP level
        // is above 11.
        if (Utilities.isCreateApplicationTypeEnabled() && !isPsuedoClient() && client.isExchangeInstalled() && is110OrMoreRecentClient() && isSPLevelhigherThan("11")) {
            //remove already installed agents/entitytype
            if (client.getClientConfiguration().getAgents().isEmpty()) {
                // An empty agent list makes this load the client properties and store their
                // configuration on the Client, so later menus skip the fetch.
                clientInfo = loadClientProperties();
                client.setClientConfiguration(clientInfo.getClientConfiguration());
            }
            // Installed types are removed from this node's own copy and stay removed until refresh
            // restores the full set.
            exchIdsToCreate.removeAll(client.getClientConfiguration().getAgents().stream().map(e -> new IdNameItem(e.getApplicationId(), e.getAppName())).collect(Collectors.toList()));
            // The submenu is omitted when every type is already installed.
            if (!exchIdsToCreate.isEmpty()) {
                popupStrings.add(RecdirStringBank.Create_New_Application_Type.getI18n() + "->");

                exchIdsToCreate.stream().forEach(e -> {
                	popupStrings.add(e.getName());
                });

                popupStrings.add("<-");  
            }
        }
        
        // Read once and reused by many conditions below.
        int osType = getOSType();
        boolean isRemoteCommcellClientForRestore = isRemoteCommcellClientForRestore();
        
        // iSeries clients always get the one-touch entry.
        if (client.isiSeriesClient()) {
            popupStrings.add(ClientStringBank.One_touch_config.getI18n());
        }

        if (isBrowseSupported()) {
            popupStrings.add(getBrowseBackupDataString());
        } 
        //FS agents config will be available for Linux, Windows and FreeBSD
        if (((client.isAdvancedFSOptionsInstalled() || isMarkedForDelete()) && 
        		(GUIMessage.isLinuxOS(osType) && !GUIMessage.isLinuxPPC(osType) ||
        				GUIMessage.isWindowsOS(osType) || GUIMessage.isFreeBSDOS(osType))) && !isRemoteCommcellClientForRestore) {
            // The one-touch entry for clients that pass the advanced file-system check above.
            popupStrings.add(ClientStringBank.One_touch_config.getI18n());
        
        	// Virtualize Me needs all of these: not simultaneously preconfigured, DAG and mini
        	// SRM; not virtual-server discovered; not logical; an unrestricted user. The CommServe
        	// itself is left out just below.
        	if(!(isPreconfiguredClient() && isPseudoDAGClient() && isMiniSRMClient()) && !isVirtualServerDiscoveredClient() 
        			&& !isLogicalClient() && RuntimeContext.isNotResctrictedUser()){
        		
        		// The VMWare target is always offered. The other targets depend on the OS code and
        		// console settings.
        		if (!getIsClientAlsoCommServer()) {

        			popupStrings.add(VIRTUALIZE_ME + "->");
        			popupStrings.add(StringBank.Virtualize_Me_VMWare.getI18n());

        			// Hyper-V is offered to clients accepted by isWindowsOS, and to isLinuxOS
        			// clients only from version 11 on.
        			if (GUIMessage.isWindowsOS(osType) || (GUIMessage.isLinuxOS(osType)
        					&& (ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(getId())))){
        				popupStrings.add(StringBank.Virtualize_Me_Hyper_V.getI18n()); //supported on Linux client from 11 version
        			}

        			// Each console key has its own default: false for Amazon, Azure and Azure
        			// Stack, true for Oracle Cloud. Azure is also offered to every client accepted
        			// by isWindowsOS, and Azure Stack requires isWindowsOS as well as its key.
        			if((boolean)Utilities.getConsoleSettingKeyValue("bEnableVirtualizeMeAmazon", false)) {
        				popupStrings.add(StringBank.Virtualize_Me_Amazon.getI18n());
        			}

        			if (GUIMessage.isWindowsOS(osType) || (boolean) Utilities.getConsoleSettingKeyValue("bEnableVirtualizeMeAzure", false)) {
        				popupStrings.add(StringBank.Virtualize_Me_Azure.getI18n());
        			}
        			
        			if (GUIMessage.isWindowsOS(osType) && (boolean) Utilities.getConsoleSettingKeyValue("bEnableVirtualizeMeAzureStack", false)) {
        				popupStrings.add(ClientStringBank.Virtualize_Me_Azure_Stack.getI18n());
        			}
        			
        			if ((boolean) Utilities.getConsoleSettingKeyValue("bEnableVirtualizeMeOracleCloud", true)) {
        				popupStrings.add(StringBank.Virtualize_Me_OracleCloud.getI18n());
        			}
        			
        			popupStrings.add("<-");
        		}
        	}
        }
        
        // The two entries are prefixed with "*" when isEZBackupRestoreSupported is false.
        if (isNetwareOS()) {
            popupStrings.add((isEZBackupRestoreSupported() ? StringBank.BACKUP_FILES_FOLDERS_1.getI18n() : "*" + StringBank.BACKUP_FILES_FOLDERS_1.getI18n()));
            popupStrings.add((isEZBackupRestoreSupported() ? StringBank.EZ_RESTORE_1.getI18n() : "*" + StringBank.EZ_RESTORE_1.getI18n()));
        }
        
        // Preconfigured clients can finish their registration from this menu.
        if (isPreconfiguredClient()) {
            popupStrings.add(COMPLETE_REGISTRATION);
        }
        
        popupStrings.add(Util.isCIFindMenu((CommNetTreeNode)this));        
        
        // The software-installation submenu needs all of these together: not NAS, not a virtual
        // 7.0 or newer node, not logical for software install, not reference copy, not edge drive,
        // not cloud connector; pseudo SRM special clients qualify only with the NetWare agent;
        // pseudo distributed clients only when their package is present.
        if (!isNasClient() && !isVirtualAnd70OrRecentClient() && (!isPseudoSRMClient() || !isSpecialClient()
        		|| isNovellNetWareInstalled()) && !isLogicalClientforSoftwareInstall() && !isRefrenceCopyClient()
        		&& !isEdgeDriveClient() && !isPseudoCloudConnectorClient() && (!isPseudoDistributedClient() || !isCommCellPackageAbsent())) {
            popupStrings.add(SoftwareInstallation.DEFAULT_MENU);
        }

      
        // Delete is offered only to clients marked for delete, mini SRM clients and HAC cluster
        // clients, and only to unrestricted users. Everyone else gets the free-license entry
        // instead.
        if (isMarkedForDelete() || isMiniSRMClient() || client.isHACClusterClient()) {
            if(RuntimeContext.isNotResctrictedUser()) {
                popupStrings.add(Utilities.DELETE);
                // Reconfigure also needs a 9.0 or newer client that is neither logical nor
                // EDC-discovered.
                if (ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getId())) {
                if(!isLogicalClient() && !isEdcDiscoveredClient()) {
                    popupStrings.add(Utilities.RECONFIGURE);
                }
                }
            } else {
                popupStrings.add(FREE_LICENSE);
            }
        } else {
            popupStrings.add(FREE_LICENSE);
        }
        
        // Offered when the advanced file-system options are installed but neither file-system
        // agent variant is.
        if (client.isAdvancedFSOptionsInstalled() && !Utilities.isAgentInstalledOnClient(client.getInstalledAgentsList(), true) &&
                !Utilities.isAgentInstalledOnClient(client.getInstalledAgentsList(), false)) {
            popupStrings.add(CREATE_FILESYSTEM_AGENT);
        }        
        
        // Every client that is neither marked for delete nor an index server can be retired.
        if (!isMarkedForDelete() && !isIndexServerClient()) {
            popupStrings.add(RETIRE);
        }
        
        // Firewall push is offered to 9.0 or newer clients that are live, non-logical and not
        // preconfigured, or restore-only, and to every virtual client regardless of version.
        if ((ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getId()) && 
        		((!isMarkedForDelete() && !isLogicalClient() && !isPreconfiguredClient()) || getClient().isRestoreOnly())) || isVirtual()) {
            popupStrings.add(PUSH_FIREWALL);
        }

        // The status entry appears only for NFS object-store clients.
        if(isNFSObjectStoreClient()) {
            popupStrings.add(StringBank.STATUS.getI18n());
        }
    
        // Follows isCheckReadinessSupported.
        if (isCheckReadinessSupported()) {
            popupStrings.add(CHECK_CONNECTIVITY);
        }
        
        // NAS clients that lack at least one of the two agent variants.
        if (isNasClient() && addNetworkShareBackupOption() ) {
            popupStrings.add(ClientStringBank.Create_Nas_Turbo.getI18n());
        }

        // Also needs the client's version to match the CommServe's, no agent of the variant tested
        // by the four-argument check, and a client that is not a Nutanix pseudo client.
        if (isNASNetworkShareClientCreationEnabled() && 
        		ClientsUtil.getInstance(getContext()).isClientVersionSameAsCSVersion(getId()) && 
        		(isNasClient() && !Utilities.isAgentInstalledOnClient(client.getInstalledAgentsList(), false,false,true)) && !isNutanixClient()) {
            popupStrings.add(ClientStringBank.ADD_NAS_IDA.getI18n());
        }

        // RAC pseudo clients can always add an instance. The on-demand entry also needs the
        // feature setting and no existing on-demand instance.
        if (isClientMarkedPsuedoRac()) {
        	popupStrings.add(ClientStringBank.Add_RAC_Instance.getI18n());
        
        	if (Utilities.isRacOnDemandInstanceEnabled()) {
        		// Populating the children and then each OApplicationNode's children can cause
        		// server loads while the menu is being built.
        		populate();
        	
        		boolean onDemandExists = false;
        	
        		for (CommNetTreeNode childNode : getChildren()) {
        			if (childNode instanceof OApplicationNode) {
        				childNode.populate();
            		
        				for (CommNetTreeNode grandChildNode : childNode.getChildren()) {
        					if ((grandChildNode instanceof OInstanceNode) && ((OInstanceNode)grandChildNode).isOnDemand()) {
        						onDemandExists = true;
        					}
        				}
        			}
        		}
        	
        		// Offered only when no OInstanceNode under any OApplicationNode reports
        		// isOnDemand.
        		if (!onDemandExists) {
        			popupStrings.add(TreenodeStringBank.New_On_Demand_Instance.getI18n());
        		}
        	}
        }

        // HANA instance creation is offered only when database agents are shown in the UI.
        if (isClientMarkedPsuedoSAPHANA() && Utilities.isShowDBAgentsInUI()) {
        	popupStrings.add(ClientStringBank.Create_HANA_Instance.getI18n());
        }
        
        // don't add the send log files option for restricted user.
        if (isSupportSendLogFiles() && RuntimeContext.isNotResctrictedUser() && !RuntimeContext.instance().isSendLogsRestricted()) {
            popupStrings.add(SEND_LOGFILES);
        }

        // Live clients get operation windows and holidays unless they are both preconfigured and
        // DAG. Version 9.0 or newer adds service restart for non-logical clients and error control
        // for clients that are not NAS.
        if (!isMarkedForDelete()) {
            if (!(isPreconfiguredClient() && isPseudoDAGClient())) {
                popupStrings.add(Utilities.getOperationWindowsMenu());
                popupStrings.add(SET_HOLIDAYS);
                if(ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getId())) {
                    if(!isLogicalClient()) {
                        popupStrings.add(ALL_SERVICES);
                    }
                    if (!isNasClient()) {
                    	popupStrings.add(ERRORCONTROL);
                    }
                }
            }
        } else {
          // Clients marked for delete can still restart services under the same version and
          // logical-client conditions.
          if(!(isPreconfiguredClient() && isPseudoDAGClient()) && 
                    ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getId()) && !isLogicalClient()) {
                popupStrings.add(ALL_SERVICES);
            }
        }

        // Live mount uses the same flag as isBrowseSupported.
        if(client.getVirtualServerDiscoveredClientIgnoreCommCellPackages()) {
            popupStrings.add(LIVE_MOUNT);
        }
        
        if (Utilities.isAdminCapUser(getContext()) && !isRemoteCommcellClientForRestore && isPushClientSupported()) {
	        /* Send Install Push to Client */
	        popupStrings.add(ClientStringBank.Push_Client.getI18n());
        }
        
        // Offered when data analytics is enabled, except for ctree-server, virtual-server
        // discovered and pseudo mail clients.
        if (Utilities.isEnableDatAnalyticsForClient() && !isCtreeServerClient() && !isVirtualServerDiscoveredClient() && !isPseudoExchange()) {
        	popupStrings.add(StringBank.RUN_FLA.getI18n());
        }
        // Closes the All Tasks submenu.
        popupStrings.add("<-");


        // The View submenu starts here.
        popupStrings.add(StringBank.VIEW_1.getI18n() + "->");
        // Edge drive clients see job history only when the edge drive feature is enabled.
        if(Utilities.isEdgeDriveEnabled() || !isEdgeDriveClient()) {
            popupStrings.add(StringBank.VIEW_JOB_HISTORY_1.getI18n());
        }
        // Admin job history and the log file viewer are hidden for NAS clients, and the log viewer
        // also when sending logs is restricted.
        if(!isNasClient() && (Utilities.isEdgeDriveEnabled() || !isEdgeDriveClient())) {
            if(!isRefrenceCopyClient())
                popupStrings.add(TreenodeStringBank.Admin_Job_History.getI18n());
            if (!RuntimeContext.instance().isSendLogsRestricted()) {
            	popupStrings.add(Utilities.VIEW_LOG_FILE);
        	}
        }

        if (ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getId()) && !isNasClient()) {
            popupStrings.add(SoftwareInstallation.VIEW_SOFTWARE);
        }

        // Schedules are always in the View submenu; media agents also get their properties entry.
        popupStrings.add(Utilities.SCHEDULES);
        if(client.isMediaAgent()) {
            popupStrings.add(TreenodeStringBank.MA_Properties.getI18n());
        }
        popupStrings.add("<-");
        
        // Tools entries are left out for remote restore clients and the server client kinds listed
        // here.
        if (!isRemoteCommcellClientForRestore && !isComputeServerClient() && !isIndexServerPoolClient() && !isIndexServerClient()
        	&& !isCtreeServerClient() && !client.isHACClusterClient()) {
        	List<String> toolsMenuStrings = ToolsConfigurationUtils.getToolsMenuStrings(getContext(), getOSType(), EntityType.CLIENT_ENTITY, (ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getId())));
     
        	popupStrings.addAll(toolsMenuStrings);
        } 

        // Properties sits after the submenus at the top level and needs an unrestricted user.
        if (RuntimeContext.isNotResctrictedUser()) {
            popupStrings.add(Utilities.PROPERTIES);
        }

        // Live pseudo HANA, RAC and DB2 DPF clients lose these entries. RAC keeps holidays and
        // send-logs. ArrayList.remove has no effect when the entry is absent, so these removals do
        // not depend on what was added above.
        if ((isClientMarkedPsuedoSAPHANA() || isClientMarkedPsuedoRac() || isClientMarkedPsuedoDb2DPF()) && !isMarkedForDelete()) {
            popupStrings.remove(Utilities.DELETE);
            if (!isClientMarkedPsuedoRac())
            	popupStrings.remove(SET_HOLIDAYS);
            popupStrings.remove(PUSH_FIREWALL);
            popupStrings.remove(ALL_SERVICES);
            if (!isClientMarkedPsuedoRac())
            	popupStrings.remove(SEND_LOGFILES);
            popupStrings.remove(ERRORCONTROL);
        }
        // Reference copy clients never get error control.
        if (isRefrenceCopyClient()) {
			popupStrings.remove(ERRORCONTROL);
        }

		// Mini SRM and virtual-server discovered clients get no operation windows or holidays.
		if (isMiniSRMClient() || isVirtualServerDiscoveredClient()) {
			popupStrings.remove(Utilities.getOperationWindowsMenu());
			popupStrings.remove(SET_HOLIDAYS);
		}

        // Log viewing and software viewing are removed for clients without a package that are
        // neither virtual nor NAS, and for version ids below 9.
        if ((isCommCellPackageAbsent() && !isVirtual() && !isNasClient()) || getVersionID() < 9) {
            popupStrings.remove(Utilities.VIEW_LOG_FILE);
            popupStrings.remove(SoftwareInstallation.VIEW_SOFTWARE);
        }

        // OpenVMS and iSeries clients lose the service, firewall, log and software entries.
        if(isopenVMSClient() || isiSeriesClient()) {
            popupStrings.remove(SEND_LOGFILES);
            popupStrings.remove(PUSH_FIREWALL);
            popupStrings.remove(ALL_SERVICES);
            popupStrings.remove(VIRTUALIZE_ME);
            popupStrings.remove(LIVE_MOUNT);
            popupStrings.remove(SoftwareInstallation.DEFAULT_MENU);
        }
        
        // Remote restore clients lose reconfiguration, history, schedules and software entries.
        if (isRemoteCommcellClientForRestore) {
            popupStrings.remove(Utilities.RECONFIGURE);
            popupStrings.remove(StringBank.VIEW_JOB_HISTORY_1.getI18n());
            popupStrings.remove(TreenodeStringBank.Admin_Job_History.getI18n());
            popupStrings.remove(SoftwareInstallation.VIEW_SOFTWARE);
            popupStrings.remove(Utilities.SCHEDULES);
            popupStrings.remove(SoftwareInstallation.DEFAULT_MENU);
        }
        
        // Rebuilds the menu from scratch for these kinds: Delete always, Retire for live non-index
        // servers, extra tasks for index servers and HAC clusters, and Properties for unrestricted
        // users.
        if (isComputeServerClient() || isIndexServerClient() || isIndexServerPoolClient() || client.isHACClusterClient()) {
            popupStrings.clear();
            popupStrings.add(StringBank.ALL_TASKS.getI18n() + "->");
            
            // Delete is added here without the restricted-user check used above.
            popupStrings.add(Utilities.DELETE);
            
            if (!isMarkedForDelete() && !isIndexServerClient()) {
                popupStrings.add(RETIRE);
            }
            
            // Index servers use the literal OPERATION_WINDOW label instead of
            // Utilities.getOperationWindowsMenu().
            if (isIndexServerClient()) {
                popupStrings.add(Utilities.SCHEDULES);
                
                popupStrings.add(CHECK_CONNECTIVITY);
                popupStrings.add(SEND_LOGFILES);
                popupStrings.add(StringBank.OPERATION_WINDOW.getI18n());
                popupStrings.add(SET_HOLIDAYS);
                popupStrings.add(ERRORCONTROL);
            } else if (client.isHACClusterClient()) {
            	popupStrings.add(CHECK_CONNECTIVITY);
                popupStrings.add(SEND_LOGFILES);
            }

            // Closes the rebuilt All Tasks submenu.
            popupStrings.add("<-");

            if (RuntimeContext.isNotResctrictedUser()) {
                popupStrings.add(Utilities.PROPERTIES);
            }
        }

        // The CommServe itself never offers restarting all services, whichever branch added it.
        if(client != null && client.isCommServer()){
            popupStrings.remove(ALL_SERVICES);
        }
        // Most clients pass the finished array to SoftwareInstallation.getPopupMenu. OpenVMS,
        // reference copy, iSeries and remote restore clients get the array as it is.
        if (!client.isOpenVMSClient() && !isRefrenceCopyClient() && !client.isiSeriesClient()
                && !isRemoteCommcellClientForRestore){
            return SoftwareInstallation.getPopupMenu(this, popupStrings.toArray(new String[popupStrings.size()]));
        }
        return popupStrings.toArray(new String[popupStrings.size()]);
    }
    public boolean isPseudoDistributedClient () {
        return client.isPseudoDistributedClient();
    }

    /**
     * False only when both agent variants are installed, which hides the turbo NAS entry and
     * blocks the dialog in menuAction.
     */
    private boolean addNetworkShareBackupOption() {
    	
    	if(Utilities.isAgentInstalledOnClient(client.getInstalledAgentsList(), true) && 
    							Utilities.isAgentInstalledOnClient(client.getInstalledAgentsList(), false)) {
    		return false;
    	}
    	return true;
    }

    /**
     * getChildrens is called before the lookup so the children are loaded; the answer is whether a
     * child with id 604 exists.
     */
    private boolean isNovellNetWareInstalled() {
        getChildrens();
        if (getChildOfId(604) != null) {
            return true;
        }
        
        return false;
    }

    /**
     * The instanceof test works as a null check on the child with id 106.
     */
    public boolean isVSAInstalled() {
        getChildrens();
        if (getChildOfId(106) instanceof CommNetTreeNode ) {
            return true;
        }
        
        return false;
    }

    /**
     * Inspects the VSInstanceNode children of the child with id 106. An instance named exactly
     * "VMInstance" counts as a discovered VM, and any other name counts as a virtualization
     * client.
     */
    public FindVSAClientType findIsDiscoveredVMOrVcOrBoth (){
        getChildrens();
        CommNetTreeNode childAppNode = getChildOfId(106);

        boolean isVcOrHv = false;
        boolean isDiscoveredVM = false;
        if (childAppNode instanceof VSApplicationNode) {
            VSApplicationNode vsAppNode = (VSApplicationNode) childAppNode;
            List<CommNetTreeNode> childrenNodes = vsAppNode.getChildrens();
            for (CommNetTreeNode child2 : childrenNodes){
                if (child2 instanceof VSInstanceNode) {
                    String vsaDataName = child2.getIdNameItem().getName();
                    // For example, instances "VMInstance" and "X" give
                    // DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT, while "X" alone gives
                    // VIRTUALIZATION_CLIENT.
                    if (vsaDataName.equals("VMInstance")) {
                        isDiscoveredVM = true;
                    }
                    else {
                        isVcOrHv = true;
                    }
                }
            }
        }
        if (isVcOrHv && isDiscoveredVM) {
            return FindVSAClientType.DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT;
        } else if (isVcOrHv) {
            return FindVSAClientType.VIRTUALIZATION_CLIENT;
        } else if (isDiscoveredVM) {
            return FindVSAClientType.DISCOVERED_VM;
        } else {
            return FindVSAClientType.NONE;
        }
    }

    /**
     * Bit tests on the Client's flag word: 32 marks preconfigured, 64 Unix QSnap and 256 CXBF
     * Unix.
     */
    public boolean isPreconfiguredClient() {
        return Utilities.isFlagSet(getClientFlag(), 32L);
    }	
    
    public boolean isUnixQSnapClient() {
		return Utilities.isFlagSet(getClientFlag(), 64L);
    }

  

public boolean isCXBFUnixClient()
{
	return Utilities.isFlagSet(getClientFlag(), 256L);
}

/**
 * Needs a 6.1 or newer client and at least one child whose id passes isFileSystemIDA. populate
 * runs first so the children are loaded.
 */
private boolean isEZBackupRestoreSupported()
{
    populate();
    
    ClientsUtil clientsUtil = ClientsUtil.getInstance(getContext());
    if(!(clientsUtil.is61OrMoreRecentClient(getId())))
    return false;
    else
    {
    	int leafCount = getLogicalChildCount();
    	for(int i = 0; i < leafCount; i++)
    	{
    		CommNetTreeNode childNode = getLogicalChildAt(i);
    		if(GUIMessage.isFileSystemIDA(childNode.getId()))
    			return true;    		
    	}
    	return false;
    }
    
}

/**
 * Sends the reconfiguration request and refreshes ClientsNode for this id. Error id 1 from the
 * server is shown as a warning, any other failure as an error. State-change listeners receive
 * "ADD" for this node afterwards, even when the request failed.
 */
public void reconfigureClient()
{
	ClientEntity clientEntity = new ClientEntity();
	clientEntity.setClientId(getId());
	clientEntity.setClientName(getName());
	
	ClientReconfigurationReq clientReconfigReq = new ClientReconfigurationReq();
	clientReconfigReq.setClientInfo(clientEntity);
	try 
	{
		 XMLServerObject serverObject = XMLServerObject.getInstance(getContext());
             serverObject.requestServer(clientReconfigReq);
         

		
      // refreshClients is called with true here, where delete and retire pass false.
      ClientsNode clientNode = ClientsNode.instance(getContext());
      clientNode.refreshClients(getId(),true);
	
	} 
	catch (RemoteException e) 
	{
	    if(e instanceof CVRemoteExecption)
		{
            int errorId = ((CVRemoteExecption)e).getErrorId();
			if(errorId == 1) 
			{
				Utilities.showWarningMessage(e.getMessage());
		    }
			else
			{
            	Utilities.showErrorMessage(e.getMessage());
            }
	    }
	    else
	    {
			Utilities.showErrorMessage(e.getMessage());
	    }
	}
	
	// Every registered listener is told about this node with the "ADD" state; the first argument
	// is always null.
	for(CommNetTreeNode.CommNetTreeNodeStateChangeListener listener: CommNetTreeNode.getNodeStateChangeListeners())
	{
		listener.stateChanged(null,this,"ADD");
	}
	
	
	
}


/**
 * Explore is this node's default command string.
 */
public String getDefaultString() {
    return Utilities.EXPLORE;
}



   
    /**
     * Refreshes tempNode from the data-service cache. The refreshing flag is set on tempNode's
     * Client before the update; a returned Client that has lost the flag is applied with
     * updateProperties, and one that still carries it is treated as not refreshed, so the flag is
     * cleared and a failure logged. With reFresh, refreshAfterPropertyChanges then runs on this
     * node, not on tempNode.
     */
    public void refreshAfterStateChange(ClientNode tempNode, boolean reFresh, boolean refreshserverGroup) {
    	if(tempNode != null) {
			Client client = tempNode.getClient();
			IDataService dataService = DataService.getInstance(getContext()).getDataService();
			if(client != null)  {
				// The flag is set before updateClientCache so the returned object shows whether
				// the cache produced a fresh Client.
				client.setIRefreshingAfterPropertyModification(true);
				Client modifiedClient = (Client) dataService.updateClientCache(client);
				if(modifiedClient != null){
					if(modifiedClient.isRefreshingAfterPropertyModification() != true) {
						tempNode.updateProperties(modifiedClient);
					}
					else {
						modifiedClient.setIRefreshingAfterPropertyModification(false);
						Logger.instance().println(Logger.ERROR,new Object[]{"Refresh of properties could not performed for client "+getClientName()});
					}
				}
				
				// The group refresh uses the returned Client's id.
				if(refreshserverGroup) {
					ClientGroupsNode.instance(getContext()).refreshNodes(modifiedClient.getId(),true);
				}
				
				
			}
			
    		// Deferred to the event dispatch thread.
    		if(reFresh == true) {
        		SwingUtilities.invokeLater(new Runnable() {
    				public void run() {
    					refreshAfterPropertyChanges();
    				}
    			});
    		}
    	}
    }

    // activityFlags: bit 1 marks backup activity, bit 2 marks restore activity
    public void updateStatus(int activityFlags) 
    {
    	// On the new protocol this only sets flags to true and never clears them.
    	// updateActivityStatus is the variant that can turn a flag off.
    	if( UserPreferences.instance().isNewProtocol() )
        {
        	// Bit 1 sets backup and bit 2 sets restore. For example, flags 3 set both, and flags 2
        	// set only restore.
        	if( (activityFlags & 1)  == 1)
        	{
        		this.setBackup(true);
        		this.controllerXML.setBackup(true);
        	}
        	if( (activityFlags & 2)  == 2)
        	{
        		this.setRestore(true);
        		this.controllerXML.setRestore(true);
        	}
        } else {
        	// The old controller takes the whole flag word.
        	controller.setCurrentValues(activityFlags);        
        }
        // The icon is refreshed after the flags change.
        updateStatus();
    }
    
    /**
     * Applies both bits in both directions and tolerates a missing controller. For example, flags
     * 1 give backup true and restore false, where updateStatus(int) would leave a true restore
     * flag in place.
     */
    public void updateActivityStatus(int activityFlags)
    {
    	if( UserPreferences.instance().isNewProtocol() )
        {
    		if(this.controllerXML != null)
    		{
    			boolean backup = ((activityFlags & 1) == 1); 
    			this.setBackup(backup);
    			this.controllerXML.setBackup(backup);
    			boolean restore = ((activityFlags & 2) == 2);
    			this.setRestore(restore);
    			this.controllerXML.setRestore(restore);
    		}
        }
        else{
        	if (controller != null){
        		controller.setCurrentValues(activityFlags);
        	}
        }
        updateStatus();
    }

    /**
     * The Client's stored activity word, which the old-protocol controller is seeded with.
     */
    public int getCurrentActivityStatus()
	{
		
    	return client.getActivityStatus();
	}
    /**
     * @param activityId Activity ID
     * @param i boolean value
     */
    public void activityControlInProgress(int activityId,boolean i) {
    }
    
    
    /**
     * @param activityId Activity ID
     * @param i boolean value
     */
    public void activityControlInProgress(int[] activityId,boolean i) {
    }
    
    
    /**
     * Only the old-protocol controller has an uninstalled state to set here.
     */
    public void setUninstalled(boolean uninstall) {
        if(controller != null){
            controller.setUninstalledState(uninstall);
        }
    }
    
    public ActivityController getController() {
        return controller;
    }


    /**
     * A new updater is created on each call, chosen by the current protocol preference.
     */
    public void updateStatus() {
    	if(UserPreferences.instance().isNewProtocol()) {
        	new ClientIconUpdaterXML().updateIconStatus(this);
    	} else {
        	new ClientIconUpdater().updateIconStatus(this);
    	}
    }

public void setParent(MutableTreeNode parent) {
		super.setParent(parent);
	}

    
    /**
     * Acts only when the argument is a ClientNode; null and other objects do nothing. This node's
     * Client is replaced by the cache's version of the argument's Client, and the argument's cells
     * and icon are refreshed; createApplicationType passes this node itself.
     */
    public void refresh(Object obj) {
        if (obj instanceof ClientNode) {
            ClientNode inputClient = (ClientNode) obj;
            IDataService dataService = DataService.getInstance(getContext()).getDataService();
            client = (Client) dataService.updateClientCache(inputClient.getClient());
            inputClient.setProperties();
            inputClient.updateStatus();
            // With the mail types installed, the full set of creatable types is restored and the
            // configuration is cleared, so the next getPopupStrings reloads the client's agents.
            if (client.isExchangeInstalled()) {
                exchIdsToCreate = new HashSet<>(ClientNode.allExchAppIds);
                inputClient.getClient().setClientConfiguration(null);
            }
        }
        
    }
	/**
	 * Runs on ClientNodeRefreshWorker's own thread and returns at once.
	 */
	public void gumRefresh() {
		new ClientNodeRefreshWorker(this).start();
	}
	/**
	 * This exists so that ClientNodeRefreshWorker can reach the parent's gumRefresh, which this
	 * class overrides.
	 */
	protected void superGumRefresh() {
		super.gumRefresh();
	}
	public boolean isClientMarkedPsuedoRac() {
		return client.isClientMarkedPsuedoRac();
	}
	
	public boolean isClientMarkedPsuedoSAPHANA() {
		return client.isPseudoSAPHANA();
	}

	public boolean isClientMarkedPseudoMSSQLAG() {
		return client.isPseudoMSSQLAG();
	}

	public int geJobResultsThreshold() {
		return jobResultsThreshold;
	}

	private void setJobResultsThreshold(int jobResultsThreshold) {
		this.jobResultsThreshold = jobResultsThreshold;
	}
	
	/**
	 * Bit 2 of the client flag. isClusterClient tests the same bit.
	 */
	public boolean isVirtual() {
        return (getClientFlag()& 2) != 0;
	}
	
	private IdNameItem getPhysicalClientForVirtualNode(){
		return client.getPhysicalClientForVirtualNode();
	}
	/**
	 * Falls back to this node's own id when no physical client is recorded, which makes
	 * isVirtualAnd70OrRecentClient false.
	 */
	public int getPhysicalClientIDForVirtualNode() {
	    if( getPhysicalClientForVirtualNode() == null) {
	        return this.getId();
	    } else {
	        return getPhysicalClientForVirtualNode().getId();
	    }
	}
	
	
	private boolean isRequiredToShowPropertiesOfPhysicalClient() {
	    return isVirtualAnd70OrRecentClient();
	}

	/**
	 * True for a virtual client of 7.0 or later whose physical id differs from its own id.
	 */
	public boolean isVirtualAnd70OrRecentClient() {
	    return isVirtual() && ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(getId())
	            && getId() != getPhysicalClientIDForVirtualNode();
	}
	
	/**
	 * Copies the physical client's version into this node's Client and its installDir into this
	 * node. When the physical node is not under ClientsNode, only a log line is written.
	 */
	private void overwritePropertiesWithPhysicalClientProperties() {
	    ClientsNode clientsNode = ClientsNode.instance(getContext());
	    ClientNode  parentClient = (ClientNode)clientsNode.getChildOfId(getPhysicalClientIDForVirtualNode());
        
        if (parentClient == null) {
            Object[] messages = {"Error: Unable to get physical client for virtual node id=" + getId() +", physical client id="+(getPhysicalClientIDForVirtualNode())};
            Logger.instance().println(messages);
            return;
        }
        client.setVersion(parentClient.getVersion());
        installDir =parentClient.installDir;
	}
	
    
    /**
     * Cleans with mode 5 and the selected application id, where cleanClient uses 4.
     */
    public void deConfigureApptypeLicense(int selectedAppID, String instanceTypeName) {
    	
     	Utilities.cleanClient(getContext(),getName(),instanceTypeName,getId(),5,selectedAppID ,0,1);
    }
    
    public IdNameItem[] getConfiguredLicenses(){
    	return client.getConfiguredLicenses();
    }
    
    /**
     * Linear search over the configured licenses. A null list gives false.
     */
    public boolean isLicenseConfigured(int licenseTypeId) {
    	IdNameItem[] list = getConfiguredLicenses();
    	if (list == null) 
    		{return false;}
    	for (int i = 0; i < list.length; i++) {
    		if (list[i].getId() == licenseTypeId) {
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Returns the client's "no valid IDAs present" flag.
     */
    
    public boolean isNoValidIdasPresent() {
    	return client.isNoValidIdasPresent();
    }
    
       
    /**
     * @return true if the CommCell package is absent and the client is neither marked for delete,
     * a pseudo client of the checked kinds, nor a NAS client
     */
    public boolean isSoftwareUnInstalled(){
        return (isCommCellPackageAbsent()
            && !this.isMarkedForDelete() && !isClientMarkedPsuedoRac() && !isClientMarkedPsuedoDb2DPF()
            && !isPseudoDAGClient() && !isNasClient());
    }
    /**
     * @return true if no valid IDAs are present and the client is neither marked for delete
     * nor a pseudo client of the checked kinds
     */
    public boolean isUnlicensedClient(){
        return (isNoValidIdasPresent()
            && !this.isMarkedForDelete()
            && !isClientMarkedPsuedoRac()
            && !isClientMarkedPsuedoDb2DPF()
            && !isPseudoDAGClient()
            && !isClientMarkedPsuedoSAPHANA());
    }


    public boolean isDesktopServerInstalled(){
    	return client.isDesktopServerInstalled();
    }
	
    public boolean isFastServerInstalled()
	{
         return client.isFastServerInstalled();
	}
    public int getContentIndexingRecurrenceIntervalInHours(){
    	return client.getContentIndexingRecurrenceIntervalInHours();
    }
    
	public boolean isDCInstalled(){
		return ClientsUtil.getInstance(getContext()).isDCInstalled(getId());		
	}
	
	
	//Changes for customizing encryption type and key length of a particular client    	

	public void setEncTypeKeyLen(IdIdItem encTypeKeyLen){
		this.encTypeKeyLen = encTypeKeyLen;
    }
        
	public IdIdItem getEncTypeKeyLen(){
		return encTypeKeyLen;
	}
	
    public void setJobResUserName(String jobResUserName) {
		this.jobResUserName = jobResUserName;
	}

	public String getJobResUserName() {
		return jobResUserName;
	}

	public void setJobResPasswd(String jobResPasswd){
		this.jobResPasswd = jobResPasswd;
	}

	public String getJobResPasswd(){
		return jobResPasswd;
	}
    /**
     * A non-blank name supplied by the server wins. Otherwise the id picks a localized status, so
     * (2, "") gives Needs_Update while (2, "Custom") gives "Custom". Unlisted ids give N/A for
     * virtual clients and Unknown for others, and a missing item gives null.
     */
    public String getBaselineStatus()
	{
		IdNameItem patchStatusItem = client.getPatchStatusItem();
		if( patchStatusItem == null)
		{
			return null;
		}
		else
		{
			if(patchStatusItem.getName() != null && patchStatusItem.getName().trim().length()!= 0)
			{		
				return patchStatusItem.getName();
			}
			switch(patchStatusItem.getId())
			{
				case 1:
					return ClientStringBank.Up_To_Date.getI18n();

				case 2:
					return ClientStringBank.Needs_Update.getI18n();

				case 4:
					return ClientStringBank.Ahead_of_Cache.getI18n();

				case 8:
					return StringBank.N_SLASH_A.getI18n();			
					
				case 16:
					return StringBank.HAS_DIAGNOSTIC_UPDATES.getI18n();
					
				default:
					if (isVirtual()) return StringBank.N_SLASH_A.getI18n();
					return StringBank.UNKNOWN_1.getI18n();
			}
		}
	
	}
    // Replaces the baseline status entry (index 4) of the properties
    public void setPatchStatusItem(IdNameItem patchStatusItem){
    	// Ignores its argument and takes the status from the Client through getBaselineStatus, so
    	// the Client must hold the new item before this is called.
    	properties.remove(4);
    	properties.insertElementAt(getBaselineStatus(),4);
    }

    /**
     * "/" when isUnixOS, a backslash otherwise.
     */
    public String getSeparator() {
        
        return (isUnixOS() ? "/" : "\\");
    }
    
    
    public int getEnableContentIndexing() {
        return enableContentIndexing ;
    }

    public void setEnableContentIndexing(int enableContentIndexing) {
        this.enableContentIndexing = enableContentIndexing;
    }
    
    /**
     * A new manager is built from the currently configured licenses on each call, so menuAction's
     * availability check and execution use two separate instances.
     */
    private DeconfigureLicensesManager getDeconfigureLicensesManager(){
    	return new DeconfigureLicensesManager(client.getConfiguredLicenses());
    }
        
    public String getLogFileLocation() {

		return logFileLocation;
	}
  
    public List<IdNameItem> getConnectedNodes(){
        return client.getConnectedNodes();
    }
    public IdNameItem getActiveNode(){
    	return client.getActiveNode();
    }
    public String getComplianceUrl()
    {
    	return complianceUrl;
    }    

	public void setComplianceUrl(String complianceUrl)
    {
    	this.complianceUrl = complianceUrl;
    }    
    public String getEndUserUrl()
    {
    	return endUserUrl;
    }    

	public void setEndUserUrl(String endUserUrl)
    {
    	this.endUserUrl = endUserUrl;
    }    
    
    public String getAdminUrl()
    {
    	return adminUrl;
    }    

	public void setAdminUrl(String adminUrl)
    {
    	this.adminUrl = adminUrl;
    }
	public IdNameItem getWebServerId() {
		return webServerId;
	}

	public void setWebServerId(IdNameItem webServerId) {
		this.webServerId = webServerId;
	}

	public Vector getAppPatchStatusItem() {
		return this.appPatchStatusItem;
	}
	/**
	 * Bits of virtualEntityFlags: 0x1 virtual, 0x2 with template, 0x200 backed up.
	 */
	public boolean isVirtualClient(){
		return ((this.getVirtualEntityFlags() & 1) == 1); 
	}
	public boolean isVirtualClientBackedup(){
		return ((this.getVirtualEntityFlags() & 0x200) == 512); 
	}
	public boolean isVirtualClientWithTemplate(){
		return ((this.getVirtualEntityFlags() & 2) == 2); 
	}
	/**
	 * True when the client is any one of the listed pseudo or edge-drive kinds.
	 */
	public boolean isPsuedoClient() {
		return (isEdgeDriveClient() || isClientMarkedPsuedoRac() ||
				isClientMarkedPsuedoSAPHANA() || isClientMarkedPseudoMSSQLAG() ||
				isClientMarkedPsuedoDb2DPF() || isPseudoDAGClient() || isPseudoExchangeOnePass() || isPseudoCloudConnectorClient() || isPseudoSharePoint() || isPseudoSRMClient() ||
				isPseudoVmwareClient() || isPseudoVS());
	}

	/**
	 * @return the proxyForExchange
	 */
	public IdNameItem getProxyForExchange() { 
		return proxyForExchange;
	}

	public boolean isiSeriesClient() {
		return client.isiSeriesClient();
	}
	
	public boolean isIBMiOrOpenVMSPseudoClient(){
		return client.isiSeriesClient() || client.isOpenVMSClient();
	}
	
	/**
	 * @param proxyForExchange the proxyForExchange to set
	 */
	public void setProxyForExchange(IdNameItem proxyForExchange) {
		this.proxyForExchange = proxyForExchange;
	}

	/**
	 * @return the globalZoneHost
	 */
	public IdNameItem getGlobalZoneHost() {
		return globalZoneHost;
	}

	/**
	 * @param globalZoneHost the globalZoneHost to set
	 */
	public void setGlobalZoneHost(IdNameItem globalZoneHost) {
		this.globalZoneHost = globalZoneHost;
	}

	/**
	 * @return the retryOnNetworkError
	 */
	public IdIdIdItem getRetryOnNetworkError() {
		return retryOnNetworkError;
	}

	/**
	 * @param retryOnNetworkError the retryOnNetworkError to set
	 */
	public void setRetryOnNetworkError(IdIdIdItem retryOnNetworkError) {
		this.retryOnNetworkError = retryOnNetworkError;
	}

	public CommNetTreeNode getSrmRootNode() {
		return _srmRootNode;
	}

	/**
	 * Marks SRM as installed and adds the node as a child. getSrmRootNode returns _srmRootNode,
	 * which this method does not set.
	 */
	public void addSrmAgentNode(CommNetTreeNode srmRootNode) {
		isSRMInstalled = true;
		this.add(srmRootNode);
	}

	public boolean isClientMarkedPsuedoDb2DPF() {
		return client.isClientMarkedPsuedoDPF();
	}

	public boolean isPseudoSRMClient() {
		return client.isPseudoSRMClient();
	}

	public boolean isPseudoDAGClient() {
		return client.isClientMarkedPsuedoDAG();
	}
	
	public boolean isPseudoSharePoint() {
		return client.isPseudoSharePoint();
	}
	public boolean isPseudoMSSQLAG(){
		return client.isPseudoMSSQLAG();
	}
	
	public boolean isPseudoExchangeOnePass(){
	    return client.isPseudoExchangeOnePass();
	}
	
	public boolean isPseudoExchange(){
	    return client.isPseudoExchange();
	    
	}
	
	// archiver
	
	public boolean doesClientHaveFileArchiver() {
        return client.isClientHasArchiverEnabled() == 1;
    }

	/**
	 * A new entity on each call. The client group id is filled in only when the parent is a
	 * GroupNode.
	 */
	public CvEntity getEntity(){
	    CvEntity entity = new CvEntity(getContext(), 0, 0, 0, 0, 0);
	    entity.set_type_(EntityType.CLIENT_ENTITY);
	    IdNameItem client = new IdNameItem(Id, getClientName());
	    entity.setClientIdNameItem(client);
	    entity.setDisplayName(this.toString());
		if(getParent() instanceof GroupNode) {
			entity.setClientGroupIdForGUI((((GroupNode)this.getParent()).getActualId()));
		}
	    
	    return entity;
	}

    /**
     * @return the commserveCacheItem
     */
    public IdNameItem getCommserveCacheItem()
    {
        return commserveCacheItem;
    }

    /**
     * @param commserveCacheItem the commserveCacheItem to set
     */
    public void setCommserveCacheItem(IdNameItem commserveCacheItem)
    {
        this.commserveCacheItem = commserveCacheItem;
    }

    /**
     * @return the updateAgentsCacheItem
     */
    public Vector<IdNameItem> getUpdateAgentsCacheItem()
    {
        return updateAgentsCacheItem;
    }
    
    public int getEnableSnapBackups(){
    	return client.getEnableSnapBackups();
    }
    public int getFileLevelAnalytics(){
    	return client.getFileLevelAnalytics();
    }

    /**
     * @return the snapBackupsMaInstalled
     */
    public int getSnapBackupsMaInstalled()
    {
        return snapBackupsMaInstalled;
    }

    public int getDoNotSingleinstanceEmail()
    {
        return doNotSingleinstanceEmail;
    }

    public void setDoNotSingleinstanceEmail(int doNotSingleinstanceEmail)
    {
        this.doNotSingleinstanceEmail = doNotSingleinstanceEmail;
    }
    public int getCollectDelegateInfo()
    {
        return collectDelegateInfo;
    }

    public void setCollectDelegateInfo(int collectDelegateInfo)
    {
        this.collectDelegateInfo = collectDelegateInfo;
    }
    
    public String getExchangeMiningTool()
    {
        return exchangeMiningTool;
    }

    public void setExchangeMiningTool(String exchangeMiningTool)
    {
        this.exchangeMiningTool = exchangeMiningTool;
    }
	public void setOSType(int osType){
		client.setOsType(osType);
	}
	
	public void setAlternateCachePartition(String alternateCachePartition){
		client.setAlternateCachePartition(alternateCachePartition);
	}
	
	public void setClientMarkedPsuedoRac(boolean flag){
		client.setClientMarkedPsuedoRac(flag);
	}
	
	public void setClientMarkedPsuedoDb2DPF(boolean flag){
		client.setClientMarkedPsuedoDPF(flag);
	}
	
	public void setContentIndexingRecurrenceIntervalInHours (int contentIndexingRecurenceInterval){
		client.setContentIndexingRecurrenceIntervalInHours(contentIndexingRecurenceInterval);
	}
	
	public void setIsClientAlsoCommServer(boolean flag){
		client.setCommServer(flag);
		
	}
	
	public void setClientFlag(int flag) {
		client.setClientFlag(flag);
	}
	
	public void setNoValidIdasPresent(boolean flag) {
		client.setNoValidIdasPresent(flag);
	}
	
	// 107 is the application type id looked up among the client's children
	private boolean isWBAInstalledOnClient()
	{
	    // Asks the node that ClientsNode holds for this id, which may be a different instance from
	    // this one, and populates it before looking for the child with id 107.
	    ClientsNode _clientsNode = ClientsNode.instance(getContext());
	    ClientNode _clientNode = _clientsNode.getClientForId(getId());
	    _clientNode.populate();
	    if (_clientNode.getChildOfId(107)!=null)
	        return true;
	    else
	        return false;
	    
	}
	
	/**
	 * An answer of 1 to the yes/no prompt skips the setup; any other answer sends the request. The
	 * client is named by id alone with an empty name. Server errors are shown and logged, while
	 * other remote failures are only printed.
	 */
	public static void configureRoamingClient(IContext context ,int clientID) {
        if(Utilities.showYesNoMessage(Utilities.wrapStringInHtml(ClientStringBank.treenode_ClientNode_key55.getI18n()), StringBank.INFORMATION.getI18n(),3) != 1) {
            try {
                NetworkSettingsForClientReq netReq = new NetworkSettingsForClientReq();
                ClientEntity  clientInfo = new ClientEntity();
                clientInfo.setClientId(clientID);
                clientInfo.setClientName("");
                clientInfo.set_type_(EntityType.CLIENT_ENTITY);
                netReq.setClientEntity(clientInfo);
                netReq.setConfigureAsRoamingClient(true);
                XMLServerObject.getInstance(context).requestServer(netReq);
                
            } catch (CVRemoteExecption ex) {
                Utilities.showErrorMessage(ex.getMessage(), StringBank.ERROR_MESSAGE.getI18n());
                Object[] messages = {"Error Code: "+ex.getErrorId()+" "+ex.getMessage()};
                Logger.instance().println(messages);
            } catch (RemoteException e) {
                e.printStackTrace();
			}
        }
    }
	
	/**
	 * Readiness checks are offered when the CommCell package is present, the client is virtual or
	 * NAS, or it is any of the kinds isPsuedoClient covers.
	 */
	public boolean isCheckReadinessSupported()
	{
		//check if client is a virtualEntity too
		if(!isCommCellPackageAbsent() || isVirtual() || isNasClient())
		{
			return true;
		}
		if(isPsuedoClient())
			return true;
		
		return false;

	}

	/**
	 * False only for virtual-server discovered clients that have no CommCell package.
	 */
	public boolean isPushClientSupported() {
		if(!isCommCellPackageAbsent())
		{
			return true;
		}
		if(isVirtualServerDiscoveredClient())
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Covers dummy clients that are not OpenVMS, clients without a package unless they are RAC or
	 * DAG pseudo clients, and every DB2 DPF pseudo client.
	 */
	protected boolean isLogicalClientForCheckReadiness()
	{
		return ((isDummyClient() && !isopenVMSClient()) || (isCommCellPackageAbsent() && !isClientMarkedPsuedoRac() && !isPseudoDAGClient()) 
												|| (isClientMarkedPsuedoDb2DPF()));
	}
	
	/**
	 * The pseudo kinds and NAS clients that the software-installation menu skips.
	 */
	protected boolean isLogicalClientforSoftwareInstall()
	{
		return (isClientMarkedPsuedoSAPHANA() || isNasClient() || isClientMarkedPsuedoRac() || isClientMarkedPsuedoDb2DPF()
													|| isPseudoDAGClient() || isClientMarkedPseudoMSSQLAG() || isPseudoExchangeOnePass()  || isPseudoExchange());
	}
	
	/**
	 * Clients marked for delete are never logical. Otherwise NAS, no package, and several pseudo
	 * kinds count.
	 */
	public boolean isLogicalClient()
	{
		return !isMarkedForDelete() && (isNasClient() || isCommCellPackageAbsent() || isClientMarkedPsuedoRac() || isClientMarkedPsuedoDb2DPF()
				|| isPseudoDAGClient() || isPseudoVS() || isopenVMSClient() );
	}
	
	   /**
	    * The context comes from the Client, so nearly every method depends on client not being
	    * null.
	    */
	   public IContext getContext()
	   {
	        return client.getContext();
	   }
	
	public boolean isEnableOnlineSearching() {
        return enableOnlineSearching;
    }

    public void setEnableOnlineSearching(boolean cvbrEnabled) {
        this.enableOnlineSearching = cvbrEnabled;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isContainsSharepointDoc() {
        return containsSharepointDoc;
    }

    public boolean isContainsCDRAgent() {
        return containsCDRAgent;
    }

	
	/**
	 * Populates first, then compares each child's id with agentType.
	 */
	public boolean isAgentExists(int agentType)
	{
		populate();
		
		for(int x = 0 ; x < getRowCount() ; x++)
		{
			CommNetTreeNode node = getLogicalChildAt(x);
			
			if(agentType == node.getId())
				return true;
		}
		
		return false;
	}
	
	
	/**
	 * Mini SRM, EDC-discovered and virtual-server discovered clients are special, and so is any
	 * client with a positive status flag.
	 */
	public boolean isSpecialClient()
	{
	  	return client.isMiniSRMClient() || client.isEdcDiscoveredClient() || client.isVirtualServerDiscoveredClient() || client.getClientStatusFlag()>0;
	}
	
	public boolean isPsuedoSRMClient()
	{
		return client.isPseudoSRMClient();
	}
	
	public boolean isMiniSRMClient()
	{
		return client.isMiniSRMClient();
	}


	public boolean isEdcDiscoveredClient() 
	{
		return client.isEdcDiscoveredClient();
	}

	
	public boolean isEdgeDriveClient()
	{
		return client.isEdgeDriveClient();
	}
	
	public boolean isNFSObjectStoreClient()
	{
		return client.isNFSObjectStoreClient();
	}
	
	public boolean isNutanixClient()
	{
		return client.isPseudoNutanix();
	}
	
	public boolean isAddInClient()
	{
				
	      return client.isAddInClient();
			
	}
	
	public boolean isVirtualServerDiscoveredClient()
	{
		return client.isVirtualServerDiscoveredClient();
	}
	
	public boolean isClientHiddenInGUI()
	{
	   return client.isClientHiddenInGUI();
	}
	
	public boolean isCommCellPackageAbsent()
	{
		return client.isCommCellPackageAbsent();
	}
	public boolean isClientCountedScaleLimits()
	{
		return client.isClientCountedScaleLimits();
	}
	public boolean isClientRequiresLicense()
	{
		return client.isClientRequiresLicense();
	}
 
	/**
	 * Mini SRM clients always hide the tab. Virtual-server discovered clients hide it only when
	 * marked for delete or when their package is present.
	 */
	public boolean isHideTabForSpecialClient() 
	{
		return client.isMiniSRMClient() || (client.isVirtualServerDiscoveredClient() && (isMarkedForDelete() || !isCommCellPackageAbsent()));
	}
	
	
	
	public String getClientOwners() {
		return clientOwners;
	}

	public void setWebUrl(String url) 
	{
		webUrl = url;
		
	}
	public String getWebUrl() {
		return webUrl;
	}

	public void setWebClientForWebServer(String client) {
		webClientForWebServer = client;
	}
	
	
	
	
	
	public String getWebClientForWebServer() {
		return webClientForWebServer;
	}

	public int getCvdPort() 
	{
		return cvdPort;
	}
	
	public int getEvmgrcPort()
	{
		return evmgrcPort;
	}

	/**
	 * For clients without readiness support it clears clientReadiness in the summary data passed
	 * in, which must be a SummPageGetClientInfo, before the panel shows it.
	 */
	protected ReportSummaryPanel createSummaryPanel(Object obj)
	{
		
		// The argument must be a SummPageGetClientInfo for this cast.
		if(!isCheckReadinessSupported())
			Utilities.setNull("clientReadiness",(SummPageGetClientInfo)obj);
		
		return super.createSummaryPanel(obj);
	}

	protected void loadSummaryPage()
	{
		ReportSummaryPanel summaryPanel = getSummaryPanel();
		
		if(summaryPanel == null)
			return;
		
	}

	/**
	 * A dummy client is marked for delete, has no CommCell package and is not a cluster client.
	 */
	public boolean isDummyClient()
	{
		return !isClusterClient() && isMarkedForDelete() &&  isCommCellPackageAbsent();
	}
	
	public Client getClient() {
		return client;
	}
	public boolean is100OrMoreRecentClient()
	 {
	    return ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getId());
	 }
	 public boolean is110OrMoreRecentClient()
	 {
	    return ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(getId());
	 }
	
	 public boolean isLessThan90Client()
	 {
	    return ClientsUtil.getInstance(getContext()).isLessThan900Client(getId());
	 }
	 
	/**
	 * Compares the client's service pack level with inVersion. Pseudo SharePoint clients use the
	 * version of their primary member server's client; other clients use the version in
	 * clientInfo, which only the new protocol fills. Both paths give false when the version text
	 * is missing.
	 */
	public boolean isEqualOrHigherThanVersion(String inVersion)
	{
		// On the old protocol getSelfProperty does not fill clientInfo, so version stays null
		// there.
		getSelfProperty();
		String version = getClientVersionForSharePoint();
		String inputVersion = null;
		int spNumber = 0;
		
		 // This path reads clientInfo's pseudo-client properties directly.
		 if(client.isPseudoSharePoint())
		  {
			    // the version of a SharePoint pseudo client is taken from its primary member server
			    int clientId = clientInfo.getPseudoClientInfo().getSharepointPseudoClientProperties().getPrimaryMemberServer().getClient().getClientId();
			    
			    Client Client = ClientsUtil.getInstance(getContext()).getClient(clientId);
        inputVersion = Client.getVersion();
        
        if(inputVersion == null || inputVersion.length() == 0)
          return false;
        
        // The required level is parsed with the same "ServicePack:" prefix that the member
        // version's token gets below.
        spNumber = Utilities.parseSPNumber("ServicePack:" + inVersion.trim().toLowerCase());
        
        StringTokenizer st = new StringTokenizer(inputVersion, " ");
        
        String spVersion = "";
      
        // Only the first token containing "sp" decides. For example, "11.0.0 SP20+" gives the
        // token "sp20+", and "20" is compared with the parsed inVersion.
        while(st.hasMoreTokens())
        {
          inputVersion = st.nextToken().toLowerCase();
          int index = -1;
          if((index = inputVersion.indexOf("sp")) !=  -1)
          {
            spVersion = inputVersion.substring(index + 2, inputVersion.length()).trim();
            
            // A trailing "+" is removed before parsing.
            if(spVersion.endsWith("+"))
            {
              spVersion = spVersion.substring(0,spVersion.length() - 1);
            }
            
            int spversionNumber = Utilities.parseSPNumber("ServicePack:" + spVersion.trim().toLowerCase());
                return spversionNumber >= spNumber;
          
          }
        }
        
        return false;
		  }
		 else
		 {
        // The non-pseudo path parses the whole version string and succeeds when the requested
        // level is at or below it.
        if(version == null || version.length() == 0)
      return false;
          
	    int CurrentPatchVersion = Utilities.parseSPNumber(version);
	    int InputVersion;
	    
	    inputVersion = inVersion;
	
	    InputVersion = Utilities.parseSPNumber("ServicePack:" + inputVersion.trim().toLowerCase());
	    
	    return  InputVersion <= CurrentPatchVersion;
		 }
	}

	
	 
	/**
	 * Asks the server to restart all services on this client. Only a nonzero error code is
	 * reported, and success is silent.
	 */
	public void sendRestartRequest()
	{
		
		
		ServiceControlRequest request = new ServiceControlRequest();
		
		ClientEntity clientEntity = new ClientEntity();
		clientEntity.setClientId(getActualId());
		clientEntity.setClientName(toString());
		clientEntity.set_type_(EntityType.CLIENT_ENTITY);
		
		
		request.setClient(clientEntity);
		
		// RESTART together with setAllServices(true) makes the request cover every service.
		request.setAction(ServiceAction.RESTART);
		
		Services services = new Services();
		
		services.setAllServices(true);
		
		request.setServices(services);
		
		
		

		Object resp = null;
		
		try
		{
			resp = XMLServerObject.getInstance(getContext()).requestServer(request);

			
		}
		catch (RemoteException e1)
		{
			Utilities.showErrorMessage(e1.getMessage());
		}
		
		// A RemoteException leaves resp null, so only the exception message is shown.
		if(resp != null && resp instanceof telnerex.msgs.EVGui.GenericResp)
		{
			int errorCode = ((telnerex.msgs.EVGui.GenericResp)resp).getErrorCode();
			
			
			String errorMessage = ((telnerex.msgs.EVGui.GenericResp)resp).getErrorMessage();
			
			
			
			if(errorCode != 0)
				Utilities.showErrorMessage(errorMessage);
			
			
		}
	}

	public boolean isRemoteCacheClient()
	{
				
	      return client.isRemoteCache();
			
	}

	public void setVMNode(VMNode node)
	{
		vmNode = node;
	}

	/**
	 * Built and cached on first use. The VM properties come from a VS entity request by client id
	 * with the name "BY_CLIENT". When the request reports messages, they are logged as a warning
	 * and the VMNode is still built, with null properties, and cached, so the lookup is not
	 * repeated.
	 */
	public VMNode getVMNode()
	{
		if(vmNode == null)
		{
			VSEntityProperties vmProperties=null;
			VSEntityInfoReq vmReq=new VSEntityInfoReq();
			vmReq.setEntityId(Id);
	        vmReq.setEntityType(VSEntityType.VIRTUAL_MACHINE);
	        vmReq.setEntityName("BY_CLIENT");
	        
	        ArrayList<String> messages = new ArrayList<String>();
	        
	        Object reply =  XMLServerObject.getInstance(getContext()).sendRequestAndHandleError(vmReq,null,messages);

	        // Any collected message counts as failure, even if a reply object also came back.
	        if(!messages.isEmpty())
	        {
		        StringBuilder errMsg = new StringBuilder();
	        	for(String message : messages)
	        	{
	        		errMsg.append(message).append(" ");
	        	}
	        	ReportsLogger.log(Level.WARNING,"Failed to retrieve VM Info of [" + Id + " , "+ toString() + "]. Error messge: " + errMsg.toString());
	        }
	        
	        else if(reply instanceof VSEntityInfoResp)
	        {
		        if(reply!=null)
	                 vmProperties=((VSEntityInfoResp)reply).getProperties(); 
	        }
			
			// The node is named after this node's user object and linked back to it.
			vmNode = new VMNode(getContext(),Id,getUserObject().toString(),new VSEntity(),vmProperties);
			vmNode.setClientNode(this);
		}
		
		return vmNode;
	}

	public String getContentStoreMemberServer()
    {
      return contentStoreMemberServer;
    }
	
    /**
     * The header's subtitle is the generation time in the pattern month name, two-digit day,
     * four-digit year, 12-hour time and AM/PM marker. The title is this node's display string.
     */
    @Override
    public HeaderItem createReportHeaderData(boolean isSuccessReport)
    {
        DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm a");
        // The calendar only supplies the instant. The month names come from the format, which is
        // built without a locale and so uses the JVM default.
        Calendar calendar =
        GregorianCalendar.getInstance(RuntimeContext.instance().getLoggedInLocale());
    
        HeaderItem hdrItem = new HeaderItem("",
                ReportsStringBank.Report_Generated_on.getI18n() +" "+ dateFormat.format(calendar.getTimeInMillis()));
        
        hdrItem.setTitle(MessageFormat.format("{0}", toString()));
        return hdrItem;
    }

	
	
	public boolean isSrmInstalled()
	{
		return isSRMInstalled;
	}
	
	
	/**
	 * Does not populate, so only loaded children count. The first file-system child of the
	 * matching node class gives true.
	 */
	public boolean isWinFsOrUnixFs()
	{
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			int agentType = node.getId();
			
			
			if(GUIMessage.isWindowsFileSystemIDA(agentType))
			{
				
				if(node instanceof TTApplicationNode)
					return true;
			}
			else if(GUIMessage.isUnixFileSystem(agentType))
			{
				
				if(node instanceof UnixApplicationNode)
					return true;
			}
			
		}
		
		return false;
	}
	
	
	/**
	 * Populates first. Only a TTApplicationNode with a Windows file-system id counts.
	 */
	public boolean isWinFs()
	{
		populate();
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			int agentType = node.getId();
			
			
			if(GUIMessage.isWindowsFileSystemIDA(agentType))
			{
				
				if(node instanceof TTApplicationNode)
					return true;
			}
			
		}
		
		return false;
	}
	

	
	/**
	 * Populates first. Only a UnixApplicationNode with a Unix file-system id counts.
	 */
	public boolean isUnixFs()
	{
	    populate();
	    
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			int agentType = node.getId();
			
			
			
			if(GUIMessage.isUnixFileSystem(agentType))
			{
				
				if(node instanceof UnixApplicationNode)

				    return true;
			}
			
		}
		
		return false;
	}
	
	
	/**
	 * The first file-system child of the right class decides the answer and later ones are not
	 * checked. For example, a Windows child with SRM off returns false even if a later Unix child
	 * has it on. No populate happens first.
	 */
	public boolean isSrmEnabledOnWinFsOrUnixFs()
	{
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			int agentType = node.getId();
			
			
			if(GUIMessage.isWindowsFileSystemIDA(agentType))
			{
				
				if(node instanceof TTApplicationNode)
				{
					if(((TTApplicationNode)node).isSRMDCEnabled())
						return true;
					else
						return false;
				}
			}
			else if(GUIMessage.isUnixFileSystem(agentType))
			{
				
				if(node instanceof UnixApplicationNode)
				{
					if(((UnixApplicationNode)node).isSRMDCEnabled())
						return true;
					else
						return false;
				}
			}
			
		}
		
		return false;
	}	
	
	
	/**
	 * Mini SRM clients with a Unix OS code always hide services. Otherwise the SRM flag of the
	 * first Unix file-system node decides.
	 */
	public boolean hideServices()
	{
		if(isMiniSRMClient() && isUnixOS()) {
			return true;
		}
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			int agentType = node.getId();
			
			
			
			if(GUIMessage.isUnixFileSystem(agentType))
			{
				
				if(node instanceof UnixApplicationNode)
				{
					if(((UnixApplicationNode)node).isSRMDCEnabled())
						return true;
					else
						return false;
				}
			}
			
		}
		
		return false;
	}	
	
	public void setVirtualEntityFlags(int virtualEntityFlags)
	{
		this.virtualEntityFlags = virtualEntityFlags;
	}

	public int getVirtualEntityFlags()
	{
		return this.virtualEntityFlags;
	}

	
	
	public boolean isNDMPAgentInstalledOnClient()
	{
		synchronized (this)
		{
			while(isLoading)
			{
				try
				{
					this.wait(500);
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}	
		
		
		// Populates after the load has finished, then scans the children's ids.
		populate();

		
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			// agent type 13 is the NDMP agent
			if(node.getId() == 13)
				return true;
		}
		
		
		return false;
	}
	

	/**
	 * Requests agent properties for every application-type entity of the client at the given
	 * level. The folderPath argument is not used. A GenericEntityResponse with a positive code is
	 * shown, any exception's message is shown, and in both cases null is returned.
	 */
	private GetAgentPropertiesResponse  getClientNodeXML(ListPropertyLevels propLevel,String folderPath, int clientId) 
	 {
			GetAgentPropertiesRequest clientPropReq =null;
			Object clientXMLObject = null;
			GetAgentPropertiesResponse resp = null;
			
			try 
			   {
				clientPropReq =new GetAgentPropertiesRequest();
				
				Associations asso = new Associations() ;
				
				List listOfEntity = new ArrayList() ;
				
				GenericEntity entity = new GenericEntity() ;
				entity.setClientId(clientId) ;
				entity.set_type_(EntityType.APPTYPE_ENTITY) ;
				listOfEntity.add(entity) ;
				asso.setEntity(listOfEntity);
				
				ListOptions listOfOptions = new ListOptions() ;
				listOfOptions.setPropertyLevel(propLevel) ;
				
				clientPropReq.setFilterOptions(listOfOptions) ;
				clientPropReq.setAssociation(asso) ;
				
				clientXMLObject = XMLServerObject.getInstance(getContext()).requestServer(clientPropReq);
				
				
				if(clientXMLObject instanceof GetAgentPropertiesResponse)
				{
					resp = (GetAgentPropertiesResponse) clientXMLObject;	
				}
				else if(clientXMLObject instanceof  GenericEntityResponse && ((GenericEntityResponse)clientXMLObject).getErrorCode()>0)
				{
				  Utilities.showErrorMessage(((GenericEntityResponse)clientXMLObject).getErrorString());
				}

			   }
			  
			  catch(Exception e) {
				  // Catches every exception, so callers see only a null result.
				  Utilities.showErrorMessage(e.getMessage());
				  
			  }
			return resp;
			
          }
	

	/**
	 * Fetches the client properties through the XML request. The optional IRequest gets the
	 * request object before it is sent. On success it fills dirPath, snapBackupsMaInstalled as 1
	 * or 0, cvdPort and evmgrcPort and returns the first ClientInfo. On an error reply it shows
	 * the first nonzero error and returns null, as it does for any other reply.
	 */
	public ClientInfo loadClientProperties(IRequest runnable)
  {

    GetClientPropertiesRequest req = new GetClientPropertiesRequest();
  
    GenericEntity ent = new GenericEntity();
    ent.setClientId(getActualId());
    req.getAssociation().getEntity().add(ent);
    if(runnable != null)
      runnable.setRequest(req);
    Object resp = XMLServerObject.sendRquestObject(getContext(),req, new GetClientPropertiesResponse(), false,runnable);
    if(resp instanceof GetClientPropertiesResponse && ((GetClientPropertiesResponse)resp).getClientProperties().size() > 0)
    {
      gotSelfProperties = true;
      ClientInfo info = ((GetClientPropertiesResponse)resp).getClientProperties().get(0);
      setDirPath(info.getClient().getJobResulsDir().getPath());
      snapBackupsMaInstalled = info.getClientProps().getSnapBackupMAInstalled() ? 1 : 0;
      cvdPort = info.getClient().getCvdPort();
      evmgrcPort = info.getClient().getEvmgrcPort();
      return info;
     
    }
    else if(resp instanceof GetClientPropertiesResponse && ((GetClientPropertiesResponse)resp).getErrors().size() > 0)
    {
      // An error reply also marks the properties as fetched, so getSelfProperty will not retry.
      gotSelfProperties = true;
      GenericEntityResponse xmlresp = ((GetClientPropertiesResponse)resp).getErrors().get(0);
      if(xmlresp.getErrorCode() != 0)
        Utilities.showErrorMessage(BaseFrame.instance(),xmlresp.getErrorString());
    }
  
    return null;

  }
 
  
	
	/**
	 * The same fetch without the IRequest hook. The two copies fill the same fields and should be
	 * changed together.
	 */
	public ClientInfo loadClientProperties()
	{	    
		GetClientPropertiesRequest req = new GetClientPropertiesRequest();
	
		GenericEntity ent = new GenericEntity();
		ent.setClientId(getActualId());
		req.getAssociation().getEntity().add(ent);
		Object resp = XMLServerObject.sendRquestObject(getContext(),req, new GetClientPropertiesResponse(), false);
		if(resp instanceof GetClientPropertiesResponse && ((GetClientPropertiesResponse)resp).getClientProperties().size() > 0)
		{
		  gotSelfProperties = true;
			ClientInfo info = ((GetClientPropertiesResponse)resp).getClientProperties().get(0);
			setDirPath(info.getClient().getJobResulsDir().getPath());
			snapBackupsMaInstalled = info.getClientProps().getSnapBackupMAInstalled() ? 1 : 0;
			cvdPort = info.getClient().getCvdPort();
			evmgrcPort = info.getClient().getEvmgrcPort();
			return info;
		  
		}
		else if(resp instanceof GetClientPropertiesResponse && ((GetClientPropertiesResponse)resp).getErrors().size() > 0)
		{
		  gotSelfProperties = true;
  		GenericEntityResponse xmlresp = ((GetClientPropertiesResponse)resp).getErrors().get(0);
  		if(xmlresp.getErrorCode() != 0)
  			Utilities.showErrorMessage(BaseFrame.instance(),xmlresp.getErrorString());
		}
	
		return null;
	}
	
	/**
	 * Points the inherited summaryRequest at this client before the base class loads the summary.
	 */
	public Object loadSummary()
	{
		
		
		GenericEntity entity = new GenericEntity() ;
		entity.setClientId(getId()) ;
		entity.set_type_(EntityType.CLIENT_ENTITY) ;
		
		this.summaryRequest.setEntity(entity);
		
		return super.loadSummary();
	}
	
	/**
	 * Used only on the new protocol, since controllerXML is dereferenced without a check.
	 */
	public void setBackup(boolean backup) {
		this.backup = backup;
		controllerXML.setBackup(backup);
	}

	public void setRestore(boolean restore) {
		this.restore = restore;
		controllerXML.setRestore(restore);
	}
	
	public ActivityControllerXML getControllerXML(){
		return controllerXML;
	}
	
	public void updateStatusXML() {
		
		
	}

    public boolean isopenVMSClient()
    {
        return client.isOpenVMSClient();
    }

	/**
	 * Waits until the node has finished loading, then populates it.
	 */
	public boolean isSrmNasAgentOnlyInstalled()
	{
		synchronized(this)
		{
			while(isLoading)
			{

					try
					{
						this.wait(500);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}

			}
		}
		populate();
		return false;
	}

    /**
     * Scans VER_MAP for the value and returns its key. Ids with no entry give "": VER4_2 (8) gives
     * "", while VER9_0 gives "9.0.0".
     */
    public String getVersionFromReleaseID(int releaseId){
	    for(Map.Entry<String, Integer> entry: VER_MAP.entrySet()){
	        if(releaseId==Integer.parseInt(entry.getValue().toString())){
                return entry.getKey().toString();
            }
        }
        return "";
    }
    /**
     * Tests the same 0x2 bit of the client flag as isVirtual, so the two always give the same
     * answer.
     */
    public boolean isClusterClient()
    {
        return Utilities.isFlagSet(client.getClientFlag(), 0x2L);
    }

    public boolean isPseudoCloudConnectorClient(){
        return client.isPseudoCloudConnectorClient();
    }
    /**
     * True for pseudo clients whose application type is CLOUDDB. A Client without pseudo info
     * gives false.
     */
    public boolean isPseudoAmazonClient(){
        return client.getPsudoClientInfo() != null && client.getPsudoClientInfo().getClientAppType() == ClientAppType.CLOUDDB;
    }
    public boolean isPseudoVS()
    {
        return client.isPseudoVS();
    }

    public boolean isRefrenceCopyClient()
    {
        return client.isReferenceCopyClient();
    }

    public boolean isPersonalWorkStation()
    {
        return client.isPersonalWorkstation();
    }

    /**
     * Only OS code 116 counts as unknown.
     */
    public boolean isUnknownOS()
    {
        switch (getOSType())
        {
            case 116:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns null when the OS code maps to none of the three cluster icons, and the XML updater
     * then falls back to the virtual-client icons. The AIX test comes before the generic isUnixOS
     * test.
     */
    private  String getClusterOSIconName()
    {
        if(isWindowsOS())
            return "windows_cluster_client";
        else if(GUIMessage.isAIXUnixOS(getOSType()))
            return "aix_cluster_client";
        else  if(GUIMessage.isUnixOS(getOSType()))
            return "unix_cluster_client";
        return null;
    }
    /**
     * The first matching test wins: reference copy, unknown OS, NAS, then the OS families. Unix
     * codes that none of the named families accept use the linux icon, and anything else gets the
     * generic icon.
     */
    private  String getOSIconName()
    {
        if(isRefrenceCopyClient())
            return "reference_copy_client";
        if(isUnknownOS())
            return "unknown_client";

        if(isNasClient())
            return "rac_client";
        else if(isWindowsOS())
            return "windows_client";
        else if(GUIMessage.isMacOs(getOSType()))
            return "osx_client";
        else if(GUIMessage.isHPUnixOS(getOSType()))
            return "hpux_client";
        else if(GUIMessage.isAIXUnixOS(getOSType()))
            return "aix_client";
        else if(GUIMessage.isFreeBSDOS(getOSType()))
            return "bsd_client";
        else if(GUIMessage.isLinuxOS(getOSType()))
            return "linux_client";
        else if(isSolarisOS())
            return "solaris_client";
        else if(GUIMessage.isUnixOS(getOSType()))
            return "linux_client";
        return "Generic_Client_16";

    }


    public boolean isPseudoVmwareClient()
    {
        return client.isPseudoVmwareClient();
    }

    /**
     * Chooses the icon from the old controller. A client marked for delete gets deletedIconName,
     * or a grayscale copy of iconName when that is "". Otherwise status 1 and 2 pick the overlay:
     * neither gives disabled_overlay, both give the plain icon, only 1 gives
     * restore_activity_disabled, and only 2 gives backup_activity_disabled.
     */
    public void applyStatusForTheClientNode(String iconName, String deletedIconName)
    {

        if(isMarkedForDelete())
        {
            if(deletedIconName.equals("")) // no icon passed explicitly , hence created a disabled icon
                this.setTreeIcon(new ImageIcon(ImageManager.getInstance().createGrayscaleImage((ImageManager.getInstance().getIcon(iconName).getImage()))));
            else
                this.setTreeIcon(ImageManager.getInstance().getIcon(deletedIconName));
            return ;

        }

        if(!controller.getCurrentStatus(1) && !controller.getCurrentStatus(2) )
        {
           this.setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "disabled_overlay", true));
           return ;
        }

        if(controller.getCurrentStatus(1) && controller.getCurrentStatus(2) )
        {
            setTreeIcon(ImageManager.getInstance().getIcon(iconName));
            return ;
        }

        if(controller.getCurrentStatus(1))
        {
            setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "restore_activity_disabled", true));
            return ;
        }

        if(controller.getCurrentStatus(2))
        {
            setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "backup_activity_disabled", true));
            return ;
        }

    }

    /**
     * The same rules as applyStatusForTheClientNode, read from controllerXML for the new protocol.
     */
    public void applyStatusForTheClientNodeXML(String iconName, String deletedIconName)
    {

        if(isMarkedForDelete())
        {
            if(deletedIconName.equals("")) // no icon passed explicitly , hence created a disabled icon
                this.setTreeIcon(new ImageIcon(ImageManager.getInstance().createGrayscaleImage((ImageManager.getInstance().getIcon(iconName).getImage()))));
            else
                this.setTreeIcon(ImageManager.getInstance().getIcon(deletedIconName));
            return ;

        }

        if(!controllerXML.getCurrentStatus(1) && !controllerXML.getCurrentStatus(2) )
        {
           this.setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "disabled_overlay", true));
           return ;
        }

        if(controllerXML.getCurrentStatus(1) && controllerXML.getCurrentStatus(2) )
        {
            setTreeIcon(ImageManager.getInstance().getIcon(iconName));
            return ;
        }

        if(controllerXML.getCurrentStatus(1))
        {
            setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "restore_activity_disabled", true));
            return ;
        }

        if(controllerXML.getCurrentStatus(2))
        {
            setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "backup_activity_disabled", true));
            return ;
        }

    }



    public boolean isLocked()
    {
        return client.isLocked();
    }

    public boolean isGrcMigratedClient()
    {
        return client.isGrcMigratedClient();
    }

    public boolean isRemoteCommcellClientForRestore()
    {
        return client.isRemoteCommcellClientForRestore();
    }

    /*
     * Function checks if the send log files allowed for pseudo client
     */
    private boolean isSendLogSupportedForPseudoClient()
    {
        if (isPsuedoClient() || isPseudoDistributedClient() || isNasClient() || isopenVMSClient())
        {
            return true;
        }
        return false;
    }

    /**
     * Sending logs needs a package or one of the pseudo kinds, and is never offered for
     * indexing-v2 VSA clients.
     */
    public boolean isSupportSendLogFiles()
    {
        return (isSendLogSupportedForPseudoClient() || !isCommCellPackageAbsent()) && !isIndexingV2VSA();
    }

    public boolean isPseudoClientWithNamesCanHaveSpaces()
    {
        return isEdgeDriveClient() || isPseudoCloudConnectorClient();
    }

    /**
     * Only for non-cluster clients of 11 or newer that are also media agents, and only when a Unix
     * or Windows file-system child exists. Children with ids 38 and 64 are skipped. Children are
     * not populated first.
     */
    public boolean isBlockLevelCacheDirApplicable()
    {
        if(isClusterClient())
            return false;
        if(is110OrMoreRecentClient() && isClientAlsoMediaAgent())
        {
            for(int j=0; j< getRowCount(); ++j)
            {
               int applicationID = getLogicalChildAt(j).getId();
               if(applicationID == 38)
                   continue;

               if(applicationID == 64)
                   continue;

                /*
                    only for unix and windows filesystem ida
                 */
                if(GUIMessage.isUnixFileSystem(applicationID) || GUIMessage.isWindowsFileSystemIDA(applicationID))
                {
                    return true;

                }
            }
        }
        return false;
    }


    /**
     * Fetches the self properties when clientInfo is null. On the old protocol that fetch does not
     * fill clientInfo, so the result there is null.
     */
    public telnerex.msgs.App.ClientType getClientType()
    {
        if(clientInfo == null)
            getSelfProperty();
        return clientInfo != null?clientInfo.getPseudoClientInfo().getClientType(): null;
    }

    /**
     * Walks the distributed-cluster chain down to the cloud status, checking each step for null.
     * Any missing step gives FAIL.
     */
    public OperationStatus getClientStatus()
    {
        OperationStatus clientStatus = OperationStatus.FAIL;
        if(client != null && client.getPsudoClientInfo() != null && client.getPsudoClientInfo().getDistributedClusterInstanceProperties() != null && client.getPsudoClientInfo().getDistributedClusterInstanceProperties().getClusterConfig() !=null && client.getPsudoClientInfo().getDistributedClusterInstanceProperties().getClusterConfig().getCloudInfo() !=null && client.getPsudoClientInfo().getDistributedClusterInstanceProperties().getClusterConfig().getCloudInfo().getStatus() != null)
            clientStatus = client.getPsudoClientInfo().getDistributedClusterInstanceProperties().getClusterConfig().getCloudInfo().getStatus();
        return clientStatus;
    }
    public boolean isCtreeServerClient()
    {
        return client.isCtreeServerClient();
    }

    public boolean isIndexServerClient()
    {
        return client.isIndexServerClient();
    }

    public boolean isIndexServerPoolClient()
    {
        return client.isIndexServerPoolClient();
    }

    public boolean isIndexingV2VSA()
    {
        return client.isIndexingV2VSA();
    }

    public boolean isHACClusterClient()
    {
        return client.isHACClusterClient();
    }

    public boolean isComputeServerClient()
    {
        return client.isComputeServerClient();
    }

    /**
     * Asks the server for installed packages with the uninstall, Windows install-type,
     * include-physical-nodes and only-installed options. A RemoteException is logged and gives
     * null.
     */
    private List<InstallPackageInfo> getInstallPackageInfoList() {
		/*
              Prepare Request Message
            */
        InstallPackageListReq installPackageListReq = new InstallPackageListReq();
        installPackageListReq.setRequestForUninstall(true);
        installPackageListReq.setInstallOSType(InstallOSType.WINDOWS);
        installPackageListReq.setIncludePackagesOfPhysicalNodes(true);
        installPackageListReq.setIncludeOnlyInstalledPackages(true);
        ClientEntity clientEntity = new ClientEntity();
        clientEntity.setClientId(getClient().getId());
        installPackageListReq.setClientEntity(clientEntity);
        InstallPackageListResp installPackageListResp = null;
        /*
          Send Request to CS
          */
        try {
            installPackageListResp = (InstallPackageListResp) XMLServerObject.getInstance(getContext()).requestServer(installPackageListReq);
        } catch (RemoteException e) {
            Logger.instance().println(e);
            e.printStackTrace();
        }

        if (null == installPackageListResp) {
            return null;
        } else {
            return installPackageListResp.getInstallPackageInfo();
        }

    }


    /**
     * Maps the label back to its id through the static set, sends AddApplicationTypeRequest with
     * user and locale, and refreshes this node, the client groups and the tree on success. Any
     * exception is printed and reported as an unknown error.
     */
    private void createApplicationType(String appTypeName){
        // send request to CS..
        try {
            AddApplicationTypeRequest request = new AddApplicationTypeRequest();

            request.setClientId(getClient().getId());
            // The first entry with exactly this label supplies the application id.
            Optional<IdNameItem> appid = allExchAppIds.stream().filter(app->{ return  app.getName().equals(appTypeName);}).findFirst();
            if(appid.isPresent()){
                request.setAppType(appid.get().getId());
            }

            request.getProcessingInstructionInfo().setUser(CommCellRuntimeContext.instance(getContext()).getUserEntity());
            request.getProcessingInstructionInfo().setLocale(RuntimeContext.instance().getLoggedInLocaleInfo());

            Object obj = XMLServerObject.getInstance(getContext()).requestServer(request);

            if(obj instanceof AddApplicationTypeResponse){
                AddApplicationTypeResponse response = (AddApplicationTypeResponse)obj;
                // A positive error code shows the server's message, and no refresh happens.
                if(response.getError().getErrorCode() > 0){ // show error message
                    Utilities.showErrorMessage( response.getError().getErrorMessage());
                }else
                {
                    // refresh(this) also restores the full creatable set, because the mail types
                    // are installed.
                    this.refresh(this);
                    ClientGroupsNode.instance(getContext()).refreshNodes(getId(), false);
                    gumRefresh();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Utilities.showErrorMessage(StringBank.UnknownError.getI18n());
        }
    }

    /**
     * Retires the client after the user types the confirmation word. The dialog repeats until the
     * trimmed input matches Retire_Client_Confirmation_Text, ignoring case, and Cancel (null) ends
     * the method. A successful reply refreshes ClientsNode.
     */
    private void processRetireRequest()
    {
        String retire_client_with_National_Id = ClientStringBank.Retire_Client_Confirmation_New.getI18n();

        // retire text for virtualization clients
        FindVSAClientType foundentitytype = findIsDiscoveredVMOrVcOrBoth();

        // Virtualization clients get a different confirmation text.
        if(foundentitytype == FindVSAClientType.VIRTUALIZATION_CLIENT || foundentitytype == FindVSAClientType.DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT)
            retire_client_with_National_Id   = ClientStringBank.Retire_VSA_Client_Confirmation.getI18n();

        // Enum valueOf throws IllegalArgumentException when no constant matches the effective OEM
        // type.
        String msgTxt = OemStringBank.valueOf("OEM_NAME_" + OEMType.getEffectiveOEMType()).getI18n();
        // {0} receives the word to type and {1} the OEM name.
        retire_client_with_National_Id = MessageFormat.format(retire_client_with_National_Id, ClientStringBank.Retire_Client_Confirmation_Text.getI18n(), msgTxt);

        String input = UTF8String.emptyString;
        /*
        show input dialog with the retire confirmation string
        till user enters correct "retire_client_string" text , or user cancels
         */
        while( input.length() == 0)
        {
            input = Utilities.showInputDialog(getContext(), BaseFrame.instance(), retire_client_with_National_Id, StringBank.Retire_Client_Text.getI18n(), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
            if( null == input )
                return;
            // A wrong entry shows an error and resets input to empty, so the loop asks again.
            if( input.length() != 0 && input.trim().equalsIgnoreCase(ClientStringBank.Retire_Client_Confirmation_Text.getI18n()))
            {
                Logger.instance().println("Retire Confirmed by user : " +  input );
                break;
            }
            else
            {
                Utilities.showErrorMessage(ComponentsStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
                input = UTF8String.emptyString;
            }
        }

        RetireClientRequest retireClientRequest = new RetireClientRequest ();
        ClientEntity clientEntity = new ClientEntity();
        clientEntity.setClientId(getClient().getId());
        clientEntity.setClientName(getClient().toString());
        retireClientRequest.setClient(clientEntity);
        try
        {
            XMLServerObject service = XMLServerObject.getInstance(getContext());
            Object res = service.requestServer(retireClientRequest);

            // Only a RetireClientResponse that carries a response is examined; any other reply is
            // ignored.
            if (res instanceof RetireClientResponse && ((RetireClientResponse)res).getResponse(false) != null)
            {
                GenericEntityResponse genericEntityResponse =   ((RetireClientResponse)res).getResponse();
                if (genericEntityResponse.getErrorCode() != 0)
                    Utilities.showErrorMessage(BaseFrame.instance(), genericEntityResponse.getErrorString());
                else
                    ClientsNode.instance(getContext()).refreshClients(getId(), false);
            }
        }
        catch (RemoteException ex)
        {
            Utilities.showErrorMessage(BaseFrame.instance(), ex.getMessage());
        }
    }

    public void setDistributedClusterType(DistributedClusterType distributedClusterType) {
        this.distributedClusterType = distributedClusterType;
    }

    /**
     * Computed once and cached. Because the computed value is never null, even UNKNOWN is cached.
     */
    public DistributedClusterType getDistributedClusterType()
    {
        if(distributedClusterType == null)
            distributedClusterType = getDistributedClusterType1();

        return distributedClusterType;
    }


    /**
     * Non-distributed clients give UNKNOWN. Distributed ones wait for loading to finish, populate,
     * and take the type from the first child with id 64 that is a DistibutedApplicationNode.
     */
    private DistributedClusterType getDistributedClusterType1()
    {
        DistributedClusterType distributedClusterType =  DistributedClusterType.UNKNOWN;

        if(isPseudoDistributedClient())
        {
            synchronized(this)
            {
                while(isLoading)
                {

                        try
                        {
                            this.wait(500);
                        } catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }

                }
            }
            populate();
            for(int i=0;i<getRowCount();++i)
            {
                if( 64 == getLogicalChildAt(i).getId() && getLogicalChildAt(i) instanceof DistibutedApplicationNode)
                {
                    distributedClusterType = (((DistibutedApplicationNode)getLogicalChildAt(i)).getType());
                    break;
                }
            }
        }
        return distributedClusterType;
    }

    public void setSharePointVersion(int version)
    {
    	sharePointVersion = version;
    }

    public int getSharePointVersion()
    {
    	return sharePointVersion;
    }


    /**
     * Asks for confirmation, then requests a new instance with application id 80, the localized
     * on-demand name and the on-demand flag. A CreateInstanceResponse refreshes the tree even
     * after showing an error, and a GenericEntityResponse only reports a positive error code.
     */
    private void createRacOnDemandInstance()
    {
        if(JOptionPane.showConfirmDialog(BaseFrame.instance(), TreenodeStringBank.treenode_OApplicationNode_key4.getI18n(), TreenodeStringBank.Create_On_Demand_Instance.getI18n(),JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
            return;

        XMLServerObject service = null;
        InstanceInformation instance = new InstanceInformation();
        CreateInstanceRequest envelope = new CreateInstanceRequest();
        service = XMLServerObject.getInstance(getContext());
        try
        {
            InstanceEntity entity = new InstanceEntity();
            entity.setClientId(getId());
            entity.setApplicationId(80);
            entity.setInstanceName(TreenodeStringBank.On_Demand_Instance.getI18n());
            entity.set_type_(EntityType.INSTANCE_ENTITY);
            instance.setInstance(entity);
            instance.getOracleRACInstance().setIsOnDemand(true);

            envelope.setInstanceProperties(instance);
            Object res = service.requestServer(envelope);

            if (res instanceof CreateInstanceResponse)
            {

                GenericEntityResponse genericEntityResponse =  ((CreateInstanceResponse)res).getResponse();
                if( genericEntityResponse.getErrorCode() > 0)
                    Utilities.showErrorMessage(genericEntityResponse.getErrorString());
                gumRefresh();
            }
            else if (res instanceof GenericEntityResponse)
            {
                if( ((GenericEntityResponse) res).getErrorCode() > 0)
                {
                    Utilities.showErrorMessage(((GenericEntityResponse) res).getErrorString());
                    res = null;
                    return;
                }
            }
        }
        catch (Exception ex)
        {
            Utilities.showErrorMessage(ex.getMessage());
        }
    }

    /**
     * Host names are shown except for edge-drive, RAC, DB2 DPF, reference copy, HANA and cloud
     * connector clients.
     */
    public boolean isHostnameSupported()
    {
        return  (!isEdgeDriveClient() && !isClientMarkedPsuedoRac() &&
                 !isClientMarkedPsuedoDb2DPF() && !isRefrenceCopyClient() && !isClientMarkedPsuedoSAPHANA()) && !isPseudoCloudConnectorClient();
    }

    /**
     * Loads the client properties when the Client has no component list yet. A list that is still
     * empty after loading triggers the load again on the next call.
     */
    public boolean isPackageInstalled(int appId)
    {
        if(client.getClientConfiguration().getComponents().isEmpty())
        {
            clientInfo = loadClientProperties();
            client.setClientConfiguration(clientInfo.getClientConfiguration());
        }

        return  client.getClientConfiguration().getComponents().stream().anyMatch(app -> {return  app.getComponentId() == appId;});
    }

    /**
     * Parses the service pack from the second space-separated token of the version. For example,
     * "11.0.0 SP12.0+" gives "12.0" after the "SP" prefix and the "+" are cut, then "12", which is
     * greater than 11, so the answer is true. "11.0.0 SP11" gives false because the test is
     * strictly greater.
     */
    public boolean isSPLevelhigherThan(String spLevelkey){
        String libStr = client.getVersion();
        if(libStr!=null)
        {
            if(libStr.contains("SP"))
            {
                String[] strs = libStr.split(" ");
                // A version containing "SP" but having no second token gives false.
                if(strs.length < 2)
                    return false;

                String SPWithVersion = strs[1];

                //sp is like "SP1.0", "SP5.0+","SP8.0-"
                if(SPWithVersion.endsWith("+")|| SPWithVersion.endsWith("-"))
                    SPWithVersion = SPWithVersion.substring(2, SPWithVersion.length()-1);
                else
                    SPWithVersion = SPWithVersion.substring(2);

                // Only the part before the first dot is compared.
                String[] versions = SPWithVersion.split("\\.");
                if(versions.length >0)
                    SPWithVersion = versions[0];
                
                try {
                    // A non-numeric part is logged and gives false.
                    int v = Integer.valueOf(SPWithVersion);
                    int spv = Integer.valueOf(spLevelkey);
                    if(v>spv)
                    {
                        return true;
                    }
                }
                catch (NumberFormatException ne)
                {
                    Logger.instance().println("Error in SP version format"+ libStr);
                }
            }
        }
        return false;
    }

    /**
     * Returns "" when IntelliSnap can be enabled, otherwise the reason. The order is: snap
     * license, NAS vendor support, then for clients outside the DAG, NAS, DPF, RAC and pseudo VS
     * kinds, the snap media agent check. Some checks read irClient and others read this node.
     */
    public String validateClientIntellisnapEnabling(IClient irClient)
    {
        if(!LicenseType.isSnapBackupPresent())
            return ComponentsStringBank.Error_IntelliSnap_SnapBackupLicense.getI18n();

        if(irClient.isNasClient())
        {
            if(!ClientsUtil.getInstance(getContext()).isIntelliSnapSupportedForNASVendor(getId()))
                return ComponentsStringBank.Error_IntelliSnap_Vendor.getI18n();
        }

        boolean isDPFPsudoClient = ((irClient.isClientMarkedPsuedoDAG() || isNasClient() || irClient.isClientMarkedPsuedoDPF()) ? true : false);
        boolean isRacDpfClientChecked = isDPFPsudoClient || irClient.isClientMarkedPsuedoRac()||isPseudoVS();

        // Clients passing isWindowsOS at version 10 or newer also need a VSS provider package.
        if(!isRacDpfClientChecked)
        {
            if(isWindowsOS() && ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getId()))
            {
                // The package list is loaded before the check below reads it.
                loadInstallPackageInfoList();

                if(0 == irClient.getSnapMa_installed() || !isVSSProviderPresent())
                    return ClientStringBank.components_AdvancedClientLevelPanel_key17.getI18n();
            }
            else
            {
                if(0 == irClient.getSnapMa_installed())
                    return ClientStringBank.components_AdvancedClientLevelPanel_key16.getI18n();
            }
        }


        return "";
    }

	/**
	 * A failed fetch leaves the list null, so the next call tries again.
	 */
	public void loadInstallPackageInfoList() {
		// lazy load the installpackageinfo when needed
		if (null == installPackageInfoList) {
			installPackageInfoList =  this.getInstallPackageInfoList();
		}
	}

	public void resetInstallPackageInfoList() {
		installPackageInfoList = null; 
	}	
	
	//to check for vssprovider package 
public boolean isVSSProviderPresent() {
		int talliedIndex =-1;
		int packageId_1_5 = 453;
		int packageId_2_0 = 455;
		if(installPackageInfoList != null)
		for(int i=0; i< installPackageInfoList.size();i++)
			if(installPackageInfoList.get(i).getIsPackageAlreadyInstalled())
				if(installPackageInfoList.get(i).getPackageId() == packageId_1_5 || installPackageInfoList.get(i).getPackageId() == packageId_2_0) {
					talliedIndex=i;
					break;
				}	
		if(-1 !=talliedIndex)
			return true;
		else 
			return false;
	}
	/**
	 * Falls back to the node's display string when no Client is attached.
	 */
	public String getDisplayName(){
      if(this.client != null){
    	  return this.client.getDisplayName();
      }
      else {
    	  return this.toString();
      }
	}

/**
 * Loads the package list when it is missing. True only for a package with this id that is marked
 * as installed.
 */
public boolean isPackageAvailable(int packageId) {
   if(installPackageInfoList == null){
	   installPackageInfoList = this.getInstallPackageInfoList();
   }
   return (installPackageInfoList != null && installPackageInfoList.stream().anyMatch(info -> info.getPackageId() == packageId && info.getIsPackageAlreadyInstalled() == true));
}		
	
	/**
	 * Picks the old-protocol tree icon from the client's kind and the controller's activity flags.
	 * Several helpers use the enclosing node's methods rather than the clientNode argument, and
	 * updateStatus always passes the enclosing node, so both refer to the same node.
	 */
	class ClientIconUpdater
    {

	/*the NasClient icons follow a different naming convention where _uninstalled is used for disabled icons.*/
	private void setIconsForNasClient()
		{
	        // NAS clients use their own base and uninstalled icon pair.
	        applyStatusForTheClientNode("NAS_16","NAS_16_uninstalled");
	    }
	private void setIconsForPseudoClientRac(){
		applyStatusForTheClientNode("racInstalledIcon","racUnInstalledIcon");
	}
	private void setIconsForPseudoClientDAG(){
		applyStatusForTheClientNode("dagServerIcon","");
	}
    // activity 1 is backup, 2 is restore
    private void setIconsForPseudoClientDb2DPF(){
    	// Unlike applyStatusForTheClientNode, no activity and full activity show the same icon
    	// here.
    	if(isMarkedForDelete())
    		setTreeIcon(ImageManager.getInstance().getIcon("db2DPFUnInstalledIcon"));
    	else if( !controller.getCurrentStatus(1) && !controller.getCurrentStatus(2) ){
    		setTreeIcon(ImageManager.getInstance().getIcon("db2DPFInstalledIconAllActivity"));
    	}
    	else if( controller.getCurrentStatus(1) && controller.getCurrentStatus(2)) {
    		setTreeIcon(ImageManager.getInstance().getIcon("db2DPFInstalledIconAllActivity"));
    	}
    	else if(controller.getCurrentStatus(1)){
    		setTreeIcon(ImageManager.getInstance().getIcon("db2DPFBackupIcon"));
    	}
    	else if(controller.getCurrentStatus(2)){
    			setTreeIcon(ImageManager.getInstance().getIcon("db2DPFRestoreIcon"));
    	}
}


    /**
     * Restore-only and backup-only each get their own icon. For example, status 2 alone shows
     * virtualClientRestoreEnabled.
     */
    private void setIconsForVirtualClient()
    {
    	if( controller.getCurrentStatus(1) && controller.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientAllActivtyEnabled"));
    	else if(controller.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientRestoreEnabled"));
    	else if(controller.getCurrentStatus(1))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientBackupEnabled"));
    	else
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientAllActivtyDisabled"));
	 }

    /**
     * Backup is tested before restore here, the reverse of the virtual-client helper; only one of
     * them can be true by the time it is reached.
     */
    private void setIconsForPreconfiguredClient()
    {
    	if( controller.getCurrentStatus(1) && controller.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_All_Enabled_16x16"));
    	else if(controller.getCurrentStatus(1))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_Backup_Enabled_16x16"));
    	else if(controller.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_Restore_Enabled_16x16"));
    	else
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_All_Disabled_16x16"));
	 }

    private void setIconsForRegularClient()
    {
    	applyStatusForTheClientNode("Generic_Client_16", "Generic_Client_16_uninstalled");
    }
    
    /**
     * The first matching kind wins, in this order: RAC, DB2 DPF, DAG, restore-only, NAS, marked
     * for delete, virtual, preconfigured, special, regular. Moving a test changes the icon for
     * clients that match more than one kind.
     */
    void updateIconStatus(ClientNode clientNode){
    	
    	if(clientNode.isClientMarkedPsuedoRac()){
    		 setIconsForPseudoClientRac();
    	 }
    			else  if(clientNode.isClientMarkedPsuedoDb2DPF()){
    				 setIconsForPseudoClientDb2DPF();
    			 }
    			else  if(clientNode.isPseudoDAGClient()){
    				 setIconsForPseudoClientDAG();
    			 }
    			else if(clientNode.getClient().isRestoreOnly()) {
    				// Restore-only clients get a fixed icon with no activity overlay.
    				clientNode.setTreeIcon(ImageManager.getInstance().getIcon("clientNodeRestoreOnlyIcon"));
    			}
    			else if(clientNode.isNasClient()){
    				 setIconsForNasClient();
    			 }
    			 else if(clientNode.isMarkedForDelete()){
    				 // The icon name is the OS icon name followed by "_uninstalled".
    				 clientNode.setTreeIcon(ImageManager.getInstance().getIcon(getOSIconName() + "_uninstalled"));
    			 }
    			 else if(clientNode.isVirtual()){
    				 setIconsForVirtualClient();
    			 }
    			 else if(clientNode.isPreconfiguredClient()){
    				 setIconsForPreconfiguredClient();
    			 }
    			 else if(clientNode.isSpecialClient()) {                
                    // A template VM is tested before a plain virtual client, and a virtual client
                    // that has not been backed up gets its own icon.
                    if(isVirtualClientWithTemplate())
                    {
                        setTreeIcon(ImageManager.getInstance().getIcon("VMClientWithTemplates"));
                    }
                    else if(isVirtualClient())
                    {
                    	if(!isVirtualClientBackedup())
                    	{
                    		setTreeIcon(ImageManager.getInstance().getIcon("VMClientNotBackedup"));
                    		
                    	}
                    	else
                    	{
                    		String availableUid = "specialClient";
                    		clientNode.setTreeIcon(ImageManager.getInstance().getIcon(availableUid));
                    	}
                    }
                    //For refrence copy node
                    else if(clientNode.isRefrenceCopyClient())
                    {
                    	// Reference copy special clients use the plain OS icon.
                    	clientNode.setTreeIcon(ImageManager.getInstance().getIcon(getOSIconName()));
                    }
                    else
                    {
                        clientNode.setTreeIcon(ImageManager.getInstance().getIcon("specialClient"));
                    }
                }
    		    else        
    		    	setIconsForRegularClient();
        }
    }


	/**
	 * The new-protocol icon chooser. It reads controllerXML and covers more client kinds than the
	 * old updater, and it adds a lock overlay at the end when the Client is locked.
	 */
	public class ClientIconUpdaterXML
    {

	/**
	 * NAS clients use the rac_client base icon with the same overlay rules as
	 * applyStatusForTheClientNodeXML, apart from the delete check.
	 */
	private void setIconsForNasClient()
	{
		if( controllerXML.getCurrentStatus(1) && controllerXML.getCurrentStatus(2))
			setTreeIcon(ImageManager.getInstance().getIcon("rac_client"));
		else if(controllerXML.getCurrentStatus(2))
			setTreeIcon(ImageManager.getInstance().getOverlayedImage("rac_client","backup_activity_disabled",true));
		else if(controllerXML.getCurrentStatus(1))
			setTreeIcon(ImageManager.getInstance().getOverlayedImage("rac_client","restore_activity_disabled",true));
		else
			setTreeIcon(ImageManager.getInstance().getOverlayedImage("rac_client", "disabled_overlay",true));
	 }

	private void setIconsForPseudoClientRac(){
		// Each helper of this kind passes an active and an inactive icon name to
		// applyStatusForTheClientNodeXML.
		applyStatusForTheClientNodeXML("unix_rac_client","unix_rac_client_inactive");
	}
	 
	private void setIconsForOpenVMS(){
		applyStatusForTheClientNodeXML("open_vms_client","open_vms_client_inactive");
	}

	private void setIconsForiSeries(){
		applyStatusForTheClientNodeXML("ibm_iseries_client","ibm_iseries_client_inactive");
	}

	private void setIconsForPseudoClientDAG(){
		applyStatusForTheClientNodeXML("dag_client","dag_client_inactive");
	}
	private void setIconsForExchangePseudoClient(){
		applyStatusForTheClientNodeXML("exchange_client_active","exchange_client_inactive");
	}
	/**
	 * Same five-way choice as applyStatusForTheClientNodeXML, using a fixed base icon.
	 */
	private void setIconsForPseudoClientDb2DPF(){
    	
    	if(isMarkedForDelete())
    		setTreeIcon(ImageManager.getInstance().getIcon("db2_dpf_client_inactive"));
    	else if( !controllerXML.getCurrentStatus(1) && !controllerXML.getCurrentStatus(2) )
    		setTreeIcon(ImageManager.getInstance().getOverlayedImage("db2_dpf_client", "disabled_overlay",true));
    	else if( controllerXML.getCurrentStatus(1) && controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("db2_dpf_client"));
    	else if(controllerXML.getCurrentStatus(1))
			setTreeIcon(ImageManager.getInstance().getOverlayedImage("db2_dpf_client","restore_activity_disabled",true));
    	else if(controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getOverlayedImage("db2_dpf_client","backup_activity_disabled",true));
}

    private void setIconsForVirtualClient()
    {
    	if( controllerXML.getCurrentStatus(1) && controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientAllActivtyEnabled"));
    	else if(controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientRestoreEnabled"));
    	else if(controllerXML.getCurrentStatus(1))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientBackupEnabled"));
    	else
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientAllActivtyDisabled"));
	 }

    private void setIconsForPreconfiguredClient()
    {
    	if( controllerXML.getCurrentStatus(1) && controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_All_Enabled_16x16"));
    	else if(controllerXML.getCurrentStatus(1))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_Backup_Enabled_16x16"));
    	else if(controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_Restore_Enabled_16x16"));
    	else
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_All_Disabled_16x16"));
	 }

    /**
     * Regular clients use their OS icon and its "_inactive" variant.
     */
    private void setIconsForRegularClient()
    {
    	applyStatusForTheClientNodeXML(getOSIconName(), getOSIconName()+"_inactive");
    }
    
    /**
     * The first matching kind wins. NFS, Nutanix and edge drive come before the pseudo kinds, and
     * special clients come after NAS and content-store clients.
     */
    public void updateIconStatus(ClientNode clientNode){
   	 // Asked on every call, before any branch, although only one branch uses the answer.
   	 boolean isContentStoreLogicalClient = ClientsUtil.getInstance(getContext()).isContentStoreLogicalClient(clientNode.getId());
   	 
   	 if(clientNode.isNFSObjectStoreClient() ) {
   		 applyStatusForTheClientNodeXML("nfs_client", "nfs_client_inactive");
   	 }else if(clientNode.isNutanixClient()  ) {
		 applyStatusForTheClientNodeXML("nutanix_client_active", "nutanix_client_inactive");
	 }else if(clientNode.isEdgeDriveClient()) {
		 applyStatusForTheClientNodeXML("edge_drive_client", "edge_drive_client_inactive");
    	} else if(clientNode.isClientMarkedPsuedoRac()){
   		 setIconsForPseudoClientRac();
   	 } else  if(clientNode.isClientMarkedPsuedoSAPHANA()){
		 applyStatusForTheClientNodeXML("hanaclient", "hanaclientgray");
   	 } else  if(clientNode.isClientMarkedPseudoMSSQLAG()){
   		 applyStatusForTheClientNodeXML("alwaysonclient", "alwaysonclientgray");
   	 } else  if(clientNode.isClientMarkedPsuedoDb2DPF()){
   		 setIconsForPseudoClientDb2DPF();
   	 } else  if(clientNode.isPseudoExchange()){
   		 setIconsForExchangePseudoClient();
		} else if (clientNode.isopenVMSClient()) {
			setIconsForOpenVMS();
		} else if(clientNode.isiSeriesClient()){
    		setIconsForiSeries();
    	} else if(clientNode.getClient().isRestoreOnly()) {
			// The inactive OS icon with the "RO" overlay, placed by the two trailing numeric
			// arguments.
			String overlayUid = "RO";
			 clientNode.setTreeIcon(ImageManager.getInstance().
					 getOverlayedImage(getOSIconName() + "_inactive", overlayUid, true, 12, 0));
		}  else if(clientNode.isMarkedForDelete()){    		 
			 // Deleted clients show the inactive OS icon without overlays.
			 clientNode.setTreeIcon(ImageManager.getInstance().getIcon(getOSIconName() + "_inactive"));
		}  else if(clientNode.isVirtual()){   	
    		// Virtual clients with a cluster OS icon use it with its inactive variant; the others
    		// fall back to the virtual-client icons.
    		if(getClusterOSIconName() != null) {
    			applyStatusForTheClientNodeXML(getClusterOSIconName(), getClusterOSIconName() + "_inactive");
    		} else {
    			setIconsForVirtualClient();
    		}
			
		}  else if(clientNode.isPreconfiguredClient()){
			setIconsForPreconfiguredClient();
		}  else if(clientNode.isNasClient()){
    		 setIconsForNasClient();
		} else if(isContentStoreLogicalClient) {
			applyStatusForTheClientNodeXML("content_store_client", "content_store_client_inactive");
		} else  if(clientNode.isSpecialClient())
        {
            // The base icon for the remaining special-client branches; the index, ctree and
            // index-pool branches use fixed names instead.
            String availableUid = "specialClient";
            if(isVirtualClientWithTemplate())
            {
            	availableUid = "VMClientWithTemplates";
            }else if(isVirtualClient())
            {
            	availableUid = "specialClient";
            }
            //For refrence copy node
            else if(clientNode.isRefrenceCopyClient())
            {
            	availableUid = getOSIconName();
            }
            
			// Index servers whose cluster status is SUCCESS show the activity overlays. Any other
			// status gets the disabled overlay. Here no activity shows the plain icon, unlike
			// applyStatusForTheClientNodeXML.
			if (clientNode.isIndexServerClient()) {
				if (getClientStatus() == OperationStatus.SUCCESS) {
						if (controllerXML.getCurrentStatus(1)
								&& controllerXML.getCurrentStatus(2)) {
							clientNode.setTreeIcon(ImageManager.getInstance()
									.getIcon("index_server_client"));
						} else if (controllerXML.getCurrentStatus(1)) {
							clientNode.setTreeIcon(ImageManager.getInstance().getOverlayedImage(
									"index_server_client", "restore_activity_disabled", true));
						} else if (controllerXML.getCurrentStatus(2)) {
							clientNode.setTreeIcon(ImageManager.getInstance().getOverlayedImage(
									"index_server_client", "backup_activity_disabled", true));
						} else {
							clientNode.setTreeIcon(ImageManager.getInstance().getIcon("index_server_client"));
						}
				} else {
					clientNode.setTreeIcon(ImageManager.getInstance().getOverlayedImage(
							"index_server_client", "disabled_overlay", true));
				}
			} else if (clientNode.isCtreeServerClient()) {
				clientNode.setTreeIcon(ImageManager.getInstance().getIcon("ctree_server_client"));
			} else if (clientNode.isIndexServerPoolClient()) {	
				// Index-server pools show the disabled overlay unless the status is SUCCESS.
				if (getClientStatus() != OperationStatus.SUCCESS) {
					clientNode.setTreeIcon(ImageManager.getInstance().getOverlayedImage(
							"isp_configured", "disabled_overlay", true));
				} else {
					clientNode.setTreeIcon(ImageManager.getInstance().getIcon("isp_configured"));
				}
			} else if (clientNode.isHACClusterClient() && getClientStatus() != OperationStatus.SUCCESS) {
				// HAC cluster clients with a status other than SUCCESS show the disabled overlay.
				clientNode.setTreeIcon(ImageManager.getInstance().getOverlayedImage(
						availableUid, "disabled_overlay", true));
			} else if (clientNode.getClient().getVirtualServerDiscoveredClientIgnoreCommCellPackages()) {
				// Discovered clients with the ignore-packages flag show the plain OS icon.
				clientNode.setTreeIcon(ImageManager.getInstance().getIcon(getOSIconName()));
			} else {
				// Passing "" as the deleted icon makes a deleted special client show a grayscale
				// copy of availableUid.
				applyStatusForTheClientNodeXML(availableUid, "");
			}
        }
   	 else        
   		setIconsForRegularClient();
   	 
   	 // Applied after every branch, so a locked client gets the lock overlay on top of whatever
   	 // icon was chosen.
   	 if(isLocked())
   	 {
   		 ImageIcon normalIcon = (ImageIcon)clientNode.getTreeIcon();
   		 ImageIcon lockIcon = ImageManager.getInstance().getIcon("locked_overlay");
   		 // The overlay is composed from the icon already set on the node.
   		 ImageIcon finalIcon= ImageManager.getInstance().getOverlayedImage(normalIcon, lockIcon,true);
   		 clientNode.setTreeIcon(finalIcon);
   	 }
       
   }
}

   /**
    * Forwards context and display name to the enclosing node so it can be registered as a separate
    * observer.
   * Receives replies from the GUI server and sends them by subtype. Subtype 1024 is a name-change
   * response, 1007 is client properties, and any other subtype is the list of application types
   * used to build the child nodes.
    */
   class ClientObserver implements ObserverEx{

		/**
		 * Delegates to the enclosing node, so replies are resolved in that node's context.
		 */
		@Override
		public IContext getContext() {
			return ClientNode.this.getContext();
		}
		public String toString(){
			return ClientNode.this.toString();	
		}

    /**
     * Each reply is a GUIMessageIterator of typed, sized items. The loops read an item's payload
     * by type, and unknown types are skipped by their size so the next item stays aligned.
     */
    public synchronized void update(Observable subject, Object args)
    {
      // The observer only works with GUIMessageIterator arguments; any other type throws
      // ClassCastException.
      GUIMessageIterator reply = (GUIMessageIterator) args;

      // Subtype 1024 replies only log item types other than 2051, but every item, whatever its
      // type, ends with a gumRefresh.
      if (reply.getSubType() == 1024)
      {
        switch (reply.getType())
        {
        case 9:
          try
          {
            // Type 9 holds items; other types of this subtype are ignored.
            while (reply.next())
            {
              int itemType = reply.getItemType();
              int itemSize = reply.getItemSize();

              Object rga[] = { "Item Type = " + itemType + " Size = " + itemSize };
              Logger.instance().println(rga);

              if (itemType == 2051)
              {
                Object rgb[] = { "GUIMessage.RESPONSE_RETURN: type=" + itemType + ", size=" + itemSize };
                Logger.instance().println(rgb);

                Object rg2[] = null;

                // The payload is a four-byte response id followed by itemSize - 4 bytes of UTF-8
                // text.
                int responseId = reply.readInt();
                byte[]data = new byte[itemSize-4];
                reply.readFully(data);
                String responseText= UTF8String.newString(data, 0, itemSize-4);

                Object rg4[] = { "responseId : " + responseId + "  responseText = " + responseText};
                Logger.instance().println(rg4);

                // Id 0 is an error whose text is shown. Id 14 means the remote rename failed. Any
                // other id is logged as success.
                if (responseId == 0)
                {
                  Utilities.showErrorMessage(responseText);
                }
                else if (responseId == 14)
                {
                  Object rg3[] = { "Response Return for Client Name Change  : We will receive this response here only when remote client name update fails. We will send update DB if user agrees." };
                  Logger.instance().println(rg3);

                  // A nonzero answer restores the old names and clears them. An answer of 0 sends
                  // the rename again.
                  int rs=0;
                  rs = Utilities.showYesNoMessage(ClientStringBank.dialog_ClientPropertyDialog_key26.getI18n(), StringBank.CONFIRM.getI18n());
                  if (rs!=0)
                  {
                    setClientName(getOldClientName());
                    setHostName(getOldHostName());
                    setClientCsHostName(getOldCsHostName());
                    oldClientName = null;
                    oldHostName = null;
                    oldCsHostName = null;
                  } else
                  {
                    // Only changed names are sent again, and an empty string marks a field as
                    // unchanged. For example, a new client name with the same host name sends ""
                    // as the host. NAS clients never send the CommServe host name.
                    CommCellRuntimeContext.instance(getContext()).getGUIServer().changeClientNames(getLockHandle(),
                                                                  getDomainId(), getId(),
                                                                  (getClientName().compareTo(getOldClientName()) != 0) ? getClientName() : new String(""),
                                                                  (getHostName().compareTo(getOldHostName()) != 0) ? getHostName() : new String(""),
                                                                  (!isNasClient() && getClientCsHostName().compareTo(getOldCsHostName()) != 0) ? getClientCsHostName() : new String(""),
                                                                  0, isNasClient(), this);
                  }
                }
                else
                {
                  Object regDef[] = { "Success received" };
                  Logger.instance().println(regDef);
                }
              }

              // Runs once per item of the reply.
              gumRefresh();
            }
          }
          catch (IOException IOExc)
          {
            IOExc.printStackTrace();
          }
          break;

        default:
          break;
        }
      }

      else if (reply.getSubType() == 1007)
      {
        // Subtype 1007 is the self-property reply that getSelfProperty waits for.
        switch (reply.getType())
        {
        case 8:
          // Type 8 ends the reply: the progress bar is reset and getSelfProperty wakes up.
          RuntimeContext.instance().getStatusBar().setProgress(0);
          releaseSelfLock();
          break;

        case 9:
          try
          {
            // Progress is 100 * item / items, so a four-item reply shows 25, 50, 75 and 100.
            int items       = reply.getNoOfItems();
            int currentItem = 0;

            while (reply.next())
            {
              int     itemType = reply.getItemType();
              int     itemSize = reply.getItemSize();

              Object rga[] = { "GUIMessage.CLIENT_RETURN: type = ", itemType, "  size = ", itemSize };
              Logger.instance().println(rga);


              // Item 7659 carries the raw UTF-8 bytes of the job results directory.
              if (itemType == 7659)
              {
                byte []data = new byte[itemSize];
                reply.readFully(data);
                setDirPath(UTF8String.newString(data));
              }
              else if (itemType == 8578)
              {
                // setPatchStatusItem ignores this value and reads the status from the Client.
                IdNameItem idNameItem = reply.getIdNameItem();

                Object dbgB[] = { "PATCH_STATUS_ITEM Id = ", idNameItem.getId(), ", Name = ", idNameItem.getName() };
                Logger.instance().println(dbgB);

                setPatchStatusItem(idNameItem);
              }
              // Job results user name.
              else if (itemType == 15940)
              {
                setJobResUserName(reply.getDecryptedUTFString());
              }
              // Job results threshold
              else if (itemType == 2607)
              {
                setJobResultsThreshold(reply.readInt());
              }
              // Client version string
              else if (itemType == 8510)
              {
                // The first four bytes are skipped, and the rest is the version string, stored on
                // the Client only; the table cell is not updated here.
                reply.skip(4);
                byte []data = new byte[itemSize-4];
                reply.readFully(data);
                String ver = UTF8String.newString(data);
                client.setVersion(ver);
              }

              else if (itemType == 9062)
              {
                // Rewrites table cell 3 with the display string for this version id.
                int newVersionID = reply.readInt();

                Object rga2[] = { "VERSION_ID_ITEM = ", newVersionID };
                Logger.instance().println(rga2);

                setVersionID(newVersionID);
              }

              else if (itemType == 2051)
              {
                int responseId = reply.readInt();
                byte[]data = new byte[itemSize-4];
                reply.readFully(data);
                String responseText= UTF8String.newString(data);

                // Id 1 is the only value treated as success. Id 4 also marks access as failed. Any
                // other value wakes getSelfProperty early and shows the text.
                if (responseId != 1)
                {
                  if (responseId==4)
                  {
                     failToAccess=true;
                  }
                  releaseSelfLock();
                  RuntimeContext.instance().getStatusBar().setProgress(0);
                  Utilities.showErrorMessage(responseText);
                }
              }

              else if (itemType == 7172)
              {
                int encAccessFlag = reply.readInt();

                Object rgb2[] = { "CLIENT_ENC_RESTORE_ACCESS_ITEM=" + encAccessFlag };
                Logger.instance().println(rgb2);

                setEncryptRestoreAccess(encAccessFlag);
              }

              else if (itemType == 7173)
              {
                int encAccessFlag = reply.readInt();

                Object rgb2[] = { "CLIENT_ENC_DRTOOL_ACCESS_ITEM=" + encAccessFlag };
                Logger.instance().println(rgb2);

                setEncryptDrToolAccess(encAccessFlag);
              }

              else if (itemType == 7168)
              {
                int storePatchLocally = reply.readInt();

                Object rgb2[] = { "STORE_PATCH_LOCALLY_ITEM = " + storePatchLocally };
                Logger.instance().println(rgb2);

                setStorePatchLocally(storePatchLocally);
              }

              else if (itemType == 7164)
              {
                String strStorePatchLoction =  reply.getUTFString();

                Object rgb2[] = { "STORE_PATCH_LOCATION_ITEM = " + strStorePatchLoction };
                Logger.instance().println(rgb2);

                setPatchDownloadDirectory(strStorePatchLoction);
              }


              else if (itemType == 2370)
              {
                IdNameItem idNameItem = reply.getIdNameItem();
                // Only the entry with id 0 supplies the default interface.
                if (idNameItem.getId() == 0)
                {
                  String ifName = idNameItem.getName();

                  Object rgb2[] = { "defaultInterface=", ifName };
                  Logger.instance().println(rgb2);

                  setDefaultInterface(ifName);
                }
              }

              else if (itemType == 8504)
              {
                // For items 8504 and 8505 the value travels in the id part of an IdNameItem.
                int cacheLowWaterMark = reply.getIdNameItem().getId();

                Object rgb2[] = { "cacheLowWaterMark=", cacheLowWaterMark };
                Logger.instance().println(rgb2);

                setCacheLowWaterMark(cacheLowWaterMark);
              }
              else if (itemType == 8505)
              {
                int cacheAgingThreshold = reply.getIdNameItem().getId();

                Object rgb2[] = { "cacheAgingThreshold=", cacheAgingThreshold };
                Logger.instance().println(rgb2);

                setCacheAgingThreshold(cacheAgingThreshold);
              }
              else if (itemType == 1982)
              {
                IdIdNameItem department = reply.getIdIdNameItem();

                Object rgb3[] = { "BILLABLE_DEPARTMENT_ITEM  = ", department };
                Logger.instance().println(rgb3);

                setDepartment(department);

              }
              else if(itemType == 7657)
              {
                IdNameItem idNameItem = reply.getIdNameItem();

                Object rgb4[] = { "PROXY_CLIENT_FOR_CONTENT_SEARCH_ITEM = " + idNameItem };
                Logger.instance().println(rgb4);

                setProxyContentIndexingClient(idNameItem);
              }
              else if (itemType == 9085)
              {

                // These four items store the IdNameItem's toString form as the value.
                String installDir = reply.getIdNameItem().toString();
                Object rgb4[] = { "CLIENT_QINETIX_INSTALL_DIR_ITEM=", installDir };
                Logger.instance().println(rgb4);

                setInstallDir(installDir);
              }
              else if (itemType == 9083)
              {
                String timeZone = reply.getIdNameItem().toString();
                Object rgb3[] = { "CLIENT_CS_TIMEZONE_ITEM=", timeZone };
                Logger.instance().println(rgb3);

                setTimeZoneStr(timeZone);
              }
              else if (itemType == 9084)
              {
                int clockSkew = reply.getIdNameItem().getId();
                Object rgb2[] = { "CLIENT_CS_CLOCKSKEW_ITEM="+clockSkew};
                Logger.instance().println(rgb2);

                setServerClockSkew(clockSkew);
              }
              else if (itemType == 2010)
              {
                String clientHostName = reply.getIdNameItem().toString();
                Object rgb4[] = { "clientHostName=", clientHostName };
                Logger.instance().println(rgb4);

                setHostName(clientHostName);
              }

              else if (itemType == 9088)
              {
                String clientCsHostName = reply.getIdNameItem().toString();
                Object rgb4[] = { "CLIENT_CS_HOSTNAME_ITEM= ", clientCsHostName };
                Logger.instance().println(rgb4);

                setClientCsHostName(clientCsHostName);
              }

              else if (itemType == 11790)
              {
                String cacheName = reply.getString();
                Object rgb2[] = { "CLIENT_PROP_ALT_CACHE_PART_ITEM=" +  itemType + ", name=" + cacheName };
                Logger.instance().println(rgb2);
                client.setAlternateCachePartition(cacheName);
              }

              else if (itemType == 9235)
              {
                IdNameItem idNameItem = reply.getIdNameItem();
                // The list is created on first use and appended to on later replies; it is not
                // cleared between fetches.
                if (client.getConnectedNodes() == null)
                {
                  client.setConnectedNodes(new ArrayList<IdNameItem>());
                }
                client.getConnectedNodes().add(idNameItem);
              }

              else if (itemType == 9236)
              {
                IdNameItem idNameItem = reply.getIdNameItem();
                client.setActiveNode(idNameItem);
              }
              else if(itemType == 15944)
              {
                IdIdItem CipherAndKeyLenItem = new IdIdItem(0, 0);

                CipherAndKeyLenItem = reply.getIdIdItem();

                Object rgb2[] = { "CIPHER_AND_KEY_LENGTH_ITEM=" +  itemType + ", CipherType=" + CipherAndKeyLenItem.getFirstId() + ", KeyLength=" + CipherAndKeyLenItem.getSecondId() };
                Logger.instance().println(rgb2);

                setEncTypeKeyLen(CipherAndKeyLenItem);
              }
              else if( itemType == 15922)
              {
                    setEnableContentIndexing(reply.readInt());

                    Object rgb2[] = { "ENABLE_CONTENT_INDEXING_ITEM=" + getEnableContentIndexing() };
                    Logger.instance().println(rgb2);
              }
              else if( itemType == 15907)
              {
                    client.setEnableSnapBackups(reply.readInt());

                    Object rgb2[] = { "EENABLE_SNAP_BACKUPS__ITEM=" + getEnableSnapBackups() };
                    Logger.instance().println(rgb2);
              }
              else if( itemType == 16015)
              {
                    client.setFileLevelAnalytics(reply.readInt());

                    Object rgb2[] = { "ENABLE_FILE_LEVEL_ANALYTICS_ITEM=" + getFileLevelAnalytics() };
                    Logger.instance().println(rgb2);
              }
              else if( itemType == 9349)
              {
                    snapBackupsMaInstalled = reply.readInt();

                    Object rgb2[] = { "SNAP_BACKUP_MA_INSTALLED_ITEM=" + getSnapBackupsMaInstalled()};
                    Logger.instance().println(rgb2);
              }
              else if( itemType == 15400)
              {
                    setLogFileLocation(reply.getUTFString());
              }
              else if( itemType == 15908)
              {
                    setExchangeMiningTool(reply.getString());

                    Object rgbA[] = { "EXCH_MINING_TOOL_PATH_ITEM= " + exchangeMiningTool };
                    Logger.instance().println(rgbA);
              }

              else if(itemType == 7940)
              {
                  // The id picks which URL the name fills: 0 compliance, 1 end user, 2 admin.
                  // Other ids are ignored.
                  IdNameItem idNameItem = reply.getIdNameItem();
                  if(idNameItem.getId() ==0)
                  {
                      setComplianceUrl( idNameItem.getName() );
                  }
                  else if(idNameItem.getId()== 1)
                  {
                      setEndUserUrl( idNameItem.getName() );
                  }
                  else if(idNameItem.getId()== 2)
                  {
                      setAdminUrl( idNameItem.getName() );
                  }

              }
              else if(itemType == 16025)
              {
                  String webUrl = reply.getUTFString();
                  setWebUrl( webUrl );
              }
              else if(itemType == 16024)
              {
                  String webClient = reply.getUTFString();
                  setWebClientForWebServer( webClient );
              }

              else if (itemType == 7941)
              {
                  IdNameItem idNameItem = reply.getIdNameItem();
                        // A missing item is replaced with (0, "") so getWebServerId never returns
                        // null.
                        if( null == idNameItem )
                        {
                              idNameItem = new IdNameItem(0, "");
                        }
                  setWebServerId( idNameItem );
              }

              else if (itemType == 9249)
              {
                  IdNameItem idNameItem = reply.getIdNameItem();
                  setProxyForExchange(idNameItem);
              }
              else if (itemType == 9454)
              {
                  IdNameItem idNameItem = reply.getIdNameItem();
                  setGlobalZoneHost(idNameItem);
              }
              else if (itemType == 16008)
              {
                  int val = reply.readInt();
                  setCollectDelegateInfo(val);
              }
              else if (itemType == 16009)
              {
                  int val = reply.readInt();
                  setDoNotSingleinstanceEmail(val);
              }
              else if (itemType == 15915)
              {
                  setRetryOnNetworkError(reply.getIdIdIdItem());
              }
              else if (itemType == 9245)
              {
                  AppPatchStatusItem statusItem = reply.getAppPatchStatusItem();
                  appPatchStatusItem.addElement(statusItem);

                  Object rgb2[] = { "APPTYPE_PATCH_STATUS_ITEM" + "  = " + statusItem };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 8059)
              {
                  IdNameItem idNameItem = reply.getIdNameItem();
                  setCommserveCacheItem(idNameItem);
                  Object rgb2[] = { "UPDATE_AGENT_ID_ITEM" + "  = " + idNameItem };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 8060)
              {
                  IdNameItem idNameItem = reply.getIdNameItem();
                  updateAgentsCacheItem.addElement(idNameItem);
                  Object rgb2[] = { "UPDATE_AGENT_LIST_ITEM" + "  = " + idNameItem };
                  Logger.instance().println(rgb2);
              }
              else if(itemType == 7978)
              {
                  int nStatus = reply.readInt();
                  enableOnlineSearching = (0 != nStatus);
                  Object rgb2[] = { "ENABLE_ONLINE_SEARCHING_ITEM" + " = " + nStatus };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 7975)
              {
                  url = reply.getUTFString();
                  Object rgb2[] = { "URL = " + url };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 7976)
              {
                  username = reply.getUTFString();
                  Object rgb2[] = { "Username = " + username };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 7977)
              {
                  password = reply.getDecryptedUTFString();
                  // the password itself is not written to the log
                  Object rgb2[] = { "Password = ********" };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 10235)
              {
                  // The value is read and logged only.
                  int nStatus = reply.readInt();
                  Object rgb2[] = { "IS_CLIENT_REMOTE_CACHE_ITEM = " + nStatus };
                  Logger.instance().println(rgb2);
              }
              else if(itemType == 9002)
              {
                  try
                  {
                      // A null decode is logged and still stored, and getXmlClientProperty later
                      // turns it into an empty object.
                      GenericXMLClientProperty type = (GenericXMLClientProperty) XMLDecoder.decode(reply.getUTFString());
                      if(type == null)
                        Logger.instance().println(new Object[] {"Getting NullPointer Exception while Reading XML_ITEM for Client Node"});

                      setXmlClientProperty(type);
                  }
                  catch(Exception e)
                  {
                      Object rgb2[] = { "Getting " + e.toString() + " while reading XML_ITEM for Client Node" };
                      Logger.instance().println(rgb2);
                  }
              }
              else if (itemType == 16030)
              {
                  clientOwners = reply.getUTFString();
                  Object rgb2[] = { "CLIENT_OWNER_NAME_ITEM" + " = " + clientOwners };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 9193)
              {
                  cvdPort = reply.readInt();
                  Object rgb2[] = { "CVD_PORT_NUMBER" + " = " + cvdPort };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 9194)
              {
                  evmgrcPort = reply.readInt();
                  Object rgb2[] = { "EVMGRC_PORT_NUMBER" + " = " + evmgrcPort };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 16052)
              {
                  contentStoreMemberServer = reply.getUTFString();
                  Object rgb2[] = { "CONTENT_STORE_MEMBER_SERVER_ITEM" + " = " + contentStoreMemberServer };
                  Logger.instance().println(rgb2);
              }
              else
              { Object rgb2[] = { " is unknown type" };
                // Skipping by size keeps the iterator aligned on the next item.
                reply.skip(itemSize);
                Logger.instance().println(rgb2);
              }

              // The progress bar reaches 100 on the last item.
              RuntimeContext.instance().getStatusBar().setProgress(100 * (++currentItem) / items);
            }
          }

          catch (IOException IOExc)
          {
            Object rga[] = { IOExc };
            Logger.instance().println(rga);
          }

          break;

        default:
          break;
        }
      }

      else
      {
        // Any other subtype is the application-list reply requested by loadFromServer. Type 8 ends
        // the load; type 9 carries the application types, each closed by an end item.
        Object appNode = null;

        switch (reply.getType())
        {
        case 8: // release the lock
          // Clears isLoading, so loadFromServer's wait ends.
          releaseLockOnly();
          break;

        case 9:
        {
          // One set of locals per reply. Each item sets one or more values, and end item 2052
          // builds a node from them. Only the values in the reset block at the end are cleared
          // between types; the others (server name, site account, user name, instance, backup set,
          // delete flag and so on) carry into the next type unless a later item overwrites them.
          int appTypeId = -1;
          String appTypeName = UTF8String.emptyString;
          String appVersion = UTF8String.emptyString;
          int creationDate = 0;
          int doFullBackup = -1;
          int enableAutoDiscovery = -1;
          IdNameItem archiveGroup = null;
          IdIdItem checkForSubClients = null;
          IdIdItem scheduleNewDatabase = null;
          int priority = -1;
          int createIndexOnFull = -1;
          int createIndexWhenFail = -1;
          // Default instance id used when the reply has no 2011 item.
          int instanceId = 3;
          int notesInstance = 0;
          int backupSetId = -1;
          boolean copyBackup = false;
          int activityStatus = 0;
          String siteAccount = UTF8String.emptyString;
          int exchangeServerId = 0;
          String serverName = UTF8String.emptyString;
          String profileName = UTF8String.emptyString;
          String mailboxName = UTF8String.emptyString;
          boolean contentAutoDiscoveryEnabled = false;
          boolean optimizeDataForSearch = false;
          boolean hostedExchange = false;
          ApplicationNode.OfflineMiningLicenseValue licenseStatus = ApplicationNode.OfflineMiningLicenseValue.EV_APP_LICENSE_NOT_CONSUMED;
          // The field is reset here for each reply, before any item is read.
          sharePointVersion = 23;
          int backupLevel = -1;
          boolean markedForDelete = false;
          String userName = UTF8String.emptyString;
          String treeName = UTF8String.emptyString;
          String pathnameSeparator = UTF8String.emptyString;
          IdNameItem userNamePrePostProcessCmd = new IdNameItem(0, "");
          // Credentials from item 11687 accumulate here for the whole reply and are handed to the
          // replication nodes.
          Vector appUsers = new Vector();
          String exchangeServerName = "";
          int appTypePathnameOrder = 1;
          boolean autoDiscoverSQLInstanceFlag = false;
          int osId = 0;
          int debugLevel = 0;
          boolean networkTracing = false;
          boolean dataStatics = false;
          boolean useSnapShotWriter = false;
          boolean forceTopManagerRelease = false;
          boolean sqlDbsHostedRemotely = false;
          String indexBackupRestorePath = "";
          int vdiTimeOut = 50; //default val
          IdIdNameItem department = null;
          int qsnapMaxCacheSize = 0;
          int qsnapMinCacheSize = 0;
          String description = "";
          int maxConsumptionStubRecoveries = -1;
          boolean enableAutoDiscover = false;
          String metaFilePath = UTF8String.emptyString;
          boolean enable = false;
          int updateInterval = 0;
          boolean isConnected = false;
          int inactiveTime = 0;
          Vector taggingNames = null;
          String userNameAD = null;
          String domainNameAD = null;
          String msg0 = UTF8String.emptyString;
          String msg1 = UTF8String.emptyString;
          String msg2 = UTF8String.emptyString;
          IdNameItem sharePointDBVersion = new IdNameItem();
          IdNameItem exMbVersion = new IdNameItem();
          // Items 16001 add entries here; nothing below reads the list.
          ArrayList dirSharePairs = new ArrayList();
          int recalToRecFolOAdd = 0;
          int recalToRecFolOWA  = 0;
          long sqlInstanceFlags = 0;
          // Default retention for the stub rules when item 9058 is absent.
          int  stubRetentionTime = 365;
          int throttlingParameter = 0;
          String dcDBFileLoc = "";
          String changeJournalUserName = "";
          boolean generateExActivityLog = false;
          boolean overrideOptions = false;
          boolean useWindowsAuthentication = false;
          String mssqlUserName = "";
          boolean ocsEnabled = false;
          String dagName = null;
          boolean enableAgentForSRM = false;
          boolean instanceDiscovery = false;
          boolean srmdcEnabled = false;
          int agentPropertiesFlag = 0;
          int cachePruningInterval = -1;
          int ndmpHostType = 2;
          String cifsPath = "";
          String proxyStubPath = "";
          int nasPort = 0;
          IdNameItem primaryClient = new IdNameItem(0, "");
          IdNameItem secondryClient = new IdNameItem(0, "");
          boolean bExchangeOnline = false;
          String exchangeOnlineProfileName = "";
          String siteAccount_only4onlineExchangeAgent = "";
          try
          {
            // The number of items, used as the progress denominator.
            int     items       = reply.getNoOfItems();
            int     currentItem = 0;

            while (reply.next())
            {
              int itemType = reply.getItemType();
              int itemSize = reply.getItemSize();

              Object rga[] = { "Message Subtype: " + reply.getSubType() + " type = ", itemType, "  size = ", itemSize };
              Logger.instance().println(rga);

              // the end item closes the description of one application type: build its node
              if (itemType == 2052)
              {
                // End item: the type described by the items before it is complete.
                Object rgb2[] = { " End_Item" };
                Logger.instance().println(rgb2);
                // The end item's four-byte payload is skipped unread.
                reply.skip(4);

                Object rg3[] = { "clientName=" + getName() + "; appTypeId=" + appTypeId + "; appTypeName=" + appTypeName };
                Logger.instance().println(rg3);

                // Types in the XML protocol are left to loadFromServer's AgentFactory, so this
                // chain builds only the others.
                if (!GUIMessage.isXMLProtocolIDA(appTypeId))
                {
                  // continue also skips the reset block and the progress update for this end item,
                  // so the skipped type's values carry into the next type.
                  if (Utilities.isAdminconsoleDbAgent(appTypeId))
                  {
                    continue;
                  }
                  // The first matching test wins. Explicit ids come before the predicate tests
                  // (isSqlAppType, isDMA, isUnixAppType, ...), so an id caught earlier is never
                  // seen by a later, broader test.
                  if (appTypeId == 9)
                  {
                    appNode = new XdbApplicationNode(getContext(), appTypeName);
                    ((XdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((XdbApplicationNode) appNode).setServerName(serverName);
                    ((XdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((XdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((XdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((XdbApplicationNode) appNode).setXchangeVersion(sharePointDBVersion);
                    ((XdbApplicationNode) appNode).setXchangeFlags(sqlInstanceFlags);
                    ((XdbApplicationNode) appNode).setThrotllingParamter(throttlingParameter);
                    ((XdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((XdbApplicationNode) appNode).setGenerateExActivityLog(generateExActivityLog);
                    ((XdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((XdbApplicationNode) appNode).setChangeJournalUserName(changeJournalUserName);
                    ((XdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((XdbApplicationNode) appNode).setSRMDCEnabled(srmdcEnabled);
                    ((XdbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((XdbApplicationNode) appNode);
                  }
                  else if (appTypeId == 32)
                  {
                    // The casts below require SharePointApplicationNode to be an
                    // XdbApplicationNode.
                    appNode = new SharePointApplicationNode(getContext(), appTypeName);
                    ((XdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((XdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((XdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((XdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((XdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    add((XdbApplicationNode) appNode);
                  }
                  else if (appTypeId == 27)
                  {
                    appNode = new FastraxXdbApplicationNode(getContext(), appTypeId, appTypeName);
                    ((XdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((XdbApplicationNode) appNode).setServerName(serverName);
                    ((XdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((XdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((XdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((XdbApplicationNode) appNode).setXchangeVersion(sharePointDBVersion);
                    ((XdbApplicationNode) appNode).setXchangeFlags(sqlInstanceFlags);
                    ((XdbApplicationNode) appNode).setThrotllingParamter(throttlingParameter);
                    ((XdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((XdbApplicationNode) appNode).setGenerateExActivityLog(generateExActivityLog);
                    ((XdbApplicationNode) appNode).setChangeJournalUserName(changeJournalUserName);
                    ((XdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((XdbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((XdbApplicationNode) appNode);
                  }
                  else if (appTypeId == 31)
                  {
                    appNode = new FastraxW2KXdbApplicationNode(getContext(), appTypeId, appTypeName);
                    ((W2KXdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((W2KXdbApplicationNode) appNode).setServerName(serverName);
                    ((W2KXdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((W2KXdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((W2KXdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((W2KXdbApplicationNode) appNode).setXchangeVersion(sharePointDBVersion);
                    ((W2KXdbApplicationNode) appNode).setXchangeFlags(sqlInstanceFlags);
                    ((W2KXdbApplicationNode) appNode).setThrotllingParamter(throttlingParameter);
                    ((W2KXdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((W2KXdbApplicationNode) appNode).setGenerateExActivityLog(generateExActivityLog);
                    ((W2KXdbApplicationNode) appNode).setChangeJournalUserName(changeJournalUserName);
                    ((W2KXdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((W2KXdbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((W2KXdbApplicationNode) appNode);
                  }
                  else if (appTypeId == 71)
                  {
                    // GWIDA.createAppNode's result is used as an XdbApplicationNode, and its site
                    // account receives userName instead of siteAccount.
                    appNode = GWIDA.createAppNode(getContext(), appTypeName);
                    ((XdbApplicationNode) appNode).setSiteAccount(userName);
                    ((XdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((XdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((XdbApplicationNode) appNode).setInstanceId(instanceId);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 15)
                  {
                    appNode = new W2KXdbApplicationNode(getContext(), appTypeName);
                    ((W2KXdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((W2KXdbApplicationNode) appNode).setServerName(serverName);
                    ((W2KXdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((W2KXdbApplicationNode) appNode).setCopyBackup(copyBackup);
                    ((W2KXdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((W2KXdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((W2KXdbApplicationNode) appNode).setXchangeVersion(sharePointDBVersion);
                    ((W2KXdbApplicationNode) appNode).setXchangeFlags(sqlInstanceFlags);
                    ((W2KXdbApplicationNode) appNode).setThrotllingParamter(throttlingParameter);
                    ((W2KXdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((W2KXdbApplicationNode) appNode).setGenerateExActivityLog(generateExActivityLog);
                    ((W2KXdbApplicationNode) appNode).setChangeJournalUserName(changeJournalUserName);
                    ((W2KXdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((W2KXdbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((W2KXdbApplicationNode) appNode);
                  }
                  else if (appTypeId == 69)
                  {
                    // Built from this node's entity, with the instance, backup set and application
                    // of the type that just ended.
                    CvEntity entity = getEntity();
                    entity.setInstanceId(instanceId);
                    entity.setBackupsetId(backupSetId);
                    entity.setApplicationId(appTypeId);
                    entity.setAppName(appTypeName);
                    appNode = new SharePointV2ApplicationNode(getContext(), entity, appTypeName, appTypeId);
                    ((SharePointV2ApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((SharePointV2ApplicationNode) appNode).setAdminGroupAccount(userName);
                    ((SharePointV2ApplicationNode) appNode).setServerName(serverName);
                    ((SharePointV2ApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((SharePointV2ApplicationNode) appNode).setSharePointDBVersion(sharePointDBVersion);
                    add((SharePointV2ApplicationNode) appNode);
                  }
                  else if (appTypeId == 58 || appTypeId == 66 || appTypeId == 83)
                  {
                    // Three ids share HSMApplicationNode, which also receives this client's id.
                    appNode = new HSMApplicationNode(getContext(), appTypeName, appTypeId, getId());
                    ((HSMApplicationNode) appNode).setServerName(serverName);
                    ((HSMApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((HSMApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((HSMApplicationNode) appNode).setMaxStubRecoveryItem(maxConsumptionStubRecoveries);
                    ((HSMApplicationNode) appNode).setUserName(userName);
                    ((HSMApplicationNode) appNode).setAdUserName(userNameAD);
                    ((HSMApplicationNode) appNode).setAdDomainName(domainNameAD);
                    add((HSMApplicationNode) appNode);
                  }
                  else if (appTypeId == 73)
                  {
                    appNode = new NADMNode(getContext(), appTypeName);
                    ((NADMNode) appNode).setServerName(serverName);
                    ((NADMNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((NADMNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((NADMNode) appNode);
                  }
                  else if (appTypeId == 53)
                  {
                    // Id 53 also receives the DAG name and the server id from item 9012.
                    appNode = new W2KXdbApplicationNode(getContext(), appTypeName, 53);
                    ((W2KXdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((W2KXdbApplicationNode) appNode).setServerName(serverName);
                    ((W2KXdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((W2KXdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((W2KXdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((W2KXdbApplicationNode) appNode).setXchangeVersion(sharePointDBVersion);
                    ((W2KXdbApplicationNode) appNode).setXchangeFlags(sqlInstanceFlags);
                    ((W2KXdbApplicationNode) appNode).setThrotllingParamter(throttlingParameter);
                    ((W2KXdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((W2KXdbApplicationNode) appNode).setGenerateExActivityLog(generateExActivityLog);
                    ((W2KXdbApplicationNode) appNode).setChangeJournalUserName(changeJournalUserName);
                    ((W2KXdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((W2KXdbApplicationNode) appNode).setCopyBackup(copyBackup);
                    ((W2KXdbApplicationNode) appNode).setDagName(dagName);
                    ((W2KXdbApplicationNode) appNode).setExchangeServerId(exchangeServerId);
                    ((W2KXdbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((W2KXdbApplicationNode) appNode);
                  }
                  else if (GUIMessage.isSqlAppType(appTypeId))
                  {
                    // SQL types use W2KSqlApplicationNode for ids 16 and 70 and SqlApplicationNode
                    // for the rest.
                    Object sqlAppNode;

                    if (appTypeId != 16 && appTypeId != 70)
                    {
                      sqlAppNode = new SqlApplicationNode(getContext(), appTypeId, appTypeName);
                    }
                    else
                    {
                      sqlAppNode = new W2KSqlApplicationNode(getContext(), appTypeId, appTypeName);
                    }
                    ((SqlApplicationNode) sqlAppNode).setDefaultStore(archiveGroup);
                    ((SqlApplicationNode) sqlAppNode).setBackupOption(doFullBackup);
                    ((SqlApplicationNode) sqlAppNode).setAutoDiscover(enableAutoDiscovery);
                    ((SqlApplicationNode) sqlAppNode).setDiscoverSub(checkForSubClients);
                    ((SqlApplicationNode) sqlAppNode).setSchOption(scheduleNewDatabase);
                    ((SqlApplicationNode) sqlAppNode).setDebugLevel(debugLevel);
                    ((SqlApplicationNode) sqlAppNode).setDataStatics(dataStatics);
                    ((SqlApplicationNode) sqlAppNode).setNetworkTracing(networkTracing);
                    ((SqlApplicationNode) sqlAppNode).setUserNameItem(userNamePrePostProcessCmd);
                    ((SqlApplicationNode) sqlAppNode).setVdiTimeOut(vdiTimeOut);
                    appNode = sqlAppNode;

                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 81)
                  {
                    // This node is added directly and not stored in appNode, so the common
                    // settings after the chain are not applied to it.
                    SqlIDAObject sqlIDAObject = new SqlIDAObject();

                    // The item holds this client, the application type, three blank levels, and
                    // the application type again.
                    SelfAppIdItem appIdItem = new SelfAppIdItem(
                            getContext(),
                            new IdNameItem(getId(), ClientNode.this.toString()),
                            new IdNameItem(appTypeId, appTypeName),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(appTypeId, appTypeName));
                    // Every SelfAppIdItem built in this chain uses entity type 3.
                    appIdItem.setEntityType(3);
                    sqlIDAObject.m_appIdItem = appIdItem;
                    sqlIDAObject.m_version = new IdNameItem(0, appVersion);
                    sqlIDAObject.m_priority = new IdNameItem(priority, UTF8String.emptyString);
                    sqlIDAObject.m_activityStatus = new IdNameItem(activityStatus, UTF8String.emptyString);
                    // The installed date keeps the raw value and its text from
                    // TimeChooser.formatUnixTime.
                    sqlIDAObject.m_installedDate = new IdNameItem(creationDate, TimeChooser.formatUnixTime(creationDate));
                    sqlIDAObject.m_checkForSubClients = checkForSubClients;
                    sqlIDAObject.m_defaultStoragePolicy = archiveGroup;
                    sqlIDAObject.m_dataStatics = dataStatics;
                    sqlIDAObject.m_doFullBackup = doFullBackup;
                    sqlIDAObject.m_enableAutoDiscovery = enableAutoDiscovery;
                    sqlIDAObject.m_scheduleNewDatabase = scheduleNewDatabase;
                    sqlIDAObject.m_debugLevel = debugLevel;
                    sqlIDAObject.m_networkTracing = networkTracing;
                    sqlIDAObject.m_vdiTimeOut = vdiTimeOut;
                    sqlIDAObject.m_userNameItem = userNamePrePostProcessCmd;
                    sqlIDAObject.m_department = department;
                    sqlIDAObject.m_markedForDelete = markedForDelete;
                    sqlIDAObject.useWindowsAuthentication = useWindowsAuthentication;
                    sqlIDAObject.overrideOptions = overrideOptions;
                    sqlIDAObject.userName = mssqlUserName;
                    sqlIDAObject.description = description;
                    sqlIDAObject.autoDiscoverSQLInstanceFlag = autoDiscoverSQLInstanceFlag;
                    sqlIDAObject.enableContentAutoDiscoveryAndShuffling = contentAutoDiscoveryEnabled;
                    CVSqlApplicationNode applicationNode = new CVSqlApplicationNode(getContext(), sqlIDAObject);
                    applicationNode.setMarkedForDelete(markedForDelete);
                    add(applicationNode);
                  }
                  else if (appTypeId == 67 || appTypeId == 68)
                  {
                    // Ids 67 and 68 use the archiver node. The profile and mailbox names are
                    // cleared after use so the next type does not inherit them.
                    appNode = new XmbArchiverApplicationNode(getContext(), appTypeId, appTypeName);
                    ((XmbArchiverApplicationNode) appNode).setServerName(serverName);
                    ((XmbArchiverApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((XmbArchiverApplicationNode) appNode).setInstanceId(instanceId);
                    ((XmbArchiverApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((XmbArchiverApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((XmbArchiverApplicationNode) appNode).setProfileName(profileName);
                    ((XmbArchiverApplicationNode) appNode).setMailboxName(mailboxName);
                    ((XmbArchiverApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((XmbArchiverApplicationNode) appNode).setContentAutoDiscoveryEnabled(contentAutoDiscoveryEnabled);
                    ((XmbArchiverApplicationNode) appNode).setHostedExchange(hostedExchange);
                    ((XmbArchiverApplicationNode) appNode).setEnableAgentForSRM(enableAgentForSRM);
                    profileName = UTF8String.emptyString;
                    mailboxName = UTF8String.emptyString;
                    ((XmbArchiverApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 8 || appTypeId == 14 || appTypeId == 54 || appTypeId == 137
                          || (GUIMessage.isDMA(appTypeId) && appTypeId != 82
                          && !GUIMessage.isSharePointDataMigratorIda(appTypeId)
                          && !GUIMessage.isNotesDocDataMigrator(appTypeId)))
                  {
                    // Mailbox-style types: the explicit ids plus DMA ids other than 82 that are
                    // neither SharePoint nor Notes-doc data migrators.
                    appNode = new XmbApplicationNode(getContext(), appTypeId, appTypeName);
                    ((XmbApplicationNode) appNode).setServerName(serverName);
                    ((XmbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((XmbApplicationNode) appNode).setInstanceId(instanceId);
                    ((XmbApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((XmbApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((XmbApplicationNode) appNode).setProfileName(profileName);
                    ((XmbApplicationNode) appNode).setMailboxName(mailboxName);
                    ((XmbApplicationNode) appNode).setMaxStubRecoveryItem(maxConsumptionStubRecoveries);
                    ((XmbApplicationNode) appNode).getRestoreMsgs()[0] = msg0;
                    ((XmbApplicationNode) appNode).getRestoreMsgs()[1] = msg1;
                    ((XmbApplicationNode) appNode).getRestoreMsgs()[2] = msg2;
                    ((XmbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    // DMA types also get the auto-discover flag; data migrator types also get the
                    // two recall settings.
                    if (GUIMessage.isDMA(appTypeId)) {
                        ((XmbApplicationNode) appNode).setEnableAutoDiscover(enableAutoDiscover);
                    }
                    if (GUIMessage.isXchangeDataMigrator(appTypeId)) {
                       ((XmbApplicationNode) appNode).setRecalToRecFolOAdd(recalToRecFolOAdd);
                       ((XmbApplicationNode) appNode).setRecalToRecFolOWA(recalToRecFolOWA);
                    }
                    ((XmbApplicationNode) appNode).setOptimizeDataForSearchEnabled(optimizeDataForSearch);
                    ((XmbApplicationNode) appNode).setContentAutoDiscoveryEnabled(contentAutoDiscoveryEnabled);
                    ((XmbApplicationNode) appNode).setHostedExchange(hostedExchange);
                    ((XmbApplicationNode) appNode).setEnableAgentForSRM(enableAgentForSRM);
                    ((XmbApplicationNode) appNode).setExchangeVersion(sharePointDBVersion);
                    ((XmbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    ((XmbApplicationNode) appNode).setExchangeServerId(exchangeServerId);
                    ((XmbApplicationNode) appNode).setExchangeOnline(bExchangeOnline);
                    ((XmbApplicationNode) appNode).setExchangeOnlineProfileName(exchangeOnlineProfileName);
                    ((XmbApplicationNode) appNode).setSiteOnlineAccount(siteAccount_only4onlineExchangeAgent);
                    ((XmbApplicationNode) appNode).setAgentPropertiesFlag(agentPropertiesFlag);
                    // Cleared after use, as for the archiver.
                    profileName = UTF8String.emptyString;
                    mailboxName = UTF8String.emptyString;
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isNotesDb(appTypeId) || GUIMessage.isNotesDoc(appTypeId))
                  {
                    // Notes document types use NotesDocApplicationNode, and all other Notes types
                    // use NotesDBApplicationNode.
                    if (GUIMessage.isNotesDoc(appTypeId)) {
                        appNode = new NotesDocApplicationNode(getContext(), notesInstance, appTypeId, appTypeName);
                    } else {
                        appNode = new NotesDBApplicationNode(getContext(), notesInstance, appTypeId, appTypeName);
                    }
                    ((NotesDBApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((NotesDBApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((NotesDBApplicationNode) appNode);
                    // The Notes instance is cleared after each use.
                    notesInstance = 0;
                  }
                  else if (appTypeId == 25 || appTypeId == 76 || appTypeId == 40 || appTypeId == 87)
                  {
                    appNode = new TimeFinderW2KApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 104)
                  {
                    // These node kinds are built from data objects; delete marking is applied
                    // directly and again in the common block below.
                    MySqlApplicationData data = new MySqlApplicationData();
                    SelfAppIdItem selfAppIdItem = new SelfAppIdItem(
                            getContext(),
                            new IdNameItem(getId(), ClientNode.this.toString()),
                            new IdNameItem(appTypeId, appTypeName),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(appTypeId, appTypeName));
                    selfAppIdItem.setEntityType(3);
                    data.setAppId(selfAppIdItem);
                    data.setActivityControl(activityStatus);
                    data.setInstalledDate(creationDate);
                    data.setVersion(appVersion);
                    data.setIsUnixOS(isUnixOS());
                    appNode = new MySqlApplicationNode(getContext(), data);
                    ((ClientApplicationTypeNode) appNode).setDescription(description);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 125)
                  {
                    PostgreSQLApplicationData data = new PostgreSQLApplicationData();
                    SelfAppIdItem selfAppIdItem = new SelfAppIdItem(
                            getContext(),
                            new IdNameItem(getId(), ClientNode.this.toString()),
                            new IdNameItem(appTypeId, appTypeName),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(appTypeId, appTypeName));
                    selfAppIdItem.setEntityType(3);
                    data.setAppId(selfAppIdItem);
                    data.setActivityControl(activityStatus);
                    data.setInstalledDate(creationDate);
                    data.setVersion(appVersion);
                    data.setIsUnixOS(isUnixOS());
                    appNode = new PostgreSQLApplicationNode(getContext(), data);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 127)
                  {
                    SelfAppIdItem selfAppIdItem = new SelfAppIdItem(
                            getContext(),
                            new IdNameItem(getId(), ClientNode.this.toString()),
                            new IdNameItem(appTypeId, appTypeName),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(appTypeId, appTypeName));
                    selfAppIdItem.setEntityType(3);
                    ExternalDataCollectorAppData data = new ExternalDataCollectorAppData(selfAppIdItem, isUnixOS());
                    data.setActivityControl(activityStatus);
                    data.setInstalledDate(creationDate);
                    data.setVersion(appVersion);
                    appNode = new ExternalDataCollectorAppNode(getContext(), data);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 5 || appTypeId == 126)
                  {
                    SybaseApplicationData data = new SybaseApplicationData();
                    SelfAppIdItem selfAppIdItem = new SelfAppIdItem(
                            getContext(),
                            new IdNameItem(getId(), ClientNode.this.toString()),
                            new IdNameItem(appTypeId, appTypeName),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(appTypeId, appTypeName));
                    selfAppIdItem.setEntityType(3);
                    data.setAppId(selfAppIdItem);
                    data.setActivityControl(activityStatus);
                    data.setInstalledDate(creationDate);
                    data.setVersion(appVersion);
                    data.setIsUnixOS(isUnixOS());
                    appNode = new SybaseApplicationNode(getContext(), data);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isW2KFileSystemAppType(appTypeId) || appTypeId == 106 || appTypeId == 130)
                  {
                    // Id 106 gets VSApplicationNode; the other file-system ids and 130 get
                    // TTApplicationNode.
                    if (appTypeId == 106) {
                        appNode = new VSApplicationNode(getContext(), appTypeName, appTypeId);
                    } else {
                        appNode = new TTApplicationNode(getContext(), appTypeName, appTypeId);
                    }
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ApplicationNode) appNode).setOCSEnabled(ocsEnabled);
                    ((ApplicationNode) appNode).setEnableAgentForSRM(enableAgentForSRM);
                    ((ApplicationNode) appNode).setSRMDCEnabled(srmdcEnabled);
                    ((ApplicationNode) appNode).setAgentPropertiesFlag(agentPropertiesFlag);
                    ((ApplicationNode) appNode).setMaxStubRecoveryItem(maxConsumptionStubRecoveries);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isObjStoreOrContentStore(appTypeId))
                  {
                    // Object-store and content-store types use UnixApplicationNode. When the
                    // Client is edge-drive based, the node is flagged and allows no children.
                    appNode = new UnixApplicationNode(getContext(), appTypeId, appTypeName);
                    ((UnixApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((UnixApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((UnixApplicationNode) appNode).setOCSEnabled(ocsEnabled);
                    ((UnixApplicationNode) appNode).setCachePruningTime(cachePruningInterval);
                    if (Boolean.valueOf(client.isObjSrvEdgeDriveBased()))
                    {
                      ((UnixApplicationNode) appNode).setObjSrvEdgeDriveBased(true);
                      ((UnixApplicationNode) appNode).setAllowsChildren(false);
                    }
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 93)
                  {
                    // Ids 93 and 105 get their own online content-index nodes.
                    appNode = new OnlineContIndApplicationNode(getContext(), appTypeName, appTypeId);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 105)
                  {
                    appNode = new ExMbOnlineCIApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ExMbOnlineCIApplicationNode) appNode).setServerName(serverName);
                    ((ExMbOnlineCIApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((ExMbOnlineCIApplicationNode) appNode).setInstanceId(instanceId);
                    ((ExMbOnlineCIApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ExMbOnlineCIApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ExMbOnlineCIApplicationNode) appNode).setProfileName(profileName);
                    ((ExMbOnlineCIApplicationNode) appNode).setMailboxName(mailboxName);
                    ((ExMbOnlineCIApplicationNode) appNode).setMaxStubRecoveryItem(maxConsumptionStubRecoveries);
                    ((ExMbOnlineCIApplicationNode) appNode).getRestoreMsgs()[0] = msg0;
                    ((ExMbOnlineCIApplicationNode) appNode).getRestoreMsgs()[1] = msg1;
                    ((ExMbOnlineCIApplicationNode) appNode).getRestoreMsgs()[2] = msg2;
                    ((ExMbOnlineCIApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((ExMbOnlineCIApplicationNode) appNode).setContentAutoDiscoveryEnabled(contentAutoDiscoveryEnabled);
                    ((ExMbOnlineCIApplicationNode) appNode).setHostedExchange(hostedExchange);
                    ((ExMbOnlineCIApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 24 || appTypeId == 48)
                  {
                    // Ids 24 and 48 get ServerlessApplicationNode.
                    appNode = new ServerlessApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ApplicationNode) appNode).setUserNameItem(userNamePrePostProcessCmd);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isUnixAppType(appTypeId))
                  {
                    // This broad test comes after the more specific ids above, so only Unix types
                    // not caught earlier reach it.
                    appNode = new UnixApplicationNode(getContext(), appTypeId, appTypeName);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ApplicationNode) appNode).setAgentPropertiesFlag(agentPropertiesFlag);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 47)
                  {
                    appNode = new ReplicationApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ReplicationApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ReplicationApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ReplicationApplicationNode) appNode).setAppUsers(appUsers);
                    ((ReplicationApplicationNode) appNode).setExchangeServerName(exchangeServerName);
                    // Volume loading starts on its own thread once the node has been added.
                    add((CommNetTreeNode) appNode);
                    ((ReplicationApplicationNode) appNode).getVolumesInNewThread();
                  }
                  else if (appTypeId == 50)
                  {
                    appNode = new ReplicationApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ReplicationApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ReplicationApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ReplicationApplicationNode) appNode).setAppUsers(appUsers);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                    ((ReplicationApplicationNode) appNode).getVolumesInNewThread();
                  }
                  else if (appTypeId == 72)
                  {
                    // Id 72 gets only its node and the delete flag before the common block.
                    appNode = new RecoveryDirectorApplicationNode(getContext(), appTypeName, appTypeId);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isDB2AppType(appTypeId))
                  {
                    // DB2 types also receive the instance-discovery flag from item 13142.
                    appNode = new DB2ApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ApplicationNode) appNode).setInstaneDiscovery(instanceDiscovery);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 91)
                  {
                    // Ids 91 and 1 both get the generic ApplicationNode; 1 also receives the
                    // stub-recovery limit.
                    appNode = new ApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 1)
                  {
                    appNode = new ApplicationNode(getContext(), appTypeName);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ApplicationNode) appNode).setMaxStubRecoveryItem(maxConsumptionStubRecoveries);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isImageIDA(appTypeId))
                  {
                    // Image types receive the cache size from item 5516.
                    appNode = new ImageFSApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ImageFSApplicationNode) appNode).setMaxCacheSize(cacheSizeForImageIDA);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 35 || appTypeId == 55 || appTypeId == 44
                          || GUIMessage.isSharePointDoc(appTypeId) || appTypeId == 82)
                  {
                    // Mail and SharePoint document types use XPBApplicationNode.
                    appNode = new XPBApplicationNode(getContext(), appTypeId, appTypeName);
                    ((XPBApplicationNode) appNode).setServerName(serverName);
                    ((XPBApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((XPBApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((XPBApplicationNode) appNode).setProfileName(profileName);
                    ((XPBApplicationNode) appNode).setMailboxName(mailboxName);
                    // Pseudo SharePoint clients keep the node's own license value.
                    if (!isPseudoSharePoint())
                    {
                      ((XPBApplicationNode) appNode).setOfflineMiningLicenseValue(licenseStatus);
                    }
                    ((XPBApplicationNode) appNode).getRestoreMsgs()[0] = msg0;
                    ((XPBApplicationNode) appNode).getRestoreMsgs()[1] = msg1;
                    ((XPBApplicationNode) appNode).getRestoreMsgs()[2] = msg2;
                    ((XPBApplicationNode) appNode).setRecalToRecFolOAdd(recalToRecFolOAdd);
                    ((XPBApplicationNode) appNode).setRecalToRecFolOWA(recalToRecFolOWA);
                    ((XPBApplicationNode) appNode).getSharepointDBProperty().setIndexPath(indexBackupRestorePath);
                    ((XPBApplicationNode) appNode).getSharepointDBProperty().setSqlHostedOnRemoteIIS(sqlDbsHostedRemotely);
                    ((XPBApplicationNode) appNode).getSharepointDBProperty().setLockDownRelease(forceTopManagerRelease);
                    ((XPBApplicationNode) appNode).getSharepointDBProperty().getSsoUser().setUserName(userName);
                    ((XPBApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((XPBApplicationNode) appNode).setContentAutoDiscoveryEnabled(contentAutoDiscoveryEnabled);
                    ((XPBApplicationNode) appNode).setSharepointVersion(sharePointVersion);
                    // Data migrator types get fixed stub rules. With the default retention of 365,
                    // stubs are not preserved and are pruned after 365, and a new index is created
                    // every 100 operations.
                    if (GUIMessage.isSharePointDataMigratorIda(appTypeId))
                    {
                      if (stubRetentionTime >= 0)
                      {
                        ((XPBApplicationNode) appNode).getStubRules().setPreserveStubs(false);
                      }
                      ((XPBApplicationNode) appNode).getStubRules().setPruneStubsAfterNumDays(stubRetentionTime);
                      ((XPBApplicationNode) appNode).getStubRules().setCreateNewIndexEveryNumOperations(100);
                      ((XPBApplicationNode) appNode).getStubRules().setDoNotCreateStub(false);
                    }
                    profileName = UTF8String.emptyString;
                    mailboxName = UTF8String.emptyString;
                    // Sets the node-level flag that isContainsSharepointDoc reports.
                    if (GUIMessage.isSharePointDoc(appTypeId))
                    {
                      containsSharepointDoc = true;
                    }
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isOracleAppType(appTypeId))
                  {
                    // Oracle, SAP, HANA and Informix nodes receive the browse id from item 7441 as
                    // their Oracle browse application id.
                    appNode = new OApplicationNode(getContext(), appTypeId, appTypeName);
                    ((OApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                    ((OApplicationNode) appNode).setInstaneDiscovery(instanceDiscovery);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (79 == appTypeId)
                  {
                    appNode = new SAPApplicationNode(getContext(), appTypeId, appTypeName);
                    ((SAPApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isSapHANAGroup(appTypeId))
                  {
                    appNode = new OApplicationNode(getContext(), appTypeId, StringBank.SAP_HANA.getI18n());
                    ((OApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (61 == appTypeId)
                  {
                    // Id 61 becomes an OApplicationNode labelled SAP_for_Oracle on 8.0 or newer
                    // clients, and a SAPApplicationNode otherwise.
                    if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(getId())) {
                        appNode = new OApplicationNode(getContext(), appTypeId, ClientStringBank.SAP_for_Oracle.getI18n());
                        ((OApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                        add((CommNetTreeNode) appNode);
                    } else {
                        appNode = new SAPApplicationNode(getContext(), appTypeId, appTypeName);
                        ((SAPApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                        add((CommNetTreeNode) appNode);
                    }
                  }
                  else if (3 == appTypeId)
                  {
                    appNode = new InfApplicationNode(getContext(), appTypeId, appTypeName);
                    ((InfApplicationNode) appNode).setCurrentActivityStatus(activityStatus);
                    ((InfApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 13 || appTypeId == 88)
                  {
                    // NAS nodes also get the host name held in this node's field.
                    appNode = new NasApplicationNode(getContext(), appTypeName, appTypeId);
                    ((NasApplicationNode) appNode).setUserName(userName);
                    ((NasApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((NasApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((NasApplicationNode) appNode).setNDMPHostType(ndmpHostType);
                    ((NasApplicationNode) appNode).setCifsPath(cifsPath);
                    ((NasApplicationNode) appNode).setProxyStubPath(proxyStubPath);
                    ((NasApplicationNode) appNode).setNasPort(nasPort);
                    ((NasApplicationNode) appNode).setPrimaryClientItem(primaryClient);
                    ((NasApplicationNode) appNode).setSecondaryClientItem(secondryClient);
                    ((NasApplicationNode) appNode).setAgentPropertiesFlag(agentPropertiesFlag);
                    ((NasApplicationNode) appNode).setClientHostName(getHostName());
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isNetwareOrLinuxOesFileSystem(appTypeId))
                  {
                    appNode = new NWApplicationNode(getContext(), appTypeId, appTypeName);
                    ((NWApplicationNode) appNode).setUserName(userName);
                    ((NWApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((NWApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 10)
                  {
                    appNode = new NDSApplicationNode(getContext(), appTypeName);
                    ((NDSApplicationNode) appNode).setTreeName(treeName);
                    ((NDSApplicationNode) appNode).setUserName(userName);
                    ((NDSApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((NDSApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 41)
                  {
                    appNode = new ADApplicationNode(getContext(), appTypeName);
                    ((ADApplicationNode) appNode).setUserName(userName);
                    ((ADApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ADApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ADApplicationNode) appNode).setOfflineMiningLicenseValue(licenseStatus);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 85)
                  {
                    // The tag names are the ones collected from every 15975 item in the reply.
                    DataClassificationAppNode dataClassNode = new DataClassificationAppNode(getContext(), appTypeId, appTypeName);
                    dataClassNode.setMetaFileLocation(metaFilePath);
                    dataClassNode.setIDAEnable(enable);
                    dataClassNode.setTagNames(taggingNames);
                    dataClassNode.setPriority(priority);
                    dataClassNode.setUpdateInterval(updateInterval);
                    dataClassNode.setConnectivity(isConnected);
                    dataClassNode.setUserInactivityTime(inactiveTime);
                    dataClassNode.setADUserName(userNameAD);
                    dataClassNode.setADDomainName(domainNameAD);
                    add(dataClassNode);
                    appNode = dataClassNode;
                  }
                  else if (GUIMessage.isFileReplicationOrWorkstationAgent(appTypeId))
                  {
                    // Application id 84 also sets containsCDRAgent.
                    appNode = new FileReplicationApplicationNode(getContext(), appTypeName, appTypeId);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    if (appTypeId == 84)
                      containsCDRAgent = true;
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 128)
                  {
                    // Id 128 gets NewApplicationNode with its date, version and delete flag.
                    appNode = new NewApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ClientApplicationTypeNode) appNode).setInstalledDate(creationDate);
                    ((ClientApplicationTypeNode) appNode).setVersion(appVersion);
                    ((ClientApplicationTypeNode) appNode).setMarkedForDelete(markedForDelete);
                    add((CommNetTreeNode) appNode);
                  }
                }

                // Settings shared by every node stored in appNode. Nodes added without it, such as
                // id 81's, do not get them.
                if (appNode != null)
                {
                  ((ClientApplicationTypeNode) appNode).setVersion(appVersion);
                  ((ClientApplicationTypeNode) appNode).setInstalledDate(creationDate);
                  ((ClientApplicationTypeNode) appNode).setPriority(priority);
                  // Id 66 always uses "/". Other types take the separator from item 5510.
                  if (appTypeId == 66)
                  {
                    ((ClientApplicationTypeNode) appNode).setSeparator("/");
                  }
                  else
                  {
                    ((ClientApplicationTypeNode) appNode).setSeparator(pathnameSeparator);
                  }
                  ((ClientApplicationTypeNode) appNode).setOrder(appTypePathnameOrder);
                  ((ClientApplicationTypeNode) appNode).setUserNameItem(userNamePrePostProcessCmd);
                  ((ClientApplicationTypeNode) appNode).setCurrentActivityStatus(activityStatus);
                  // Only Titanium types keep the snapshot-writer flag.
                  if (GUIMessage.isTitaniumAppType(appTypeId))
                  {
                    ((ClientApplicationTypeNode) appNode).setUseSnapShotWriter(useSnapShotWriter);
                  }
                  else
                  {
                    ((ClientApplicationTypeNode) appNode).setUseSnapShotWriter(false);   // not a Titanium app type
                  }
                  // Id 69 also receives the three values from items 9063, 15986 and 15982.
                  if (appTypeId == 69)
                  {
                    ((SharePointV2ApplicationNode) appNode).setForceTopManagerRelease(forceTopManagerRelease);
                    ((SharePointV2ApplicationNode) appNode).setSqlDbsHostedRemotely(sqlDbsHostedRemotely);
                    ((SharePointV2ApplicationNode) appNode).setIndexBackupRestorePath(indexBackupRestorePath);
                  }
                  // A node already flagged in its branch is flagged again here, with the same
                  // effect.
                  if (markedForDelete)
                  {
                    ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                  }
                  ((ClientApplicationTypeNode) appNode).setDepartment(department);
                  ((ClientApplicationTypeNode) appNode).setQsnapMaxCacheSize(qsnapMaxCacheSize);
                  ((ClientApplicationTypeNode) appNode).setQsnapMinCacheSize(qsnapMinCacheSize);
                  ((ClientApplicationTypeNode) appNode).setDescription(description);
                  // These four are cleared only when a node was built.
                  department = null;
                  appNode = null;
                  enableAutoDiscover = false;
                  useSnapShotWriter = false;
                }

                // reset the per application type values before the next one
                appVersion = UTF8String.emptyString;
                creationDate = 0;
                createIndexOnFull = -1;
                createIndexWhenFail = -1;
                maxConsumptionStubRecoveries = -1;
                qsnapMaxCacheSize = 0;
                qsnapMinCacheSize = 0;
                description = "";
                ocsEnabled = false;
                agentPropertiesFlag = 0;
                autoDiscoverSQLInstanceFlag = false;
                msg0 = UTF8String.emptyString;
                msg1 = UTF8String.emptyString;
                msg2 = UTF8String.emptyString;
                sharePointDBVersion = new IdNameItem();
                exMbVersion = new IdNameItem();
              }
              else if (itemType == 15553)
              {
                // Items such as 15553 to 15976 set locals that the branches above read when the
                // next end item arrives.
                sharePointDBVersion = reply.getIdNameItem();
                Object rgb2[] = { "E12_VERSION_ITEM = " + sharePointDBVersion };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 16044)
              {
                exMbVersion = reply.getIdNameItem();
                Object rgb2[] = { "EXCH_VERSION_ITEM = " + exMbVersion };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 15552)
              {
                // The flags are read as an int and widened into the long local.
                sqlInstanceFlags = reply.readInt();
              }
              else if (itemType == 9262)
              {
                throttlingParameter = (int) ((long) reply.readInt());
              }
              else if (itemType == 15498)
              {
                dcDBFileLoc = reply.getString();
              }
              else if (itemType == 9390)
              {
                changeJournalUserName = reply.getDecryptedUTFString();
              }
              else if (itemType == 9389)
              {
                // Any nonzero value turns this on.
                generateExActivityLog = reply.readInt() != 0;
              }
              else if (itemType == 15498)
              {
                reply.getUTFString();
              }
              else if (itemType == 2160)
              {
                // Items 2160 to 2162 fill the three restore messages copied into mailbox and XPB
                // nodes.
                msg0 = reply.getString();
              }
              else if (itemType == 2161)
              {
                msg1 = reply.getString();
              }
              else if (itemType == 2162)
              {
                msg2 = reply.getString();
              }
              else if (itemType == 15975)
              {
                // Each 15975 item adds one tag; the vector is created on first use.
                if (taggingNames == null) taggingNames = new Vector();
                taggingNames.add(reply.getString());
              }
              else if (itemType == 15976)
              {
                metaFilePath = reply.getString();
              }
              else if (itemType == 15977)
              {
                enable = reply.readInt() != 0;
              }
              else if (itemType == 15510)
              {
                isConnected = reply.readInt() != 0;
              }
              else if (itemType == 15511)
              {
                priority = reply.readInt();
              }
              else if (itemType == 15513)
              {
                inactiveTime = reply.readInt();
              }
              else if (itemType == 15512)
              {
                updateInterval = reply.readInt();
              }
              else if (itemType == 15514)
              {
                domainNameAD = reply.getString();
              }
              else if (itemType == 15515)
              {
                userNameAD = reply.getDecryptedUTFString();
              }
              else if (itemType == 15979)
              {
                // Any positive value enables auto-discovery.
                enableAutoDiscover = (reply.readInt() > 0);
                Object rgb4[] = { "EXCH_AUTO_DISC_ENABLED_ITEM = " + enableAutoDiscover };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 1982)
              {
                // Stores the department for the next node and also sets it on this client node.
                department = reply.getIdIdNameItem();
                Object rgb3[] = { "BILLABLE_DEPARTMENT_ITEM  = ", department };
                Logger.instance().println(rgb3);
                setDepartment(department);
              }
              else if (itemType == 11791)
              {
                IdNameItem nameItem = reply.getIdNameItem();
                Object rgb2[] = { "QSNAP_MAX_CACHE_SIZE_ITEM=" + itemType + ", id=" + nameItem.getId() + ", name=" + nameItem.getName() };
                Logger.instance().println(rgb2);
                // For items 11791 and 11797 the cache size travels in the id part.
                qsnapMaxCacheSize = nameItem.getId();
              }
              else if (itemType == 11797)
              {
                IdNameItem nameItem = reply.getIdNameItem();
                Object rgb2[] = { "QSNAP_MIN_CACHE_SIZE_ITEM=" + itemType + ", id=" + nameItem.getId() + ", name=" + nameItem.getName() };
                Logger.instance().println(rgb2);
                qsnapMinCacheSize = nameItem.getId();
              }
              else if (itemType == 2407)
              {
                description = reply.getUTFString();
              }
              else if (itemType == 9376)
              {
                autoDiscoverSQLInstanceFlag = reply.readInt() > 0;
              }
              else if (itemType == 2401)
              {
                // The whole item is encrypted. After SecureCryptor decrypts it, the first four
                // plaintext bytes are skipped and the rest is the UTF-8 user name.
                byte[] data1 = new byte[itemSize];
                reply.readFully(data1);

                byte[] d = SecureCryptor.instance().decrypt(data1);
                DataInputStream return_dis = new DataInputStream(new ByteArrayInputStream(d));
                return_dis.skip(4L);

                byte[] data = new byte[d.length - 4];
                return_dis.readFully(data);
                userName = UTF8String.newString(data);
                Object rgb2[] = { "USER_NAME_ITEM" };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 11687)
              {
                // Same decryption, but the first four bytes are read as the credential id and the
                // rest is its name.
                byte[] data1 = new byte[itemSize];
                reply.readFully(data1);

                byte[] d = SecureCryptor.instance().decrypt(data1);
                DataInputStream return_dis = new DataInputStream(new ByteArrayInputStream(d));
                int aCredId = return_dis.readInt();

                byte[] data = new byte[d.length - 4];
                return_dis.readFully(data);
                String acredName = UTF8String.newString(data);

                Object rgb2[] = { "APPTYPE_CREDENTIALS_ITEM=" + itemType + ", id=" + aCredId + ", name=" + acredName };
                Logger.instance().println(rgb2);

                // Appended to appUsers, which is never cleared within a reply.
                appUsers.addElement(new IdNameItem(aCredId, acredName));
              }
              else if (itemType == 11701)
              {
                exchangeServerName = reply.getUTFString();
                Object rgb2[] = { "APPTYPE_EXCHANGE_SERVER_NAME_ITEM=" + itemType + ", name=" + exchangeServerName };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 5513)
              {
                // Same layout as item 11687; it becomes the pre/post command user.
                byte[] data1 = new byte[itemSize];
                reply.readFully(data1);

                byte[] d = SecureCryptor.instance().decrypt(data1);
                DataInputStream return_dis = new DataInputStream(new ByteArrayInputStream(d));
                int id = return_dis.readInt();

                byte[] data = new byte[d.length - 4];
                return_dis.readFully(data);
                String name = UTF8String.newString(data);
                userNamePrePostProcessCmd = new IdNameItem(id, name);
                Object rgb2[] = { "PRE_POST_USER_NAME_ITEM = " + id };
                Logger.instance().println(rgb2);
                Object rgb3[] = { "PRE_POST_USER_NAME_ITEM = " + name };
                Logger.instance().println(rgb3);
              }
              else if (itemType == 7168)
              {
                // The application-list reply writes these two public fields directly, where the
                // self-property reply uses their setters.
                m_storePatchLocally = reply.readInt();
                Object rgb2[] = { "STORE_PATCH_LOCALLY_ITEM = " + m_storePatchLocally };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 7164)
              {
                m_patchDownloadDirectory = reply.getUTFString();
                Object rgb2[] = { "STORE_PATCH_LOCATION_ITEM = " + m_patchDownloadDirectory };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 5505)
              {
                // The whole item is the UTF-8 NDS tree name.
                byte[] data = new byte[itemSize];
                reply.readFully(data);
                treeName = UTF8String.newString(data);
                Object rgb[] = { "NDS_TREENAME_ITEM" };
                Logger.instance().println(rgb);
              }
              else if (itemType == 15987)
              {
                maxConsumptionStubRecoveries = reply.readInt();
                Object rgb4[] = { "MAX_SIMULT_STUB_RECOVERIES_ITEM = " + maxConsumptionStubRecoveries };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 5510)
              {
                byte[] data = new byte[itemSize];
                reply.readFully(data);
                // The whole item is the separator text, applied in the common block.
                pathnameSeparator = UTF8String.newString(data);
                Object rgb4[] = { "APPTYPE_PATHNAME_SEPARATOR_ITEM =" + pathnameSeparator };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 5512)
              {
                // The case setting is skipped by size and not used.
                reply.skip(itemSize);
                Object rgb4[] = { "APPTYPE_PATHNAME_CASE_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 7441)
              {
                // The browse application id handed to Oracle-style nodes.
                osId = reply.readInt();
                Object rgb4[] = { "APPTYPE_OS_ID_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 5511)
              {
                appTypePathnameOrder = reply.readInt();
                Object rgb4[] = { "APPTYPE_PATHNAME_ORDER_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 7501)
              {
                // Any nonzero control state marks the next node for delete; the value carries into
                // later types until changed.
                if (reply.readInt() != 0)
                  markedForDelete = true;
                else
                  markedForDelete = false;
                Object rgb4[] = { "CONTROL_STATE_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 2142)
              {
                notesInstance = reply.readInt();
                Object[] rgbI = { "NOTES_INSTANCE_ITEM=", notesInstance };
                Logger.instance().println(rgbI);
              }
              else if (itemType == 0)
              {
                int firstId = reply.readInt();
                int secondId = reply.readInt();
                scheduleNewDatabase = new IdIdItem(firstId, secondId);
                Object rgb4[] = { "SCHEDULE_NEW_DATABASE_FOR_BACKUP" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 0)
              {
                int firstId = reply.readInt();
                int secondId = reply.readInt();
                checkForSubClients = new IdIdItem(firstId, secondId);
                Object rgb4[] = { "CHECK_FOR_SUBCLIENTS" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 0)
              {
                doFullBackup = reply.readInt();
                Object rgb4[] = { "DO_FULL_BACKUP" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 0)
              {
                enableAutoDiscovery = reply.readInt();
                Object rgb4[] = { "ENABLE_AUTO_DISCOVERY" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9015)
              {
                byte[] data = new byte[itemSize];
                reply.readFully(data);
                mailboxName = UTF8String.newString(data);
                Object rgb4[] = { "mailboxName=", mailboxName };
                Logger.instance().println(rgb4);
                Object rgb5[] = { "MAILBOX_NAME_ITEM" };
                Logger.instance().println(rgb5);
              }
              else if (itemType == 9013)
              {
                byte[] data = new byte[itemSize];
                reply.readFully(data);
                profileName = UTF8String.newString(data);
                Object rgb4[] = { "profileName=", profileName };
                Logger.instance().println(rgb4);
                Object rgb5[] = { "PROFILE_NAME_ITEM" };
                Logger.instance().println(rgb5);
              }
              else if (itemType == 6018)
              {
                // Three ints in sequence: debug level, then two flags where nonzero means true.
                debugLevel = reply.readInt();
                dataStatics = reply.readInt() != 0;
                networkTracing = reply.readInt() != 0;
                Object rgb4[] = { "SQL_APPTYPE_DEBUG_PROPERTIES_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 6122)
              {
                vdiTimeOut = reply.readInt();
                Object rgb4[] = { "SQL_VDI_TIMEOUT = ", vdiTimeOut };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9018)
              {
                // Read for every type, but kept only for Titanium types.
                int writerFlag = reply.readInt();
                useSnapShotWriter = writerFlag != 0;
                Object rgb4[] = { "SNAPSHOT_WRITER_ITEM = " + writerFlag };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9063)
              {
                int releaseFlag = reply.readInt();
                Object rgb4[] = { "FORCE_LOCK_RELEASE_ITEM = " + releaseFlag };
                Logger.instance().println(rgb4);
                // Only the value 1 turns this on.
                forceTopManagerRelease = releaseFlag == 1;
              }
              else if (itemType == 15986)
              {
                int remoteFlag = reply.readInt();
                Object rgb4[] = { "SQL_DBS_HOSTED_REMOTELY_ITEM = " + remoteFlag };
                Logger.instance().println(rgb4);
                sqlDbsHostedRemotely = remoteFlag == 1;
              }
              else if (itemType == 15982)
              {
                indexBackupRestorePath = reply.getUTFString();
                Object rgb4[] = { "INDEX_BACKUP_RESTORE_PATH_ITEM=" + itemType + ", name=" + indexBackupRestorePath };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 5516)
              {
                cacheSizeForImageIDA = reply.readInt();
                Object rgb4[] = { "APPTYPE_MAX_CACHESIZE_ITEM = " + cacheSizeForImageIDA };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16013)
              {
                contentAutoDiscoveryEnabled = reply.readInt() == 1;
                Object rgb4[] = { "AUTO_DISCOVER_CONTENT_ENABLED_ITEM = " + contentAutoDiscoveryEnabled };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16014)
              {
                optimizeDataForSearch = reply.readInt() == 1;
                Object rgb4[] = { "OPTIMIZE_DATA_FOR_SEARCH = " + optimizeDataForSearch };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16016)
              {
                enableAgentForSRM = reply.readInt() == 1;
              }
              else if (itemType == 9451)
              {
                int hostedFlag = reply.readInt();
                hostedExchange = hostedFlag == 1;
                Object rgb4[] = { "HOSTED_EXCHANGE_ITEM = " + hostedFlag };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 2051)
              {
                Object rgb2[] = { "RESPONSE_ITEM" };
                Logger.instance().println(rgb2);
                // Response id 0 shows the text as an error. Any response, successful or not,
                // refreshes the tree.
                int responseId = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String responseText = UTF8String.newString(data);
                if (responseId == 0)
                {
                  Utilities.showErrorMessage(responseText);
                }
                gumRefresh();
              }
              else if (itemType == 2230)
              {
                // The type's id and name; the next end item builds a node for them.
                int id = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String name = UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "appType Id = ", id };
                Logger.instance().println(rgb4);
                Object rgb5[] = { "appType Name = ", name };
                Logger.instance().println(rgb5);
                // Overwrites the current type, so items read after this belong to it.
                appTypeId = id;
                appTypeName = name;
              }
              else if (itemType == 2231)
              {
                int id = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String name = UTF8String.newString(data, 0, itemSize - 4);
                // The default storage policy for SQL nodes.
                archiveGroup = new IdNameItem(id, name);
                Object rgb4[] = { "ARCHIVE_GROUP_ITEM id = " + id + " Name = " + name };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9012)
              {
                int id = reply.readInt();
                // The id part is the server id and the text is the server name.
                exchangeServerId = id;
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String name = UTF8String.newString(data, 0, itemSize - 4);
                serverName = name;
                Object rgb4[] = { "XDB_SERVER_NAME_ITEM id = " + id + " Name = " + name };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 10230)
              {
                // backendValueOf turns the server's int into the license enum.
                licenseStatus = ApplicationNode.OfflineMiningLicenseValue.backendValueOf(reply.readInt());
              }
              else if (itemType == 16075)
              {
                // Sets the field that XPB nodes receive, for this and later types in the reply.
                int version = reply.readInt();
                sharePointVersion = version;
                Object rgb4[] = { "Sharepoint Version = ", sharePointVersion };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 8510)
              {
                // The leading int is discarded and the text is the version.
                reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String version = UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "Version = ", version };
                Logger.instance().println(rgb4);
                appVersion = version;
              }
              else if (itemType == 8511)
              {
                // The leading int is the installed date; the trailing text is decoded but not
                // used.
                int installedDate = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "UnixInstalledDate = ", installedDate };
                Logger.instance().println(rgb4);
                creationDate = installedDate;
              }
              else if (itemType == 16001)
              {
                Object rgb4[] = { "DIRECTORY_SHARE_PAIR_ITEM" };
                Logger.instance().println(rgb4);
                // Each pair is "directory" + U+0015 + "share". For example, "D:\data" followed by
                // U+0015 and "s1" splits into "D:\data" and "s1". A pair without the separator
                // makes substring throw, which the IOException handler does not catch.
                String pair = reply.getString();
                int separatorIndex = pair.indexOf(new String(new char[] { '\u0015' }));
                String directory = pair.substring(0, separatorIndex);
                String share = pair.substring(separatorIndex + 1);
                dirSharePairs.add(new DirSharePairItem(directory, share));
              }
              else if (itemType == 8512)
              {
                // Items 8512, 8513 and 8514 share a layout: an int value followed by text that is
                // decoded but not used.
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "priority = ", value };
                Logger.instance().println(rgb4);
                priority = value;
              }
              else if (itemType == 8513)
              {
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "createIndexONFull = ", value };
                Logger.instance().println(rgb4);
                createIndexOnFull = value;
              }
              else if (itemType == 8514)
              {
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "createIndexWhenFail = ", value };
                Logger.instance().println(rgb4);
                createIndexWhenFail = value;
              }
              else if (itemType == 8532)
              {
                // The account name comes from a decrypted IdNameItem.
                siteAccount = reply.getDecryptedIdNameItem().getName();
                Object rgb4[] = { "SITE_ACCOUNT_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 8533)
              {
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                backupLevel = value;
                Object rgb4[] = { "BACKUP_LEVEL_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9446)
              {
                // Only the value 1 turns this on.
                copyBackup = (reply.readInt() == 1);
              }
              else if (itemType == 15554)
              {
                dagName = reply.getUTFString();
                Object rgb4[] = { "DAG_NAME_ITEM = " + dagName };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 2011)
              {
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                // Items 2011 and 2012 carry the instance and backup set ids, with text that is not
                // used.
                instanceId = value;
                Object rgb[] = { "INSTANCE_ITEM" };
                Logger.instance().println(rgb);
              }
              else if (itemType == 2012)
              {
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                backupSetId = value;
                Object rgb[] = { "BACKUP_SET_ITEM" };
                Logger.instance().println(rgb);
              }
              else if (itemType == 7460)
              {
                int id = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String name = UTF8String.newString(data, 0, itemSize - 4);
                // The activity word given to each node through setCurrentActivityStatus.
                activityStatus = id;
                Object rgbT[] = { "ACTIVITY_ITEM=" + itemType + ", id=" + activityStatus + ", name=" + name };
                Logger.instance().println(rgbT);
              }
              else if (itemType == 2010)
              {
                String clientHostName = reply.getIdNameItem().toString();
                Object rgbT[] = { "clientHostName=", clientHostName };
                Logger.instance().println(rgbT);

                // Writes this node's host name field, which NAS nodes built later receive.
                setHostName(clientHostName);
              }
              else if (itemType == 9058)
              {
                // A negative value keeps stubs preserved in the data-migrator rules.
                stubRetentionTime = reply.readInt();
                Object rgb4[] = { " Stub Retention time = " + stubRetentionTime };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9247)
              {
                recalToRecFolOAdd = reply.readInt();
                Object rgb4[] = { "EXCH_FORCE_RECALL_OUTLOOK_ADDIN_USER_ITEM= " + recalToRecFolOAdd };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9248)
              {
                recalToRecFolOWA = reply.readInt();
                Object rgb4[] = { "EXCH_FORCE_RECALL_OWA_USER_ITEM= " + recalToRecFolOWA };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16006)
              {
                overrideOptions = reply.readInt() != 0;
                Object rgb4[] = { "MSSQL_OVERRIDE_GLOBAL_AUTH_ITEM = " + overrideOptions };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16003)
              {
                useWindowsAuthentication = reply.readInt() != 0;
                Object rgb4[] = { "MSSQL_USE_WINDOWS_AUTH_ITEM = " + useWindowsAuthentication };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16004)
              {
                mssqlUserName = reply.getDecryptedUTFString();
                Object rgb4[] = { "MSSQL_USERNAME_ITEM = " + mssqlUserName };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9312)
              {
                ocsEnabled = reply.readInt() == 1;
                Object rgb4[] = { "ENABLE_OCS_BACKUP_ON_AGENT = " + ocsEnabled };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16016)
              {
                enableAgentForSRM = reply.readInt() == 1;
                Object rgb4[] = { "ENABLE_AGENT_FOR_SRM = " + enableAgentForSRM };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9423)
              {
                instanceDiscovery = (reply.readInt() == 1);
                Object rgb4[] = { "ORACLE_INSTANCE_DISCOVERY = " + instanceDiscovery };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 13142)
              {
                instanceDiscovery = (reply.readInt() == 1);
                Object rgb4[] = { "DB2_INSTANCE_AND_DATABASE_DISCOVERY = " + instanceDiscovery };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 2234)
              {
                int status = reply.readInt();
                // Writes the node field, so the value also applies to later types.
                needMoreConfig = (status > 0);
                Object rgb0[] = { "NEEDS_MORE_CONFIG_ITEM = " + status };
                Logger.instance().println(rgb0);
              }
              else if (itemType == 9406)
              {
                int status = reply.readInt();
                // Only the value 1 enables SRM data collection.
                srmdcEnabled = (status == 1);
                Object rgb0[] = { "SRM_INCLUDE_DATA_COLLECTION_ITEM = " + status };
                Logger.instance().println(rgb0);
              }
              else if (itemType == 9468)
              {
                // Passed to file-system, Unix, NAS and mailbox nodes.
                agentPropertiesFlag = reply.readInt();
                Object rgb4[] = { "AGENT_PROPERTIES_FLAG = " + agentPropertiesFlag };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16032)
              {
                cachePruningInterval = reply.readInt();
                Object rgb4[] = { "CACHE_PRUNING_TIME_ITEM = " + cachePruningInterval };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 11064)
              {
                ndmpHostType = reply.readInt();
                Object rgb4[] = { "MM_NDMP_HOST_TYPE_ITEM = " + ndmpHostType };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 9543)
              {
                cifsPath = reply.getString();
                Object rgb4[] = { "CELERA_CIFS_PATH_ITEM = " + cifsPath };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 10201)
              {
                proxyStubPath = reply.getString();
                Object rgb4[] = { "DM_PROXY_STUB_PATH_ITEM = " + proxyStubPath };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 9542)
              {
                nasPort = reply.readInt();
                Object rgb4[] = { "CELERA_NAS_HTTP_PORT_ITEM = " + nasPort };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 9540)
              {
                primaryClient = reply.getIdNameItem();
                Object rgb4[] = { "FPOLICY_PRIMARY_CLIENT_ITEM = " + primaryClient.getId() + ":" + primaryClient.getName() };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 9541)
              {
                secondryClient = reply.getIdNameItem();
                Object rgb4[] = { "FPOLICY_SECONDARY_CLIENT_ITEMM = " + secondryClient.getId() + ":" + secondryClient.getName() };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16076)
              {
                int status = reply.readInt();
                Object rgb4[] = { "EXCHANGE_ONLINE_ACCOUNT value = " + status };
                Logger.instance().println(rgb4);
                // Only the value 1 marks an online account.
                bExchangeOnline = (status == 1);
              }
              else if (itemType == 16106)
              {
                exchangeOnlineProfileName = reply.getString();
                Object rgb4[] = { "EXCHANGE_ONLINE_PROFILE_NAME_ITEM value = " + exchangeOnlineProfileName };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16087)
              {
                // The online site account also comes from a decrypted IdNameItem.
                siteAccount_only4onlineExchangeAgent = reply.getDecryptedIdNameItem().getName();
                Object rgb[] = { "SITE_ONLINE_ACCOUNT_SET_ITEM:" + itemType };
                Logger.instance().println(rgb);
              }
              else
              {
                Object rgb[] = { "Unreconized type = ", itemType };
                Logger.instance().println(rgb);
                // Skipping by size keeps the next item aligned.
                reply.skip(itemSize);
              }
              // Also skipped for types that continue bypasses.
              RuntimeContext.instance().getStatusBar().setProgress(100 * (++currentItem) / items);
            }
          }
          catch (IOException ioexc)
          {
            Object rga[] = { ioexc };
            Logger.instance().println(rga);
          }

          // Resets the progress bar once the whole reply has been read.
          RuntimeContext.instance().getStatusBar().setProgress(0);
          break;
        }
        default:
          break;
        }
      }
    }
	 }

}
