/*
 * A subclient node in the CommCell explorer tree. It keeps the subclient's settings for the
 * explorer table and the property and backup dialogs, builds the right-click menu for each agent
 * type, and runs the chosen action (backup, delete, browse, replication, properties and others).
 * Many settings are plain fields, while others are packed into bit masks such as propertiesFlags,
 * vmSnapFlags and the extended property flag, and are decoded by paired getters and setters. A
 * save goes through send, which wraps the dialog's own send between setSubClientBegin and
 * setSubClientEnd. The server's replies arrive in update, which records ids, shows server messages
 * and ends by calling sendPipelineInfo to push pending pipeline and security data. Threads that
 * need the instance id or the save result block in getDefaultInstanceId or isResponse until update
 * supplies the value.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PipelineObserverNew;
import telnerex.ida.IDataStoragePolicyName;
import telnerex.ida.common.subclient.ISnapEngineInfo;
import telnerex.ida.common.subclient.referencecopy.RefCopyAssociationPanel;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.msgs.App.BackupConfigurationNodes;
import telnerex.msgs.App.BackupCopyInterface;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.DFSSubclientProp;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.RDSSubclient;
import telnerex.msgs.App.SCPIdaType;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.App.VirtualServerSubclientProp;
import telnerex.msgs.BlockReplication.BLRRecoveryOptions;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.EVGui.VMSubclientDiskFilterList;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.msgs.EVGui.VmWareTransportMode;
import telnerex.msgs.Ida.RulesInformation;
import telnerex.msgs.VirtualServer.SSHKeyDetails;
import telnerex.msgs.VirtualServer.VMArchivingRules;
import telnerex.msgs.VirtualServer.VMSubClientEntity;
import telnerex.msgs.VirtualServer.VSSnapInfo;
import telnerex.msgs.databrowse.ReferenceCopyContents;
import telnerex.net.AppToDataPathItems;
import telnerex.net.CvEntity;
import telnerex.net.EnableSubclientActivityAfterDelay;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import java.util.List;
import java.util.Vector;
import javax.swing.tree.DefaultMutableTreeNode;
import telnerex.bizdata.subclient.SubClientDataHelper;
import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.components.StringPath;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.features.security.SecurityUtils;
import telnerex.ida.common.ICContext;
import telnerex.ida.common.subclient.SubClientPropertyDialog;
import telnerex.ida.common.subclient.SubClientPropertyDialogXml;
import telnerex.ida.common.subclient.SubClientType;
import telnerex.ida.common.subclient.SubclientContextFactory;
import telnerex.ida.informix.InfSubClientData;
import telnerex.msgs.App.ListOperationType;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import java.io.IOException;
import java.util.Observable;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import telnerex.components.ComponentsStringBank;
import telnerex.components.ValidSnaps;
import telnerex.dialog.Dialog2StringBank;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.ida.idas.vmw.VSACommonUtils;
import telnerex.ida.recdir.NodeLocatorUtility;
import telnerex.msgs.App.CONTENT_TYPE;
import telnerex.msgs.App.Compression;
import telnerex.msgs.App.EntityItem;
import telnerex.msgs.App.Get3DFSShareReq;
import telnerex.msgs.App.Get3DFSShareResp;
import telnerex.msgs.App.GetSubclientListReq;
import telnerex.msgs.App.ListOptions;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.PrePostSelection;
import telnerex.msgs.App.SnapCopyInfo;
import telnerex.msgs.App.StorageDevice;
import telnerex.msgs.App.SubClientCommonProp;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.SubclientContent;
import telnerex.msgs.App.TDFSSPType;
import telnerex.msgs.App.WindowsSubclientProp;
import telnerex.msgs.BlockReplication.GetBlockReplicationInfoResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.AbstractGUIServer;
import telnerex.net.GUIMessage;
import telnerex.net.XMLServerObject;
import telnerex.schedule.externaldataprocessor.ExternalDataProcessorAction;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import javax.swing.JOptionPane;
import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.components.ArchivePrunAction;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.BasicJDialog;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.dialog.SchedulePolicyChooserDialog;
import telnerex.dialog.SyncConfigurationDialog;
import telnerex.features.FeatureFactory;
import telnerex.ida.IdaStringBank;
import telnerex.ida.filerepl.VSABlockLevelReplicationMonitor;
import telnerex.ida.filerepl.VSAReplicationMonitor;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.objectserver.PointIntimeViewsDialog;
import telnerex.ida.vsa.VSAReplicationConfigureDlg;
import telnerex.jobmanager.BackupJobHistoryFilterDialog;
import telnerex.msgs.BlockReplication.SetBLRRecoveryOptionsXMLReq;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.GenericResp;
import telnerex.msgs.EVGui.SetReplicationOPType;
import telnerex.msgs.EVGui.SetVMBlockLevelReplicationReq;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.CVTask;
import telnerex.schedule.admin.ContentIndexingAction;
import telnerex.schedule.admin.EraseDataAction;
import telnerex.schedule.backup.BackupTaskUtil;
import telnerex.schedule.common.TaskDialog;
import telnerex.schedule.restore.RestoreAction;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.schedule.restore.filesystem.FileSystemLiveSyncConfigureDialog;
import telnerex.schedule.restore.vm.wizard.VSARestoreController;
import telnerex.schedule.restore.vm.wizard.VSARestoreDialog;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import telnerex.bizdata.ClientsUtil;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.objectserver.Manage3dfsShareDialog;
import telnerex.sys.LicenseType;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.schedule.admin.AdminTaskUtil;
import telnerex.cte.component.dock.AbstractFeature;
import telnerex.cte.component.dock.Context;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.FeatureContext;
import telnerex.cte.component.table.MyPopupMenu;
import telnerex.features.summary.NodePathUI;
import telnerex.features.summary.SummaryFeature;
import telnerex.ida.idas.IdasStringBank;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.newreports.util.ReportSummaryPanel;
import telnerex.sys.image.ImageManager;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import telnerex.newreports.chart.VSASubclientSummaryPanel;
import javax.swing.JPanel;
import telnerex.cte.component.FeatureDocument;

/**
 * SubClientNode extends CommNetTreeNode
 */
public class SubClientNode extends CommNetTreeNode implements ObserverEx, PipelineObserverNew, IFeatureFactory, ISnapEngineInfo, IDataStoragePolicyName {

    /**
     * Only one listener is held at a time, because addSubclientCreationListener replaces the
     * previous one. setSubclientId calls it when update reads the subclient id item out of a
     * server reply, so the node's subclientId is already set when subclientCreated runs.
     */
    public interface SubclientCreationListener {
    	/**
    	 * called when the subclient is created on the server to notify its id is now set.
    	 * @param subClientNode
    	 */
        void subclientCreated(SubClientNode subClientNode);
    }

    /**
     * Id -1 with an empty name is the initial "no proxy host" value.
     * Starts as id -1 with an empty name rather than null, so getHostName returns that empty name
     * until a proxy is set.
     */
    private IdNameItem proxyHost = new IdNameItem(-1, "");
    /** MAP PROPERTY NUMBER OF DATASTREAMS */
    private int numberOfDataStreams = -1;
    /** MAP PROPERTY NUMBER OF SYN FULL VESRION */
    private int numberOfSynFullVesrion = 0;
    /**
     * Read and written through getRetentionForOldSynthFullVersionInDays and
     * SetRetentionForOldSynthFullVersionInDays, not through accessors named after the field.
     */
    private int numberOfSynthFullVersionCarryFwdDays = 0;
    private int numberOfSynthFullVersionCarryFwdDeletedItemsDays = 0;
    /**
     * Both filter arrays are stored exactly as given and stay null until set.
     * includePolicyFilters() tests a bit in propertiesFlags and does not look at these arrays.
     */
    private String[] includePolicyFilters;
    private String[] excludePolicyFilters;
    /**
     * Copied into the save dialog by send before every save.
     */
    private int timeStamp;
    /**
     * Packed subclient property bits. Each is/set pair below tests or changes one mask, for
     * example 0x1 for the disk space watermark, 0x80 for system state, 0x200 for time and size,
     * and 0x10000 for manual retention. setSubclientProperties sends the whole value in one piece.
     */
    protected long propertiesFlags = 0;

    /**
     * Starts non-null so getAppToDataPathItemsFromServer can stamp the host name on it without a
     * check. The to-server counterpart below has no default and stays null until a setter fills
     * it.
     */
    private AppToDataPathItems appToDataPathItemsFromServer = new AppToDataPathItems();
    private AppToDataPathItems appToDataPathItemsToServer;
    /**
     * Starts at 1. getTreeIcon masks this value: 1 & 0x81 = 1 is non-zero, so the normal icon is
     * shown, while a value of 0 gives the activity-disabled overlay.
     */
    protected int m_activityControll = 1;
    protected int m_encryptionType = 2;
    /**
     * Stays null until setEnableSubclientActivityAfterDelay is called. Only the accessor pair
     * touches it.
     */
    private EnableSubclientActivityAfterDelay enableSubclientActivityAfterDelay = null;
    /**
     * isDefault treats any non-zero value as the default subclient. deleteAction returns early for
     * the default subclient, and most menus leave out Delete for it.
     */
    protected int m_defaultFlag = 0;
    /**
     * A value of 1 changes both getDefaultOption and backupAction: system-state option bits are
     * added, and backupAction also sets a flag id of 2.
     */
    protected int m_backupSystemState = 0;
    protected int m_backupSystemStateOnFullBackupOnly = 0;
    protected int bkpDeletedFilesForWorkStationBackups = 0;
    /**
     * Boxed so that null can pass through to the save dialog unchanged. setVMCBTEnabled stores
     * whatever Boolean it receives, including null.
     */
    protected Boolean vmCBTEnabled;
	/**
	 * Static, so one value is shared by every node of this class.
	 */
	protected static VirtaulServerInstanceInfo instanceinfo = null;
    private boolean isOracleSposDriverEnabled = false;
    private int optimizeIndexCreationForIncrementalBackup = 0;
    /**
     * Plain holder for the distributed file system properties. It is filled and read only through
     * its accessors.
     */
    private DFSSubclientProp distributedSubclientProp = null;
    /** DistributedClusterType; indicates the distributed cluster type e.g. spark,solr,cassandra etc */
    private DistributedClusterType type = DistributedClusterType.UNKNOWN;

    //This field stores the information, whether the subclient is
    //Md, Idx, default, CiV2, etc.
    protected SCPIdaType policyType = null;

    /** CvEntity representing the DFS distributed cluster */
	private CvEntity distributedSubclientEntity = null;
    // Whether the VM instance was discovered through Indexing V2, and whether that has been queried yet
    private boolean bIndexingV2DiscoveredVMInstance = false;
    /**
     * Set to true the first time getPopupStrings runs the Indexing V2 discovery lookup for a
     * virtual server subclient, so the lookup runs once per node.
     */
    private boolean bIndexingV2DiscoveredVMInstanceQueried = false;
    /**
     * Only the accessors use this field. getPopupStrings asks the parent backup set node for
     * hasSubclientPolicy instead of reading it.
     */
    private boolean hasSubclientPolicy = false;

    protected int mySchedulePolicy;
    /**
     * setCIEngineId and setCIEngineName both rebuild the table with the five-column CI layout,
     * even on a node that was built with the regular layout.
     */
    protected int CIEngineId;
    protected String CIEngineName;
    /**
     * Starts at 2. setSubclientProperties sends true for "use CommServe setting for global
     * filters" only when the value is 1, so the default 2 is sent as false.
     */
    protected int globalFilterStateItem = 2;
    protected String ocsUserName;
    protected String ocsPassword;
    protected boolean ocsEnabled;

    protected int useSourceForSnap = 0;
    protected int snapFailureAction = 0;

    /**
     * Starts as id 0 with an empty name instead of null, so callers can read its id before any
     * proxy is chosen.
     */
    protected IdNameItem snapProxyIdName = new IdNameItem(0,"");
    /**
     * Created on first read by getSnapProxyHostsIdNames with a single placeholder entry whose id
     * is 0.
     */
    protected List snapProxyHostsIdNames;
    protected IdNameItem snapProxyEngineIdName = new IdNameItem(0,"");

    /*** Get/set Snapshot engine information  ***/
    private int m_snapEngine = 0;
    
    //Whether snapshot is enable or disable for this subclient
    private boolean m_snapEnabled = false;
    
    /**
     * backupAction reads this id as the silo id. A value of 0 makes the backup dialog take
     * setOnDemand; any other value takes setSiloOnDemand.
     */
    protected IdNameItem archiveGroupCopyItem = new IdNameItem(0,"");
	//for exchange backup
	private int replicationVolumeId;

	/** MAP BUFFER SIZE*/
    private int bufferSize;

    private int srmBillableEntity;

	/**
	 * Starts at -1 until a value arrives. send copies it into the save dialog.
	 */
	private int srmDCFlag = -1;

	/** Windows File size
	 * FileSize for (minsize for HASH)
	 */
	private int minSizeForHash;

	/**
	  * Block Size
	  */
	private int blockSizeForHash;

	/**
	  * SysChunk
	  */
	private boolean verifyDataBeforeSync;

	/**
	 * Public, and also exposed through setMiningSupported and isMiningSupported, so a write
	 * through either path changes the same value.
	 */
	public boolean isMiningSupported = false;

	public boolean isMiningAction = false;

	private int miningSubClientId;
	
    private int proxyMiningClientId;

	private int miningBackupSetId;
	private int miningclientId;
	private int miningInstanceId;
	private int miningAgentId;

	private String sqlInstanceNameForOffileMining;
	private String userNameForSqlOffliineMining;
	private String userPasswordForSqlOfflineMining;

	private RulesInformation rulesInfo;

	/**
	 * The ESX server name, user name and password start as empty strings, not null.
	 */
	private String esxServerName = "";
	private String esxServerUserName = "";
	private String esxServerPassword = "";
	private String virtualServerHostName = "";

    /**
     * send copies this object into the save dialog as it is. It may still be null there.
     */
    private VSSnapInfo vsSnapInfo;


	//Virtual server
    private boolean genDataVerificationAfterBackupCompletes;
	private boolean useJournaling;
	private boolean createSnapshot;
	private boolean useHardwareSnapshot;
	/**
	 * When true, deleteAction asks the user to type a confirmation string before it deletes.
	 */
	private boolean isTurboSubClient;

	private boolean explorerBasedRecall;

	/**
	 * Starts as true; only its accessors change it.
	 */
	private boolean preserveFolderSizes = true;

	protected IdNameItem filerIdName = new IdNameItem(0,"");
	private IdNameItem nasProxyAgentIdName = new IdNameItem(0,"");
	/**
	 * Stored and returned as a plain int; no bit of it is decoded in this class.
	 */
	private int subclientScanFlags =  0;

	//Quiesce Dialog
    private boolean quiesceVMWare = true;
    /**
     * quiesceVMWare and quiesceGuestFS start as true, so getVmSnapFlags reports bits 16 and 8
     * unless they are cleared. quiesceImpersonate is bit 32 and starts as false.
     */
    private boolean quiesceGuestFS = true;
    private boolean quiesceImpersonate = false;
	
    // for Virtual server VirtualServerInstanceInfo object is stored
    protected VirtaulServerInstanceInfo vsInstanceInfo = null;

	/**
	 * setOnlyBackupFilesModifiedorAddedAfter changes this object in place rather than replacing
	 * it. Anyone holding the object returned by the getter sees later changes.
	 */
	private IdIdNameItem onlyBackupFilesModifiedorAddedAfter = new IdIdNameItem(0, 0, "");


	//NAS Client

	private int nasPortNum;
	/**
	 * The NAS CIFS path and stub path start as empty strings. The primary and secondary proxy
	 * items start as id 0 with an empty name.
	 */
	private String nasCifsPath = "";
	private String nasProxyStubPath = "";
	
	private IdNameItem nasProxyPrimaryClientIdName = new IdNameItem(0,"");

	private IdNameItem nasProxySecondaryClientIdName = new IdNameItem(0,"");


			/**Virtual Server */
			private VirtualServerSubclientProp virtualServerSubclientProp;

	private String vmQuiesceUserName = "";
	private String vmQuiesceUserPwd = "";
	private SSHKeyDetails sshKeyDetails;
	private UserPassword applCreds;
	/**
	 * Null until setSubClientTimeZone is called. send forwards it to the save dialog either way.
	 */
	private IdNameItem timeZone = null;
	private boolean vmPerformDSFreespaceCheck = true;
	/**
	 * Starts at 10. send forwards it together with the flag above, which starts as true.
	 */
	private int vmDSFreespaceRequired = 10;
	private boolean isDecoupled = false;
	private int useNasCatalog;
	private IdNameItem nasCatalogBackupsetItem;
	private IdNameItem nasCatalogSubclientItem;
	private boolean honorArchiverRet = false;
	/**
	 * Starts at -1 until a retention value is set.
	 */
	private int retentionForDelStubsInDays = -1;
	/**
	 * Null means "not set here": isVssSelected then falls back to bit 8 of propertiesFlags. Once
	 * set, the override wins.
	 */
	private Boolean isVssSelected = null;
	/**
	 * When set, getDataArchiveGroup returns this node's item instead of reading the first
	 * grandchild of the content tree.
	 */
	private DeviceNode deviceNode;
	private IdNameItem sqlClientEntity = null;
	private boolean excludeFromSLA = false;
	/**
	 * A separate flag word kept apart from propertiesFlags. Only its accessors read or write it.
	 */
	protected long iSeriesSubClientContentPropertiesFlags = 0L;
	private boolean isCustomSubclientContent;
	private boolean isSysncAllLibForBackup;
	private String targetReleaseForBackupData;
	private String syncQue;
	private int activeWaitTime;
	private boolean backupSaveFileData;
	private boolean backupSpooledFileData;
	private boolean backupQueueData;
	private boolean backupPrivateAuthority;
	protected String libSyncChkPoint = UTF8String.emptyString;
    // Cloud Apps
	private CloudAppsInstanceType cloudAppsInstanceType;
	private boolean isOndemandSubclient = false;
	private boolean isSnapImageCopy = false;
	private String imageCopyDir = new String();
	private boolean isOutOfPlaceRestoreEnabledForVSA = false;
	private BLRRecoveryOptions blrRecoveryOpts = null;
	private boolean includeRawDeviceMaps = false;
	private boolean includeIndependentDisks = false;
	private boolean isGPFSSnapEnabled = false;
	private boolean isArchiverNativeSnapEnabled = false;
	private long ignoreStrikeBeforeDate;
	/**
	 * Starts as an empty object, so getRdsScInfo does not return null before a setter runs.
	 */
	private RDSSubclient rdsScInfo = new RDSSubclient();
	private boolean isNSAutoMountEnabled = false;
	private BackupConfigurationNodes backupConfigNodes;
	private boolean isManualDDBSubclient = false;
	private boolean isArchivingRuleTabAsDefault;
	private boolean isFileArchivingSupported;
	private boolean isArchivingDefaultSubclient;
	private boolean isAllowMultipleDataReaders;
	/**
	 * Starts at -1 until a stub retention value is set.
	 */
	protected int stubRetentionTime = -1;
	/**
	 * Equal to the starting value of createIndexAfter below.
	 */
	public static final int CREATE_INDEX_AFTER_DEFAULT = 100;
	protected int createIndexAfter = 100;
	protected int messageRetentionTime = 30;
	protected int messageMinimumSize = 1024;
	protected int doNotBackupSubClientId = 0;
	protected String m_excludeAttachmentFilter = UTF8String.emptyString;
	protected String m_includeAttachmentFilter = UTF8String.emptyString;
	/**
	 * Starts at 50; only its accessors change it.
	 */
	protected int highWMDiskSpace = 50;
	protected String preIfind = UTF8String.emptyString;
	protected String postIfind = UTF8String.emptyString;
	protected String preBackup = UTF8String.emptyString;
	protected String postBackup = UTF8String.emptyString;
	protected String preSnap = UTF8String.emptyString;
	protected String postSnap = UTF8String.emptyString;
	/**
	 * All four last-backup times start at -1 until the matching setter runs. Each setter also
	 * writes the formatted time into one column of properties.
	 */
	int lastFullBackupTime = -1;
	int lastIncrBackupTime = -1;
	int lastDiffBackupTime = -1;
	int lastSynFullTime = -1;
	int retentionTime;
	int retentionCycle;
	/**
	 * Tree with at least three children: child 0 holds the data storage policy node, child 1 the
	 * index or log policy node, and child 2 the content paths as StringPath user objects.
	 * getDataArchiveGroup, setOneContent and setSubclientProperties all read this layout.
	 */
	protected DefaultMutableTreeNode content;
	Vector copyRetention;
	/**
	 * Pipeline settings waiting to be sent. sendPipelineInfo sends them when non-null and then
	 * clears them, so each change goes out once.
	 */
	Vector pipelineVector;
	protected String dataStoragePolicy = UTF8String.emptyString;
	protected String indexStoragePolicy = UTF8String.emptyString;
	/**
	 * Associations for the older security path. sendPipelineInfo sends them only when the last
	 * reply had no error, warning or info code, and clears them in every case.
	 */
	Object[] m_securityAssociations;
	/**
	 * Associations for the newer security path. The background job in sendPipelineInfo clears this
	 * field itself after sending.
	 */
	List<SecurityAssociationForEntity> securityAssociationsNew;
	/**
	 * Null means no snapshot volume unit, and getSnapshotVolumeUnitId then returns -1. An id above
	 * 0 blocks backupAction, and it blocks deleteAction while that volume unit's subclient exists.
	 */
	private IdNameItem snapshotVolumeUnit = null;
	/**
	 * Public, and set together with password through setUserPassword.
	 */
	public String ntUser = UTF8String.emptyString;
	public String password = UTF8String.emptyString;
	private int messageRetentionModifiedTime = 0;

	// End of Exchange fields
	private int dmDocumentNumVersions = 0;
	private String dmDocumentOwners = "";
	private String dmDocumentSiteGroups = "";
	private String dmDocumentTypes = "";

	protected boolean offline = false;
	/**
	 * Starts at 1. setSubclientProperties sends the dialog's value for this as the software
	 * compression destination.
	 */
	private int singleInstancingWhere = 1;
	/**
	 * When non-null, getParent returns this node instead of the Swing tree parent, and the
	 * constructors pick the properties layout from it. resetParent clears it.
	 */
	protected CommNetTreeNode parentNode;
	protected boolean allowMultiStreamsforSnapBackup;
	protected int numberofStreamsforSnapBackup;
	private String commonBaseFolderForDDRSnap = "";
	boolean ccpFlag = false;
	private Integer optionType;
	protected String[] popupStrings = {StringBank.BACKUP.getI18n(), Utilities.getFindMediaMenuStringForSubClient(),
			StringBank.FIND.getI18n(), "", Utilities.VIEW_BACKUP_HISTORY, Utilities.VIEW_SCHEDULES, "",
			Utilities.DELETE, "", Utilities.PROPERTIES};
	protected static String[] popupStrings2 = {StringBank.BACKUP.getI18n(), "", Utilities.VIEW_BACKUP_HISTORY,
			Utilities.VIEW_SCHEDULES, "", Utilities.PROPERTIES};
	/**
	 * Returned by getDefaultString unless the node is marked for delete, in which case an empty
	 * string is returned.
	 */
	private static String defaultString = Utilities.PROPERTIES;
	public final String statusRequestString = TreenodeStringBank.treenode_SubClientNode_key1.getI18n();
	protected final String statusResponseString = StringBank.SERVER_RESPONDED.getI18n();
	protected IdNameItem m_userNameItem = new IdNameItem(0, "");
	protected String m_prepostPassword = UTF8String.emptyString;
	/**
	 * Shown by deleteAction when the snapshot volume unit's subclient still exists. Two localized
	 * lines are joined with a newline.
	 */
	public static final String DELETE_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR = TreenodeStringBank.treenode_SubClientNode_key7.getI18n()
			+ "\n" + TreenodeStringBank.treenode_SubClientNode_key8.getI18n();
	/**
	 * Shown by backupAction whenever getSnapshotVolumeUnitId is above 0.
	 */
	public static final String BACKUP_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR = TreenodeStringBank.treenode_SubClientNode_key9.getI18n()
			+ "\n" + TreenodeStringBank.treenode_SubClientNode_key10.getI18n();
	/**
	 * Starts at 2. getCompressionValue maps such a number to the Compression enum with the same
	 * enum value, and falls back to OFF.
	 */
	int m_compressionWhere = 2;
	int m_networkAgents = 2;
	/**
	 * Cleared by update when a reply's response item carries the code 0, 7 or 587204568.
	 * sendPipelineInfo then skips the security step and sets the flag back to true.
	 */
	boolean m_serverResponse = true;
	/**
	 * Set from the subclient id item of a server reply. Setting it through setSubclientId also
	 * notifies the creation listener.
	 */
	private int subclientId;
	private SubclientCreationListener subclientCreationListener;
	/**
	 * Zero means the instance id is not known yet. getDefaultInstanceId then asks the server and
	 * waits for update to fill this field.
	 */
	int m_instanceId = 0;
	private int networkThrottle;
	/**
	 * Null until a server reply sets it. isResponse keeps polling while it is null.
	 */
	private Boolean response;
	private GUIMessageConstants.VirtualServerBackupViewLevelType vsBackupType;
	private VMArchivingRules vmArchivingRules;
	private VMSubClientEntity vmDynContentEntity;
	private VMSubClientEntity vmSubclientFiltersEntity;
	VMSubclientDiskFilterList vmSubclientDiskFiltersList;
	private int vsDiskLevelSnap;
	/**
	 * Starts at Auto. getTransportMode also returns Auto if a setter stored null.
	 */
	private VmWareTransportMode transportMode = VmWareTransportMode.Auto;
	private boolean useRmanForTapeMovement = false;
	private BackupCopyInterface backupcopyInterface = null;
	private Object xmlObject = null;
	/**
	 * Has no default. setSubclientProperties reads its id and name directly, so it has to be set
	 * before that method runs.
	 */
	private IdNameItem snapToTapeProxyIdName;
	private boolean isEnableStubbing;
	private boolean isEnableDdbBackup;
	private String vssDestination;
	private Vector<String> ddbPaths;
	private boolean isRefCopyBackup;
	private boolean isRefCopyBackupCompleted;
	/**
	 * setSubClientExtendedPropertyFlag stores the raw value and also decodes some of its bits into
	 * the reference-copy and out-of-place restore flags.
	 */
	private long subClientExtendedPropertyFlag;
    /**
     * For vMware related pluginData flags
     */
	private boolean collectVSSMetada = false;
	private boolean truncateExDBLogs;
	private boolean truncateSQLLogs;
	private boolean isNonRefCopyClientRCSC;

	/**
	 * Cache that getVmSnapFlags rebuilds from the quiesce and log-truncation booleans each time it
	 * is read.
	 */
	private long vmSnapFlags;
	private boolean snapToTapeProxyEnabled;
    //***************** END NAS-Proxy *******************//


	private boolean useBlockLevelBackups = false;
	private boolean enableMetaDataCollection;
	private boolean deleteSnapshotAfterBackup;
	private int useVssOptions;
	private boolean enableAccessControl;
	private boolean changedSrmBillableEntity = false;
	private boolean isOnePassPreserveAccesstime = false;
	private boolean isOnePassEnabled = false;
	private RefCopyAssociationPanel.RefCopyAssociations refCopyAssociations = null;
	private ReferenceCopyContents refCopyContents = null;
	private int pastExpiryDays;
	private int keepPastExpiry;
	/**
	 * These three flags feed getTreeIcon and getPopupStrings. Indexing backup subclients lose
	 * Browse, Find, Delete and the 3DFS share item.
	 */
	private boolean isDBArchiveSubClient;
	private boolean isLogicalDumpSubClient;
	private boolean isIndexingBackupSubClient;

    /**
     * row selected in the summary view before a rename; -1 when none
     */
	private int currentSelectedRow = -1;


    /**
     * Once this entity is set, getEntity returns it instead of the subclient entity. The client,
     * application, instance and backup set getters all read their values from it.
     */
    public void setDistributedSubclientEntity(CvEntity distributedSubclientEntity)
    {
        this.distributedSubclientEntity = distributedSubclientEntity;
    }


	private int sourceDiskRetainItem;

	private int olderVersion;


	private int extendStoragePolicyRetention ;

  /**
   * @return the sourceDiskRetainItem
   */
  public int getSourceDiskRetainItem() {
      return sourceDiskRetainItem;
  }

  /**
   * @param sourceDiskRetainItem the sourceDiskRetainItem to set
   */
  public void setSourceDiskRetainItem(int sourceDiskRetainItem) {
      this.sourceDiskRetainItem = sourceDiskRetainItem;
  }

  /**
   * @return the olderVersion
   */
  public int getOlderVersion() {
      return olderVersion;
  }

  /**
   * @param olderVersion the olderVersion to set
   */
  public void setOlderVersion(int olderVersion) {
      this.olderVersion = olderVersion;
  }

	/**
	  * @return the extendStoragePolicyRetention
	  */
	public int getExtendStoragePolicyRetention() {
		return extendStoragePolicyRetention;
	}


	/**
	  * @param extendStoragePolicyRetention the extendStoragePolicyRetention to set
	  */
	public void setExtendStoragePolicyRetention(int extendStoragePolicyRetention) {
		this.extendStoragePolicyRetention = extendStoragePolicyRetention;
	}

	/**
	 * Updates the existing item in place: both ids and the name are written, and the object itself
	 * is kept.
	 */
	public void setOnlyBackupFilesModifiedorAddedAfter(int val1, int val2, String date)
	{
		onlyBackupFilesModifiedorAddedAfter.setFirstId(val1);
		onlyBackupFilesModifiedorAddedAfter.setSecondId(val2);
		onlyBackupFilesModifiedorAddedAfter.setName(date);
	}

	public IdIdNameItem getOnlyBackupFilesModifiedorAddedAfter()
	{
		return onlyBackupFilesModifiedorAddedAfter;
	}

	private int pruneArchivedItems;

	public int getPruneArchivedItems() {
		return pruneArchivedItems;
	}

	public void setPruneArchivedItems(int pruneArchivedItems) {
		this.pruneArchivedItems = pruneArchivedItems;
	}

	public IdNameItem getFilerIdName() {
		return filerIdName;
	}

	public void setFilerIdName(IdNameItem filerIdName) {
		this.filerIdName = filerIdName;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	/**
	 * isDefault reports true for any non-zero value stored here.
	 */
	public void setDefaultFlag (int defaultFlg) {
        m_defaultFlag = defaultFlg;
	}

	public int getDefaultFlag() {
        return (m_defaultFlag);
	}

	public void setEncryptionType (int encryptType) {
        m_encryptionType = encryptType;
	}

    public void setOracleSposDriverEnabled(boolean flag) {
        isOracleSposDriverEnabled= flag;
    }
    

    public boolean isOracleSposDriverEnabled() {
        return isOracleSposDriverEnabled;
    }
	public int getEncryptionType() {
        return m_encryptionType;
	}

        /**
         * In case of system state subclient, 8th bit of subclient flags is set
         */
        private Boolean isSystemStateSubClient = null;

	/* To check whether the subclient is a system state
	 * or not
	 */
	public boolean isSystemStateSubClient() {

                // An explicit override wins over the flag bit. After
                // setIsSystemStateSubClient(false), this returns false even when bit 0x80 is set.
                if(isSystemStateSubClient != null)
                    return isSystemStateSubClient;

		// Tests bit 0x80. For example, flags 0x81 & 0x80 = 0x80 gives true, while flags 0x01 give
		// false.
		if( (propertiesFlags & 0x80L) == 0x80L ) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * After this call the flag bits are no longer consulted. The boolean parameter cannot bring
     * back the null "use the bits" state.
     */
    public void setIsSystemStateSubClient(boolean isSystemStateSubClient) {
        this.isSystemStateSubClient = isSystemStateSubClient;
    }

	public void setActivityControll(int ctrl) {
		m_activityControll = ctrl;
	}

	@Override
	public int getActivityControll() {
		return m_activityControll;
	}

	public void setEnableSubclientActivityAfterDelay(EnableSubclientActivityAfterDelay enableSubclientActivityAfterDelay) {
		this.enableSubclientActivityAfterDelay = enableSubclientActivityAfterDelay;
	}

	public EnableSubclientActivityAfterDelay getEnableSubclientActivityAfterDelay() {
		return this.enableSubclientActivityAfterDelay;
	}

	public long getSubClientPropertiesFlags() {
		return this.propertiesFlags;
	}

	/**
	 * Replaces every bit at once. Any individual bit setters called earlier are overwritten, so
	 * call this first when setters are combined.
	 */
	public void setSubClientPropertiesFlags( long propFlgs )
	{
		this.propertiesFlags = propFlgs;
	}
	/**
	 * Stores the value unchanged, null included, whatever the parameter name says. isVMCBTEnabled
	 * returns the same Boolean.
	 */
	public void setVMCBTEnabled (Boolean cbtDisable)
	{

		this.vmCBTEnabled  = cbtDisable;

	}

	public Boolean isVMCBTEnabled()
	{

		return vmCBTEnabled;
	}

    /**
     * Writes getHostName into the item's client name on every call. That name is the proxy host's
     * name, which is empty by default; getClientName is used only if proxyHost was set to null.
     */
    public AppToDataPathItems getAppToDataPathItemsFromServer() {
        appToDataPathItemsFromServer.SetClientName(getHostName());
		return appToDataPathItemsFromServer;
	}

	public void setAppToDataPathItemsFromServer(AppToDataPathItems app2dp) {
		this.appToDataPathItemsFromServer = app2dp;
	}


	public AppToDataPathItems getAppToDataPathItemsToServer() {
		return appToDataPathItemsToServer;
	}

	public void setAppToDataPathItemsToServer(AppToDataPathItems app2dp) {
		this.appToDataPathItemsToServer = app2dp;
	}

    /**
     * Sets or clears bit 0x10000 and leaves every other bit as it was.
     */
    public void setManualRetention( boolean val )
    {
		this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 0x10000L, val);
    }

    public boolean isManualRetention( )
    {
    	return (this.propertiesFlags & 0x10000L) == 0x10000L;
    }

    /**
     * Bit 1; isDiskSpaceWM and getDiskSpaceWM read the same bit.
     */
    public void setDiskSpaceWM (boolean value) {
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 1L, value);
    }

    /**
     * To Enable incremental updations to Archive Index. 
     */
    public void setIncrementalSupport(boolean value) {
       // Bit 0x100000000000, which is bit 44.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags,0x100000000000L, value);
    }
	/**
	 * To Enable incremental updations to Archive Index.
	 */
	public boolean isIncrementalSupport()  {
       return  (this.propertiesFlags & 0x100000000000L) == 0x100000000000L;
    }

	public boolean isDiskSpaceWM() {
       return  (this.propertiesFlags & 0x1L) == 0x1L;
	}

	public boolean getDiskSpaceWM() {
		return isDiskSpaceWM();
	}


   /**
    * Sets or clears the leave-stub bit of the subclient properties flags.
    */
	public void setLeaveStub(boolean lStub) {
       // 274877906944 is 2 to the power 38, the same bit as 0x4000000000 tested by isLeaveStub.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 274877906944L, lStub);
	}

 	public boolean isLeaveStub() {
       return  (this.propertiesFlags & 0x4000000000L) == 0x4000000000L;
	}

	public boolean getLeaveStub() {
		return isLeaveStub();
	}

	public void setUseTimeAndSize(boolean size) {
       // 512 is 0x200, the bit that isUseTimeAndSize tests.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 512L, size);
	}

	public boolean isUseTimeAndSize()  {
       return  (this.propertiesFlags & 0x200L) == 0x200L;
	}

    public boolean getUseTimeAndSize()  {
	   return isUseTimeAndSize();
	}

    public void setUseModifiedTime(boolean time) {
       // 1024 is 0x400, the bit that isUseModifiedTime tests.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 1024L, time);
	}

	public boolean isUseModifiedTime()  {
       return  (this.propertiesFlags & 0x400L) == 0x400L;
	}

    public boolean getUseModifiedTime() {
	   return isUseModifiedTime();
	}

    public void setDonotCreateStub(boolean stub) {
       // 2048 is 0x800, the bit that isDonotCreateStub tests.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 2048L, stub);
	}

	public boolean isDonotCreateStub()  {
       return  (this.propertiesFlags & 0x800L) == 0x800L;
	}

    public boolean getDonotCreateStub() {
		return isDonotCreateStub();
	}

	public void setOfflineArchive(boolean stub) {
       // Bit 0x1000000000, tested by isOfflineArchive and getOfflineArchive.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 0x1000000000L, stub);
	}

	/**
	 * Quasi-Offline Archiving
	 */
	public boolean isOfflineArchive()  {
       return  (this.propertiesFlags & 0x1000000000L) == 0x1000000000L;
	}

	public void setOptionType(Integer capability) {
		this.optionType = capability;
	}

	public Integer getOptionType() {
		return optionType;
	}


	public boolean getOfflineArchive() {
        return isOfflineArchive();
    }

    public boolean isVssSelected() {
        // A non-null override from setIsVssSelected decides the result.
        if (isVssSelected != null) {
            return isVssSelected.booleanValue();
        }
	    // Otherwise bit 8 decides: flags 0x88 give true, flags 0x80 give false.
	    return (propertiesFlags & 8L) == 8L;
	}

    public void setIsVssSelected(Boolean isVssSelected) {
        this.isVssSelected = isVssSelected;
    }

    /**
     * Tests bit 0x1000000000000 of propertiesFlags. This is separate from the
     * allowMultiStreamsforSnapBackup field, which has its own accessors.
     */
    public boolean isAllowMultiStreamsforSnapBackupFlagSet() {
	    return (propertiesFlags & 0x1000000000000L) == 0x1000000000000L;
    }

    /**
     *  Creates a subclient node without a parent override or a content path.
     *  @param  context  The context of this node.
     *  @param  nodeName  This node's name.
     *  @param  instanceId  This node's Id.
     */
    public SubClientNode(IContext context, String nodeName, int instanceId) {
		  // Passes a null parent and a null path, so the regular properties layout is built and no
		  // content path is added.
		  this(context, nodeName, instanceId, null, null);
	}
    /**
     * Sets both public credential fields together.
     */
    public void setUserPassword(String ntUser, String password){
    	this.ntUser = ntUser;
    	this.password = password;
    }
	
    /**
     *  If parentNode is not null and its parent has Id 93, this node shows CI related
     *  properties; if parentNode is not null otherwise, the properties are left unchanged.
     *
     *  If parentNode is null, this displays regular subclient properties. In both cases
     *  the given content path is set in the Content node.  (Only one path is supported.)
     */
    public SubClientNode(IContext context, String nodeName, int instanceId,
                            CommNetTreeNode parentNode, String contentPath) {
		  // The third argument is passed through to CommNetTreeNode unchanged.
		  super(context, nodeName, true);
        // Assigned before anything else, because getParent returns this value and the layout
        // choice below depends on it.
        this.parentNode = parentNode;
		  allPopulate = false;
		  // Id is the node's own id field, which tree lookups and getIdNameItem use.
		  Id = instanceId;
		  
		  // We have all the data we need (only the name) in this object.
		  isVirgin = false;
		  isLoading = false;

		  if (parentNode != null) {
				// Casts parentNode.getParent() to CommNetTreeNode, so the override parent must
				// already be attached to a tree parent.
				if (((CommNetTreeNode)parentNode.getParent()).getId() == 93) {
					 updateCIPropertiesVector();
				}
        } else {
            // With no override parent the regular six-column layout is built.
            updatePropertiesVector();
        }

        // Runs on every construction path, so content is assigned even when no path is given.
        setOneContent(contentPath);
    }
    
    public SubClientNode(IContext context, InfSubClientData subClientData, CommNetTreeNode parentNode, String contentPath) {
    	  // The node name and id come from the subclient data's id item, not from separate
    	  // arguments.
    	  super(context, subClientData.getSubClientId().getName(), true);
    	  this.parentNode = parentNode;
		  allPopulate = false;
		  // The activity control value is taken from the data before setSubClientData runs.
		  setActivityControll(subClientData.getActivityControll());
		  Id = subClientData.getSubClientId().getId();
		  
		  // We have all the data we need (only the name) in this object.
		  isVirgin = false;
		  isLoading = false;
		  // Does nothing in this class. The node's own fields are then filled only by the explicit
		  // setter calls above.
		  setSubClientData(subClientData);
		  updatePropertiesVector();
		  setOneContent(contentPath);
    }
    
	public void setSubClientData(InfSubClientData subClientData) {}
    
    /**
     * Six columns: name, data storage policy, description, index storage policy, and two blanks.
     * The backup-time setters and setPropertiesVector later overwrite single columns by index.
     */
    protected void updatePropertiesVector() {
        properties.clear();
        properties.addElement(toString());              // Name
        properties.addElement(dataStoragePolicy);       
        properties.addElement(description);             // Description
        properties.addElement(indexStoragePolicy);
        properties.addElement(UTF8String.emptyString);
        properties.addElement(UTF8String.emptyString);
    }

    /**
     * Five columns: name, CI engine name, and three blanks. This layout is shorter than the
     * regular one, but index 4 still exists for setSyntheticFullTime.
     */
    protected void updateCIPropertiesVector() {
        properties.clear();
        properties.addElement(toString());              // Name
        properties.addElement(CIEngineName);
        properties.addElement(UTF8String.emptyString);
        properties.addElement(UTF8String.emptyString);
        properties.addElement(UTF8String.emptyString);
    }


    public void setCompressionWhere(int compressionWhere) {
        m_compressionWhere = compressionWhere;
    }

    public int getCompressionWhere() {
        return m_compressionWhere;
    }

    public void setNetworkAgents(int networkAgents) {
         m_networkAgents = networkAgents;
    }

    public int getNetworkAgents() {
        return m_networkAgents;
    }

    /**
     * Rebuilds the regular layout, then sends both explorer notifications (-1 first, then -7).
     */
    public void refreshTableView() {
        updatePropertiesVector();
        // Notify the explorers so the table is redrawn.
        notifyAllExplorers(-1);
        notifyAllExplorers(-7);
    }

    // Rebuilds the CI-related subclient's properties and refreshes the table.
    public void refreshCITableView() {
        updateCIPropertiesVector();
        // Notify the explorers so the table is redrawn.
        notifyAllExplorers(-1);
        notifyAllExplorers(-7);
    }

    public void setDataStoragePolicyName(String dataStoragePolicyName) {
        // Compares with the stored name, which starts as an empty string. An unchanged name skips
        // the rebuild and both explorer notifications.
        if (!dataStoragePolicy.equals(dataStoragePolicyName)) {
            dataStoragePolicy = dataStoragePolicyName;
            refreshTableView();
        }
    }

    public void setIndexStoragePolicyName(String indexStoragePolicyName) {
        // Always rebuilds the properties vector but sends no explorer notification, unlike
        // setDataStoragePolicyName.
        indexStoragePolicy = indexStoragePolicyName;
        updatePropertiesVector();
    }

    public String getDataStoragePolicyName() {
        return dataStoragePolicy;
    }

    public String getIndexStoragePolicyName() {
        return indexStoragePolicy;
    }

    /**
     *  Sets the pipeline vector for this subclient.
     */
    public void setPipelineVector(Vector vector) {
        // The vector is logged by size, so the argument has to be non-null. It stays pending until
        // sendPipelineInfo sends and clears it.
        pipelineVector = vector;
        Object[] s = { "PipelineVector.size=", pipelineVector.size() };
        Logger.instance().println(s);
    }
    
    /**
     * Used by the older security path in sendPipelineInfo. It is sent once and then cleared.
     */
    public void setSecurtiyAssociations(Object[] associations) {
    	m_securityAssociations = associations;
    }
    
	/**
	 * Used by the newer security path. It is cleared inside the background job after sending.
	 */
	public void setSecurtiyAssociationsNew(
			List<SecurityAssociationForEntity> associations) {
		this.securityAssociationsNew = associations;
	}
    
    /**
     * Writes out the pipeline vector to the CommServer.
     */
    public void sendPipelineInfo(int instanceId, int backupSetId, int subClientId) {
        // Same as the four-argument form with notify set to true, so the new-subclient warning
        // check also runs.
        sendPipelineInfo(instanceId, backupSetId, subClientId, true);
    }
    /**
     * Steps in order: send the pending pipeline, send the pending security associations by the
     * active protocol, clear both pending values, reset the response flag, then optionally raise
     * the new-subclient warning. update calls this when it reaches the end-of-message item.
     */
    public void sendPipelineInfo(int instanceId, int backupSetId, int subClientId, boolean notify) {
    	// Skipped when nothing is pending, because setPipelineVector has not been called since the
    	// last send.
    	if(pipelineVector != null)
    		CommCellRuntimeContext.instance(getContext()).getGUIServer().setPipelineConfig(
    			instanceId, backupSetId, subClientId, pipelineVector, null);
    	
    	pipelineVector = null;	// Pipeline information is only sent once when it is changed.
		// The global new-security switch decides which of the two association fields is used.
		if(Utilities.isNewSecurityEnabled()) {
			// Sent only when the last reply carried no error, warning or info code, as recorded in
			// m_serverResponse.
			if(securityAssociationsNew != null && m_serverResponse) {
				// Runs on the shared thread pool, so this method returns before the associations
				// are sent. The job reads the field when it runs, so a setter called in between
				// changes what is sent.
				ThreadPoolManager.runJobInSharedInstance(new Runnable() {
					@Override
					public void run() {
						SecurityAssociationForEntityList input = new SecurityAssociationForEntityList();
						input.setAssociations(securityAssociationsNew);
						// The whole list is sent with the OVERWRITE operation type.
						input.setAssociationsOperationType(ListOperationType.OVERWRITE);
						SecurityUtils.setSecurityAssociationsForEntity(
								 getContext(), getEntity(), input);
						// Cleared only after the request returns, so the same list is not sent
						// again by the next call.
						securityAssociationsNew = null;
				}});
			}
		} else {
			// The older path takes the client, application, backup set and subclient ids, each
			// after its own type code.
			if(m_securityAssociations != null && m_serverResponse)// Only send if there is server response
				CommCellRuntimeContext.instance(getContext()).getGUIServer().setAssociations(
					2009,
					getClientId(),
					2230,
					getAppId(),
					2012,
					backupSetId,
					2013,
					subClientId,
					m_securityAssociations,
					null
				);
		}
		m_securityAssociations = null;	// Security needs to be sent only once.
		// Set back to true, so the next reply is judged on its own response item.
		m_serverResponse = true;
		// update passes false when the reply's scheduled item read non-zero, which skips the
		// warning below.
		if(!notify){
			return;
		}

		// Warns only when the parent has a positive id and does not yet hold a child with this
		// subclient id. For example, a new subclient with id 57 under a backup set that has no
		// child 57 yet raises the warning for that entity.
		if(((CommNetTreeNode)getParent()).getId() > 0  && ((CommNetTreeNode)getParent()).getChildOfId(subClientId) == null){
			ClientsNode.instance(getContext()).setNewSubclientWarning(new CvEntity(getContext(),getClientId(),getAppId(),instanceId,backupSetId,subClientId));
		}
	}

    protected void setOneContent(String contentPath) {
        // Content always starts from BackupSetNode.getContentNode(), whether or not a path is
        // given.
        content = BackupSetNode.getContentNode();
    	// A null or empty path leaves the content as it is. Otherwise exactly one StringPath is
    	// added under child 2, built from the app id and the path.
    	if(contentPath == null || contentPath.length() == 0) {
    		return;
    	}
        ((DefaultMutableTreeNode)content.getChildAt(2)).add(
            new DefaultMutableTreeNode(StringPath.getStringPath(getAppId(), contentPath, true)));
        
    }

    //  CommNetTreeNode class methods.
    @Override
    public TreeNode getParent() {
        // An override parent set in a constructor takes precedence over the Swing tree parent.
        // getParentNode walks in findApplicationNode are not affected.
        if (parentNode != null) {
            return parentNode;
        } else {
            return super.getParent();
        }

    }
    
    /**
     * After this call, getParent falls back to the real tree parent.
     */
    public void resetParent() {
        parentNode = null;
    }

    public String getName() {
        return this.toString();
    }

    /**
     * Renames the root of the new content tree to this node's name. The argument has to be
     * non-null.
     */
    public void setContent(DefaultMutableTreeNode newContent) {
        content = newContent;
        content.setUserObject(toString());
    }

    public DefaultMutableTreeNode getContent() {
        return content;
    }

    /**
     *  Sets the device node for this subclient node. 
     */
    public void setDeviceNode(DeviceNode deviceNode) {
        this.deviceNode = deviceNode;
    }

    /**
     * Stores the raw seconds value and puts the formatted text into column 1. Removing and then
     * inserting at the same index keeps every other column where it was.
     */
    public void setFullBackupTime(int lastFullBackupTime) {
        this.lastFullBackupTime = lastFullBackupTime;
        String fullBackupTime = telnerex.cte.component.calender.TimeChooser.formatUnixTime(lastFullBackupTime);
        // replace the entry at its index
        properties.remove(1);
        properties.insertElementAt(fullBackupTime, 1);
    }

    public int getFullBackupTime() {
        return lastFullBackupTime;
    }

    /**
     * Same pattern as setFullBackupTime, but for column 2.
     */
    public void setIncrBackupTime(int lastIncrBackupTime) {
        this.lastIncrBackupTime = lastIncrBackupTime;
        String incBackupTime = telnerex.cte.component.calender.TimeChooser.formatUnixTime(lastIncrBackupTime);
        properties.remove(2);
        properties.insertElementAt(incBackupTime, 2);
    }

    public int getIncrBackupTime() {
        return lastIncrBackupTime;
    }

    /**
     * Same pattern, for column 3.
     */
    public void setDiffBackupTime(int lastDiffBackupTime) {
        this.lastDiffBackupTime = lastDiffBackupTime;
        String diffBackupTime = telnerex.cte.component.calender.TimeChooser.formatUnixTime(lastDiffBackupTime);
        properties.remove(3);
        properties.insertElementAt(diffBackupTime, 3);
    }

    /**
     * Same pattern, for column 4. Both table layouts are at least five entries long, so index 4
     * exists in either.
     */
    public void setSyntheticFullTime(int lastSyntheticFullBackupTime) {
        this.lastSynFullTime = lastSyntheticFullBackupTime;
        String synTime = telnerex.cte.component.calender.TimeChooser.formatUnixTime(lastSyntheticFullBackupTime);
        properties.remove(4);
        properties.insertElementAt(synTime, 4);
    }

    /**
     * True for any non-zero default flag, for example 1 or 2.
     */
    public boolean isDefault() {
        return (m_defaultFlag != 0);
    }

    public int getDiffBackupTime() {
        return lastDiffBackupTime;
    }

    public int getSyntheticFullTime() {
        return lastSynFullTime;
    }

    public void setPreIfind(String preIfind) {
        this.preIfind = preIfind;
    }

    public void setPostIfind(String postIfind) {
        this.postIfind = postIfind;
    }

    public void setPreBackup(String preBackup) {
        this.preBackup = preBackup;
    }

    public void setPostBackup(String postBackup) {
        this.postBackup = postBackup;
    }

    public void setPreSnap(String preSnap) {

        this.preSnap = preSnap;
    }

    public void setPostSnap(String postSnap) {

        this.postSnap = postSnap;
    }

    public IdNameItem getDataArchiveGroup() {
        // An explicit device node, set through setDeviceNode, takes priority over the content
        // tree.
        if (deviceNode != null) {
            return deviceNode.getIdNameItem();
        } else {
            try {
                // Reads the first grandchild under content child 0 and casts it to
                // CommNetTreeNode.
                return ((CommNetTreeNode) content.getChildAt(0).getChildAt(0)).getIdNameItem();
            } catch (Exception e) {
                // Any failure while reading the tree gives a placeholder with id -1 and an empty
                // name: content not built yet, no child, or a node of the wrong type. Callers such
                // as VMwareBlockLevelreplicationAction treat ids of 1 or less as "no storage
                // policy".
                return new IdNameItem(-1, "");
            }
        }
    }

    /**
     * Same lookup under content child 1, with the same -1 placeholder on any failure.
     */
    public IdNameItem getIndexArchiveGroup() {
        try {
            return ((CommNetTreeNode) content.getChildAt(1).getChildAt(0)).getIdNameItem();
        } catch (Exception e) {
            return new IdNameItem(-1, "");
        }
    }

    public void setDataArchiveGroup(IdNameItem deviceId) {
        // Two separate DeviceNode objects are built, because DefaultMutableTreeNode.add takes a
        // node away from its previous parent. One shared node could not sit under both children.
        DeviceNode deviceNode = new DeviceNode(getContext(), deviceId);
        try {
            ((DefaultMutableTreeNode) content.getChildAt(0)).removeAllChildren();
        } catch (Exception e) {
            // no children to remove
        }
        ((DefaultMutableTreeNode) content.getChildAt(0)).add(deviceNode);
        // Only removing the old children is guarded. The add calls need content to already have
        // children 0 and 1.
        DeviceNode deviceNode2 = new DeviceNode(getContext(), deviceId);
        try {
            ((DefaultMutableTreeNode) content.getChildAt(1)).removeAllChildren();
        } catch (Exception e) {
            // no children to remove
        }
        ((DefaultMutableTreeNode) content.getChildAt(1)).add(deviceNode2);
    }

    /**
     * The body is empty, so the index group keeps whatever node setDataArchiveGroup placed under
     * content child 1.
     */
    public void setIndexArchiveGroup(IdNameItem deviceId) {
        ;
    }

    public String getPreIfind() {
        return preIfind;
    }

    public String getPostIfind() {
        return postIfind;
    }

    public String getPreBackup() {
        return preBackup;
    }

    public String getPostBackup() {
        return postBackup;
    }

    public String getPreSnap() {
        return preSnap;
    }

    public String getPostSnap() {
        return postSnap;
    }

    @Override
    public synchronized void update(Observable obs, Object arg) {
        GUIMessageIterator iter = (GUIMessageIterator) arg;
        // Replies with subtype 1009 carry the instance id that getDefaultInstanceId waits for.
        // Every other subtype goes to the save-reply branch below.
        if (iter.getSubType() == 1009) {
            switch (iter.getType()) {
                case 8: {
                    // Message type 8 ends the reply. notify wakes one thread waiting on this node,
                    // normally getDefaultInstanceId, and the progress bar is reset.
                    this.notify();
                    RuntimeContext.instance().getStatusBar().setProgress(0);
                    break;
                }
                // Message type 9 carries the items. Each instance item overwrites m_instanceId, so
                // the last one in the message wins.
                case 9: {
                    try {
                        int i = 0;
                        int noOfItems = iter.getNoOfItems();
                        Object[] s = {"Number of items=" + noOfItems};
                        Logger.instance().println(s);
                        while(iter.next()) {
                            int type = iter.getItemType();
                            int size = iter.getItemSize();

                            //Item in this message if are instances.
                            if (type == 2011) {
                                IdNameItem instanceItem = iter.getIdNameItem();
                                m_instanceId =  instanceItem.getId();
                                Object[] s1 = { "INSTANCE_ITEM Id = " + instanceItem.getId() + " Name = " + instanceItem.getName() };
                                Logger.instance().println(s1);
                            } else if (type == 2052) {
                                 // End items in this branch are discarded without changing
                                 // anything.
                                 iter.discard();
                            }

                            // Progress is measured before the counter goes up. With 4 items the
                            // bar shows 0, 25, 50 and 75.
                            int  percentage = (i*100) / noOfItems;
                            RuntimeContext.instance().getStatusBar().setProgress(percentage);
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        else
            switch (iter.getType()) {
                case 8: {
                    // For save replies the end of the message wakes every thread waiting on this
                    // node, not just one.
                    this.notifyAll();
                    break;
                }
                // The end item uses the instance, backup set and subclient items read earlier in
                // the same message, so those items have to come before it.
                case 9: {
                    try {
                        int noOfItems = iter.getNoOfItems();
                        Object[] s = {"Number of Items = " + noOfItems};
                        Logger.instance().println(s);
                        IdNameItem instanceItem = null;
                        IdNameItem backupsetItem = null;
                        IdNameItem subClientItem = null;

                        // Stays false unless a scheduled item reads non-zero. Its value is passed
                        // inverted as the notify argument of sendPipelineInfo.
                        boolean noSchedulesAssociated = false;

                        while (iter.next()) {
                            int type = iter.getItemType();
                            int size = iter.getItemSize();
                            Object[] s1 = { "Type = " + type + " Size = " + size};
                            Logger.instance().println(s1);

                            // Reaching the end item is what sends the pending pipeline and
                            // security data for the ids collected so far.
                            if (type == 2052) {
                                Object[] s4 = {"END_ITEM"};
                                Logger.instance().println(s4);

                                // Add securities.
                                sendPipelineInfo(instanceItem.getId(), 
                                	backupsetItem.getId(), subClientItem.getId(), !noSchedulesAssociated);
                            } else if (type == 15999) {
                            	// A non-zero int sets the flag to true, which turns off the
                            	// new-subclient warning in sendPipelineInfo.
                            	noSchedulesAssociated = iter.readInt() != 0x0;
                            	Object[] s4 = {"SUBCLIENT_SCHEDULED_ITEM id = "+noSchedulesAssociated};
                            	Logger.instance().println(s4);
                            } else if (type == 2013) {
                            	subClientItem = iter.getIdNameItem();
                            	// Records the id and fires the creation listener before the
                            	// response is marked successful, so the listener runs before
                            	// isResponse returns.
                            	setSubclientId(subClientItem.getId());
                            	this.setResponse(true);
                            	Object[] s4 = {  "SUB_CLIENT_ITEM id = " + subClientItem.getId() + ", name = " + subClientItem.getName()};
                                Logger.instance().println(s4);
                            } else if (type == 2012) {
                                backupsetItem = iter.getIdNameItem();
                                Object[] s4 = { "BACKUP_SET_ITEM id = " + backupsetItem.getId() + ", name = " + backupsetItem.getName()};
                                Logger.instance().println(s4);
                            } else if (type == 2011) {
                                instanceItem = iter.getIdNameItem();
                                Object[] s4 = { "INSTANCE_ITEM id = " + instanceItem.getId() + ", name = " + instanceItem.getName()};
                                Logger.instance().println(s4);
                            } else if (type == 2051) {
                            	// The response item's id is a status code, and its name is the
                            	// text shown to the user.
                            	final IdNameItem responseId = iter.getIdNameItem();
								Object[] s4 = { "RESPONSE_ITEM id = " + responseId.getId() + " Name = " + responseId.getName() };
								Logger.instance().println(s4);
								
								// Code 0 shows an error, 587204568 an info message and 7 a
								// warning. All three clear m_serverResponse, so security is not
								// sent at the end item. Any other code counts as success.
								if(responseId.getId() == 0) {
									m_serverResponse = false;
									setResponse(false);
									// Messages are queued onto the Swing event thread with
									// invokeLater rather than shown from inside update.
									SwingUtilities.invokeLater(new Runnable(){
										public void run() {
											Utilities.showErrorMessage(responseId.getName());
										}
									});
								} else if(responseId.getId() == 587204568) {
									// Same handling as code 0, but shown with the info dialog.
									m_serverResponse = false;
									setResponse(false);
									SwingUtilities.invokeLater(new Runnable(){
										public void run() {
											Utilities.showInfoMessage(responseId.getName());
										}
									});
								} else if(responseId.getId() == 7) {
									// Same handling as code 0, but shown with the warning dialog.
									m_serverResponse = false;
									setResponse(false);
									SwingUtilities.invokeLater(new Runnable(){
										public void run() {
											Utilities.showWarningMessage(responseId.getName());
										}
									});
								} else {
									// Any other code counts as success. This releases isResponse
									// with true.
									setResponse(true);
								}
								
								// Update table
								SwingUtilities.invokeLater(new Runnable(){
									public void run() {
										// The table refresh is queued for every response item,
										// success or failure.
										gumRefresh();
									}
								});
                            } else {
                                // Unknown item types are skipped by their declared size, so the
                                // items after them are still read at the right offsets.
                                iter.skip(size);
                                Object[] s5 = { "Unreconized type = " + type};
                                Logger.instance().println(s5);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
    }

	public void addSubclientCreationListener(
			SubclientCreationListener subclientCreationListener) {
		// Replaces any listener registered before.
		this.subclientCreationListener = subclientCreationListener;
		
	}
	
	public void removeSubclientCreationListener(SubclientCreationListener subclientCreationListener) {
		// Compares by identity, so a caller holding an older listener cannot remove a newer one.
		if(this.subclientCreationListener == subclientCreationListener) {
			this.subclientCreationListener = null;
		}
	}
	
	

	/** 
	 * @param subclientId the subclientId to set
	 */
	private void setSubclientId(int subclientId) {
		this.subclientId = subclientId;
		// The listener is called on the thread that runs update. It is not moved to the Swing
		// thread.
		if(this.subclientCreationListener != null) {
			this.subclientCreationListener.subclientCreated(this);
		}
	}
	
	protected JDialog createPropertyDialog(boolean isLockHeld){
		// Builds the classic property dialog. propertyAction uses it whenever the XML dialog is
		// not chosen.
		return new SubClientPropertyDialog(SubClientNode.this, isLockHeld);
	}

	public void defaultPropertyAction(){
		// The default action is the same as choosing Properties.
		propertyAction();
	}

	protected void propertyAction() {
		// Tracks whether this method took the lock, so that only a lock it holds is released at
		// the end.
		boolean isLockHeld = false;
		ClientsNode clientsNode = ClientsNode.instance(getContext());

		ClientNode clientNode = clientsNode.getClientForId(getEntity().getClientId());
		// A subclient marked for delete on a client without the CommCell package opens its dialog
		// without taking any lock. The protocol check then picks the XML dialog or the classic
		// one.
		if (this.isMarkedForDelete() && clientNode != null && clientNode.isCommCellPackageAbsent()){
			boolean enableSubclientNewProtocol = SubClientDataHelper
					.isEnableSubclientNewProtocol(getContext(), getClientId(), getAppTypeId());
			if (enableSubclientNewProtocol){
				SubClientPropertyDialogXml.showDialog(
						SubclientContextFactory.getControlContext(ICContext.ContextType.FileSystem, SubClientType.REGULAR, this, isLockHeld));
			}else{
				createPropertyDialog(false).setVisible(true);
			}
		} else {
			// Locks by the ids of the great-grandparent, grandparent and parent nodes, each after
			// its own type code. The node therefore has to sit three levels below those ancestors.
			if (getLock(2009, ((CommNetTreeNode)getParent().getParent().getParent()).getId(),
                    2230, ((CommNetTreeNode)getParent().getParent()).getId(),
                    2012, ((CommNetTreeNode)getParent()).getId())) {
				isLockHeld = true;
			} else {
				isLockHeld = false;
				// If the lock fails the user is asked to go on. A return value of 2 ends the
				// action; any other answer opens the dialog without the lock.
				if (Utilities.showOKCancelMessage(getLockErrorMessage(),
	                StringBank.WARNING.getI18n(),
	                    1) == 2) {
					return;
				}
			}
			// Splunk clusters only show a notice. The lock is released here because this early
			// return skips the release at the end.
			if (getType() != null && getType() == DistributedClusterType.SPLUNK) {
				Utilities.showInfoMessage(ClientStringBank.Splunk_Warning.getI18n());
				if (isLockHeld) {
					cancelLock(0);
				}
				return;
			}
			// The classic dialog is used for reference-copy client subclients or when the new
			// subclient protocol is off. Otherwise the XML dialog opens with the lock state passed
			// through.
			if (isNonRefCopyClientRCSC() || !SubClientDataHelper.isEnableSubclientNewProtocol(getContext(), getClientId(),
					getAppTypeId())) {
				createPropertyDialog(isLockHeld).setVisible(true);
			} else {
				SubClientPropertyDialogXml.showDialog(SubclientContextFactory.getControlContext(ICContext.ContextType.FileSystem, SubClientType.REGULAR,
 this, isLockHeld));
			}
		}
        // Released only after the dialog call has returned, and only when this method took the
        // lock.
        if (isLockHeld) {
            cancelLock(0);
        }
	}

  /**
   * Returns the nearest ApplicationNode above this node, or null when none is found.
   */
  public CommNetTreeNode getApplicationNode()
  {
    return findApplicationNode(this);
  }

  /**
   * Walks up through getParentNode, not the overridden getParent, until an ApplicationNode is
   * found or the chain ends at null.
   */
  private ApplicationNode findApplicationNode(CommNetTreeNode node)
  {
    if (node instanceof ApplicationNode)
    {
      return (ApplicationNode) node;
    }
    else
    {
      CommNetTreeNode parentNode = node.getParentNode();
      if (parentNode != null)
      {
        return findApplicationNode(parentNode);
      }
      else
      {
        return null;
      }
    }
  }

  /**
   * Builds the default option bits for the backup dialog from the system-state setting, the VSS
   * choice and the index creation flag.
   */
  public int getDefaultOption()
  {
    int defaultOpt = 0;
    // With system state 1 and VSS selected, only 0x1000 is added. Without VSS, 0x601000 is added.
    if (getBackupSystemState() == 1)
    {
      if (isVssSelected())
      {
        defaultOpt |= 0x1000;
      }
      else
      {
        defaultOpt |= 0x601000;
      }
    }
    if (getCreatIndex())
    {
      // Adding 16 sets bit 0x10, which none of the masks above use. For example, system state 1
      // without VSS plus index creation gives 0x601000 + 16 = 0x601010.
      defaultOpt += 16;
    }
    return defaultOpt;
  }

  protected void extDataProcessorAction()
  {
    // The processor action gets this node and is started with a null event.
    ExternalDataProcessorAction edpa = new ExternalDataProcessorAction(this);
    edpa.actionPerformed(null);
  }

  protected void backupAction()
  {
    // Any snapshot volume unit id above 0 blocks the backup with an error dialog.
    if (getSnapshotVolumeUnitId() > 0)
    {
      Utilities.showErrorMessage(Utilities.getActiveWindow(), BACKUP_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR);
      return;
    }
    String m_BodyName;
    // The title starts as the archive title for DMA app types or the backup title for others. A
    // content index app type then replaces either one.
    if(GUIMessage.isDMA(getAppId()))
    {
      m_BodyName = TreenodeStringBank.Archive_Options_for_Subclient7.getI18n() + " " + this.toString();
    }
    else
    {
      m_BodyName = StringBank.BACKUP_OPTIONS_3.getI18n() + " " + this.toString();
    }
    if (GUIMessage.isContentIndexAppType(getAppId()))
    {
      m_BodyName = TreenodeStringBank.Content_Index_Options_for_SubClient7.getI18n() + " " + this.toString();
    }
    // Starts from getDefaultOption, and may gain the system-state bit below.
    int choice_Opt = getDefaultOption();

    IdNameItem flags = new IdNameItem(0, UTF8String.emptyString);
    // For system state the flag id becomes 2 and bit 0x20000000 is added. For example, 0x1000 |
    // 0x20000000 = 0x20001000.
    if (getBackupSystemState() == 1)
    {
      flags.setId(2);
      choice_Opt |= 0x20000000;
    }
    // A non-zero id here makes the dialog use the silo on-demand call instead of the plain
    // on-demand call.
    int siloId = getArchiveGroupCopyItem().getId();

    BackupTypeOptionDialog dlg = new BackupTypeOptionDialog(getContext(), m_BodyName, choice_Opt, new IdNameItem(getClientId(), getClientName()), new IdNameItem(getAppId(), getAppTypeName()), getDefaultInstanceId(), new IdNameItem(getBackupSetId(), getBackupSetName()), getIdNameItem(), flags,isVssSelected(),siloId);
    dlg.setDefault(isDefault());
    TreeNode parent = getParent();
    // The on-demand settings are copied only when the parent is a backup set node. Other parents
    // leave the dialog's defaults.
    if(parent instanceof BackupSetNode)
    {
        if(siloId!=0)
            dlg.setSiloOnDemand(((BackupSetNode)parent).isOnDemand(),siloId);
        else
            dlg.setOnDemand(((BackupSetNode)parent).isOnDemand());

    }
    if (isSystemStateSubClient())
    {
      int appId = getAppId();
      int backupOptionsEnabled;

      // App ids 33, 42, 43 and 34 get the enabled mask 32769 (0x8001); all other system-state
      // subclients get 1. Backup type 1 is selected in both cases.
      if (appId == 33
              || appId == 42
              || appId == 43
              || appId == 34)
      {
        backupOptionsEnabled = 32769;
      }
      else
      {
        backupOptionsEnabled = 1;
      }
      dlg.setBackOptionsEnabled(backupOptionsEnabled);
      dlg.setBackupTypeSelected(1);
    }

    // Checked after the system-state block, so a snap-enabled subclient ends with the enabled mask
    // 7 whatever was set before.
    if(isSnapOptionEnabled()) {
        dlg.setBackOptionsEnabled(7);
    }

    // Nothing is sent from here. The dialog handles what happens after it opens.
    dlg.setVisible(true);
  }

  public boolean getLock()
  {
    boolean status = false;
    // The client node has to exist for this client id; its result is used without a null check.
    ClientNode clientNode = ClientsNode.instance(getContext()).getClientForId(getClientId());
    status = clientNode.lockClient();
    if (status)
    {
      // On success the client's lock handle is copied into this node's lock, so later cancel calls
      // refer to the same lock.
      lock.setLockHandle(clientNode.getLockHandle());
    }
    return status;
  }

  @Override
  public void cancelLock()
  {
    AbstractGUIServer server = CommCellRuntimeContext.instance(getContext()).getGUIServer();
    // Without a GUI server connection this does nothing.
    if (server != null)
    {
      server.cancelLock(this);
    }
  }

  /**
   * Asks about deleting shares only when the subclient has 3DFS shares. The result starts at 0,
   * which equals JOptionPane.YES_OPTION, so deletion goes ahead on every path except an explicit
   * answer from the user.
   */
  protected int confirmNetworkShareDeletion()
  {
      String subclNameStr = this.toString();
      int userChoice = 0;
      // The subclient entity is built from this node's own ids and names so the server can list
      // the shares tied to it.
      SubClientEntity subClientEntity = new SubClientEntity();
      subClientEntity.setClientId(this.getClientId());
      subClientEntity.setApplicationId(this.getAppId());
      subClientEntity.setBackupsetId(this.getBackupSetId());
      subClientEntity.setBackupsetName(this.getBackupSetName());
      subClientEntity.setSubclientId(this.getIdNameItem().getId());
      subClientEntity.setSubclientName(this.getIdNameItem().getName());
      subClientEntity.set_type_(EntityType.SUBCLIENT_ENTITY);

      Get3DFSShareReq getShareReq = new Get3DFSShareReq();
      getShareReq.setOpType(TDFSSPType.Get3DFSSharesForSubClientId);
      getShareReq.setSubclient(subClientEntity);

      try
      {
          XMLServerObject xmlServer = XMLServerObject.getInstance(getContext());
          Object resObj = xmlServer.requestServer(getShareReq);
          if (resObj instanceof Get3DFSShareResp)
          {
              Get3DFSShareResp getShareResp = (Get3DFSShareResp) resObj;
              // A non-zero error code shows an error and still returns 0, which deleteAction reads
              // as YES.
              if (getShareResp.getErrorResp().getErrorCode() != 0)
              {
                  Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
                  return userChoice;
              }

              // With no shares there is nothing to confirm, and the method returns 0 without
              // asking.
              if (getShareResp.getTdfsShares().size() == 0)
              {
                  return userChoice;
              }
              else
              {
                  // The message is formatted with the share count first and the subclient name
                  // second.
                  String yesNoMessage = MessageFormat.format(TreenodeStringBank.treenode_SubClientNode_key14.getI18n(), getShareResp.getTdfsShares().size(), subclNameStr);
                  userChoice = Utilities.showYesNoMessage(yesNoMessage, StringBank.CONFIRM_DELETE.getI18n(), JOptionPane.QUESTION_MESSAGE);
              }
          }
          else
          {
              // A reply of an unexpected type, or any exception, shows the same error and returns
              // 0.
              Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
          }
      }
      catch (Exception ex)
      {
          Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
      }

      return userChoice;
  }

  protected void deleteAction()
  {
    // A snapshot volume unit blocks deletion only while its subclient still exists on the server.
    if (getSnapshotVolumeUnitId()>0)
    {
      int svuId = getSnapshotVolumeUnitId();
      int mgmgtClientId = getClientId();
      int appId = getAppId();
      int subclientId = getIdNameItem().getId();

      boolean exists = NodeLocatorUtility.svuSubclientExists(getContext(), mgmgtClientId, svuId, appId, subclientId);
      if (exists)
      {
        String message = DELETE_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR;
        Utilities.showErrorMessage(Utilities.getActiveWindow(), message);
        return;
      }
    }
    
    // The default subclient cannot be deleted here. The method returns without any message.
    if (this.isDefault())
    {
      return;
    }
    // The client lock has to be taken before any confirmation. If it cannot be taken the method
    // stops silently.
    boolean status = getLock();
    if (status == false)
    {
      return;
    }
    // For system-state subclients this only warns; the delete flow continues.
    if (isSystemStateSubClient())
    {
    	Utilities.showWarningMessage(TreenodeStringBank.treenode_SubClientNode_key13.getI18n());
    }
    int choosen = JOptionPane.YES_OPTION;
    String subclNameStr = this.toString();
    ValidSnaps vsnap = new ValidSnaps();
    // When valid snaps exist, the snap-aware dialog asks instead of the plain yes/no prompt.
    if (vsnap.isValidSnapsAvail(this.Id))
    {
      choosen = vsnap.showConfirmationDialog(subclNameStr);
    }
    else
    {
      choosen = Utilities.showYesNoMessage(MessageFormat.format(TreenodeStringBank.treenode_SubClientNode_key6.getI18n(), subclNameStr), StringBank.CONFIRM_DELETE.getI18n(), JOptionPane.QUESTION_MESSAGE);
    }

    // The share check runs only after a YES, and its result replaces the earlier answer.
    if (choosen == JOptionPane.YES_OPTION && is3dfsShareSupported())
    {
        choosen = confirmNetworkShareDeletion();
    }

    if (choosen == JOptionPane.YES_OPTION)
    {
      // Turbo subclients ask the user to type a confirmation string before deleting.
      if(isTurboSubClient()) {
        String warnMsg = StringBank.Turbo_Subclient_Deletion_Warning.getI18n();
        String subclientName =this.toString() ;
        String inputString = StringBank.Turbo_Subclient_Deletion_Confirmation.getI18n();
        String msg = MessageFormat.format(warnMsg, subclientName, inputString);
        String inputData = UTF8String.emptyString;
        // Keeps asking until the text matches or the dialog is cancelled.
        while (inputData.length() == 0) {
          inputData = Utilities.showInputDialog(getContext(), BaseFrame.instance(), msg, StringBank.ENTER_CONFIRMATION_TEXT_1.getI18n(), JOptionPane.PLAIN_MESSAGE, 0);
          // Null means the user cancelled, so nothing is deleted.
          if (inputData == null) {
            return;
          }
          // The typed text is trimmed and compared without case.
          if (inputData.length() != 0 && inputData.trim().equalsIgnoreCase(inputString)) {
            Object[] obj = {"Delete Confirmed by user : " + inputData};
            Logger.instance().println(obj);
            mDeleteAction();
            // After the deletion, continue re-tests the loop. inputData is not empty, so the loop
            // ends.
            continue;
          }
          Utilities.showErrorMessage(ComponentsStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
          // Wrong text is reset to empty, which keeps the loop asking.
          inputData = UTF8String.emptyString;
        }
      }
      else if (isVmwareBLockLevelReplicationSetOnSubclient()) {
        // VMware block-level replication subclients need one more confirmation, but only when
        // replication pairs already exist.
        boolean performDelete = true;
        if (isBlockReplicationRunOnce()) {
          int choice = Utilities.showYesNoMessage(TreenodeStringBank.treenode_Subclient_Block_Replication_Delete_Warning.getI18n(), StringBank.CONFIRM_DELETE.getI18n(), JOptionPane.QUESTION_MESSAGE);
          // Any answer other than NO deletes, including closing the dialog.
          performDelete = (choice != JOptionPane.NO_OPTION);
        }
        if (performDelete) {
          mDeleteAction();
        }
      }
      else mDeleteAction();
    }
  }

  private boolean isBlockReplicationRunOnce() {
    boolean isRun = false;
    // True when the server returns a non-empty list of site pairs for this client, app and
    // subclient.
    GetBlockReplicationInfoResp getBlrResp = VSACommonUtils.getExistingBLRPairs(getClientId(), getAppId(), getIdNameItem().getId());
    if (getBlrResp != null && getBlrResp.getSiteInfo() != null && getBlrResp.getSiteInfo().size() > 0)
      isRun = true;
    return isRun;
  }

  public void send(SetSubClientNode dlg)
  {
    // A null dialog means the save was abandoned, so the node's lock on the server is released and
    // nothing is sent.
    if (dlg == null)
    {
      AbstractGUIServer server = CommCellRuntimeContext.instance(getContext()).getGUIServer();
      server.cancelLock(this);
      return;
    }
    AbstractGUIServer server = CommCellRuntimeContext.instance(getContext()).getGUIServer();
    // Every value below is copied into the dialog between setSubClientBegin and setSubClientEnd,
    // so the dialog's send carries this node's current settings.
    server.setSubClientBegin(this, this);
    dlg.setTimeStamp(getTimeStamp());
    dlg.setVsBackupType(getVsBackupType());
    dlg.setVsDiskLevelSnap(getVsDiskLevelSnap());
    dlg.setTransportMode(getTransportMode());
    // getVmSnapFlags rebuilds the bits from the quiesce and truncation booleans at this point.
    dlg.setVmSnapFlags(getVmSnapFlags());
    dlg.setVMArchivingRules(getVMArchivingRules());

    dlg.setEnableStubbing(isEnableStubbing());

    dlg.setVirtualServerSubclientProp(getVirtualServerSubclientProp());

    dlg.setSRMDCFlag(getSRMDCFlag());

    dlg.setVmQuiesceUserName(getVmQuiesceUserName());
    dlg.setVmQuiesceUserPassword(getVmQuiesceUserPassword());

    // SSH key details and application credentials are forwarded only when the SSH VSA feature is
    // enabled.
    if (Utilities.isSshVSAEnabled()) {
      dlg.setSshKeyDetails(getSshKeyDetails());
      dlg.setApplCreds(getApplCreds());
    }

    dlg.setSubClientTimeZone(getSubClientTimeZone());

    // check space in datastore
    dlg.setVmPerformDSFreespaceCheck(isVmPerformDSFreespaceCheckSet());
    dlg.setVmDSFreespaceRequired(getVmDSFreespaceRequired());

    dlg.setVMCBTEnabled(isVMCBTEnabled());

    //Get VSSnapInfo Object
    dlg.setVSSnapInfo(getVSSnapInfo());

    dlg.setIncludeRawDeviceMaps(isIncludeRawDeviceMapsSet());
    dlg.setIncludeIndependentDisks(isIncludeIndependentDisksSet());

    // The dialog's own send runs before the end call closes the exchange.
    dlg.send();
    server.setSubClientEnd(this);
  }

  public Compression getCompressionValue(int networkCopyOption)
  {
    // A linear search by enum value. For example, if no Compression constant has the enum value 9,
    // the method returns OFF.
    for (Compression value : Compression.values())
    {
      if (value.getEnumValue() == networkCopyOption)
      {
        return value;
      }
    }
    return Compression.OFF;
  }

  /**
   * Builds a SubClientInfo from the dialog's values and this node's settings: entity ids, common
   * properties, snap copy info, storage policies, pre/post commands and content paths.
   */
  private void setSubclientProperties(SubClientInfo subClientInfo, SetSubClientNode dlg)
  {
    // Sets the status bar progress to 1 while the request object is assembled.
    RuntimeContext.instance().getStatusBar().setProgress(1);

    GetSubclientListReq grpLevelRequest = new GetSubclientListReq();
    ListOptions options = new ListOptions();
    options.setPropertyLevel(ListPropertyLevels.AllProperties);
    options.setAllEntities(true);

    grpLevelRequest.setFilteroptions(options);

    List<SubClientEntity> _tnlist = new ArrayList();

    SubClientEntity _tnlistx = new SubClientEntity();
    _tnlistx.setClientId(dlg.getClient());
    _tnlistx.setApplicationId(dlg.getAppType());
    _tnlistx.setInstanceId(dlg.getInstanceId());
    _tnlistx.setBackupsetId(dlg.getBackupSetId());

    _tnlistx.setCommCellId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());

    // The subclient id comes from this node's Id, while the other ids come from the dialog.
    _tnlistx.setSubclientId(this.Id);
    _tnlist.add(_tnlistx);
    subClientInfo.setSubClientEntity(_tnlistx);

    SubClientCommonProp commonProperties = new SubClientCommonProp();

    // The Windows properties are attached only when the OCS user name is longer than one
    // character, so a single-letter name is skipped. Only the user name is copied into the
    // credential.
    if (getOcsUserName() != null && getOcsUserName().length() > 1)
    {
      WindowsSubclientProp winProperties = new WindowsSubclientProp();
      UserPassword userCredential = new UserPassword();
      userCredential.setUserName(getOcsUserName());
      winProperties.setOcsUserCredential(userCredential);
      winProperties.setEnableOCSBackup(isOcsEnabled());
      winProperties.setBackupSystemState(getBackupSystemState() != 0);
      // The int setting 1 maps to true; any other value maps to false.
      winProperties.setBackupWorkstationDeletedFiles((getBkpDeletedFilesForWorkStationBackups() == 1) ? true : false);

      subClientInfo.setWindowsSubclientProp(winProperties);
    }
    commonProperties.setDescription(dlg.getDescription());
    commonProperties.setReadBuffersize(dlg.getBufferSize());

    SnapCopyInfo snapCopyInfo = new SnapCopyInfo();
    ClientEntity ent = new ClientEntity();
    // snapToTapeProxyIdName has to be set before this point, because its id and name are read
    // without a check.
    ent.setClientId(this.getSnapToTapeProxyIdName().getId());
    ent.setClientName(this.getSnapToTapeProxyIdName().getName());
    snapCopyInfo.setSnapToTapeProxyToUse(ent);
    snapCopyInfo.setIsSnapBackupEnabled(isSnapToTapeProxyEnabled());

    // ssh
    if (Utilities.isSshVSAEnabled()) {
      snapCopyInfo.setSshKey(getSshKeyDetails());
      snapCopyInfo.setVmApplicationUser(getApplCreds());
    }

    commonProperties.setSnapCopyInfo(snapCopyInfo);

    // Reads the dialog's content tree in the same three-child layout as this node's content field.
    DefaultMutableTreeNode m_content = dlg.getSubClientContentNode();

    DefaultMutableTreeNode child = (DefaultMutableTreeNode) m_content.getChildAt(0);
    child = (DefaultMutableTreeNode) child.getChildAt(0);
    StoragePolicyEntity storagePolicy = new StoragePolicyEntity();
    storagePolicy.set_type_(EntityType.STORAGE_POLICY_ENTITY);
    storagePolicy.setStoragePolicyId(dlg.getArchiveData());
    // The policy name is the user object of the first node under child 0, cast to String.
    storagePolicy.setStoragePolicyName((String) child.getUserObject());

    StorageDevice storageDevice = new StorageDevice();
    storageDevice.setDataBackupStoragePolicy(storagePolicy);

    child = (DefaultMutableTreeNode) m_content.getChildAt(1);
    child = (DefaultMutableTreeNode) child.getChildAt(0);
    StoragePolicyEntity stg2 = new StoragePolicyEntity();
    stg2.set_type_(EntityType.STORAGE_POLICY_ENTITY);
    stg2.setStoragePolicyId(dlg.getArchiveIndex());
    stg2.setStoragePolicyName((String) child.getUserObject());
    // The index storage policy is read from child 1 and sent as the log backup storage policy.
    storageDevice.setLogBackupStoragePolicy(stg2);

    PrePostSelection prePostCmds = new PrePostSelection();
    prePostCmds.setPreBackupCommand(dlg.getPreBackup());
    prePostCmds.setPostBackupCommand(dlg.getPostBackup());
    prePostCmds.setPreSNAPCommand(dlg.getPreSnap());
    prePostCmds.setPostSNAPCommand(dlg.getPostSnap());
    commonProperties.setPrepostProcess(prePostCmds);

    commonProperties.setSoftwareCompressionDestination(dlg.getSingleInstancingWhere());

    storageDevice.setNetworkAgents(dlg.getNetworkAgents());
    storageDevice.setThrottleNetworkBandwidth(dlg.getNetworkThrottle());
    // getCompressionValue maps the dialog's number to the enum, and falls back to OFF.
    storageDevice.setSoftwareCompression(getCompressionValue(dlg.getCompressionWhere()));

    commonProperties.setStorageDevice(storageDevice);

    // The dialog value 1 means "use the CommServe setting"; every other value sends false.
    commonProperties.setUseCSSettingForGlobalFilters(dlg.getGlobalFilterStateItem() == 1);

    //set the content
    List<SubclientContent> contentList = new ArrayList();
    SubclientContent content = new SubclientContent();
    contentList.add(content);
    content.setType(CONTENT_TYPE.CV_CONTENT);

    List<EntityItem> contentEntities = new ArrayList();
    content.setContentName(contentEntities);
    child = (DefaultMutableTreeNode) m_content.getChildAt(2);
    // Each child under content child 2 has to hold a StringPath. Its path becomes one content
    // entry.
    for (Enumeration pathenum = child.children(); pathenum.hasMoreElements();)
    {
      DefaultMutableTreeNode pathNode = (DefaultMutableTreeNode) pathenum.nextElement();

      EntityItem entityItem = new EntityItem();
      entityItem.setName(((StringPath) pathNode.getUserObject()).getPath());
      contentEntities.add(entityItem);
    }

    dlg.getLocalContent();
    dlg.getContent();
    // The whole propertiesFlags word is sent as it is now.
    commonProperties.setSubClientPropertiesFlag(getSubClientPropertiesFlags());
    subClientInfo.setCommonProperties(commonProperties);
  }

  public int getClientId()
  {
    // Reads from getEntity, so a distributed subclient entity, once set, supplies this id.
    return getEntity().getClientId();
  }

  public String getClientName()
  {
    return getEntity().getClientIdNameItem().getName();
  }

  public String getAppTypeName()
  {
    return getEntity().getAppTypeIdNameItem().getName();
  }

  /**
   * @return application id
   */
  public int getAppId()
  {
    // The application id also comes from getEntity and follows the same override.
    return getEntity().getApplicationId();
  }

  @Override
  public int getInstanceId() {
    // Delegates to getDefaultInstanceId, so it can block while the server is asked.
    return getDefaultInstanceId();
  }

  /**
   * Returns the instance id, asking the server and waiting for its answer when it is not known yet.
   */
  synchronized public int getDefaultInstanceId()
  {
    // Order of lookup: the entity's instance id under a backup set or for app id 64; then the
    // cached m_instanceId; and only then a server request followed by a wait.
    TreeNode pNode = getParent();
    if(pNode instanceof BackupSetNode)
    {
    	return getEntity().getInstanceId();
    }
    if(getEntity().getApplicationId() == 64)
    	return getEntity().getInstanceId();
    // A cached non-zero id is returned without contacting the server.
    if (m_instanceId != 0)
    {
      return m_instanceId;
    }
    AbstractGUIServer server = CommCellRuntimeContext.instance(getContext()).getGUIServer();
    // The request names this node as the receiver. wait then releases the monitor, so the
    // synchronized update can run and wake this thread when the reply ends.
    server.getInstance(0, 0, getClientId(), getAppId(), this);

    try
    {
      // There is no timeout. The call returns only after update's notify, or after an exception
      // that is logged.
      this.wait();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // If the reply had no instance item, this still returns 0 after being woken.
    return m_instanceId;
  }

  @Override
  public int getBackupSetId()
  {
    return getEntity().getBackupsetId();
  }

  public String getBackupSetName()
  {
    return getEntity().getBackupSetIdNameItem().getName();
  }

  public void setCopyRetention(Vector copyRetention)
  {
    this.copyRetention = copyRetention;
  }

  public Vector getCopyRetention()
  {
    return this.copyRetention;
  }

  public void setRetentionCycle(int retentionCycle)
  {
    this.retentionCycle = retentionCycle;
  }

  public int getRetentionCycle()
  {
    return this.retentionCycle;
  }

  public void setRetentionTime(int retentionTime)
  {
    this.retentionTime = retentionTime;
  }

  public int getRetentionTime()
  {
    return this.retentionTime;
  }

  public void setUserNameItem(IdNameItem item)
  {
    m_userNameItem = item;
  }

  public IdNameItem getUserNameItem()
  {
    return m_userNameItem;
  }

  public void setPrePostPassword(String pwd)
  {
    m_prepostPassword = pwd;
  }

  public String getPrePostPassword()
  {
    return m_prepostPassword;
  }

    public void menuAction(final String text)
    {
        // Google Cloud virtual server subclients accept no menu action unless that feature is
        // enabled; only a notice is shown.
        if (GUIMessage.isVirtualServerIDA(getAppId()) && Utilities.getVirtualServerVendor(getEntity()) == VSVendor.GOOGLE_CLOUD) {
            if (!Utilities.isGoogleCloudOperationEnabled()) {
                Utilities.showInfoMessage(ClientStringBank.Google_Cloud_Warning.getI18n());
                return;
            }
        }

        // The four backup-style labels start a backup here only with the old scheduler. Otherwise
        // they pass through to the later branches and the superclass.
        if (Boolean.valueOf(UserPreferences.instance().isOldScheduler()) && (text.equals(TreenodeStringBank.Backup_Now.getI18n()) || text.equals(StringBank.BACKUP.getI18n()) || text.equals(StringBank.MIGRATE_1.getI18n()) || text.equals(StringBank.ARCHIVE_1.getI18n())))
        {
            executeBackupActionInNewThread();
        }
        else if (text.equals(Utilities.PROPERTIES))
        {
            // Properties opens on a pool thread, so the lock and server calls in propertyAction
            // run off the calling thread.
            executePropertyActionInNewThread();
        }
        else if (text.equals(Utilities.DELETE))
        {
            // A subclient already marked for delete skips deleteAction's checks and confirmations
            // and is deleted directly.
            if (isMarkedForDelete())
            {
                mDeleteAction();
            }
            else
            {
                deleteAction();
            }
        }else if (text.equals(Dialog2StringBank.MANAGE_3DFS_SHARE.getI18n()))
        {
            open3dfsShare();
        } 
        else if (text.equals(Utilities.VIEW_SCHEDULES))
        {
            scheduledJobAction();
        }
        else if (text.equals(StringBank.EXTERNAL_DATA_PROCESSOR.getI18n())) {
            extDataProcessorAction();
        }
        else if (text.equals(TreenodeStringBank.List_Snaps.getI18n()))
        {
            (new BackupSetNode.BrowseSnaps(getEntity(), 0, 0, 0, 0, CommCellRuntimeContext.DEFAULT_DOMAIN_ID)).actionPerformed(null);
        }
        else if ((text.equals(Utilities.VIEW_BACKUP_HISTORY)) || (text.equals(StringBank.VIEW_MIGRATION_HISTORY_1.getI18n())) || (text.equals(StringBank.VIEW_ARCHIVE_HISTORY_1.getI18n())) || (text.equals(TreenodeStringBank.JobHistory.getI18n())))
        {
            viewBackupHistoryAction();
        }
        else if ((text.equals(StringBank.ERASE_MIGRATED_DATA.getI18n())) || (text.equals(StringBank.ERASE_DATA.getI18n())))
        {
            prunData();
        }
        else if ((text.equals(StringBank.BROWSE_BACKUP_DATA.getI18n())) || (text.equals(StringBank.RESTORE.getI18n())) || (text.equals(TreenodeStringBank.DocViewBrowse.getI18n())))
        {
            browseAction(false,true,false);
        }
        else if (text.equals(StringBank.FIND.getI18n()))
        {
            browseAction(false,false,false);
        }
        else if (text.equals(getReplicateConfigurationActionString()))
        {
            // Windows and Unix file system subclients open file system live sync. Every other type
            // opens the VSA replication dialog.
            if(GUIMessage.isWindowsFileSystemIDA(getAppId()) || GUIMessage.isUnixFileSystem(getAppId()) ) 
            {
            	liveSyncForFileSystemAction(); 
            }
            else
            {
            	replicationAction(false,false,TaskOperationType.SITE_REPLICATION);
            }
        }
        else if (text.equals(getBlockReplicateVMActionString()))
        {
            VMwareBlockLevelreplicationAction(getContext());
        }
        else if (text.equals(getBlockReplicationEnableDisableString())) {
        	VMwareBlockLevelreplicationEnableDisableAction(getContext());
        }
        else if (text.equals(StringBank.Block_Replication_Status.getI18n()))
		{
            vsaBlockLevelMonitorAction();
		}
        else if (text.equals(getReplicationMonitorString()))
        {
            replicationMonitorAction();
        }
        
        
        /////////One Touch/////
        else if (text.equals(ClientStringBank.One_touch_config.getI18n()))
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                }
            });
        }
        
        else if (text.equals(StringBank.BACKUP_PERFORMANCE_TEST.getI18n()))
        {
            // Builds a backup task, marks it as a performance job and sets its subtask to backup
            // before the task dialog opens.
            CVTask task = BackupTaskUtil.createTask(this, TaskOperationType.BACKUP);
            task.getJob().getOptions().getCommonOpts().getPerfJobOpts().setIsPerformanceJob(true);
            task.getJob().getSubTask().setOperationType(TaskOperationType.BACKUP);
            
            String result = TaskDialog.showDialog(task, BaseFrame.instance());
            // Submits only when the dialog returns the OK result.
            if(result == BasicJDialog.OK)
            {
                BackupTaskUtil.submitTask(task);
            }
        }
        else if (text.equals(DeviceNode.SNAP_TO_TAPE))
        {
            // Runs a backup copy against the data storage policy that getDataArchiveGroup reports.
            SubClientDataHelper.runBackupCopy(this.getDataArchiveGroup(), this.getContext(), this.getClientId(), this.getAppId(), this.getInstanceId(), this.getBackupSetId(), this.getId());
        }
        else if (text.equals(DeviceNode.DELAYED_CATALOGING))
        {
            runDelayedCataloging();
        }
        else if (text.equals(StringBank.CREATE_CLONE.getI18n()))
        {
            cloneAction();
        }
        else if(text.equals(Utilities.ASSOCIATE_WITH_SCHEDULE))
        {
            associateWithSchedulePolicy();
        }
        else if (text.equals(StringBank.Point_in_time_views.getI18n()))
        {
        	pointInTimeViewAction();
        }
        else if (text.equalsIgnoreCase(StringBank.RUN_FLA.getI18n()))
        {
        	new ContentIndexingAction(this,true).actionPerformed(null);
        }
        else if (text.equals(getCopyToString()))
        {
        	browseAction(false,true,true);
        }
        else if (text.equals(getGUIVMClientCreationString()))
        {
        	VMClientCreationAction();
        }
        else
        {
            // Any label not handled here goes to the superclass handler.
            super.menuAction(text);
        }
    }
    
  
    
    private void VMClientCreationAction()
    {
    	// Only RemoteException is caught. In both outcomes of that call the busy cursor is reset
    	// afterwards.
    	Utilities.setBusyCursor();
    	try {
			VMWIDAContext.previewInventory(getEntity(), null, null, true);
			Utilities.showInfoMessage(StringBank.SUCCESS_1.getI18n());
		} catch (RemoteException e) {
			e.printStackTrace();
			Utilities.showErrorMessage(e.getMessage());
		}
    	Utilities.resetBusyCursor();
    	return;
    }
    
    

	private void pointInTimeViewAction( )
    {
    	// The entity is built from this node's ids and names and passed to the point-in-time views
    	// dialog.
    	SubClientEntity subclientEntity = new SubClientEntity();
    	subclientEntity.setClientId(getClientId());
    	subclientEntity.setApplicationId(getAppId());
    	subclientEntity.setBackupsetId(getBackupSetId());
    	subclientEntity.setBackupsetName(getBackupSetName());
    	subclientEntity.setSubclientId(getIdNameItem().getId());
    	subclientEntity.setSubclientName(getIdNameItem().getName());
    	subclientEntity.set_type_(EntityType.SUBCLIENT_ENTITY);
    	
    	// getNFSGenericEntity is called twice here, so the template lookup, and any error dialog
    	// it shows, runs twice when templates exist.
    	if(getNFSGenericEntity()!=null){
    		new PointIntimeViewsDialog(getContext(),subclientEntity,getNFSGenericEntity()).showDialog();
    	}
    }
    
    private GenericEntity getNFSGenericEntity(){
    	// Only a backup set parent is used. Any other parent gives null without a message.
    	CommNetTreeNode backupSetNode =(CommNetTreeNode)getParent();
    	
    	if(backupSetNode instanceof BackupSetNode)
    	{
    		// The subclient policy id is used to look up the templates of that policy.
    		IdNameItem subclientPolicy = ((BackupSetNode)backupSetNode).getSubclientPolicy();
    		ISubclientTemplate subclientTemplate[] = DataService.getInstance(getContext())
    																	.getSubclientService()
    																	.getSubclientTemplates(subclientPolicy.getId());
    		// The entity is built from the first template, with fixed client, application and
    		// instance ids and the policy id as backup set id.
    		if(subclientTemplate.length >0){
    			GenericEntity nfsSubclientEntity = new GenericEntity();
    			nfsSubclientEntity.setClientId(2);
    			nfsSubclientEntity.setApplicationId(1030);
    			nfsSubclientEntity.setInstanceId(1);
    			nfsSubclientEntity.setBackupsetId(subclientPolicy.getId());
    			nfsSubclientEntity.setSubclientId(subclientTemplate[0].getId());
    			nfsSubclientEntity.setSubclientName(subclientTemplate[0].getName());
    	    	nfsSubclientEntity.set_type_(EntityType.SUBCLIENT_ENTITY);
    	    	
    	    	return nfsSubclientEntity;
    		}
    		else
    		{
        	    // With no template an error dialog names the current user, and null is returned,
        	    // so the caller opens no dialog.
        	    Utilities.showErrorMessage( MessageFormat.format( IdaStringBank.Manage_PIT_View_Error.getI18n(), CommCellRuntimeContext.instance(getContext()).getUserName() ) );
        	    return null;
    		}
    	}
    	else{
    		return null;
    	}
    }

	private void associateWithSchedulePolicy() {
    	SchedulePolicyChooserDialog scpd = new SchedulePolicyChooserDialog(getEntity());
    	scpd.setVisible(true);
    	
    }

    public void cloneAction()
    {
        // Opens the browse options dialog in clone mode for this subclient.
        BrowseOptionDialogBeta bgbDialog = new BrowseOptionDialogBeta(true,true,this,true);
        bgbDialog.setAppID(getAppId());
        bgbDialog.setSubClientIdForBrowse(getIdNameItem());
        bgbDialog.setVisible(true);
    }
    

    public void browseAction(boolean showChart,boolean compatibleMenu,boolean showPit)
    {
        // Sets the browse subclient id before the dialog is built, so the dialog sees it.
        setSubClientIdForBrowse(getId());
        
        // showPit picks the constructor that takes the extra true argument.
        BrowseOptionDialogBeta bgbDialog = showPit?
    										new BrowseOptionDialogBeta(false,false,this,compatibleMenu,true):
    										new BrowseOptionDialogBeta(false,false,this,compatibleMenu);
        
        bgbDialog.setAppID(getAppTypeId());
        bgbDialog.setSubClientIdForBrowse(getIdNameItem());
        
        // With showChart the dialog is not shown; OK is triggered directly with the chart enabled.
        if(showChart)
        {
            bgbDialog.setEnableBrowseChart(showChart);
            bgbDialog.okButtonActionPerformed((ActionEvent)null);
        }
        else
        {
        	// Otherwise the dialog is shown only when isShowBrowseForVMWare allows it.
        	if(bgbDialog.isShowBrowseForVMWare())
        	{ 
        		bgbDialog.setVisible(true);
        	}
        }
    }

    
    public void replicationAction()
    {
         // Building the dialog is the whole action here; no further call is made on it.
         new SyncConfigurationDialog(getContext(),this);
    	
    }
    public void liveSyncForFileSystemAction(){
    	setSubClientIdForBrowse(getId());
        // The browse options are prepared and handed to the live sync configuration dialog, which
        // runs init.
        BrowseOptionDialogBeta bgbDialog = new BrowseOptionDialogBeta(false,false,this,true);
        bgbDialog.setAppID(getAppTypeId());
        bgbDialog.setSubClientIdForBrowse(getIdNameItem());
        bgbDialog.setShowDialog(true);
        new FileSystemLiveSyncConfigureDialog(super.getContext(),bgbDialog).init();
    }
    
    public void replicationAction(boolean showChart,boolean compatibleMenu,TaskOperationType siteReplication)
    {
    	setSubClientIdForBrowse(getId());
        BrowseOptionDialogBeta bgbDialog = new BrowseOptionDialogBeta(false,false,this,compatibleMenu);
        bgbDialog.setAppID(getAppTypeId());
        bgbDialog.setSubClientIdForBrowse(getIdNameItem());
        bgbDialog.setShowDialog(true);
        // Sets four extended options on the browse dialog before handing it to the replication
        // configuration dialog.
        bgbDialog.setExtendedOption(91, true);
        bgbDialog.setExtendedOption(59, false);
        bgbDialog.setExtendedOption(60, true);
        bgbDialog.setExtendedOption(98, true);
        // The backup set and subclient ids on the entity are zeroed so the lookup finds the
        // instance node.
        CvEntity vsInstEntity= getEntity();
        vsInstEntity.setBackupsetId(0);
        vsInstEntity.setSubclientId(0);
        
        CommNetTreeNode instanceNode = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(vsInstEntity);
        // Opens only when the instance node is a VSInstanceNode with a known vendor. Otherwise
        // nothing happens and no message is shown.
        if(instanceNode instanceof VSInstanceNode && ((VSInstanceNode)instanceNode).getInstanceVendor()!=null){
        	new VSAReplicationConfigureDlg( super.getContext(), bgbDialog,((VSInstanceNode)instanceNode).getInstanceVendor()).init(); 
        }
    }
    public void vsaBlockLevelMonitorAction(  ){
    	// Builds the block-level monitor feature for this node and shows it.
    	VSABlockLevelReplicationMonitor vsaBlockLevelReplicationMonitor = new VSABlockLevelReplicationMonitor(this);
    	FeatureFactory.getFactory().showFeature(vsaBlockLevelReplicationMonitor.createFeature(), false);
    }
    public void VMwareBlockLevelreplicationEnableDisableAction(IContext context){
    	boolean enableBLRUIObject = true;
    	// Only the Disable label turns the local flag off. Every other label keeps it on and
    	// requires the config check.
    	if(getBlockReplicationEnableDisableString().equals(StringBank.Block_Replication_Disable.getI18n())){
    		enableBLRUIObject = false;	
    	}
    		
    	if(enableBLRUIObject && !isBlockReplicationConfigAllowed()){
    		return;
    	}
        try
        {
           
           // The request carries the ENABLE operation type. The local flag set below takes
           // enableBLRUIObject.
           SetVMBlockLevelReplicationReq reqObj = new SetVMBlockLevelReplicationReq();
           reqObj.setSubclientId(getId());
           reqObj.setOpType(SetReplicationOPType.ENABLE);
           Object enableResp = null;
           enableResp = XMLServerObject.getInstance( context ).requestServer(reqObj);
           if(enableResp instanceof GenericResp){
               GenericResp sMsg =  (GenericResp)enableResp;
               // A server error with a message stops here, before the local flag is changed.
               if(sMsg!=null && sMsg.getErrorCode() != 0 && sMsg.getErrorMessage()!=null){
            	   Utilities.showErrorMessage(sMsg.getErrorMessage());
            	   return;
               }
           }
        	// On success the subclient's block-level replication flag is updated and the
        	// configuration flow opens.
        	setBLockLevelReplicationSetOnSubclient(enableBLRUIObject);
        	VMwareBlockLevelreplicationAction(getContext());
       }catch (RemoteException e)
       {
           e.printStackTrace();
       }
    }
    public boolean isBlockReplicationConfigAllowed( ){
    	// Loads the subclient's dynamic contents from the server, then reports true.
    	VSACommonUtils.getSubclientDynamicContents(getContext(), getId());
    	return true;
    }
    public void VMwareBlockLevelreplicationAction(IContext context)
    {
    	// A storage policy id of 1 or less, including the -1 placeholder, stops the flow with an
    	// error naming this subclient.
    	if(getDataArchiveGroup().getId()<=1)
		{
			// should not configure site replication without storage policy configured
			Utilities.showErrorMessage(MessageFormat.format(TreenodeStringBank.treenode_Subclient_Block_Replication_No_Storage_Policy_Error.getI18n(), getName()));
			return;
		}
        CVTask task = null;
        
        
    	if(!isBlockReplicationConfigAllowed()){
    		return;
    	}

        // task is still null at this point, so the browse options and a new block replication task
        // are built.
        if ( task == null )
        {
            setSubClientIdForBrowse(getId());
            BrowseOptionDialogBeta bgbOptions = new BrowseOptionDialogBeta(false,false,this,false);
            bgbOptions.setAppID(getAppTypeId());
            bgbOptions.setSubClientIdForBrowse(getIdNameItem());
            bgbOptions.setShowDialog(true);
            bgbOptions.setExtendedOption(91, true);
            bgbOptions.setExtendedOption(59, false);
            bgbOptions.setExtendedOption(60, true);
            bgbOptions.setExtendedOption(107, true);
              
        	CommNetTreeNode rootNode = bgbOptions.getRoot();
        	// The site replication operation type is set only when the browse root's top node is a
        	// ClientRootNode2.
        	if ( rootNode != null && rootNode.getRoot() instanceof ClientRootNode2 )
        	{
        	    ((ClientRootNode2)rootNode.getRoot()).setTaskOperationType(TaskOperationType.SITE_REPLICATION);
        	}
        	// The restore action is built on the browse root and creates the block replication
        	// task.
        	RestoreAction act = new RestoreAction((CommNetBrowseTreeNode)rootNode);
        	task = act.createBlockReplicationTask();

           
        }
        else
        {
            task.setEditing(true);
        }
        
        
        if ( task != null )
        {
            	// The task is marked as being edited before either dialog opens.
            	task.getTaskInfo().getTask().setIsEditing(true);
                VSARestoreDialog  vsaDialog = null;
                CVTask currTask = task;
                // The VSA wizard is used when the task supports it. Otherwise the plain task
                // dialog runs and sends the edit on OK.
                if (Utilities.isVSARestoreWizardSupported(currTask))
                {
                    vsaDialog = new VSARestoreDialog(BaseFrame.instance(),
                        RestoreStringBank.VSA_Restore_Restore_VM.getI18n(),
                        true,
                        800,
                        460,
                        currTask) ;
            
                    VSARestoreController control = new VSARestoreController(
                        BaseFrame.instance(), RestoreStringBank.VSA_Restore_Restore_VM.getI18n()) ;

                    VirtaulServerInstanceInfo instInfo;
					try {
						instInfo = VMWIDAContext.getInstanceProperty (
								currTask.getSourceAppId()) ;
					} catch (RemoteException e) {
						// When the instance properties cannot be fetched, an empty info object is
						// used so the wizard still opens.
						instInfo = new VirtaulServerInstanceInfo();
						e.printStackTrace();
					}

                    //
                    // Initialize the dialog and all related stuff.
                    //
                    control.initPageVectors(vsaDialog, currTask, instInfo) ;
                    control.addPages() ;
                    //
                    // Set the properties for the dialog.
                    //
                    vsaDialog.setWizardController( control) ;
                    vsaDialog.setDisposeOnClose(true);
                    vsaDialog.setVisible(true) ;
                }
                else 
                {
                	String result;
                	result = TaskDialog.showDialog(currTask, this);                	                	                
                    // Only an OK result sends the EDIT request with the task serialized to XML.
                    if ( result != null && result.equalsIgnoreCase(BasicJDialog.OK) )
                    {
                        try
                        {
                        	SetVMBlockLevelReplicationReq reqObj = new SetVMBlockLevelReplicationReq();
                            reqObj.setSubclientId(currTask.getSourceAppId().getSubclientId());
                            reqObj.setBlockLevelReplicationTaskXML(Utilities.serialiseToXML(currTask.getTaskInfo()));
                            reqObj.setOpType(SetReplicationOPType.EDIT);
                            Object enableResp = null;
                            enableResp = XMLServerObject.getInstance( context ).requestServer(reqObj);
                            
                            
                            if(enableResp instanceof GenericResp){
                                GenericResp sMsg =  (GenericResp)enableResp;
                                // An error message from the server stops the flow before the
                                // recovery options are sent.
                                if(sMsg!=null && sMsg.getErrorCode() != 0 && sMsg.getErrorMessage()!=null){
                                	Utilities.showErrorMessage(sMsg.getErrorMessage());
                                	return;
                                }
                            }
                           
                            BLRRecoveryOptions blrRecoveryOpts = getBLRRecoveryOptions();
                        	// Without stored recovery options, only the edit request is sent.
                        	if(null==blrRecoveryOpts)
                        	{
                        		return;
                        	}
                        	SetBLRRecoveryOptionsXMLReq blrOptionsReqObj = new SetBLRRecoveryOptionsXMLReq();
                        	blrOptionsReqObj.setSubclientId(currTask.getSourceAppId().getSubclientId());
                        	blrOptionsReqObj.setBlrRecoveryOptionsXML(Utilities.serialiseToXML(blrRecoveryOpts));
                        	// The recovery options go in a second request for the same subclient
                        	// id. An error there is shown but does not undo the edit.
                        	telnerex.msgs.App.GenericResp param = 
                           		(telnerex.msgs.App.GenericResp)
                           		XMLServerObject.getInstance(getContext()).requestServer(blrOptionsReqObj);

                           if(param != null && param.getErrorCode() != 0 && param.getErrorMessage() !=null)
                           {
                               Utilities.showErrorMessage(param.getErrorMessage());
                           }
                        } catch (RemoteException __ex)
                        {                           
                            __ex.printStackTrace();
                        }
                     }
                }
        }

    }
    
    public void replicationMonitorAction()
    {
    	// filter for FS app id - not supported
    	if(GUIMessage.isWindowsFileSystemIDA(getAppId()) || GUIMessage.isUnixFileSystem(getAppId()) ){
    		// File system subclients return here without any monitor.
    		return;
    	}
    		
    	VSAReplicationMonitor vsaReplicationMonitor = new VSAReplicationMonitor(this);
    	FeatureFactory.getFactory().showFeature(vsaReplicationMonitor.createFeature(), false);
    }

    public int getAppTypeId()
    {
    	CvEntity cvEntity = getEntity();
		// The entity's application id is used when an entity exists. Otherwise the parent's id is
		// used, or 0 when there is no parent.
		if(cvEntity!=null){
			return cvEntity.getApplicationId();
		}
		else
		{
			if(getParent() == null)
				return 0;
			
			return ((CommNetTreeNode)getParent()).getId();
		}
    }  

    
    protected void prunData()
    { 
        // The old scheduler uses the archive prune action. Otherwise the erase data action runs.
        if ( UserPreferences.instance().isOldScheduler() )
        {
            ArchivePrunAction act = new ArchivePrunAction ( getContext() ) ;
            act.performAction ( this ) ;         
        }
        else
        {
            new EraseDataAction( this ).actionPerformed(null);
    }
    }
    
    protected void mDeleteAction()
    {   

        // When a snapshot volume unit is set, its subclient is sent the same control operation 2
        // first, then the subclient itself is. Both calls go through getDefaultInstanceId, which
        // may block.
        if (getSnapshotVolumeUnitId() > 0)
        {
           CommCellRuntimeContext.instance(getContext()).getGUIServer().
              subClientControlForSnapshotVolumeUnit (
                new IdNameItem(getClientId(), getClientName()) , 
                new IdNameItem(getAppId(),getAppTypeName()),
                new IdNameItem(getDefaultInstanceId(),""), 
                new IdNameItem(getBackupSetId(), getBackupSetName()) , 
                getIdNameItem(),
                getSnapshotVolumeUnit(),2,this);
        }
        
        CommCellRuntimeContext.instance(getContext()). getGUIServer().
          subClientControl(
              new IdNameItem(getClientId(), getClientName()) , 
              new IdNameItem(getAppId(),getAppTypeName()),
              new IdNameItem(getDefaultInstanceId(),""), 
              new IdNameItem(getBackupSetId(), getBackupSetName()) , 
              getIdNameItem(),
              2,this);
    }
    
	protected void viewBackupHistoryAction()
    {
        // The job history filter dialog gets this node's client, application, instance, backup set
        // and node ids.
        new BackupJobHistoryFilterDialog(this, getClientId(), getAppId(), getDefaultInstanceId(), getBackupSetId(), Id).setVisible(true);
    }

	protected boolean isReplicationSupported() {
		//SubClient of I-Series agent should not have replication option
		if(SubClientDataHelper.isIseriesDRSubclient(this)){
			return false;
		}

		// Indexing V2 discovered VM instances need VM live sync to be enabled
		if ( bIndexingV2DiscoveredVMInstance && !Utilities.isVSAVMLiveSyncEnabled()) {
			return false;
		}

		// Three gates must all pass: VSA replication is allowed, the client is version 10 or
		// later, and the app is a virtual server type.
		if (Utilities.isVSAReplicationAllowed() 
				&& ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getClientId()) 
				&& GUIMessage.isVirtualServerIDA(getAppTypeId())) {
			// The instance node's vendor answers first without caching anything. Amazon is
			// accepted only on this branch, behind its own flag.
			if( vsInstanceInfo == null ){
	            CvEntity entity = getEntity();
	            entity.setBackupsetId( 0 );
	            entity.setSubclientId( 0 );
	            CommNetTreeNode node = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem( entity );
	            if( node instanceof VSInstanceNode && ((VSInstanceNode)node).getInstanceVendor() != null ){
	                return ( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.VMW || 
	                		( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.MICROSOFT && Utilities.isHypervLivesyncEnabled()) || 
	                		((VSInstanceNode)node).getInstanceVendor() == VSVendor.AZURE ||
	                		((VSInstanceNode)node).getInstanceVendor() == VSVendor.AZURE_V2 ||
	                		((VSInstanceNode)node).getInstanceVendor() == VSVendor.AZURE_STACK ||
	                		( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.AMAZON && Utilities.isAmazonLivesyncEnabled()) || 
	        				( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.OPENSTACK && Utilities.isOpenStackLivesyncEnabled()) || 
	        				( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.NUTANIX  && Utilities.isNutanixLivesyncEnabled())) ;
	            }
	            try{
	            	// When no instance node with a vendor is found, the instance properties are
	            	// fetched once and cached in vsInstanceInfo for later calls.
	            	vsInstanceInfo = VMWIDAContext.getInstanceProperty(getEntity());
	            } catch( RemoteException e ){
	            	e.printStackTrace();
	            }
	        }
			// The cached vendor is then checked. Hyper-V, OpenStack and Nutanix each need their
			// own live sync flag.
			if( vsInstanceInfo != null && ( vsInstanceInfo.getVendor() == VSVendor.VMW ||
					( vsInstanceInfo.getVendor() == VSVendor.MICROSOFT && Utilities.isHypervLivesyncEnabled()) || 
					vsInstanceInfo.getVendor() == VSVendor.AZURE ||
					vsInstanceInfo.getVendor() == VSVendor.AZURE_V2 ||
					vsInstanceInfo.getVendor() == VSVendor.AZURE_STACK ||
					( vsInstanceInfo.getVendor() == VSVendor.OPENSTACK && Utilities.isOpenStackLivesyncEnabled()) ||
					( vsInstanceInfo.getVendor() == VSVendor.NUTANIX && Utilities.isNutanixLivesyncEnabled()))){
				return true;
			} else{
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public String[] getPopupStrings() {

		// Restricted right-click menus get short lists for file system and SharePoint document
		// subclients. Other app types fall through to the full menus.
		if (RuntimeContext.isRightClickMenuOptionsRestricted()) {
			CvEntity entity = getEntity();		
			if (entity != null) {
				if(GUIMessage.isFileSystemIDA(entity.getApplicationId())) {					
					return new String[] { 
							getBackupTaskString(),
							isBrowseSupported()?getBrowseBackupDataString():null,
							GUIMessage.isIndexBasedIDA(getAppId()) && !isIndexingBackupSubClient() ? StringBank.FIND.getI18n() : null};
				}else if(GUIMessage.isSharePointDoc(getAppTypeId())) {
					return new String[] { 
							getBackupTaskString(),
							isBrowseSupported()?getBrowseBackupDataString():null,
							GUIMessage.isIndexBasedIDA(getAppId()) ? StringBank.FIND.getI18n() : null};
				}	
			}
		}
		
		// Checked on every menu build, so a Splunk subclient shows the notice and returns null
		// each time its menu is requested.
		if( getType() != null && getType() == DistributedClusterType.SPLUNK) {
			Utilities.showInfoMessage(ClientStringBank.Splunk_Warning.getI18n());
			return null;
		}
		
		
		// Subclients three levels below an EDC-discovered client get a fixed five-entry menu.
		if (getParent() != null && getParent().getParent() != null
				&& getParent().getParent().getParent() != null
				&& getParent().getParent().getParent() instanceof ClientNode
				&& ((ClientNode) getParent().getParent().getParent())
						.isEdcDiscoveredClient()) {
			return new String[] {
					GUIMessage.isDMA(getAppId()) ? StringBank.VIEW_MIGRATION_HISTORY_1
							.getI18n() : Utilities.VIEW_BACKUP_HISTORY,
					Utilities.VIEW_SCHEDULES, Utilities.ASSOCIATE_WITH_SCHEDULE,
					"", Utilities.PROPERTIES };
		} else if (getParent() != null && getParent().getParent() != null && getParent().getParent().getParent() != null
				&& getParent().getParent().getParent() instanceof ClientNode && ((ClientNode) getParent().getParent().getParent()).isEdgeDriveClient() ) {
			// The list is filled in an instance initializer, so its entries reflect the node's
			// state when the menu is built. The parent has to be a BackupSetNode, because it is
			// cast below.
			@SuppressWarnings("serial")			
			ArrayList<String> menus = new ArrayList<String>() {
				{
					if (Utilities.isEdgeDriveEnabled()) {
						add(Utilities.VIEW_BACKUP_HISTORY);
					}
					
					boolean pst = false;
					ClientNode client = ClientsNode.instance(getContext()).getClientForId(getClientId());					
					if (client != null) {
						pst = client.isNFSObjectStoreClient();
					}					
					if(!pst) {
						add(Utilities.VIEW_SCHEDULES);
						add(Utilities.ASSOCIATE_WITH_SCHEDULE);
					}
					// For an NFS object store client with a non-default backup set, the
					// point-in-time item is inserted at position 0.
					if (!((BackupSetNode) getParent()).isDefault() && pst == true) {
						add(0, StringBank.Point_in_time_views.getI18n());
					}
					add("");
					if (!isDefault()) {
						add(StringBank.DELETE.getI18n());
					}
					add(Utilities.PROPERTIES);
				}				
			};
			String[] values = new String[menus.size()];
			return menus.toArray(values);
		} else if ( getAppTypeId() == 600 ) {
			// App type 600 gets its own menu. getClientNode has to return a node, because the
			// condition reads it without a check.
			@SuppressWarnings("serial")			
			ArrayList<String> menus = new ArrayList<String>() {
				{
					if(!getClientNode().isMiniSRMClient() && !isMarkedForDelete()) {
						add("");
					}
					add( TreenodeStringBank.JobHistory.getI18n() );
					add( Utilities.VIEW_SCHEDULES );
					add( Utilities.ASSOCIATE_WITH_SCHEDULE );
					add( "" );
					add( StringBank.OPERATION_WINDOW.getI18n() );
					if (!isDefault()) {
						add( Utilities.DELETE );
					}
					add( "" );
					add( Utilities.PROPERTIES );
				}				
			};
			String[] values = new String[menus.size()];
			return menus.toArray(values);
		} else if (GUIMessage.isDMA(getAppId())) {
			// DMA app types get a migrate-style menu. App id 82 and SharePoint data migrators
			// never get the erase item, and it also needs a selective deletion license.
			@SuppressWarnings("serial")
			ArrayList<String> menus = new ArrayList<String>() {
				{
					if (!isMarkedForDelete()) {
						add(StringBank.MIGRATE_1.getI18n());
					}
					if (GUIMessage.isSharePointDataMigratorIda(getAppId())){
						add(getBrowseBackupDataString());
					}
					add(Utilities.getFindMediaMenuStringForSubClient());
					if (getAppId() != 82 && !GUIMessage.isSharePointDataMigratorIda(getAppId())
							&& LicenseType.instance(getContext()).isSelectiveDeletionLicensed()
							&& !isMarkedForDelete()) {
						add(StringBank.ERASE_MIGRATED_DATA.getI18n());
					}
					add("");
					add(StringBank.FIND.getI18n());
					add(StringBank.VIEW_MIGRATION_HISTORY_1.getI18n());
					add(StringBank.VIEW_SCHEDULES.getI18n());
					add(Utilities.ASSOCIATE_WITH_SCHEDULE);
					add(Utilities.getOperationWindowsMenu());
					add("");
					if (!isDefault()) {
						add(Utilities.DELETE);
						add("");
					}
					add(Utilities.PROPERTIES);
				}
			};
			String[] values = new String[menus.size()];
			return menus.toArray(values);
		} else if (isMarkedForDelete()) {
			// Subclients marked for delete keep backup, browse, find and history entries. Delete
			// is offered only when the subclient is not default and not an indexing backup.
			@SuppressWarnings("serial")
			ArrayList<String> menus = new ArrayList<String>() {
				{
					add(getBackupTaskString());
					if (isBrowseSupported()) {
						add(getBrowseBackupDataString());
					}
					if( is3dfsShareSupported() ) {
						add( Dialog2StringBank.MANAGE_3DFS_SHARE.getI18n() );
					}
					add(Utilities.getFindMediaMenuStringForSubClient());
					add("");
					if (GUIMessage.isIndexBasedIDA(getAppId())) {
						add(StringBank.FIND.getI18n());
					}
					add(Utilities.VIEW_BACKUP_HISTORY);
					add(Utilities.VIEW_SCHEDULES);
					add(Utilities.getOperationWindowsMenu());
					add("");
					if (!isDefault() && !isIndexingBackupSubClient()) {
						add(StringBank.DELETE.getI18n());
					}
					add(StringBank.PROPERTIES.getI18n());
				}
			};
			String[] values = new String[menus.size()];
			return menus.toArray(values);
		} else {
			boolean hasSubClientPolicy = false;

			if (getParent() instanceof BackupSetNode) {
				hasSubClientPolicy = ((BackupSetNode) getParent())
						.hasSubclientPolicy();
			}

			// A backup set with FLR replication limits every subclient under it to three entries.
			if (getParent() instanceof BackupSetNode
					&& ((BackupSetNode) getParent()).hasFlrReplicationSet()) {
				return new String[] {
						Utilities.getFindMediaMenuStringForSubClient(),
						Utilities.VIEW_BACKUP_HISTORY, Utilities.PROPERTIES };
			}

			// Query once whether the VM instance was discovered through Indexing V2
			if ( GUIMessage.isVirtualServerIDA(getAppTypeId()) && 
					!bIndexingV2DiscoveredVMInstanceQueried) {
				// The Indexing V2 discovery result is fetched once here and cached.
				// isReplicationSupported, isVMWareBlockLevelReplicationAllowed and
				// isGUIVMClientCreationAllowed all read it, so it has to be set before they run
				// below.
				bIndexingV2DiscoveredVMInstance = Utilities.isIndexingV2DiscoveredClient( getEntity(), getContext() );
				bIndexingV2DiscoveredVMInstanceQueried = true;
			}
			boolean bIsReplicationSupported = isReplicationSupported();
			boolean bIsVMWareBlockLevelReplicationAllowed = isVMWareBlockLevelReplicationAllowed();
			boolean bIsGUIVMClientCreationAllowed = isGUIVMClientCreationAllowed();	
			boolean isFileSystemLiveSyncSupported = Utilities.isFileSystemLiveSyncSupported( getContext(), this );
			boolean isSharePointDocScan = GUIMessage.isSharePointDoc(getAppTypeId());
			boolean isCopyToSupported = Utilities.isCopyToSupported( getContext(), this );
		    // Fixed 33-slot layout in which disabled entries are null. The replication group (4 to
		    // 7), block-level group (9 to 12) and live sync group (13 to 16) each open with a
		    // label ending in "->" and close with "<-". Slot 29 carries a "*" prefix when the
		    // subclient has a policy, is default, or is an indexing backup.
		    String tmp[] = new String[] {
		    		/* 0 */ isIndexStorePool() ? null : getBackupTaskString(),
		    		/* 1 */ isIndexStorePool() ? null : (isBrowseSupported() ? getBrowseBackupDataString() : null),
		    		/* 2 */ (getCloudAppsInstanceType()==CloudAppsInstanceType.GOOGLE_DRIVE ||
		    				 getCloudAppsInstanceType()==CloudAppsInstanceType.GOOGLE_MAIL ||
		    				 getCloudAppsInstanceType()==CloudAppsInstanceType.ONEDRIVE ||
		    				 isSharePointDocScan
		    				 ||(GUIMessage.isVirtualServerIDA(this.getAppTypeId()) && Utilities.isVirtualMachineCIEnabled()))
		    		          && Utilities.isEnableDatAnalyticsForClient() ? StringBank.RUN_FLA.getI18n() : null,
		    		/* 3 */ is3dfsShareSupported() ? Dialog2StringBank.MANAGE_3DFS_SHARE.getI18n() : null,
		    		/* 4 */ bIsReplicationSupported ? (getReplicationString() +"->") : null,
		    		/* 5 */ bIsReplicationSupported ? getReplicateConfigurationString() : null,
		    		/* 6 */ bIsReplicationSupported ? getReplicationMonitorString() : null,
		    		/* 7 */ bIsReplicationSupported ? "<-" : null,
		    		/* 8 */ (bIsGUIVMClientCreationAllowed ? getGUIVMClientCreationString() : null),
		    		/* 9 */ (bIsVMWareBlockLevelReplicationAllowed ? (getVMWareBLockLevelReplicationConfigString()+"->") : null),
		    		/* 10*/ (bIsVMWareBlockLevelReplicationAllowed ? getBlockReplicateVMString() : null),
		    		/* 11*/ (bIsVMWareBlockLevelReplicationAllowed && isVmwareBLockLevelReplicationSetOnSubclient() ? getBlockReplicationMonitorString() : null),
		    		/* 12*/ (bIsVMWareBlockLevelReplicationAllowed ? "<-" : null),
		    		// File System Live Sync starts here
		    		/* 13*/ (isFileSystemLiveSyncSupported ? (getReplicationString() + "->") : null),
		    		/* 14*/ (isFileSystemLiveSyncSupported ? getReplicateConfigurationString() : null),
		    		/* 15*/ (isFileSystemLiveSyncSupported && Utilities.isFileSystemLiveSyncEnabled() ? getReplicationMonitorString() : null),
		    		/* 16*/ (isFileSystemLiveSyncSupported ? "<-" : null),
		    		// Copy To starts here
		    		/* 17*/ (isCopyToSupported ? getCopyToString() : null),
		    		/* 18*/ isRunBackupCopySupported()? DeviceNode.SNAP_TO_TAPE: null,
		    		/* 19*/ (isDelayedCatalogingEnabled() ? DeviceNode.DELAYED_CATALOGING: null),
		    		/* 20*/ (isSnapOptionEnabled() ? getBrowseSnapsMenu( getClientId(), getContext() ) : null),
		    		/* 21*/ Utilities.getFindMediaMenuStringForSubClient(),
		    		/* 22*/ "",
		    		/* 23*/ (showEraseData()? StringBank.ERASE_DATA.getI18n(): null),
		    		/* 24*/ GUIMessage.isIndexBasedIDA(getAppId()) && !isIndexingBackupSubClient() ? StringBank.FIND.getI18n() : null, 
		    		/* 25*/ isDBArchiveSubClient()? StringBank.VIEW_ARCHIVE_HISTORY_1.getI18n() : (isIndexStorePool() ? null : Utilities.VIEW_BACKUP_HISTORY),
		    		/* 26*/ Utilities.VIEW_SCHEDULES,
		    		/* 27*/ Utilities.ASSOCIATE_WITH_SCHEDULE,
		    		/* 28*/ "",
		    		/* 29*/ !hasSubClientPolicy && !isDefault() && !isIndexingBackupSubClient() ? Utilities.DELETE : "*" + Utilities.DELETE,
		    		/* 30*/ Utilities.getOperationWindowsMenu(),
		    		/* 31*/ "",
		    		/* 32*/ Utilities.PROPERTIES
		    	};

		    	return tmp;
		}
	}

	/*
	 * Backup by default, migrate for DB archive subclients and application type 124.
	 */
	protected String getBackupTaskString() {
		// App type 135 returns null, and so gets no backup entry, while DB agents are hidden. DB
		// archive subclients and app type 124 show Migrate; every other type shows Backup.
		if (getAppTypeId() == 135	&& !Utilities.isShowDBAgentsInUI())
			return null;
		if (isDBArchiveSubClient() || getAppTypeId() == 124 )
			return StringBank.MIGRATE_1.getI18n();
		return StringBank.BACKUP.getI18n();
	}

	public boolean getCreatIndex() {
		boolean ret = false;

		// App id 64, on-demand backup sets, DMA, Oracle and DB2 types never create an index. The
		// parent is cast to BackupSetNode, so it has to be one.
		if (64 == getAppId())
			return false;

		if (((BackupSetNode) getParent()).isOnDemand()) {
			return false;
		}

		if (GUIMessage.isDMA(getAppId())) {
			return false;
		}

		if (GUIMessage.isOracleAppType(getAppId()))
			return false;

		if (GUIMessage.isDB2AppType(getAppId())
				|| GUIMessage.isDB2DPFAppType(getAppId()))
			return false;

		// Any other type uses the application node's setting. getApplicationNode has to find an
		// ApplicationNode here, because the result is cast and used directly.
		ret = ((ApplicationNode) getApplicationNode()).getCreatIndex();
		return ret;
	}
	
    private boolean isVMWareBlockLevelReplicationAllowed() {
    	// The global VMware block-level switch and the Indexing V2 discovery flag are checked
    	// before any server lookup.
    	if( !Utilities.isVMwareBlockLevelReplicationEnabled()) {
    		return false;
    	}
    	
    	if ( bIndexingV2DiscoveredVMInstance ) {
    		return false;
    	}
    	
		// Only virtual server subclients on version 11 or later clients qualify, and only when
		// snap is not enabled.
		if(ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(getClientId()) 
						&& GUIMessage.isVirtualServerIDA(getAppTypeId())){
			
			if(isSnapOptionEnabled())
				return false;
			
		    // The instance node's vendor answers without caching. Otherwise the instance
		    // properties are fetched and cached, and only VMware (VMW) qualifies.
		    if( vsInstanceInfo == null ){
		        CvEntity entity = getEntity();
		        entity.setBackupsetId( 0 );
		        entity.setSubclientId( 0 );
		        CommNetTreeNode node = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem( entity );
		        if( node instanceof VSInstanceNode && ((VSInstanceNode)node).getInstanceVendor() != null ){
		            if( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.VMW ){
		                return true;
		            }else{
		                return false;
		            }
		        }
		        try{
		        	vsInstanceInfo = VMWIDAContext.getInstanceProperty(getEntity());
		        } catch( RemoteException e ){
		        	e.printStackTrace();
		        }
		    }
		    if( vsInstanceInfo == null ) {
		        return false;
		    }
		    if( vsInstanceInfo.getVendor() == VSVendor.VMW ){
		        return true;
		    }else{
		        return false;
		    }
		}
		return false;
    }
    
    private boolean isGUIVMClientCreationAllowed() {
    	// Virtual server subclients offer client creation unless their instance was discovered
    	// through Indexing V2.
    	return GUIMessage.isVirtualServerIDA(getAppTypeId()) && !bIndexingV2DiscoveredVMInstance;
    }
    
    protected boolean is3dfsShareSupported() {
    	// If this subclient is created through DDB backup or a subclient is a System created content, return false
       	if( isEnableDdbBackup || isIndexingBackupSubClient ) {
    		return false;
    	}
    	ClientNode clientNode = getClientNode();
    	// Requires an Indexing V2 client and a Unix file system or app type 33. The OS must be
    	// Windows, Solaris, AIX, Linux or NAS (NAS only when the app type is not 13), or the
    	// client must be a Cassandra client. getClientNode has to return a node.
    	if (!Utilities.isV2IndexingClient(getContext(), clientNode.getId())
    		|| (!GUIMessage.isUnixFileSystem(getAppTypeId()) && getAppTypeId() != 33)
    		|| (!GUIMessage.isWindowsOS(clientNode.getOSType())
    		&& !GUIMessage.isSolarisOS(clientNode.getOSType())
    		&& !GUIMessage.isAixOS(clientNode.getOSType())
    		&& !(GUIMessage.isNasOS(clientNode.getOSType()) && getAppTypeId() != 13)
			&& !GUIMessage.isLinuxOS(clientNode.getOSType()) 
			&& !DistributedClientUtils.isCassandraClient(getContext(), clientNode.getId()))) {
    		return false;
    	}
    	return true;
   
    }
    
    private void open3dfsShare() {
    	// The entity is built from this node's ids and names and passed to the share dialog.
    	SubClientEntity entity = new SubClientEntity();
    	entity.setClientId(getClientId());
    	entity.setApplicationId(getAppId());
    	entity.setBackupsetId(getBackupSetId());
    	entity.setBackupsetName(getBackupSetName());
    	entity.setSubclientId(getIdNameItem().getId());
    	entity.setSubclientName(getIdNameItem().getName());
    	entity.set_type_(EntityType.SUBCLIENT_ENTITY);
    	new Manage3dfsShareDialog(getContext(), entity).showDialog();
    }

	public static String getBrowseSnapsMenu(int clientId, IContext context){
		// Static, so other nodes can reuse it. It returns null when snap backup is off for the
		// client, which removes menu slot 20.
		if(ClientsUtil.getInstance(context).isSnapBackupEnabled(clientId))
			return TreenodeStringBank.List_Snaps.getI18n();
		
		return null;
	}
	
	private boolean isDelayedCatalogingEnabled() {
		// MongoDB clusters never offer delayed cataloging.
		if( this.type == DistributedClusterType.MONGODB )
			return false;
		boolean enableCatalog = false;
		boolean isIXVFS = false;
		boolean canRunBackupCopy = isSnapOptionEnabled();
		ClientNode client = (ClientNode)ClientsNode.instance(getContext()).getChildOfId( getClientId() );

		// File system subclients qualify on Indexing V2 clients, except when block-level backups
		// are on. NAS types always qualify here.
		if(	GUIMessage.isFileSystemIDA(getAppId()) && client != null ) {
			isIXVFS = client.getClient().isIndexingV2();
			if( isIXVFS && isUseBlockLevelBackups() ){//disable for block level
				isIXVFS = false;
			}
		}

		if(GUIMessage.isNasAppType(getAppId())) {
			isIXVFS = true;
		}

		// Snap has to be enabled too. For example, a NAS subclient with snap enabled returns true,
		// and an Indexing V2 file system subclient with block-level backups returns false.
		if( isIXVFS && canRunBackupCopy ){
			enableCatalog = true;
		}
	  
		return enableCatalog;
    }

	private void runDelayedCataloging() {
        GenericEntity entity = new GenericEntity();
        entity.setClientId(getClientId());
        // The entity has the storage policy type but also carries this subclient's ids and its
        // data storage policy id and name.
        entity.set_type_(EntityType.STORAGE_POLICY_ENTITY);
        entity.setApplicationId(getAppId());
        entity.setInstanceId(getInstanceId());
        entity.setBackupsetId(getBackupSetId());
        entity.setSubclientId(getId());    
        entity.setStoragePolicyId(getDataArchiveGroup().getId());
        entity.setStoragePolicyName(getDataArchiveGroup().getName());
        
        CVTask delayedCatalogingTask = AdminTaskUtil.createDelayedCatalogingTask(getContext(), entity);
        int showDialog = TaskDialog.showDialog(delayedCatalogingTask);
        // The task is created on the server only when the dialog returns OK. The server's response
        // is only logged.
        if (showDialog == TaskDialog.OK) {
                CreateTaskReq req = new CreateTaskReq();
                req.setTaskInfo(delayedCatalogingTask.getTaskInfo());
                Object response = null;
                try {
                    response = XMLServerObject.getInstance(delayedCatalogingTask.getContext()).requestServer(req);
                    Object [] message = {"Response :: " + response};
                    Logger.instance().println(message);
                } catch (RemoteException e) {
                    Utilities.showErrorMessage(e.getMessage());
                }
        }
	}

	private boolean isRunBackupCopySupported(){
        boolean result = false;
        // Snap must be enabled for any backup copy entry.
        if (!isSnapOptionEnabled()) {
            return false;
        }
		// File system and NAS subclients qualify at once.
		if(GUIMessage.isFileSystemIDA(getAppId())){
			result = true;
		}
        else if (GUIMessage.isNasAppType(getAppId()))
        {
            result = true;
        }
        // Xen Server instances fall through to the generic check below
        else if (getAppId() == 106 && !(vsInstanceInfo != null
                    && vsInstanceInfo.getVendor() == VSVendor.XEN_SERVER)) {
            // Virtual server app 106 needs a version 10 client with the VSA backup copy flag, or a
            // version 11 or later client.
            int vsaVersionNumber = 0;

            boolean supportedVersion = false;
            if (ClientsUtil.getInstance(getContext()).is10Client(getClientId()) && Utilities.isVSARunBackupCopyAllowed()) {
                supportedVersion = true;
            }
            else if (ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(getClientId())) { // V11 release onwards
                supportedVersion = true;
            }
            
            if (!supportedVersion) {
                return false;
            }
                        
            CvEntity cEntity = getEntity();
            // The backup set and subclient ids are zeroed so the lookup finds the instance node
            // that holds the vendor.
            cEntity.setBackupsetId(0);
            cEntity.setSubclientId(0);
            CommNetTreeNode vsiNode = ClientsNode
                    .instance(getContext()).getTreeNodeOfAppIdItem(cEntity);
            if (!(vsiNode instanceof VSInstanceNode)) {
                return false;
            }

            VSInstanceNode vsin = (VSInstanceNode) vsiNode;
            VSVendor instanceVendorType = vsin.getInstanceVendor();
            // Only these eight vendors qualify. Any other vendor returns false.
            if (instanceVendorType == VSVendor.VMW
                    || instanceVendorType == VSVendor.MICROSOFT
                    || instanceVendorType == VSVendor.AZURE
					|| instanceVendorType == VSVendor.AZURE_V2
                    || instanceVendorType == VSVendor.AZURE_STACK
                    || instanceVendorType == VSVendor.NUTANIX
                    || instanceVendorType == VSVendor.OPENSTACK
                    || instanceVendorType == VSVendor.AMAZON
                    ) {
                if (getDataArchiveGroup() == null) {
                    result = false;
                } else {
                    result = true;
                }
            }
            else
            {
                return false;
            }
		}
        else{
            // Every other app type qualifies only when backup copy from a snap copy is globally
            // supported. Otherwise result stays false.
            if (Utilities.isBackupCopyFromSCSupported()) {
                return true;
            }
		}
		return result;
	}
	
	
	public boolean is1TouchApplicable() {
	    // Only the default subclient is considered. It needs a BMR license for its client and a
	    // Windows or Linux OS.
	    if (this.isDefault()){
	        ClientNode cNode = getClientNode();
            boolean result = LicenseType.instance(getContext()).isBMRLicensed(cNode.getId(), getContext());
            int cNodeOsType = cNode.getOSType();
            result = result && (GUIMessage.isWindowsOS(cNodeOsType) || GUIMessage.isLinuxOS(cNodeOsType));
            return result;
	    }
        return false;
    }
	
    public String getDefaultString() {
        // Marked-for-delete subclients get no default action label.
        if (isMarkedForDelete()) {
            return "";
        }
        
        return defaultString;
    }
    
    public void setMarkedForDelete(boolean markedForDeleted){
        super.setMarkedForDelete(markedForDeleted);
    }
    public void setOffline(boolean offline){
        this.offline = offline;
    }

    
    public void executePropertyActionInNewThread() {        
        // For non-exempt users with restricted menus, file system subclients cannot open
        // properties at all.
        if (!RuntimeContext.instance().isNotResctrictedUser() && RuntimeContext.instance().isRightClickMenuOptionsRestricted()) {
            CvEntity entity = getEntity();
            if (entity != null && GUIMessage.isFileSystemIDA(entity.getApplicationId())) {
                return;
            }
        }
        
        // propertyAction runs on the shared pool, because it can block on the lock request and on
        // server calls.
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                propertyAction();
            }
        });
    }
    public void executeBackupActionInNewThread() {
        // backupAction also runs on the shared pool, so the snapshot volume unit check and the
        // dialog setup run off the caller's thread.
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                backupAction();
            }
        });
    }
    
    public int getNumberOfDataStreams() {
        int appId = getAppId();
        // A negative value, with -1 as the start, means not computed yet. The first read stores
        // the default, and later reads return it.
        if (numberOfDataStreams < 0) {
            // When automatic data readers apply, 0 is stored. Otherwise the default stream count
            // depends on the license, the app id and, for licensed virtual server subclients, the
            // vendor.
            if (Utilities.isNumberOfDataReadersAutoIsApplicable(getContext(), getClientId(), appId, getType(), getClientNode())) {
                numberOfDataStreams = 0;
            } else {
                VSVendor vendor = VSVendor.NONE;
                if (LicenseType.instance(getContext()).isAdvancedIDA() && GUIMessage.isVirtualServerIDA(appId)) {
                    // The grandparent has to be a VSInstanceNode for licensed virtual server
                    // subclients, because it is cast without a check.
                    vendor = ((VSInstanceNode) getParent().getParent()).getInstanceVendor();
                }
                numberOfDataStreams = Utilities.getDefaultNumberofBackupStreams(LicenseType.instance(getContext()).isAdvancedIDA(),
                        appId, vendor);
            }
            setNumberOfDataStreams(numberOfDataStreams);
        }
        return numberOfDataStreams;
    }

    public void setNumberOfDataStreams(int numberOfDataStreams) {
        this.numberOfDataStreams = numberOfDataStreams;
    }


    public int getNumberOfSynFullVesrion() {
        return numberOfSynFullVesrion;
    }
    public void setNumberOfSynFullVesrion(int numberOfSynFullVesrion) {
        this.numberOfSynFullVesrion = numberOfSynFullVesrion;
    }
    /**
     * @return the numberOfSynthFullVersionCarryFwdDays
     */
    public int getRetentionForOldSynthFullVersionInDays() {
        return numberOfSynthFullVersionCarryFwdDays;
    }
    /**
     * @param numberOfSynthFullVersionCarryFwdDays the numberOfSynthFullVersionCarryFwdDays to set
     */
    public void SetRetentionForOldSynthFullVersionInDays(int numberOfSynthFullVersionCarryFwdDays) {
        this.numberOfSynthFullVersionCarryFwdDays = numberOfSynthFullVersionCarryFwdDays;
    }
    public int getRetentionForDelItemsInSynthFullVersionInDays() {
        return numberOfSynthFullVersionCarryFwdDeletedItemsDays;
    }
    public void setRetentionForDelItemsInSynthFullVersionInDays( int numberOfSynthFullVersionCarryFwdDeletedItemsDays) {
        this.numberOfSynthFullVersionCarryFwdDeletedItemsDays = numberOfSynthFullVersionCarryFwdDeletedItemsDays;
    }
    
    public void setRetentionForDelStubsInDays(int retentionForDelStubsInDays) {
    	this.retentionForDelStubsInDays = retentionForDelStubsInDays;
    }
    public int getRetentionForDelStubsInDays() {
    	return retentionForDelStubsInDays;
    }
    
    public IdNameItem getSnapshotVolumeUnit() {
    	return snapshotVolumeUnit;
    }
    public int getSnapshotVolumeUnitId() {
    	// Returns -1 when no unit is set. Callers test for values above 0.
    	if (snapshotVolumeUnit == null)
    		return -1;
    	return snapshotVolumeUnit.getId();
    }
    public void setSnapshotVolumeUnit(IdNameItem snapshotVolumeUnit) {
    	this.snapshotVolumeUnit = snapshotVolumeUnit;
    }

    public String[] getExcludePolicyFilters() {
        return excludePolicyFilters;
    }
    public void setExcludePolicyFilters(String[] excludePolicyFilters) {
        this.excludePolicyFilters = excludePolicyFilters;
    }
    public String[] getIncludePolicyFilters() {
        return includePolicyFilters;
    }
    public void setIncludePolicyFilters(String[] includePolicyFilters) {
        this.includePolicyFilters = includePolicyFilters;
    }

    public boolean includePolicyFilters() {
        // properties flag bit for policy filters
        return (propertiesFlags & 0x20000L) != 0;
    }

    public void setBackupSystemState(int backupSystemState) {
        this.m_backupSystemState = backupSystemState;
    }
    public int getBackupSystemState() {
        return m_backupSystemState;
    }

    public void setBackupSystemStateOnFullBackupOnly(int backupSystemStateOnFullBackupOnly) {
        this.m_backupSystemStateOnFullBackupOnly = backupSystemStateOnFullBackupOnly;
    }
    public int getBackupSystemStateOnFullBackupOnly() {
        return m_backupSystemStateOnFullBackupOnly;
    }

    public void setHighWMDiskSpace(int highWMDiskSpace) {
    	this.highWMDiskSpace = highWMDiskSpace;
    }
    public int getHighWMDiskSpace() {
    	return highWMDiskSpace;
    }

    public void setStubRetentionTime(int stubRetentionTime) {
    	this.stubRetentionTime = stubRetentionTime;
    }
    public int getStubRetentionTime() {
    	return stubRetentionTime;
    }

    public void setCreateIndexAfter(int createIndexAfter) {
    	this.createIndexAfter = createIndexAfter;
    }
    public int getCreateIndexAfter() {
    	return createIndexAfter;
    }
    public void setMessageRetentionTime(int messageRetentionTime) {
    	this.messageRetentionTime = messageRetentionTime;
    }
    public int getMessageRetentionTime() {
    	return messageRetentionTime;
    }

    public void setMessageMinimumSize(int messageMinimumSize) {
    	this.messageMinimumSize = messageMinimumSize;
    }
    public int getMessageMinimumSize() {
    	return messageMinimumSize;
    }

    public void setExcludeFilterString(String excludeAttachmentFilter) {
    	this.m_excludeAttachmentFilter = excludeAttachmentFilter;
    }
    public String getExcludeFilterString() {
    	return m_excludeAttachmentFilter;
    }

    public void setIncludeFilterString(String includeAttachmentFilter) {
    	this.m_includeAttachmentFilter = includeAttachmentFilter;
    }
    public String getIncludeFilterString() {
    	return m_includeAttachmentFilter;
    }
    	
    public int getTimeStamp() {
        return timeStamp;
    }
    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

	public int getNetworkThrottle() {
		return networkThrottle;
	}
	public void setNetworkThrottle(int networkThrottle) {
		this.networkThrottle = networkThrottle;
	}
    public int getDmDocumentNumVersions() {
    	return dmDocumentNumVersions;
    }
    public void setDmDocumentNumVersions(int dmDocumentNumVersions) {
    	this.dmDocumentNumVersions = dmDocumentNumVersions;
    }
    public String getDmDocumentOwners() {
    	return dmDocumentOwners;
    }
    public void setDmDocumentOwners(String dmDocumentOwners) {
    	this.dmDocumentOwners = dmDocumentOwners;
    }
    public String getDmDocumentSiteGroups() {
    	return dmDocumentSiteGroups;
    }
    public void setDmDocumentSiteGroups(String dmDocumentSiteGroups) {
    	this.dmDocumentSiteGroups = dmDocumentSiteGroups;
    }
    public String getDmDocumentTypes() {
    	return dmDocumentTypes;
    }
    public void setDmDocumentTypes(String dmDocumentTypes) {
    	this.dmDocumentTypes = dmDocumentTypes;
    }
    public int getMessageRetentionModifiedTime() {
    	return messageRetentionModifiedTime;
    }
    public void setMessageRetentionModifiedTime(int messageRetentionModifiedTime) {
    	this.messageRetentionModifiedTime = messageRetentionModifiedTime;
    }
    public int getSingleInstancingWhere() {
    	return singleInstancingWhere;
    }
    public void setSingleInstancingWhere(int singleInstancingWhere) {
    	this.singleInstancingWhere = singleInstancingWhere;
    }
    public boolean getServerResponse() {
        return m_serverResponse;
    }
    /**		
     * @return the mySchedulePolicy
    */
    public int getMySchedulePolicy() {
        return mySchedulePolicy;
    }
    /**
     * @param mySchedulePolicy the mySchedulePolicy to set
     */
    public void setMySchedulePolicy(int mySchedulePolicy) {
        this.mySchedulePolicy = mySchedulePolicy;
    }
    /**
     * @return the CI engine id
     */
    public int getCIEngineId() {
        return CIEngineId;
    }
    /**
     * @param id the CI engine id to set
     */
    public void setCIEngineId(int id) {
        this.CIEngineId = id;
        // Rebuilds the table in the five-column CI layout and notifies the explorers.
        refreshCITableView();
    }
    /**
     * @return the CI engine name
     */
    public String getCIEngineName() {
        return CIEngineName;
    }
    /**
     * @param ename the CI engine name to set
     */
    public void setCIEngineName(String ename) {
        this.CIEngineName = ename;
        // Same refresh as setCIEngineId, with the new engine name in column 1.
        refreshCITableView();
    }


    /**
     * @return the globalFilterStateItem
     */
    public int getGlobalFilterStateItem() {
        return globalFilterStateItem;
    }
    /**
     * @param globalFilterStateItem the globalFilterStateItem to set
     */
    public void setGlobalFilterStateItem(int globalFilterStateItem) {
        this.globalFilterStateItem = globalFilterStateItem;
    }

    public String getOcsUserName() {
        return ocsUserName;
    }
    public void setOcsUserName(String ocsUserName) {
        this.ocsUserName = ocsUserName;
    }
    public String getOcsPassword() {
        return ocsPassword;
    }
    public void setOcsPassword(String ocsPassword) {
        this.ocsPassword = ocsPassword;
    }
    public boolean isOcsEnabled() {
        return ocsEnabled;
    }
    public void setOcsEnabled(boolean ocsEnabled) {
        this.ocsEnabled = ocsEnabled;
    }
    
    public int getUseSourceForSnap() {
        return useSourceForSnap;
    }
    public void setUseSourceForSnap(int flag) {
        this.useSourceForSnap = flag;
    }
    public void setOptimizeIndexCreationForIncrementalBackup(int flag){
    	this.optimizeIndexCreationForIncrementalBackup = flag;
    }
    public int getOptimizeIndexCreationForIncrementalBackup(){
    	return optimizeIndexCreationForIncrementalBackup;
    }
    
    
    public IdNameItem getSnapProxyIdName() {
        return snapProxyIdName;
    }

    public void setSnapProxyIdName(IdNameItem snapProxyIdName) {
        this.snapProxyIdName = snapProxyIdName;
    }

    public IdNameItem getSnapToTapeProxyIdName() {
		return snapToTapeProxyIdName;
	}

	public void setSnapToTapeProxyIdName(IdNameItem snapToTapeProxyIdName) {
		this.snapToTapeProxyIdName = snapToTapeProxyIdName;
	}

	public List getSnapProxyHostsIdNames() {
        // Created on first read with one entry of id 0 and the localized "Empty" name. The list is
        // kept, so later reads return the same object.
        if (snapProxyHostsIdNames == null) {
            snapProxyHostsIdNames = new ArrayList();
            snapProxyHostsIdNames.add(new IdNameItem(0, TreenodeStringBank.Empty.getI18n()));
        }
        return snapProxyHostsIdNames;
    }
	
    public void setSnapProxyHostsIdNames(List snapProxyHostsIdNames2) {
        this.snapProxyHostsIdNames = snapProxyHostsIdNames2;
    }


    public CvEntity getEntity() {
        // The distributed subclient entity, when set, replaces the subclient entity for every id
        // lookup in this class.
        if(distributedSubclientEntity!=null)
            return distributedSubclientEntity;
        return getEntity(EntityType.SUBCLIENT_ENTITY);
    }

    /**
     * @return the snapProxyEngineIdName
     */
    public IdNameItem getSnapProxyEngineIdName() {
        return snapProxyEngineIdName;
    }

    /**
     * @param snapProxyEngineIdName the snapProxyEngineIdName to set
     */
    public void setSnapProxyEngineIdName(IdNameItem snapProxyEngineIdName) {
        this.snapProxyEngineIdName = snapProxyEngineIdName;
    }

    public void setResponse(Boolean response) {
        // A non-null value releases any thread polling in isResponse.
        this.response = response;
    }    
    public boolean isResponse() {
        // Polls every 100 ms until update or another caller sets a value. An interruption is
        // logged and the polling continues.
        while (response == null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    public int getSubclientId() {
        return subclientId;
    }
    public GUIMessageConstants.VirtualServerBackupViewLevelType getVsBackupType() {
        return vsBackupType;
    }    
    
    public VMArchivingRules getVMArchivingRules() {
        return vmArchivingRules;
    }
    public void setVsBackupType(GUIMessageConstants.VirtualServerBackupViewLevelType vsbackUpType) {
        this.vsBackupType = vsbackUpType;
    }    
    public void setVMArchivingRules(VMArchivingRules vmar) {
        this.vmArchivingRules = vmar;
    }    
    public void setVMDynamicContentEntity(VMSubClientEntity vmEntity){
        this.vmDynContentEntity = vmEntity;
    }
    public VMSubClientEntity getVMDynamicContentEntity(){
        return this.vmDynContentEntity; 
    }

   
    public IdNameItem getArchiveGroupCopyItem() {
        return archiveGroupCopyItem;
    }
    public void setArchiveGroupCopyItem(IdNameItem copyIdName) {
        this.archiveGroupCopyItem = copyIdName;
    }
    
	public int getSnapFailureAction() {
		return snapFailureAction;
	}

	public void setSnapFailureAction(int snapFailureAction) {
		this.snapFailureAction = snapFailureAction;
	}
	public int getReplicationVolumeId() {
        return replicationVolumeId;
    }
    public void setReplicationVolumeId(int replicationVolumeId) {
        this.replicationVolumeId = replicationVolumeId;
    }

    public void setSelectedSnapEngineId(int flag) {
        this.m_snapEngine = flag;
    }
    public int getSnapEngine() {
        return m_snapEngine;
    }
    public void setSnapEnabledOption(boolean flag) {
        this.m_snapEnabled = flag;
    }
    public boolean isSnapOptionEnabled() {
        return m_snapEnabled;
    }

    public int getVsDiskLevelSnap() {
        return vsDiskLevelSnap;
    }

    public void setVsDiskLevelSnap(int vsDiskLevelSnap) {
        this.vsDiskLevelSnap = vsDiskLevelSnap;
    }
	
	public String getHostName(){
		// proxyHost starts non-null, so the client name is returned only after setProxyHost(null).
		if(proxyHost != null){
			return proxyHost.getName();
		}
		else{
			return getClientName();
		}
	}
    public void setProxyHost(IdNameItem proxyhost)
    {
        proxyHost=proxyhost;
    }
    public IdNameItem getProxyHost(){
        return proxyHost;
    }
    public boolean isUseRmanForTapeMovement() {
		return useRmanForTapeMovement;
	}

	public void  setUseRmanForTapeMovement(boolean use) {
        this.useRmanForTapeMovement = use;
	}
	public void setBackupcopyInterface(BackupCopyInterface backupcopyInterface) {
		this.backupcopyInterface = backupcopyInterface;
	}
	public BackupCopyInterface getBackupcopyInterface() {
		return backupcopyInterface;
	}
	/**
	 * @return the allowMultiStreamsforSnapBackup
	 */
	public boolean isAllowMultiStreamsforSnapBackup() {
		return allowMultiStreamsforSnapBackup;
	}
	/**
	 * @param allowMultiStreamsforSnapBackup the allowMultiStreamsforSnapBackup to set
	 */
	public void setAllowMultiStreamsforSnapBackup(
			boolean allowMultiStreamsforSnapBackup) {
		this.allowMultiStreamsforSnapBackup = allowMultiStreamsforSnapBackup;
	}
	/**
	 * @return the numberofStreamsforSnapBackup
	 */
	public int getNumberofStreamsforSnapBackup() {
		return numberofStreamsforSnapBackup;
	}
	/**
	 * @param numberofStreamsforSnapBackup the numberofStreamsforSnapBackup to set
	 */
	public void setNumberofStreamsforSnapBackup(int numberofStreamsforSnapBackup) {
		this.numberofStreamsforSnapBackup = numberofStreamsforSnapBackup;
	}
	/**
	 * @param xmlObject the xmlObject to set
	 */
	public void setXmlObject(Object xmlObject) {
		this.xmlObject = xmlObject;
	}

	/**
	 * @return the xmlObject
	 */
	public Object getXmlObject() {
		return xmlObject;
	}
    /**
     * Creates summary feature
     */
    @Override
    public Feature createFeature() {
        // The summary feature has no action groups. Its title bar shows this node's path.
        return new AbstractFeature(Feature.FeatureType.COMMCELL_SUMMARY, SummaryFeature.SUMMARY, getTreeIcon()) {

            @Override
            public Map<String, Action[]> getActionGroups() {

                return new HashMap<String, Action[]>();
            }

            @Override
            public Component createFeatureUI() {

                // Without a summary panel, the chart panel is used. That is a
                // VSASubclientSummaryPanel for app type 106 and null for other types.
                final ReportSummaryPanel summaryPanel = SubClientNode.this.getSummaryPanel();
                if (summaryPanel == null) {
                    return SubClientNode.this.createSummaryChartPanel(null);
                }
                
                return (Component) summaryPanel;
            }

            @Override
            public JComponent createTitleBarUI() {

                return new NodePathUI(SubClientNode.this);
            }

            @Override
            public void refresh() {
                // Refresh reloads: load repopulates this node and then runs the base load.
                load();
            }

            @Override
            public void load() {

                SubClientNode.this.populate();
                super.load();

            }
            
            @Override
            public boolean supportsAutoRefresh() {
				return true;
            }

			@Override
            public FeatureContext getFeatureContext() {

                // The feature context path copies each ancestor's id and name into new items
                // instead of reusing the nodes' own items.
                final Context clientNodeContext = new Context();
                final List<IdNameItem> idNameItems = new ArrayList<IdNameItem>();
                final TreeNode[] nodes = SubClientNode.this.getPath();

                for (TreeNode treeNode : nodes) {
                    final IdNameItem idNameItem = ((CommNetTreeNode) treeNode).getIdNameItem();
                    final IdNameItem temItem = new IdNameItem();
                    temItem.setId(idNameItem.getId());
                    temItem.setName(idNameItem.getName());
                    idNameItems.add(temItem);
                }

                clientNodeContext.setPath(idNameItems);
                return new FeatureContext(this, Feature.FeatureType.COMMCELL_SUMMARY, clientNodeContext);
            }
        };

    }
    private boolean isSRMAgent(){
    	// True only when SRM data collection is enabled on the application node and the app is a
    	// Unix or Windows 2000 file system type.
    	if(isSRMDCEnabled() && (GUIMessage.isUnixAppType(getEntity().getApplicationId()) || GUIMessage.isW2KFileSystemAppType(getEntity().getApplicationId()))){
    		return true;
    	}
    	return false;
    }
    public boolean isSRMDCEnabled(){
    	CommNetTreeNode node=getApplicationNode(); 
    	// False when getApplicationNode finds no ApplicationNode.
    	if(node!=null && node instanceof ApplicationNode && ((ApplicationNode)getApplicationNode()).isSRMDCEnabled()){
    		return true;
    	}
    	return false;
    }
    public void makeChildNode() {
        // Marks the node as not loaded and due for full population, and sets the plain subclient
        // icon.
        allPopulate = true;
        isVirgin = true;
        setTreeIcon(ImageManager.getInstance().getIcon("subclient"));
    }
    /**
     * @param srmDCFlag the srmDCFlag to set
     */
    public void setSRMDCFlag(int srmDCFlag) {
        this.srmDCFlag = srmDCFlag;
    }
    /**
     * @return the srmDCFlag
     */
    public int getSRMDCFlag() {
        return srmDCFlag;
    }
    /**
     * @param srmBillableEntity the srmBillableEntity to set
     */
    public void setSrmBillableEntity(int srmBillableEntity) {
        this.srmBillableEntity = srmBillableEntity;
    }
    /**
     * @return the srmBillableEntity
     */
    public int getSrmBillableEntity() {
        return srmBillableEntity;
    }
    /**
     * @return the minSizeForHash
     */
    public int getMinSizeForHash() {
        return minSizeForHash;
    }
	public String getCommonBaseFolderForDDRSnap() {
		return commonBaseFolderForDDRSnap;
	}

	public void setCommonBaseFolderForDDRSnap(String commonBaseFolderForDDRSnap) {
		this.commonBaseFolderForDDRSnap = commonBaseFolderForDDRSnap;
	}
    /**
     * @param isMiningSupported the isMiningSupported to set
     */
    public void setMiningSupported(boolean isMiningSupported) {
        this.isMiningSupported = isMiningSupported;
    }
    /**
     * @return the isMiningSupported
     */
    public boolean isMiningSupported() {
        return isMiningSupported;
    }
    /**
     * @return the isMiningAction
     */
    public boolean isMiningAction() {
        return isMiningAction;
    }
    /**
     * @param miningSubClientId the miningSubClientId to set
     */
    public void setMiningSubClientId(int miningSubClientId) {
        this.miningSubClientId = miningSubClientId;
    }
    /**
     * @return the miningSubClientId
     */
    public int getMiningSubClientId() {
        return miningSubClientId;
    }
    /**
     * @param proxyClientId the proxyMiningClientId to set
     */
    public void setProxyMiningClientId(int proxyClientId) {
        this.proxyMiningClientId = proxyClientId;
    }
    /**
     * @return the proxyMiningClientId
     */
    public int getProxyMiningClientId() {
        return proxyMiningClientId;
    }
    /**
     * @param miningclientId the miningclientId to set
     */
    public void setMiningClientId(int miningclientId) {
        this.miningclientId = miningclientId;
    }
    /**
     * @return the miningclientId
     */
    public int getMiningClientId() {
        return miningclientId;
    }
    /**
     * @param miningBackupSetId the miningBackupSetId to set
     */
    public void setMiningBackupSetId(int miningBackupSetId) {
        this.miningBackupSetId = miningBackupSetId;
    }
    /**
     * @return the miningBackupSetId
     */
    public int getMiningBackupSetId() {
        return miningBackupSetId;
    }
    /**
     * @param miningInstanceId the miningInstanceId to set
     */
    public void setMiningInstanceId(int miningInstanceId) {
        this.miningInstanceId = miningInstanceId;
    }
    /**
     * @return the miningInstanceId
     */
    public int getMiningInstanceId() {
        return miningInstanceId;
    }
    /**
     * @param miningAgentId the miningAgentId to set
     */
    public void setMiningAgentId(int miningAgentId) {
        this.miningAgentId = miningAgentId;
    }
    /**
     * @return the miningAgentId
     */
    public int getMiningAgentId() {
        return miningAgentId;
    }
    /**
     * @param minSizeForHash the minSizeForHash to set
     */
    public void setMinSizeForHash(int minSizeForHash) {
        this.minSizeForHash = minSizeForHash;
    }
    /**
     * @return the blockSizeForHash
     */
    public int getBlockSizeForHash() {
        return blockSizeForHash;
    }
    /**
     * @param blockSizeForHash the blockSizeForHash to set
     */
    public void setBlockSizeForHash(int blockSizeForHash) {
        this.blockSizeForHash = blockSizeForHash;
    }
    /**
     * @return the verifyDataBeforeSync
     */
    public boolean isVerifyDataBeforeSync() {
        return verifyDataBeforeSync;
    }
    /**
     * @param verifyDataBeforeSync the verifyDataBeforeSync to set
     */
    public void setVerifyDataBeforeSync(boolean verifyDataBeforeSync) {
        this.verifyDataBeforeSync = verifyDataBeforeSync;
    }
    /**
     * @param rulesInfo the rulesInfo to set
     */
    public void setRulesInfo(RulesInformation rulesInfo) {
        this.rulesInfo = rulesInfo;
    }
    /**
     * @return the rulesInfo
     */
    public RulesInformation getRulesInfo() {
        // A null value gives a new empty object that is not stored, so changes made to it are
        // lost.
        if(rulesInfo == null){
            return new RulesInformation();
        }
        return rulesInfo;
    }
    public String getEsxServer() {
        return esxServerName;
    }

    public void setEsxServer(String host) {
        this.esxServerName = host;
    }
    public void setVSSnapInfo(VSSnapInfo vsSnapInfo) {
        this.vsSnapInfo = vsSnapInfo;
    }

    public VSSnapInfo getVSSnapInfo() {
        return vsSnapInfo;
    }
    public String getSqlInstanceNameForOffileMining() {
        return sqlInstanceNameForOffileMining;
    }
    public void setSqlInstanceNameForOffileMining(String sqlInstanceNameForOffileMining) {
        this.sqlInstanceNameForOffileMining = sqlInstanceNameForOffileMining;
    }
    public String getUserNameForSqlOffliineMining() {
        return userNameForSqlOffliineMining;
    }
    public void setUserNameForSqlOffliineMining(String userNameForSqlOffliineMining) {
        this.userNameForSqlOffliineMining = userNameForSqlOffliineMining;
    }
    public String getUserPasswordForSqlOfflineMining() {
        return userPasswordForSqlOfflineMining;
    }
    public void setUserPasswordForSqlOfflineMining(String userPasswordForSqlOfflineMining) {
        this.userPasswordForSqlOfflineMining = userPasswordForSqlOfflineMining;
    }
    public void setGenDataVerificationAfterBackupCompletes(boolean genDataVerificationAfterBackupCompletes) {
        this.genDataVerificationAfterBackupCompletes = genDataVerificationAfterBackupCompletes;
    }
    public boolean isGenDataVerificationAfterBackupCompletes() {
        return genDataVerificationAfterBackupCompletes;
    }
    public void setUseJournaling(boolean useJournaling) {
        this.useJournaling = useJournaling;
    }
    public void setCreateSnapshot(boolean createSnapshot){
        this.createSnapshot = createSnapshot;
    }
    public boolean isUseJournal() {
        return useJournaling;
    }
    public boolean isCreateSnapShotSet() {
        return createSnapshot;
    }

	public VmWareTransportMode getTransportMode() {
		// A null mode reads as Auto, matching the field's starting value.
		if(transportMode==null) {
			return VmWareTransportMode.Auto;
		}
		return transportMode;
	}
	public void setTransportMode(VmWareTransportMode transportMode) {
		this.transportMode = transportMode;
	}
	public void setUseHardwareSnapshot(boolean useHWSnap){
    	useHardwareSnapshot = useHWSnap;
    }
    public boolean isUseHardwareSnapshot(){
    	return useHardwareSnapshot;
    }
    public boolean showEraseData(){
        // Only on version 9 or later clients, when the node sits three levels below a Windows
        // ClientNode, for FS DMA app types.
        if(ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getClientId())){
            TreeNode parentNode = getParent();
            if(parentNode != null && parentNode.getParent() != null && parentNode.getParent().getParent() != null && parentNode.getParent().getParent() instanceof ClientNode){
                if(((ClientNode)parentNode.getParent().getParent()).isWindowsOS() && GUIMessage.isFSDMA(getAppId())){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * @return the bkpDeletedFilesForWorkStationBackups
     */
    public int getBkpDeletedFilesForWorkStationBackups() {
        return bkpDeletedFilesForWorkStationBackups;
    }
    /**
     * @param bkpDeletedFilesForWorkStationBackups the bkpDeletedFilesForWorkStationBackups to set
     */
    public void setBkpDeletedFilesForWorkStationBackups(int bkpDeletedFilesForWorkStationBackups) {
        this.bkpDeletedFilesForWorkStationBackups = bkpDeletedFilesForWorkStationBackups;
    }
	public String getEsxServerUserName() {
		return esxServerUserName;
	}
	public void setEsxServerUserName(String esxServerUserName) {
		this.esxServerUserName = esxServerUserName;
	}
	public String getEsxServerPassword() {
		return esxServerPassword;
	}
	public void setEsxServerPassword(String esxServerPassword) {
		this.esxServerPassword = esxServerPassword;
	}
	public void setVirtualServerHostName(String virtualServerHostName) {
		this.virtualServerHostName = virtualServerHostName;
	}
	public String getVirtualServerHostName() {
		return virtualServerHostName;
	}
	protected boolean isBrowseSupported() {
		// DDB backup and indexing backup subclients never offer browse or restore.
		if(isEnableDdbBackup ||isIndexingBackupSubClient )
		{
			return false;
		}
		return true;
	}
	/**
	 * @return true if it is an index server pool
	 */
	protected boolean isIndexStorePool()
	{
		// Only the index server pool cluster type counts.
		if(type==DistributedClusterType.INDEXSERVERPOOL)
		{
			return true;
		}
		else
		{
			return false;
		} 
	}
	 protected String getBrowseBackupDataString() {
	        return StringBank.RESTORE.getI18n();
	 }
	 protected String getCopyToString() {
	        return StringBank.Copy_To.getI18n();
	    }
	 protected String getReplicationString() {
	        return StringBank.REPLICATION.getI18n();
	    }
	private String getGUIVMClientCreationString() {
	        return IdasStringBank.Create_Clients_For_Disovered_VMs.getI18n();
	    }
	 protected String getReplicateConfigurationString() {
	        // The menu label joins the config group name and the action string with the menu
	        // separator. menuAction compares the clicked text with the action string alone.
	        return StringBank.REPLICATION_CONFIG.getI18n() + MyPopupMenu.menuNameSeperator + getReplicateConfigurationActionString();
	    }

	    protected String getReplicateConfigurationActionString(){
	    	return StringBank.REPLICATION.getI18n() + StringBank.REPLICATION_CONFIG.getI18n();
	    }
	    
	    protected String getVMWareBLockLevelReplicationConfigString(){
	    	return StringBank.VMWARE_BLOCK_LEVEL_REPLICATION_CONFIG.getI18n();
	    }

	    protected String getReplicationMonitorString() {
	        return StringBank.REPLICATION_MONITOR.getI18n();
	    }
	    
    protected String getBlockReplicateVMString() {
    	// Built the same way as getReplicateConfigurationString: menuAction matches
    	// getBlockReplicateVMActionString, not this full label.
    	return StringBank.Block_Replication_Configuration.getI18n() + MyPopupMenu.menuNameSeperator + getBlockReplicateVMActionString();
    }

    protected String getBlockReplicateVMActionString(){
        return StringBank.VMWARE_BLOCK_LEVEL_REPLICATION_CONFIG.getI18n() + StringBank.Block_Replication_Configuration.getI18n();
    }

    protected String getBlockReplicationMonitorString() {
        return StringBank.REPLICATION_MONITOR.getI18n() + MyPopupMenu.menuNameSeperator + StringBank.Block_Replication_Status.getI18n();
    }
    
    public void setBLockLevelReplicationSetOnSubclient(boolean blrSet){
    	// Without virtual server properties the flag cannot be stored, and the call does nothing.
    	VirtualServerSubclientProp vsProp = getVirtualServerSubclientProp();
    	if(vsProp != null){
    		vsProp.setBlockLevelReplication(blrSet);
    	}
    }
    
    public String getBlockReplicationEnableDisableString(){
    	// Returns an empty string once block-level replication is set. Otherwise it returns the
    	// Enable label.
    	if(isVmwareBLockLevelReplicationSetOnSubclient()){
    		return "";
    	}
    	return StringBank.Block_Replication_Enable.getI18n();
    }
    
    public BLRRecoveryOptions getBLRRecoveryOptions() {
    	return blrRecoveryOpts;
    }
    
    public void setBLRRecoveryOptions(BLRRecoveryOptions blrRecoveryOption){
    	blrRecoveryOpts = blrRecoveryOption;
    }   

	
    public boolean isSRMDCSupported() {
        // The SRM license comes first. Then support depends on the entity and the client's
        // version.
        if(!LicenseType.instance(getContext()).isSrmLicensed())
            return false;
        return Utilities.isSRMDataCollectionSupported(getEntity(), ClientsUtil.getInstance(getContext()).getClientVersion(getClientId()));
    }
    
    public boolean isUnixMtimeOrCtimeApplicable() {
        // True for GPFS, UXFS, Hadoop, GlusterFS and Lustre cluster types.
        if (getType() == DistributedClusterType.GPFS ||
            getType() == DistributedClusterType.UXFS ||
            getType() == DistributedClusterType.HADOOP ||
            getType() == DistributedClusterType.GLUSTERFS ||
            getType() == DistributedClusterType.LUSTREFS ){
            return true;
        }
        else
        {
            return false;
        }
    }
        @Override
        public Icon getTreeIcon() {
                ImageIcon treeIcon = null;
                String subClientIcon = "subclient";
                String deletedSubClientIcon = "subclient_deleted";

                // activity control bits that mark the subclient's activity as disabled
                int controlMask = 0x81;
                // Online CI app types test activity bits 0x280 instead of 0x81.
                if(AppTypes.APPGRP_ONLINE_CI.isIdExists(getAppTypeId()))
                    controlMask = 0x280;
                else if (AppTypes.APPGRP_ORACLE.isIdExists(getAppTypeId())) {
                        // Oracle subclients pick dump, DB archiver or plain Oracle icons, with
                        // separate names for deleted ones.
                        if (isMarkedForDelete()) {
                                deletedSubClientIcon = isLogicalDumpSubClient() ? "deletedOracleDumpSubclient"	: isDBArchiveSubClient() ? "DeletedDbArchiverSubclient": "DeletedOracleSubclient";
                        } else {
                                subClientIcon = isLogicalDumpSubClient() ? "oracleDumpSubclient" : isDBArchiveSubClient() ? "DbArchiverSubclient": "oracleSubclient";
                        }
                }
                // All masked activity bits clear gives the disabled overlay. For example, activity
                // 0x100 & 0x81 = 0 shows the overlay, while 0x01 shows the normal icon.
                if ((getActivityControll() & controlMask) == 0) {
                	String subClientIconNew = subClientIcon;
                	if(isFileArchivingSupported()) {
                            subClientIconNew = "archive_subclient";
                    }
                    treeIcon = ImageManager.getInstance().getOverlayedImage(subClientIconNew, "backup_activity_disabled", true);
                } else { 
                		// The reference-copy client icon is used only while activity is enabled; a
                		// disabled node still gets the overlay.
                		if(isNonRefCopyClientRCSC()){
                            treeIcon=ImageManager.getInstance().getIcon("reference_copy_client");
                		}
                		else{
                			String subClientIconNew = subClientIcon;
                			if(isFileArchivingSupported()) {
                                subClientIconNew = "archive_subclient";
                            }
                    		treeIcon = ImageManager.getInstance().getIcon(subClientIconNew);
                		}
                }
                // A deleted node's icon replaces every choice above.
                if (isMarkedForDelete()) {
                	String deletedSubClientIconNew = deletedSubClientIcon;
                	if(isFileArchivingSupported()) {
                        deletedSubClientIconNew = "archive_subclient_deleted";
                	}
                        treeIcon = ImageManager.getInstance().getIcon(deletedSubClientIconNew);
                }
                return treeIcon;
        }

        public boolean isEnableStubbing() {
                return isEnableStubbing;
        }

        public void setEnableStubbing(boolean isEnableStubbing) {
                this.isEnableStubbing = isEnableStubbing;
        }

        public boolean isEnableDdbBackup() {
                return isEnableDdbBackup;
        }

        public void setEnableDdbBackup(boolean isEnableDdbBackup) {
                this.isEnableDdbBackup = isEnableDdbBackup;
        }

        public String getVssDestination() {
                return vssDestination;
        }

        public void setVssDestination(String vssDestination) {
                this.vssDestination = vssDestination;
        }

        public Vector<String> getDDBPaths() {
                return ddbPaths;
        }

        public void setDDBPath(Vector<String> ddbPaths) {
                this.ddbPaths = ddbPaths;
        }
        public boolean isRefCopyBackup() {
            return isRefCopyBackup;
        }

        public void setRefCopyBackup(boolean isRefCopyBackup) {
            this.isRefCopyBackup = isRefCopyBackup;
        }

		public boolean isRefCopyBackupCompleted() {
			return isRefCopyBackupCompleted;
		}

		public void setRefCopyBackupCompleted(boolean isRefCopyBackupCompleted) {
			this.isRefCopyBackupCompleted = isRefCopyBackupCompleted;
		}

		public long getSubClientExtendedPropertyFlag() {
			return subClientExtendedPropertyFlag;
		}


    public void setSubClientExtendedPropertyFlag(long subClientExtendedPropertyFlag) {
        // Stores the raw value, then decodes bits 134217728 (2 to the power 27), 32 and 16384 into
        // the reference-copy flags.
        this.subClientExtendedPropertyFlag = subClientExtendedPropertyFlag;
        setIsNonRefCopyClientRCSC((subClientExtendedPropertyFlag & 134217728) == 134217728);
        setRefCopyBackup((subClientExtendedPropertyFlag & 32) == 32);
        setRefCopyBackupCompleted((subClientExtendedPropertyFlag & 16384) == 16384);
        // Bit 131072 (2 to the power 17) can only turn out-of-place restore on. A value without
        // the bit leaves the earlier setting.
        if((subClientExtendedPropertyFlag & 131072) != 0){
            setOutOfPlaceRestoreEnabledForVSA(true);
        }
    }

    public boolean isNonRefCopyClientRCSC() {
        return isNonRefCopyClientRCSC;
    }

    private void setIsNonRefCopyClientRCSC(boolean isNonRefCopyClientRCSC) {
        this.isNonRefCopyClientRCSC = isNonRefCopyClientRCSC;
    }

    public boolean isCollectVSSMetada() {
        return collectVSSMetada;
    }

    public void setCollectVSSMetada(boolean collectVSSMetada) {
        this.collectVSSMetada = collectVSSMetada;
    }

    public boolean isTruncateExDBLogs() {
        return truncateExDBLogs;
    }

    public void setTruncateExDBLogs(boolean truncateExDBLogs) {
        this.truncateExDBLogs = truncateExDBLogs;
    }

    public boolean isTruncateSQLLogs() {
        return truncateSQLLogs;
    }

    public void setTruncateSQLLogs(boolean truncateSQLLogs) {
        this.truncateSQLLogs = truncateSQLLogs;
    }

    public boolean isQuiesceVMWare() {
        return quiesceVMWare;
    }

    public void setQuiesceVMWare(boolean quiesceVMWare) {
        this.quiesceVMWare = quiesceVMWare;
    }

    public boolean isQuiesceGuestFS() {
        return quiesceGuestFS;
    }

    public void setQuiesceGuestFS(boolean quiesceGuestFS) {
        this.quiesceGuestFS = quiesceGuestFS;
    }

    public boolean isQuiesceImpersonate() {
        return quiesceImpersonate;
    }

    public void setQuiesceImpersonate(boolean quiesceImpersonate) {
        this.quiesceImpersonate = quiesceImpersonate;
    }

    public VirtaulServerInstanceInfo getVSInstanceInfo() {
        return vsInstanceInfo;
    }

    public void setVSInstanceInfo(VirtaulServerInstanceInfo vsInstanceInfo) {
        this.vsInstanceInfo = vsInstanceInfo;
    }


    public long getVmSnapFlags() {
        // Bits 1 to 32 are recomputed from the six booleans. For example, VSS metadata plus the
        // default quiesce settings give 1 + 8 + 16 = 25.
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 1L, isCollectVSSMetada());
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 2L, isTruncateExDBLogs());
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 4L, isTruncateSQLLogs());
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 8L, isQuiesceGuestFS());
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 16L, isQuiesceVMWare());
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 32L, isQuiesceImpersonate());
        // Bit 64 changes only when SSH key details exist. Otherwise it keeps whatever
        // setVmSnapFlags stored.
        if (getSshKeyDetails() != null)
            vmSnapFlags = Utilities.setBit(vmSnapFlags, 64L, getSshKeyDetails().getUseSSHKey());
        return vmSnapFlags;
    }

    public void setVmSnapFlags(long vmSnapFlags) {
        // The raw value is kept, so bit 64 survives. Only bits 1 to 32 are decoded into the
        // booleans.
        this.vmSnapFlags = vmSnapFlags;
        setCollectVSSMetada((vmSnapFlags & 1L) == 1L);
        setTruncateExDBLogs((vmSnapFlags & 2L) == 2L);
        setTruncateSQLLogs((vmSnapFlags & 4L) == 4L);
        setQuiesceGuestFS((vmSnapFlags & 8L) == 8L);
        setQuiesceVMWare((vmSnapFlags & 16L) == 16L);
        setQuiesceImpersonate((vmSnapFlags & 32L) == 32L);

    }

    public String getVmQuiesceUserName() {
        return vmQuiesceUserName;
    }

    public void setVmQuiesceUserName(String vmQuiesceUserName) {
        this.vmQuiesceUserName = vmQuiesceUserName;
    }

    public String getVmQuiesceUserPassword() {
        return vmQuiesceUserPwd;
    }

    public void setVmQuiesceUserPassword(String vmQuiesceUserPwd) {
        this.vmQuiesceUserPwd = vmQuiesceUserPwd;
    }

    public SSHKeyDetails getSshKeyDetails() {
        return sshKeyDetails;
    }

    public void setSshKeyDetails(SSHKeyDetails sshKeyDetails) {
        this.sshKeyDetails = sshKeyDetails;
    }

    public IdNameItem getSubClientTimeZone() {
        return timeZone;
    }

    public void setSubClientTimeZone(IdNameItem timeZone) {
        this.timeZone = timeZone;
    }

    public void setApplCreds(UserPassword applCreds) {
        this.applCreds = applCreds;
    }

    public UserPassword getApplCreds() {
        return applCreds;
    }

    public boolean isVmPerformDSFreespaceCheckSet() {
        return vmPerformDSFreespaceCheck;
    }

    public void setVmPerformDSFreespaceCheck(boolean vmPerformDSFreespaceCheck) {
        this.vmPerformDSFreespaceCheck = vmPerformDSFreespaceCheck;
    }

    public boolean isIncludeRawDeviceMapsSet() {
        return includeRawDeviceMaps;
    }

    public boolean isIncludeIndependentDisksSet() {
        return includeIndependentDisks;
    }

    public int getVmDSFreespaceRequired() {
        return vmDSFreespaceRequired;
    }

    public void setVmDSFreespaceRequired(int vmDSFreespaceRequired) {
        this.vmDSFreespaceRequired = vmDSFreespaceRequired;
    }

    public boolean isTurboSubClient() {
        return isTurboSubClient;
    }

    public void setTurboSubClient(boolean isTurboSubClient) {
        this.isTurboSubClient = isTurboSubClient;
    }

    public void setPreserveFolderSizes(boolean preserveFolderSizes) {
        this.preserveFolderSizes = preserveFolderSizes;
    }

    public boolean isPreserveFolderSizes() {
        return preserveFolderSizes;
    }

    public void setSnapToTapeProxyEnabled(boolean snapToTapeProxyEnabled) {
        this.snapToTapeProxyEnabled = snapToTapeProxyEnabled;
    }

    public boolean isSnapToTapeProxyEnabled() {
        return snapToTapeProxyEnabled;
    }

    public IdNameItem getNasProxyAgentIdName() {
        return nasProxyAgentIdName;
    }

    public void setNasProxyAgentIdName(IdNameItem nasProxyAgentIdName) {
        this.nasProxyAgentIdName = nasProxyAgentIdName;
    }

    public void setSubclientScanFlags(int subclientScanFlags) {
        this.subclientScanFlags = subclientScanFlags;
    }

    public int getSubclientScanFlags() {
        return subclientScanFlags;
    }


    public boolean isExplorerBasedRecall() {
        return explorerBasedRecall;
    }

    public void setExplorerBasedRecall(boolean explorerBasedRecall) {
        this.explorerBasedRecall = explorerBasedRecall;
    }


    @Override
    public JPanel createSummaryChartPanel(JComponent target) {
        // 106: virtual server application type
        if (getAppTypeId() == 106) {
            // Only app type 106 gets a chart panel. createFeature uses this result when no summary
            // panel exists.
            return new VSASubclientSummaryPanel(this);
        } else {
            return null;
        }
    }


    //********** For NAS-Proxy related options ***********//
    public int getNasPortNum() {
        return nasPortNum;
    }

    public void setNasPortNum(int nasPortNum) {
        this.nasPortNum = nasPortNum;
    }

    public String getNasCifsPath() {
        return nasCifsPath;
    }

    public void setNasCifsPath(String nasCifsPath) {
        this.nasCifsPath = nasCifsPath;
    }


    public String getNasProxyStubPath() {
        return nasProxyStubPath;
    }

    public void setNasProxyStubPath(String nasProxyStubPath) {
        this.nasProxyStubPath = nasProxyStubPath;
    }

    public IdNameItem getNasProxyPrimaryClientIdName() {
        return nasProxyPrimaryClientIdName;
    }

    public void setNasProxyPrimaryClientIdName(IdNameItem nasProxyPrimaryClientIdName) {
        this.nasProxyPrimaryClientIdName = nasProxyPrimaryClientIdName;
    }

    public IdNameItem getNasProxySecondaryClientIdName() {
        return nasProxySecondaryClientIdName;
    }

    public void setNasProxySecondaryClientIdName(IdNameItem nasProxySecondaryClientIdName) {
        this.nasProxySecondaryClientIdName = nasProxySecondaryClientIdName;
    }

    public boolean isUseBlockLevelBackups() {
        return useBlockLevelBackups;
    }

    public void setUseBlockLevelBackups(boolean useBlockLevelBackups) {
        this.useBlockLevelBackups = useBlockLevelBackups;
    }

    public boolean isEnableMetaDataCollection() {
        return enableMetaDataCollection;
    }

    public void setEnableMetaDataCollection(boolean enableMetaDataCollection) {
        this.enableMetaDataCollection = enableMetaDataCollection;
    }

    public boolean isDeleteSnapshotAfterBackup() {
        return deleteSnapshotAfterBackup;
    }

    public void setDeleteSnapshotAfterBackup(boolean deleteSnapshotAfterBackup) {
        this.deleteSnapshotAfterBackup = deleteSnapshotAfterBackup;
    }

    public int getUseVssOptions() {
        return useVssOptions;
    }

    public void setUseVssOptions(int useVssOptions) {
        this.useVssOptions = useVssOptions;
    }

    public boolean isEnableAccessControl() {
        return enableAccessControl;
    }

    public void setEnableAccessControl(boolean enableAccessControl) {
        this.enableAccessControl = enableAccessControl;
    }

    public void setVirtualServerSubclientProp(VirtualServerSubclientProp virtualServerSubclientProp) {
        this.virtualServerSubclientProp = virtualServerSubclientProp;
    }

    public VirtualServerSubclientProp getVirtualServerSubclientProp() {
        return virtualServerSubclientProp;
    }

    public VMSubClientEntity getVmSubclientFiltersEntity() {
        return vmSubclientFiltersEntity;
    }

    public void setVmSubclientFiltersEntity(VMSubClientEntity vmSubclientFiltersEntity) {
        this.vmSubclientFiltersEntity = vmSubclientFiltersEntity;
    }

    public VMSubclientDiskFilterList getVmSubclientDiskFiltersList() {
        return vmSubclientDiskFiltersList;
    }

    public void setVmSubclientDiskFiltersList(VMSubclientDiskFilterList vmSubclientDiskFiltersList) {
        this.vmSubclientDiskFiltersList = vmSubclientDiskFiltersList;
    }

    public boolean isVmwareBLockLevelReplicationSetOnSubclient() {
        // False when no virtual server properties are stored.
        VirtualServerSubclientProp virtualServerSubclientProp = getVirtualServerSubclientProp();
        if (virtualServerSubclientProp != null) {
            return virtualServerSubclientProp.getBlockLevelReplication();
        }
        return false;
    }

    public int getVirtualServerProxyClientId() {
        // The entity's client is the default answer. Only pseudo VS clients look further.
        int clientId = getEntity().getClientId();
        // getClientForId has to find the client, because its result is used without a check.
        if (ClientsNode.instance(getContext()).getClientForId(clientId).isPseudoVS()) {
            VirtualServerSubclientProp virtualServerSubclientProp = getVirtualServerSubclientProp();
            // The first proxy server of the subclient is preferred.
            if (virtualServerSubclientProp != null && virtualServerSubclientProp.getProxyServers().size() > 0 && virtualServerSubclientProp.getProxyServers().get(0) != null) {
                clientId = virtualServerSubclientProp.getProxyServers().get(0).getClientId();
            } else {
                // Without proxies, the first associated member server from the instance properties
                // is used. Otherwise the entity's client id stays.
                VirtaulServerInstanceInfo vsInstanceInfo = null;
                try {
                    vsInstanceInfo = VMWIDAContext.getInstanceProperty(getEntity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (vsInstanceInfo != null && vsInstanceInfo.getAssociatedMemberServer().size() > 0 && vsInstanceInfo.getAssociatedMemberServer().get(0) != null) {
                    clientId = vsInstanceInfo.getAssociatedMemberServer().get(0).getClientId();
                }
            }
        }
        return clientId;
    }

    public void setChangedSrmBillableEntity(boolean changedSrmBillableEntity) {
        this.changedSrmBillableEntity = changedSrmBillableEntity;
    }

    public void setRefCopyAssociations(RefCopyAssociationPanel.RefCopyAssociations refCopyAssociations) {
        this.refCopyAssociations = refCopyAssociations;

    }

    public RefCopyAssociationPanel.RefCopyAssociations getRefCopyAssociations() {
        return this.refCopyAssociations;
    }

    public void setRefCopyContents(ReferenceCopyContents refCopyContents) {
        this.refCopyContents = refCopyContents;
    }

    public ReferenceCopyContents getRefCopyContents() {
        return this.refCopyContents;
    }

    public boolean isDecoupled() {
        return isDecoupled;
    }

    public void setDecoupled(boolean decoupled) {
        isDecoupled = decoupled;
    }

    public int getPastExpiryDays() {
        return pastExpiryDays;
    }

    public void setPastExpiryDays(int pastExpiryDays) {
        this.pastExpiryDays = pastExpiryDays;
    }

    public int getKeepPastExpiry() {
        return keepPastExpiry;
    }

    public void setKeepPastExpiry(int keepPastExpiry) {
        this.keepPastExpiry = keepPastExpiry;
    }

    public int getUseNasCatalog() {
        return useNasCatalog;
    }

    public void setUseNasCatalog(int useNasCatalog) {
        this.useNasCatalog = useNasCatalog;
    }

    public long getIgnoreStrikeBeforeDate() {
        return ignoreStrikeBeforeDate;
    }

    public void setIgnoreStrikeBeforeDate(long ignoreStrikeBeforeDate) {
        this.ignoreStrikeBeforeDate = ignoreStrikeBeforeDate;
    }

    public boolean getExcludeFromSLA() {
        return excludeFromSLA;
    }

    public void setExcludeFromSLA(boolean excludeFromSLA) {
        this.excludeFromSLA = excludeFromSLA;
    }

    public IdNameItem getNasCatalogBackupsetItem() {
        return nasCatalogBackupsetItem;
    }

    public void setNasCatalogBackupsetItem(IdNameItem nasCatalogBackupsetItem) {
        this.nasCatalogBackupsetItem = nasCatalogBackupsetItem;
    }

    public IdNameItem getNasCatalogSubclientItem() {
        return nasCatalogSubclientItem;
    }

    public void setNasCatalogSubclientItem(IdNameItem nasCatalogSubclientItem) {
        this.nasCatalogSubclientItem = nasCatalogSubclientItem;
    }

    public IdNameItem getSqlServerClient() { return sqlClientEntity; }

    public void setSqlServerClient(IdNameItem sqlServerClient) { this.sqlClientEntity = sqlServerClient;}
    public boolean isDBArchiveSubClient() {
        return isDBArchiveSubClient;
    }
    public void setDBArchiveSubClient(boolean isDBArchiveSubClient) {
        this.isDBArchiveSubClient = isDBArchiveSubClient;
    }

    public void setLogicalDumpSubClient(boolean logicalDumpSubClient) {isLogicalDumpSubClient = logicalDumpSubClient;}
    public boolean isLogicalDumpSubClient() {return isLogicalDumpSubClient;}

    public boolean isHonorArchiverRet() {
        return honorArchiverRet;
    }

    public void setHonorArchiverRet(boolean honorArchiverRet) {
        this.honorArchiverRet = honorArchiverRet;
    }

    public void setEnableOnePassPreserveAccesstime(boolean isOnePassPreserveAccesstime) {
        this.isOnePassPreserveAccesstime = isOnePassPreserveAccesstime;
    }

    public boolean isEnableOnePassPreserveAccesstime(){
        return isOnePassPreserveAccesstime ;
    }

    public void setIndexingBackupSubClient(boolean indexingBackupSubClient){
        this.isIndexingBackupSubClient = indexingBackupSubClient ;
    }

    public boolean isIndexingBackupSubClient(){
        return isIndexingBackupSubClient;
    }

    public void setIsCustomSubclientContent(boolean customSubclientContent) {
        this.isCustomSubclientContent = customSubclientContent;
    }

    public boolean isCustomSubclientContent() {
        return isCustomSubclientContent;
    }

    public void setSysncAllLibForBackup(boolean sysncAllLibForBackup) {
        this.isSysncAllLibForBackup = sysncAllLibForBackup;
    }

    public boolean isSysncAllLibForBackup() {
        return isSysncAllLibForBackup;
    }

    public long getISeriesSubClientContentPropertiesFlags() {
        return iSeriesSubClientContentPropertiesFlags;
    }

    public void setISeriesSubClientContentPropertiesFlags(long iSeriesSubClientContentPropertiesFlags) {
        this.iSeriesSubClientContentPropertiesFlags = iSeriesSubClientContentPropertiesFlags;
    }

    public void setLibSyncChkPoint(String libSyncChkPoint) {
        this.libSyncChkPoint = libSyncChkPoint;
    }

    public String getLibSyncChkPoint() {
        return libSyncChkPoint;
    }
	public void setTargetReleaseForBackupData(String targetReleaseForBackupData)
    {
        this.targetReleaseForBackupData = targetReleaseForBackupData;
    }

	public String getTargetReleaseForBackupData()
    {
        return targetReleaseForBackupData;
    }

	public void setSyncQue(String syncQue)
    {
        this.syncQue = syncQue;
    }

	public String getSyncQue()
    {
        return syncQue;
    }

	public void setActiveWaitTime(int activeWaitTime)
    {
        this.activeWaitTime = activeWaitTime;
    }

	public int getActiveWaitTime()
    {
        return activeWaitTime;
    }

	public void setBackupSaveFileData(boolean backupSaveFileData)
    {
        this.backupSaveFileData = backupSaveFileData;
    }

	public boolean getBackupSaveFileData()
    {
        return backupSaveFileData;
    }

	public void setBackupSpooledFileData(boolean backupSpooledFileData)
    {
        this.backupSpooledFileData = backupSpooledFileData;
    }

	public boolean getBackupSpooledFileData()
    {
        return backupSpooledFileData;
    }

	public void setBackupQueueData(boolean backupQueueData)
    {
        this.backupQueueData = backupQueueData;
    }

	public boolean getBackupQueueData()
    {
        return backupQueueData;
    }

	public void setBackupPrivateAuthority(boolean backupPrivateAuthority)
    {
        this.backupPrivateAuthority = backupPrivateAuthority;
    }

	public boolean getBackupPrivateAuthority()
    {
        return backupPrivateAuthority;
    }
	
    public DFSSubclientProp getDistributedSubclientProp()
    {
    	return distributedSubclientProp;
    }

    public void setDistributedSubclientProp( DFSSubclientProp distributedSubclientProp )
    {
    	this.distributedSubclientProp = distributedSubclientProp;
    }
    
    public DistributedClusterType getType()
	{
		return type;
	}

	public void setType(DistributedClusterType type)
	{
		this.type = type;
	}
	
	//Cloud Apps
	public CloudAppsInstanceType getCloudAppsInstanceType() 
	{
		if(cloudAppsInstanceType == null)
		{
			return CloudAppsInstanceType.UNKNOWN;
		}
		return cloudAppsInstanceType;
	}
	
	public void setCloudAppsInstanceType(
			CloudAppsInstanceType cloudAppsInstanceType)
	{
		this.cloudAppsInstanceType = cloudAppsInstanceType;
	}
	
	public boolean isOndemandSubclient()
    {
        return isOndemandSubclient;
    }

    public void setOndemandSubclient(boolean isOndemandSubclient)
    {
        this.isOndemandSubclient = isOndemandSubclient;
    }
    
    public void setSnapImageCopy(boolean isSnapImageCopy)
    {
        this.isSnapImageCopy = isSnapImageCopy;
    }
    
    public void setImageCopyDir(String imageCopyDir)
    {
        this.imageCopyDir = imageCopyDir;
    }
    
    public boolean isSnapImageCopy()
    {
        return isSnapImageCopy;
    }
    
    public String getImageCopyDir()
    {
        return imageCopyDir;
    }
    
    public void setOutOfPlaceRestoreEnabledForVSA(boolean isOutOfPlaceRestoreEnabledForVSA)
    {
        this.isOutOfPlaceRestoreEnabledForVSA = isOutOfPlaceRestoreEnabledForVSA;
    }
    
    public boolean isOuttOfPlaceRestoreEnabledForVSA()
    {
        return isOutOfPlaceRestoreEnabledForVSA;
    }
    
    public boolean isOnePassFunctionalityEnabled()
    {
        return isOnePassEnabled;
    }

    public void setOnePassFunctionalityEnabled(boolean isOnePassEnabled)
    {
        this.isOnePassEnabled = isOnePassEnabled;
    }
    
    public void setIncludeIndependentDisks(boolean includeIndependentDisks)
    {
        this.includeIndependentDisks = includeIndependentDisks;
    }
    
    public void setIncludeRawDeviceMaps(boolean includeRawDeviceMaps)
    {
        this.includeRawDeviceMaps = includeRawDeviceMaps;
    }    
    
    public boolean isGPFSSnapEnabled()
    {
        return isGPFSSnapEnabled;
    }

    public void setGPFSSnapEnabled(boolean isGPFSSnapEnabled)
    {
        this.isGPFSSnapEnabled = isGPFSSnapEnabled;
    }
    
    public boolean isArchiverNativeSnapEnabled()
    {
        return isArchiverNativeSnapEnabled;
    }

    public void setArchiverNativeSnapEnabled(boolean isArchiverNativeSnapEnabled)
    {
        this.isArchiverNativeSnapEnabled = isArchiverNativeSnapEnabled;
    }
    
    public RDSSubclient getRdsScInfo()
    {
        return rdsScInfo;
    }

    public void setRdsScInfo(RDSSubclient rdsScInfo)
    {
        this.rdsScInfo = rdsScInfo;
    }
    
    public SCPIdaType getPolicyType()
    {
        return policyType;
    }

    public void setPolicyType(SCPIdaType policyType)
    {
        this.policyType = policyType;
    }
    
    public BackupConfigurationNodes getBackupConfigNodes()
    {
        return backupConfigNodes;
    }

    public void setBackupConfigNodes(BackupConfigurationNodes backupConfigNodes)
    {
        this.backupConfigNodes = backupConfigNodes;
    }
    
    public boolean isNSAutoMountEnabled()
    {
        // Reads false for subclients outside a NAS turbo backup set, whatever value is stored.
        if (!SubClientDataHelper.isNasTurboBackupset(this))
        {
            return false;
        }
        
        return isNSAutoMountEnabled;
    }

    public void setNSAutoMountEnabled(boolean isNSAutoMountEnabled)
    {
        // The setter ignores the value outside a NAS turbo backup set.
        if (SubClientDataHelper.isNasTurboBackupset(this))
        {
            this.isNSAutoMountEnabled = isNSAutoMountEnabled;
        }     
    }
    
	public void updateProperties( SubClientInfo properties, boolean refresh )
	{
		// Runs only for refreshes under a backup set parent.
		if ( refresh && getParent() instanceof BackupSetNode )
		{
			SubClientEntity subClientEntity = properties.getSubClientEntity();
			// oldName holds the subclient name carried in the new properties, not the node's
			// current name.
			String oldName = subClientEntity.getSubclientName();
			boolean nameChanged = false;
			CommNetTreeNode oldNode = null;
			
			// A rename counts only when the names differ without regard to case. For example,
			// "Logs" and "logs" update in place.
			if ( idNameItem != null && idNameItem.getName() != null && !idNameItem.getName().equalsIgnoreCase( oldName ) )
			{
				nameChanged = true;
			}
			
			BackupSetNode parent = (BackupSetNode) getParent();
			
			if ( parent != null )
			{
				// Cleared first, so a previous rename's saved row is not reused.
				currentSelectedRow = -1;

				if ( nameChanged )
				{
				    // The summary selection is saved before the node is removed, so it can be
				    // restored after the rebuild.
				    currentSelectedRow = getSelectedRow();
					/* when name changes, we need to find the old node, save the node, and remove it, 
					 * then create a new node which contains new information
					 */

					oldNode = parent.getLogicalChild( idNameItem );								
					// If the old node is not found by its id item, this node itself is removed.
					parent.removeLogicalChild( oldNode != null ? oldNode : this, false );
				}
				else
				{
					// Without a rename the values are applied in place, and only table columns 1
					// and 2 are patched.
					parent.setValue( this, properties );
					setPropertiesVector();
				}
				
				// A new node is built only when the old one was found. A blank name falls back to
				// the id, so id 42 becomes the node name "42".
				if ( nameChanged && oldNode != null )
				{
					SubClientNode newNode = parent.newSubClientNode(( subClientEntity.getSubclientName() != null && subClientEntity.getSubclientName().trim().length() != 0 ) ? subClientEntity.getSubclientName() : "" + subClientEntity.getSubclientId(), subClientEntity.getSubclientId() );
					
					parent.setValue( newNode, properties );
					parent.addLogicalChild( newNode );
					parent.sortChildren();
				}
							
				// Runs for both paths and passes the name from the properties, so the summary can
				// reselect that row.
				refreshAfterPropertyChanges( oldName );			
			}
			
		}
	}
	
	public void refreshAfterPropertyChanges(final String subclientName)
	{
	     // Finds the active document's summary feature, if any, so its selection can be restored.
	     FeatureDocument activeDocument = BaseFrame.getInstance().getWorkspace().getActiveDocument();
        //find the selected row in the browse panel
       
         int selectedRow = -1;
         SummaryFeature sF = null;
         
         if( activeDocument != null )
         {
             Feature activeFeature = activeDocument.getFeature();
             
             if( activeFeature instanceof SummaryFeature )
             {
                 sF = ( SummaryFeature )activeFeature;
                 // The row saved before a rename wins over the current selection.
                 if(currentSelectedRow == -1)
                 { 
                     selectedRow = sF.getSelectedRow();
                     
                 }else
                     selectedRow = currentSelectedRow;
               
             }
         }
		// refresh all explorers
		( (CommNetTreeNode) getParent() ).notifyAllExplorers( -1 );
        ( (CommNetTreeNode) getParent() ).notifyAllExplorers( -7 );
		
		//refresh selected row
		if(sF != null && selectedRow != -1)
		{
    		// The row is reselected later on the Swing thread so it lands after the explorer
    		// refresh. currentSelectedRow is cleared there.
    		final SummaryFeature selectedFeature = sF;
    		final int selectedRow1 = selectedRow;
    		// invoke later to make selection after update explorer
    		SwingUtilities.invokeLater(new Runnable(){
    		    public void run()
    		    {  
    		        //select the previously selected row for the subclient...
    		        if(selectedFeature != null )          
                    {
    		            selectedFeature.selectRow(selectedRow1, subclientName, StringBank.SUBCLIENT_NAME.getI18n()); //select the renamed row...	
                    }
    		        currentSelectedRow = -1;//reset	          
                }
    		});
		}		
	}
	
	private int getSelectedRow()
    {
        // Returns -1 unless the active document shows a summary feature.
        FeatureDocument activeDocument = BaseFrame.getInstance().getWorkspace().getActiveDocument();
        // find the selected row in the browse panel
        int selectedRow = -1;
        if (activeDocument != null)
        {
            Feature activeFeature = activeDocument.getFeature();

            if (activeFeature instanceof SummaryFeature)
            {
                SummaryFeature sf = (SummaryFeature) activeFeature;
                selectedRow = sf.getSelectedRow();
            }
        }  
        return selectedRow;
    }
    
        public void setPropertiesVector()
        {
            // Patches only column 1 (data storage policy) and column 2 (description), keeping the
            // positions of all other columns.
            properties.remove(1);
            properties.insertElementAt(dataStoragePolicy, 1);
            properties.remove(2);
            properties.insertElementAt(description, 2);
        }

        public boolean getIsManualDDBSubclient()
        {
            return isManualDDBSubclient;
        }

        public void setIsManualDDBSubclient(boolean isManualDDBSubclient)
        {
            this.isManualDDBSubclient = isManualDDBSubclient;
        }

        public void setIsArchivingRuleTabAsDefault(boolean isArchivingRuleTabAsDefault)
        {
            this.isArchivingRuleTabAsDefault = isArchivingRuleTabAsDefault;
            // Any call also marks the subclient as the archiving default, whatever value is
            // passed.
            this.isArchivingDefaultSubclient = true;
        }
        
        public boolean isArchivingRuleTabAsDefault()
        {
            return isArchivingRuleTabAsDefault;
        }
        
        public boolean isFileArchivingSupported()
        {
            return isFileArchivingSupported;
        }
        
        public boolean isFormattedDescription()
        {
            // Always true here, so the formatted description getter is always used.
            return true;
        }
        
        public String getFormattedDescription()
        {
            return getFormattedDescription(description);
        }

        public void setFileArchivingSupported(boolean isFileArchivingSupported)
        {
            this.isFileArchivingSupported = isFileArchivingSupported;
        }
        
        public boolean isArchivingDefaultSubclient()
        {
            return isArchivingDefaultSubclient;
        }
        
        public void setHasSubclientPolicy(boolean hasSubclientPolicy)
        {
            this.hasSubclientPolicy = hasSubclientPolicy;
        }

        public boolean hasSubclientPolicy()
        {
            return hasSubclientPolicy;
        }

        public void setAllowMultipleDataReaders(boolean isAllowMultipleDataReaders)
        {
            this.isAllowMultipleDataReaders = isAllowMultipleDataReaders;
        }
        
        public boolean isAllowMultipleReaders()
        {
           
            int appType = getAppId();
            
            // Once automatic data readers apply, the field is set to true and stays true even if
            // the check later fails.
            if(Utilities.isNumberOfDataReadersAutoIsApplicable(getContext(), getClientId(), appType, getType(), getClientNode()))
            {
                isAllowMultipleDataReaders = true;
            }
           
            return isAllowMultipleDataReaders;
        }

}
