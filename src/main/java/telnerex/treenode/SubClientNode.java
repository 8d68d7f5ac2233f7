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

/**
 * SubClientNode extends CommNetTreeNode
 */
public class SubClientNode extends CommNetTreeNode implements ObserverEx, PipelineObserverNew, IFeatureFactory, ISnapEngineInfo, IDataStoragePolicyName {

    /**
     * Callback for notification once a subclient has been created; receives the new node.
     */
    public interface SubclientCreationListener {
        void subclientCreated(SubClientNode subClientNode);
    }

    /**
     * Id -1 with an empty name is the initial "no proxy host" value.
     */
    private IdNameItem proxyHost = new IdNameItem(-1, "");
    /** MAP PROPERTY NUMBER OF DATASTREAMS */
    private int numberOfDataStreams = -1;
    /** MAP PROPERTY NUMBER OF SYN FULL VESRION */
    private int numberOfSynFullVesrion = 0;
    private int numberOfSynthFullVersionCarryFwdDays = 0;
    private int numberOfSynthFullVersionCarryFwdDeletedItemsDays = 0;
    private String[] includePolicyFilters;
    private String[] excludePolicyFilters;
    private int timeStamp;
    protected long propertiesFlags = 0;

    private AppToDataPathItems appToDataPathItemsFromServer = new AppToDataPathItems();
    private AppToDataPathItems appToDataPathItemsToServer;
    protected int m_activityControll = 1;
    protected int m_encryptionType = 2;
    private EnableSubclientActivityAfterDelay enableSubclientActivityAfterDelay = null;
    protected int m_defaultFlag = 0;
    protected int m_backupSystemState = 0;
    protected int m_backupSystemStateOnFullBackupOnly = 0;
    protected int bkpDeletedFilesForWorkStationBackups = 0;
    protected Boolean vmCBTEnabled;
	protected static VirtaulServerInstanceInfo instanceinfo = null;
    private boolean isOracleSposDriverEnabled = false;
    private int optimizeIndexCreationForIncrementalBackup = 0;
    private DFSSubclientProp distributedSubclientProp = null;
    /** DistributedClusterType; indicates the distributed cluster type e.g. spark,solr,cassandra etc */
    private DistributedClusterType type = DistributedClusterType.UNKNOWN;

    //This field stores the information, whether the subclient is
    //Md, Idx, default, CiV2, etc.
    protected SCPIdaType policyType = null;

    /** CvEntity representing the DFS distributed cluster */
	private CvEntity distributedSubclientEntity = null;
    private boolean bIndexingV2DiscoveredVMInstance = false;
    private boolean bIndexingV2DiscoveredVMInstanceQueried = false;
    private boolean hasSubclientPolicy = false;

    protected int mySchedulePolicy;
    protected int CIEngineId;
    protected String CIEngineName;
    protected int globalFilterStateItem = 2;
    protected String ocsUserName;
    protected String ocsPassword;
    protected boolean ocsEnabled;

    protected int useSourceForSnap = 0;
    protected int snapFailureAction = 0;

    protected IdNameItem snapProxyIdName = new IdNameItem(0,"");
    protected List snapProxyHostsIdNames;
    protected IdNameItem snapProxyEngineIdName = new IdNameItem(0,"");

    /*** Get/set Snapshot engine information  ***/
    private int m_snapEngine = 0;
    
    //Whether snapshot is enable or disable for this subclient
    private boolean m_snapEnabled = false;
    
    protected IdNameItem archiveGroupCopyItem = new IdNameItem(0,"");
	//for exchange backup
	private int replicationVolumeId;

	/** MAP BUFFER SIZE*/
    private int bufferSize;

    private int srmBillableEntity;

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

	private String esxServerName = "";
	private String esxServerUserName = "";
	private String esxServerPassword = "";
	private String virtualServerHostName = "";

    private VSSnapInfo vsSnapInfo;


	//Virtual server
    private boolean genDataVerificationAfterBackupCompletes;
	private boolean useJournaling;
	private boolean createSnapshot;
	private boolean useHardwareSnapshot;
	private boolean isTurboSubClient;

	private boolean explorerBasedRecall;

	private boolean preserveFolderSizes = true;

	protected IdNameItem filerIdName = new IdNameItem(0,"");
	private IdNameItem nasProxyAgentIdName = new IdNameItem(0,"");
	private int subclientScanFlags =  0;

	//Quiesce Dialog
    private boolean quiesceVMWare = true;
    private boolean quiesceGuestFS = true;
    private boolean quiesceImpersonate = false;
    protected VirtaulServerInstanceInfo vsInstanceInfo = null;

	private IdIdNameItem onlyBackupFilesModifiedorAddedAfter = new IdIdNameItem(0, 0, "");


	//NAS Client

	private int nasPortNum;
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
	private IdNameItem timeZone = null;
	private boolean vmPerformDSFreespaceCheck = true;
	private int vmDSFreespaceRequired = 10;
	private boolean isDecoupled = false;
	private int useNasCatalog;
	private IdNameItem nasCatalogBackupsetItem;
	private IdNameItem nasCatalogSubclientItem;
	private boolean honorArchiverRet = false;
	/**
	 * -1 is the initial value before a retention is assigned.
	 */
	private int retentionForDelStubsInDays = -1;
	/**
	 * Null until a value is assigned, so callers must handle the unset case.
	 */
	private Boolean isVssSelected = null;
	private DeviceNode deviceNode;
	private IdNameItem sqlClientEntity = null;
	private boolean excludeFromSLA = false;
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
	private RDSSubclient rdsScInfo = new RDSSubclient();
	private boolean isNSAutoMountEnabled = false;
	private BackupConfigurationNodes backupConfigNodes;
	private boolean isManualDDBSubclient = false;
	private boolean isArchivingRuleTabAsDefault;
	private boolean isFileArchivingSupported;
	private boolean isArchivingDefaultSubclient;
	private boolean isAllowMultipleDataReaders;
	/**
	 * -1 is the initial value before a stub retention is assigned.
	 */
	protected int stubRetentionTime = -1;
	/**
	 * Same value as the initial createIndexAfter below; change both together.
	 */
	public static final int CREATE_INDEX_AFTER_DEFAULT = 100;
	protected int createIndexAfter = 100;
	protected int messageRetentionTime = 30;
	protected int messageMinimumSize = 1024;
	protected int doNotBackupSubClientId = 0;
	protected String m_excludeAttachmentFilter = UTF8String.emptyString;
	protected String m_includeAttachmentFilter = UTF8String.emptyString;
	protected int highWMDiskSpace = 50;
	protected String preIfind = UTF8String.emptyString;
	protected String postIfind = UTF8String.emptyString;
	protected String preBackup = UTF8String.emptyString;
	protected String postBackup = UTF8String.emptyString;
	protected String preSnap = UTF8String.emptyString;
	protected String postSnap = UTF8String.emptyString;
	/**
	 * These backup times start at -1, meaning no backup time has been recorded.
	 */
	int lastFullBackupTime = -1;
	int lastIncrBackupTime = -1;
	int lastDiffBackupTime = -1;
	int lastSynFullTime = -1;
	int retentionTime;
	int retentionCycle;
	protected DefaultMutableTreeNode content;
	Vector copyRetention;
	Vector pipelineVector;
	protected String dataStoragePolicy = UTF8String.emptyString;
	protected String indexStoragePolicy = UTF8String.emptyString;
	Object[] m_securityAssociations;
	List<SecurityAssociationForEntity> securityAssociationsNew;
	private IdNameItem snapshotVolumeUnit = null;
	public String ntUser = UTF8String.emptyString;
	public String password = UTF8String.emptyString;
	private int messageRetentionModifiedTime = 0;
	private int dmDocumentNumVersions = 0;
	private String dmDocumentOwners = "";
	private String dmDocumentSiteGroups = "";
	private String dmDocumentTypes = "";
	protected boolean offline = false;
	private int singleInstancingWhere = 1;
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
	private static String defaultString = Utilities.PROPERTIES;
	public final String statusRequestString = TreenodeStringBank.treenode_SubClientNode_key1.getI18n();
	protected final String statusResponseString = StringBank.SERVER_RESPONDED.getI18n();
	protected IdNameItem m_userNameItem = new IdNameItem(0, "");
	protected String m_prepostPassword = UTF8String.emptyString;
	public static final String DELETE_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR = TreenodeStringBank.treenode_SubClientNode_key7.getI18n()
			+ "\n" + TreenodeStringBank.treenode_SubClientNode_key8.getI18n();
	public static final String BACKUP_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR = TreenodeStringBank.treenode_SubClientNode_key9.getI18n()
			+ "\n" + TreenodeStringBank.treenode_SubClientNode_key10.getI18n();
	int m_compressionWhere = 2;
	int m_networkAgents = 2;
	boolean m_serverResponse = true;
	private int subclientId;
	private SubclientCreationListener subclientCreationListener;
	int m_instanceId = 0;
	private int networkThrottle;
	private Boolean response;
	private GUIMessageConstants.VirtualServerBackupViewLevelType vsBackupType;
	private VMArchivingRules vmArchivingRules;
	private VMSubClientEntity vmDynContentEntity;
	private VMSubClientEntity vmSubclientFiltersEntity;
	VMSubclientDiskFilterList vmSubclientDiskFiltersList;
	private int vsDiskLevelSnap;
	private VmWareTransportMode transportMode = VmWareTransportMode.Auto;
	private boolean useRmanForTapeMovement = false;
	private BackupCopyInterface backupcopyInterface = null;
	private Object xmlObject = null;
	private IdNameItem snapToTapeProxyIdName;
	private boolean isEnableStubbing;
	private boolean isEnableDdbBackup;
	private String vssDestination;
	private Vector<String> ddbPaths;
	private boolean isRefCopyBackup;
	private boolean isRefCopyBackupCompleted;
	private long subClientExtendedPropertyFlag;
	private boolean collectVSSMetada = false;
	private boolean truncateExDBLogs;
	private boolean truncateSQLLogs;
	private boolean isNonRefCopyClientRCSC;
	private long vmSnapFlags;
	private boolean snapToTapeProxyEnabled;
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
	private boolean isDBArchiveSubClient;
	private boolean isLogicalDumpSubClient;
	private boolean isIndexingBackupSubClient;
	private int currentSelectedRow = -1;


    /**
     * Stores the entity for the distributed (DFS) cluster that this subclient belongs to; null
     * clears it.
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
	 * Mutates the existing item in place rather than replacing it, so a reference obtained earlier
	 * from getOnlyBackupFilesModifiedorAddedAfter sees the new values.
	 */
	public void setOnlyBackupFilesModifiedorAddedAfter(int val1, int val2, String date)
	{
		onlyBackupFilesModifiedorAddedAfter.setFirstId(val1);
		onlyBackupFilesModifiedorAddedAfter.setSecondId(val2);
		onlyBackupFilesModifiedorAddedAfter.setName(date);
	}

	/**
	 * Returns the live item, never null, since the field starts as (0, 0, "") and is only changed
	 * in place.
	 */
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

	public void setDefaultFlag (int defaultFlg) {
        m_defaultFlag = defaultFlg;
	}

	public int getDefaultFlag() {
        return (m_defaultFlag);
	}

	public void setEncryptionType (int encryptType) {
        m_encryptionType = encryptType;
	}

    /**
     * Only stores the flag; no other state in this node depends on it.
     */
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

                // An explicit value from setIsSystemStateSubClient takes precedence over the
                // flags; once set it can't be cleared back to null, so later changes to bit 0x80
                // of propertiesFlags are then ignored.
                if(isSystemStateSubClient != null)
                    return isSystemStateSubClient;

		// Falls back to bit 0x80 (the 8th bit) of propertiesFlags when no explicit value was set.
		if( (propertiesFlags & 0x80L) == 0x80L ) {
			return true;
		} else {
			return false;
		}
	}

    public void setIsSystemStateSubClient(boolean isSystemStateSubClient) {
        this.isSystemStateSubClient = isSystemStateSubClient;
    }

	/**
	 * Stored as given; no range check is applied.
	 */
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

	/**
	 * Returns the raw flag word that the bit accessors below read and write; callers that store it
	 * back with setSubClientPropertiesFlags replace every bit at once.
	 */
	public long getSubClientPropertiesFlags() {
		return this.propertiesFlags;
	}

	/**
	 * Overwrites all bits, including those set through setManualRetention, setLeaveStub and the
	 * other bit setters.
	 */
	public void setSubClientPropertiesFlags( long propFlgs )
	{
		this.propertiesFlags = propFlgs;
	}
	/**
	 * The argument name reads as a disable flag, but the value is stored as-is into vmCBTEnabled
	 * and returned unchanged by isVMCBTEnabled; null is kept as "not set".
	 */
	public void setVMCBTEnabled (Boolean cbtDisable)
	{

		this.vmCBTEnabled  = cbtDisable;

	}

	/**
	 * May return null when never set, so unboxing without a check can throw.
	 */
	public Boolean isVMCBTEnabled()
	{

		return vmCBTEnabled;
	}

    public AppToDataPathItems getAppToDataPathItemsFromServer() {
        // Stamps the current host name into the stored item on every call, so the returned object
        // is the field itself, changed in place, not a copy.
        appToDataPathItemsFromServer.SetClientName(getHostName());
		return appToDataPathItemsFromServer;
	}

	public void setAppToDataPathItemsFromServer(AppToDataPathItems app2dp) {
		// Replaces the item read from the server; a later getAppToDataPathItemsFromServer call
		// overwrites its client name with this node's host name.
		this.appToDataPathItemsFromServer = app2dp;
	}


	/**
	 * Stays null until setAppToDataPathItemsToServer is called; unlike the from-server item it has
	 * no default instance.
	 */
	public AppToDataPathItems getAppToDataPathItemsToServer() {
		return appToDataPathItemsToServer;
	}

	public void setAppToDataPathItemsToServer(AppToDataPathItems app2dp) {
		this.appToDataPathItemsToServer = app2dp;
	}

    public void setManualRetention( boolean val )
    {
		// Bit 0x10000 of propertiesFlags; the same mask is tested by isManualRetention.
		this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 0x10000L, val);
    }

    public boolean isManualRetention( )
    {
    	return (this.propertiesFlags & 0x10000L) == 0x10000L;
    }

    public void setDiskSpaceWM (boolean value) {
       // Bit 0x1 of propertiesFlags, read back by isDiskSpaceWM and getDiskSpaceWM.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 1L, value);
    }

    /**
     * To Enable incremental updations to Archive Index. 
     */
    public void setIncrementalSupport(boolean value) {
       // Bit 0x100000000000 (bit 44) of propertiesFlags; the long literal suffix is required
       // because the mask does not fit in an int.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags,0x100000000000L, value);
    }
	/**
	 * To Enable incremental updations to Archive Index.
	 */
	public boolean isIncrementalSupport()  {
       return  (this.propertiesFlags & 0x100000000000L) == 0x100000000000L;
    }

	/**
	 * True only when bit 0x1 of propertiesFlags is set.
	 */
	public boolean isDiskSpaceWM() {
       return  (this.propertiesFlags & 0x1L) == 0x1L;
	}

	/**
	 * Alias of isDiskSpaceWM kept for get-style callers.
	 */
	public boolean getDiskSpaceWM() {
		return isDiskSpaceWM();
	}


   /**
    * Sets or clears the leave-stub bit of the subclient properties flags.
    */
	public void setLeaveStub(boolean lStub) {
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 274877906944L, lStub);
	}

 	public boolean isLeaveStub() {
       return  (this.propertiesFlags & 0x4000000000L) == 0x4000000000L;
	}

	/**
	 * Alias of isLeaveStub.
	 */
	public boolean getLeaveStub() {
		return isLeaveStub();
	}

	public void setUseTimeAndSize(boolean size) {
       // 512 is 0x200, the bit isUseTimeAndSize tests; setting it leaves every other bit of
       // propertiesFlags untouched.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 512L, size);
	}

	public boolean isUseTimeAndSize()  {
       return  (this.propertiesFlags & 0x200L) == 0x200L;
	}

    /**
     * Alias of isUseTimeAndSize.
     */
    public boolean getUseTimeAndSize()  {
	   return isUseTimeAndSize();
	}

    public void setUseModifiedTime(boolean time) {
       // 1024 is 0x400, the bit isUseModifiedTime tests. Time-and-size and modified-time are
       // separate bits, so both can be set at once; nothing here makes them exclusive.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 1024L, time);
	}

	public boolean isUseModifiedTime()  {
       return  (this.propertiesFlags & 0x400L) == 0x400L;
	}

    /**
     * Alias of isUseModifiedTime.
     */
    public boolean getUseModifiedTime() {
	   return isUseModifiedTime();
	}

    public void setDonotCreateStub(boolean stub) {
       // 2048 is 0x800, the bit isDonotCreateStub tests. This bit is distinct from the leave-stub
       // bit (0x4000000000), so the two stub settings are stored independently.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 2048L, stub);
	}

	public boolean isDonotCreateStub()  {
       return  (this.propertiesFlags & 0x800L) == 0x800L;
	}

    /**
     * Alias of isDonotCreateStub.
     */
    public boolean getDonotCreateStub() {
		return isDonotCreateStub();
	}

	public void setOfflineArchive(boolean stub) {
       // Bit 0x1000000000 (bit 36) of propertiesFlags, tested by isOfflineArchive.
       this.propertiesFlags = Utilities.setBit(this.propertiesFlags, 0x1000000000L, stub);
	}

	/**
	 * Quasi-Offline Archiving
	 */
	public boolean isOfflineArchive()  {
       return  (this.propertiesFlags & 0x1000000000L) == 0x1000000000L;
	}

}
