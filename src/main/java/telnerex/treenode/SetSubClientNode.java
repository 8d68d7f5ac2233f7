/*
 * Collects the properties of one subclient into a single object, which send() hands to the GUI
 * server's setSubClient call together with the lock handle. The constructors copy ids, names,
 * pre/post script paths and many options from a ReplicationSubClientNode, a SubClientNode or an
 * HSMSubClientNode. When a content tree is present, they call contentInit or xmlContentInit to
 * turn its children into arrays. That tree is read by position: children 0 and 1 each hold a
 * device name under their first child, which getArchiveId resolves to an id; children 2 to 4 give
 * content, inclusion filters and exclusion filters; the optional children 5 and 6 give symbolic
 * links and local content. Several options are packed into long bit fields through the setBit
 * helpers, and the remaining fields are plain values that callers set through accessors before
 * calling send().
 */
package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringPath;
import telnerex.components.TFUncStringPath;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.ida.fsdm.HSMSubClientNode;
import telnerex.ida.nas.NasSubClientNode;
import telnerex.ida.sharepointV2.dm.MigrationRules;
import telnerex.ida.unixfs.UnixSubClientNode;
import telnerex.ida.xChange.pb.XPBSubClientNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.App.DiskCleanupFileTypes;
import telnerex.msgs.App.RDSSubclient;
import telnerex.msgs.App.VirtualServerSubclientProp;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.EVGui.SharePointItem;
import telnerex.msgs.EVGui.VMSubclientDiskFilterList;
import telnerex.msgs.EVGui.VmWareTransportMode;
import telnerex.msgs.Ida.StubPruningOptions;
import telnerex.msgs.QSMGui.SubclientSRMProperties;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.msgs.VirtualServer.SSHKeyDetails;
import telnerex.msgs.VirtualServer.VMArchivingRules;
import telnerex.msgs.VirtualServer.VMSubClientEntity;
import telnerex.msgs.VirtualServer.VSSnapInfo;
import telnerex.net.AppToDataPathItems;
import telnerex.net.CvEntity;
import telnerex.net.EnableSubclientActivityAfterDelay;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.ReplicationSubClientData;
import telnerex.snrconfig.ReplicationSubClientNode;
import telnerex.sys.CommCellRuntimeContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Implements CommCellAware only through getContext, which returns the context handed to a
 * constructor. Every lookup in this class goes through that context: DevicesNode in getArchiveId,
 * ClientsUtil in the SharePoint and wildcard checks, and CommCellRuntimeContext in send.
 */
public class SetSubClientNode implements CommCellAware {

    /**
     * Marked transient, so Java serialization skips it and a deserialized copy holds a null
     * context. getArchiveId, is100rMoreSharepointClient, getLocalContentWithWildCardFlag and send
     * all need it set.
     */
    private transient IContext context;
    /**
     * Starts false; only setDataSPRefTimeChanged writes it and only isDataSPRefTimeMarkedChanged
     * reads it.
     */
    private boolean spChanged = false;
    private int timeStamp;
    /**
     * Starts at 1. The first SubClientNode constructor replaces it with the node's stream count;
     * the other constructors leave the 1 in place unless setNumberOfDataStreams is called.
     */
    private int numberOfDataStreams = 1;
    /**
     * These three synthetic full counters start at 0 and change only through the first
     * SubClientNode constructor or their setters.
     */
    private int numberOfSynFullVesrion = 0;//default
    private int numberOfSynthFullVersionCarryFwdDays = 0;//default
    private int numberOfSynthFullVersionCarryFwdDeletedItemsDays = 0;//default
    /**
     * Bit field edited through the long setBit. setDonotCreateStub writes bit 2048 and
     * setOfflineArchive writes 0x1000000000 (bit 36). The first SubClientNode constructor installs
     * a value that holds at most 0x80000. setSubClientPropertiesFlags replaces the whole value, so
     * bits set earlier through the single-bit setters are lost if it is called afterwards.
     */
    private long subClientPropertiesFlags = 0;
    private AppToDataPathItems appToDataPathItemsToServer;

    /**
     * Starts at 1 and is only stored and returned; setActivityControll is its one writer.
     */
    private int m_activityControll = 1;
    private EnableSubclientActivityAfterDelay enableSubclientActivityAfterDelay;

    /**
     * Starts at 2. Only the first SubClientNode constructor or setEncryptionType change it.
     */
    protected int m_encryptionType = 2;
    private IdNameItem ilmQueryString;
    private int indexedCharsSize;


    private IdNameItem bootServerName;
    private String bootServerDir;
    private IdNameItem proxyHost = null;
    /**
     * Holds the opcode given to a constructor or to setMode; the class itself only stores and
     * returns it.
     */
    private int mode = 0;
    private int domainId = 0;
    private int clientId = 0;
    private int appTypeId = 0;
    private int instanceId = 0;
    private String instanceName = UTF8String.emptyString;
    /**
     * The ids below start at -1 and the names at UTF8String.emptyString. Each constructor
     * overwrites only the ones its source provides.
     */
    private int backupSetId = -1;
    private String backupSetName = UTF8String.emptyString;
    private int subClientId = -1;
    private String subClientName = UTF8String.emptyString;
    /**
     * Both archive ids start at -1. contentInit and xmlContentInit set them from getArchiveId,
     * which yields 0 when no device name matches. getArchiveIndex falls back to archiveDataId
     * whenever archiveIndexId is not positive.
     */
    private int archiveDataId = -1;
    private int archiveIndexId = -1;

    private VSSnapInfo vsSnapInfo;

    /**
     * The arrays below stay null until a setter runs. The count getters turn null into 0, while
     * the indexed getters read the array directly, so they need a non-null array, an index inside
     * it and, for StringPath arrays, a non-null slot.
     */
    private String[] inclusionFilter;
    private String[] exclusionFilter;
    private StringPath[] content;
    private String[] xmlContent;
    private StringPath[] localContent;
    private String[] symbolicLinks;

    /**
     * Transient tree whose children contentInit and xmlContentInit read by position. The
     * ReplicationSubClientNode constructor sets it to null; the content-node constructors store
     * whatever tree they were given, including null.
     */
    private transient DefaultMutableTreeNode subClientContentNode = null;

    private String preIfind = null;
    private String postIfind = null;
    private String preBackup = null;
    private String postBackup = null;
    private String preSnap = null;
    private String postSnap = null;
    /**
     * Starts at -1 and is passed unchanged to the GUI server in send. Constructors copy it from
     * the source node only when they get past their early return on a null content tree.
     */
    int lockHandle = -1;
    private String changedName = null;
    private int retentionTime = -1;
    private int retentionCycle = -1;
    private boolean isDefault = false;
    private int caseSensitive = -1;
    private int xQtree = -1;
    private String m_sUnicodeFH = null;
    private Vector copyRetention = null;
    /**
     * Free-form payload with no type rules; print writes its toString when it is not null.
     */
    private Object additionalData = null; //Default it is null
    /**
     * Starts as IdNameItem(-1, "") and is replaced by the source node's user item in the
     * SubClientNode constructors that reach that step.
     */
    private IdNameItem m_prepostUser = new IdNameItem(-1, "");
    private String m_prepostPassword = null;
    private int m_messageSize;
    private int m_fileAccessTime;
    private int m_fileModifyTime;
    private int m_stubRetentionTime;
    private int m_lowDiskSpace;
    private int m_highDiskSpace;
    private int m_createIndexAfter;
    private int m_maxFileSize;
    /**
     * Starts at 4; the first SubClientNode constructor copies the node's value instead.
     */
    int m_compressionWhere = 4;//default
    private int singleInstancingWhere = 1;//default
    private IdNameItem snapshotVolumeUnit = null;
    /**
     * Both system state values start at -1 and are filled only for TTSubClientNode sources or by
     * their setters.
     */
    private int m_backupSystemState = -1;
    private int m_backupSystemStateOnFullBackupOnly = -1;
    private int bkpDeletedFilesForWorkstationBackups = 0;

    private boolean srSubClient;

    private boolean retentionInfoApplicable; // indicates if we have to set the retention info

    //FILER
    private String filerName = UTF8String.emptyString;
    private String filerUserName = UTF8String.emptyString;
    private String filerPasswd = UTF8String.emptyString;

    //Documentum
    private boolean dmProxySubClient;
    private String dmProxyStubPath;
    private String dmProxyStubAddress;
    private int dmNasPortNo = 5080;

    /**
     * Starts as an empty MigrationRules instance, so the getter returns an object even when no
     * rules were set. The first SubClientNode constructor replaces it for XPBSubClientNode
     * sources.
     */
    private MigrationRules migrationRulesForSharepointDM = new MigrationRules();

    //GridFs
    protected int CIEngineId;

    //OCS
    protected String ocsUserName;
    protected String ocsPassword;
    protected boolean ocsEnabled;

    private boolean disableAllRules;

    //Description for the subclient
    private String description = UTF8String.emptyString;

    //Global filters
    private int globalFilterStateItem;

    //snapshot properties for subclient
    private int useSourceForSnap = 0;//by default
    /**
     * Both snap proxy items start as IdNameItem(0, "") rather than null.
     */
    private IdNameItem snapProxyIdName = new IdNameItem(0, "");
    private IdNameItem snapProxyEngineIdName = new IdNameItem(0, "");

    private int m_snapEngine = 0;//Default
    private boolean m_snapEnabled = false;//Default
    //allow multiple streams for snap backup
    private boolean allowMultiStreamsforSnapBackup = false;
    private int numberofStreamsforSnapBackup = 0;
    private int backupsetPropertiesFlag = 0;

    //Buffer size for NAS
    private int bufferSize;
    private boolean skipMetafileCr = false;

    private Object xmlObject = null;

    private String commBaseFolderForDDRSnap = "";

    //Variables for integrity check for SnapMirror
    private int minSizeForHash;
    private int blockSizeForHash;
    private boolean verifyDataBeforeSync;
    private boolean genDataVerificationAfterBackupCompletes; //Keep this variable to generate data verification job after backup completes.

    private String esxServer = "";
    private String esxServerUserName = "";
    private String esxServerPassword = "";
    private String virtualServerHostName = "";

    /*Variables for Offline Mining*/
    private int miningSubClientId;
    private int proxyMiningClientId;
    private int miningBackupSetId;
    private String sqlInstanceNameForOffileMining;
    private String userNameForSqlOffliineMining;
    private String passwordForSqlOfflineMining;
    private int flrReplicationOption;
    /**
     * Bit field for Unix file-system options: setFilesMtimeOnly writes bit 1 and setUnixCtime
     * writes bit 2, so both on gives 3. setUnixFsSubClientPropertiesFlags replaces the whole
     * value.
     */
    private long unixFsSubClientPropertiesFlags = 0;
    private boolean unixPropertiesFlagsApplicable = false;

    private int pastExpiryDays;
    private int keepPastExpiry;
    boolean isTurboNasBackupSet = false;
    private int subclientScanFlags;

    private IdNameItem nasProxyAgentIdName = new IdNameItem(0, "");
    private boolean explorerBasedRecall = false;//default
    private boolean useBlockLevelBackups = false;//default
    private boolean enableMetaDataCollection = false;//default
    private boolean deleteSnapshotAfterBackup = false;

    private int useVssOptions = 0;

    private boolean enableAccessControl = false;

    //Turbo
    private IdIdNameItem onlyBackupFilesModifiedorAddedAfter = new IdIdNameItem(-1, -1, "");//Default
    private int optimizeIndexCreationForIncrementalBackup = -1;//Default

    //Ndmp
    private int useNasCatalog;
    protected boolean excludeFromSLA = false;
    protected long ignoreStrikesBeforeDate = 0;
    private IdNameItem nasCatalogBackupsetItem;
    private IdNameItem nasCatalogSubclientItem;

    private boolean honorArchiverRet = false;
    private boolean enableOnepassPreseveAccesstime = false;

    private boolean isStoragePolicyDaysRetention;
    private int retentionDays;
    private int previousVersion;
    private int grace;

    /**
     * Starts at -1; the first SubClientNode constructor copies the node's value.
     */
    private int retentionForDelStubsInDays = -1;

    private IdNameItem sqlClientEntity = null;

    //iSeries
    private String libSyncChkPoint = null;
    private long iSeriesSubClientContentPropertiesFlags = 0;
    private long iSeriesBackupLibObjectsPropertiesFlags = 0;

    private boolean isCustomSubclientContent;
    private boolean isSysncAllLibForBackup;
    private String targetReleaseForBackupData;
    private String syncQue;
    private int activeWaitTime;
    private boolean backupSaveFileData;
    private boolean backupSpooledFileData;
    private boolean backupQueueData;
    private boolean backupPrivateAuthority;

    //Disaster Recovery SubClient Properties
    private StubPruningOptions stubPruningOptions = StubPruningOptions.DISABLED;
    private boolean isNonRefCopyClientRCSC;

    //FileSystem 
    private int fileSystemNumberOfSynFullVesrion = 0;
    private int  archiveKeepItem;   
    private int sourceDiskRetainItem;
    private int olderVersion;  
    private int extendStoragePolicyRetention;
    private int retentionArchive;
    private int subclientPolicyRetention;
    private boolean isNewPolicy;
    
    private boolean enableRedundancyForDataBackedup;
    private int olderFileVsersionMode;
    private int retainDailyVersionPeriod;
    private int retainWeeklyVersionPeriod;
    private int retainMonthlyVersionPeriod;
    
    
    //TrueUp
    
    private boolean isTrueUpOptionEnabledForFS=false;
    /**
     * Starts at 30 until setRunTrueUpJobAfterDaysForFS changes it.
     */
    private int runTrueUpJobAfterDaysForFS = 30;
    
  /** VSA Cloud Mining - SSH Key File File Ops Details */
    private SSHKeyDetails sshKeyDetails;
    
  /** Azure Application Credentials */
    private UserPassword applCreds; 
    
    private DiskCleanupFileTypes diskCleanupFileTypes;

    //Dashboard Variables
    private IdNameItem timeZone=null;

    //Folder level multithreading for Unix file system
    private boolean isEnableFolderLevelMultiThreadingForUnix = false;
    /**
     * Starts at 15 threads; the enabling switch above starts off.
     */
    private int folderLevelThreadCountForUnix = 15;

    //File Archiving Document
    private boolean isFileArchivingSupported;
    protected IdNameItem filerIdName = new IdNameItem(0, "");//Default

    //Turbo
    private boolean preserveFolderSizes = false;

    //File Archiving Doc
    private int pruneArchivedItems;
    /**
     * Starts at 2 and is read and written only through setNetworkAgents and getNetworkAgents.
     */
    int m_networkAgents =  2; 

    private boolean isFromWizard = false;
    /**
     * Public fields that setUserPassword sets together; no getter is declared for them in this
     * class.
     */
    public String uncUser;
    public String password;

    private int networkThrottle;
    private Integer optionType;

    private int subclientPolicyAppTypeId;

    //VMSubclient Properties
    private GUIMessageConstants.VirtualServerBackupViewLevelType vsBackupType;
    private VMArchivingRules vmArchivingRules;
    private VMSubClientEntity vmDynContentEntity;
    private VMSubClientEntity vmSubclientFiltersEntity;
    private VMSubclientDiskFilterList vmSubclientDiskFilters;
    private int vsDiskLevelSnap;
    private VmWareTransportMode transportMode;
    private IdNameItem snapToTapeProxyIdName;
    private String vmQuiesceUserName = "";
    private String vmQuiesceUserPwd = "";
    private boolean vmPerformDSFreespaceCheck = true;//Default
    /**
     * A Boolean rather than a boolean, so null stands for a value never set, as distinct from true
     * or false.
     */
    private Boolean vmCBTEnabled;//Default
    private boolean includeRawDeviceMaps = false;//Default
    private boolean includeIndependentDisks = false;//Default
    /**
     * Starts at 10, while the free-space check itself starts enabled.
     */
    private int vmDSFreespaceRequired = 10;
    protected int snapFailureAction = 0;

    //SRM
    private boolean includeSRMAction;
    /**
     * The three SRM values below feed getSRMProperties; srmDCFlag starts at -1, the filter type at
     * 0 and the filter text empty.
     */
    private int srmDCFlag = -1;
    private Integer srmFileFilterType = 0;
    private String srmFileFilters = "";


    private boolean isEnableStubbing;
    private boolean isTurboSubClient;
    private String vssDestination;
    private boolean isEnableOnepassShown;
    private boolean isEnableDdbBackup;
    private boolean isRefCopyBackup;
    /**
     * Extended bit field: setDeletePSTFiles writes bit 1024, and getSubClientExtendedPropertyFlag
     * ORs in 0x20 and 0x8000000 from the two reference-copy booleans each time it is called.
     */
    private long subClientPropertiesExtendedFlags = 0;
    private long vmSnapFlags;
    private boolean snapToTapeProxyEnabled;
    private int fileCreateTime;
    private VirtualServerSubclientProp virtualServerSubclientProp;

    /**
     * Returns the context stored at construction, which for the node-based constructors is the
     * source node's context.
     */
    @Override
    public IContext getContext() {
        return context;
    }

    public String[] getXmlContent() {
        return xmlContent;
    }
    public void setXmlContent(String[] xmlContent) {
        this.xmlContent = xmlContent;
    }

    public boolean isEnableOnepassPreseveAccesstime() {
        return enableOnepassPreseveAccesstime;
    }

    public void setEnableOnepassPreseveAccesstime(
            boolean enableOnepassPreseveAccesstime) {
        this.enableOnepassPreseveAccesstime = enableOnepassPreseveAccesstime;
    }

    public IdNameItem getFilerIdName() {
        return filerIdName;
    }

    public void setFilerIdName(IdNameItem filerIdName) {
        this.filerIdName = filerIdName;
    }

    public int getPruneArchivedItems() {
        return pruneArchivedItems;
    }

    public void setPruneArchivedItems(int pruneArchivedItems) {
        this.pruneArchivedItems = pruneArchivedItems;
    }
    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public boolean isDisableAllRules() {
        return disableAllRules;
    }

    public void setDisableAllRules(boolean disableAllRules) {
        this.disableAllRules = disableAllRules;
    }

    public boolean isSrSubClient() {
        return srSubClient;
    }

    public void setSrSubClient(boolean srSubClient) {
        this.srSubClient = srSubClient;
    }

    public void setMessageSize(int messageSize) {
        m_messageSize=messageSize;
    }

    public void setFileAccessTime(int fileAccessTime) {
        m_fileAccessTime=fileAccessTime;
    }

    public void setFileModifyTime(int fileModifyTime) {
        m_fileModifyTime=fileModifyTime;
    }

    public void setStubRetentionTime(int stubRetentionTime) {
        m_stubRetentionTime=stubRetentionTime;
    }
    /**
     * Returns flags with the bits of bitPlace switched on when value is true and off when false,
     * leaving every other bit as it was. For example, flags 5 (binary 101) with bitPlace 2 and
     * true gives 7, and flags 5 with bitPlace 4 and false gives 1. A mask with several bits sets
     * or clears all of them together.
     */
    public int setBit(int flags, int bitPlace, boolean value) {
        return (value) ? flags | bitPlace :
                flags & ~bitPlace; //set value
    }
    /**
     * Long form of setBit. It is needed for masks above bit 31, such as the 0x1000000000 used by
     * setOfflineArchive, and every property-flag setter in this class calls this overload.
     */
    public long setBit(long flags, long bitPlace, boolean value) {
        return (value) ? flags | bitPlace :
                flags & ~bitPlace; //set value
    }

    public void setOptimizeIndexCreationForIncrementalBackup(int optimizeIndexCreationForIncrementalBackup) {
        this.optimizeIndexCreationForIncrementalBackup = optimizeIndexCreationForIncrementalBackup;
    }

    public int getOptimizeIndexCreationForIncrementalBackup() {
        return optimizeIndexCreationForIncrementalBackup;
    }

    /**
     * Sets or clears bit 2048 of subClientPropertiesFlags without touching its other bits.
     */
    public void setDonotCreateStub(boolean donotCreateStub) {
        subClientPropertiesFlags = setBit (subClientPropertiesFlags, 2048L, donotCreateStub);
    }

    /**
     * True when bit 2048 is set. Comparing the masked value with a single-bit mask is the same as
     * testing it against zero.
     */
    public boolean getDonotCreateStub() {
        return (subClientPropertiesFlags & 2048L) == 2048L;
    }
    /**
     * Reads bit 1024 of the stored extended flags directly, without running the OR step that
     * getSubClientExtendedPropertyFlag performs.
     */
    public boolean getDeletePSTFiles() {
        return (subClientPropertiesExtendedFlags & 1024L)  ==  1024L;
    }

    /**
     * Passing true sets bit 1024 of subClientPropertiesExtendedFlags and false clears it, and
     * getDeletePSTFiles reports that bit back.
     */
    public void setDeletePSTFiles(boolean donotDeletePST) {
        subClientPropertiesExtendedFlags = setBit (subClientPropertiesExtendedFlags, 1024L, donotDeletePST);
    }
    /**
     * Sets or clears bit 36 (0x1000000000) of subClientPropertiesFlags. The mask does not fit in
     * an int, so the long overload of setBit is the one used.
     */
    public void setOfflineArchive(boolean bOnline)
    {
        subClientPropertiesFlags = setBit (subClientPropertiesFlags, 0x1000000000L, bOnline);
    }
    public boolean getOfflineArchive()
    {
        return (subClientPropertiesFlags & 0x1000000000L)  ==  0x1000000000L;
    }
    public void setCompressionWhere(int compressionWhere) {
        this.m_compressionWhere = compressionWhere;
    }
    public int getCompressionWhere() {
        return this.m_compressionWhere;
    }

    public void setNetworkAgents(int nAgents) {
        m_networkAgents = nAgents;
    }

    public int getNetworkAgents() {
        return m_networkAgents;
    }

    public void setLowDiskSpace(int lowDiskSpace) {
        m_lowDiskSpace=lowDiskSpace;
    }

    public void setHighDiskSpace(int highDiskSpace) {
        m_highDiskSpace=highDiskSpace;
    }

    public void setCreateIndexAfter(int createIndexAfter) {
        m_createIndexAfter=createIndexAfter;
    }

    public int getMessageSize() {
        return m_messageSize;
    }

    public int getFileAccessTime() {
        return m_fileAccessTime;
    }

    public int getFileModifyTime() {
        return m_fileModifyTime;
    }     

    public int getStubRetentionTime() {
        return m_stubRetentionTime;
    }

    public int getLowDiskSpace() {
        return m_lowDiskSpace;
    }

    public int getHighDiskSpace() {
        return m_highDiskSpace;
    }

    public int getCreateIndexAfter() {
        return m_createIndexAfter;
    }

    public int getXQTree() {
        return xQtree;
    }

    public void setXQTree(int val) {
        xQtree=val;
    }

    public int getCaseSensitive() {
        return caseSensitive;
    }

    public void setCaseSensitive(int val) {
        caseSensitive=val;
    }

    public String getUnicodeFH() {
        return m_sUnicodeFH;
    }

    public void setUnicodeFH(String sUnicodeFH) {
        m_sUnicodeFH=sUnicodeFH;
    }

    public int getBackupSystemState()
    {
        return m_backupSystemState;
    }

    public void setBackupSystemState(int backupSystemState)
    {
        m_backupSystemState = backupSystemState;
    }

    //setOnlyBackupFilesModifiedorAddedAfter
    public void setOnlyBackupFilesModifiedorAddedAfter (int incrBksetId, int incrSCId, String name) {
        // Writes the two ids and the name into the item created at field initialization instead of
        // replacing it, so any reference obtained earlier from
        // getOnlyBackupFilesModifiedorAddedAfter sees the new values. Until this runs, the item
        // holds -1, -1 and an empty name.
        onlyBackupFilesModifiedorAddedAfter.setFirstId(incrBksetId);
        onlyBackupFilesModifiedorAddedAfter.setSecondId(incrSCId);
        onlyBackupFilesModifiedorAddedAfter.setName(name);
    }

    //getOnlyBackupFilesModifiedorAddedAfter
    public IdIdNameItem getOnlyBackupFilesModifiedorAddedAfter () {
        return onlyBackupFilesModifiedorAddedAfter;
    }

    public void setBackupSystemStateOnFullBackupOnly(int backupSystemStateOnFullBackupOnly)
    {
        m_backupSystemStateOnFullBackupOnly = backupSystemStateOnFullBackupOnly;
    }

    public int getBackupSystemStateOnFullBackupOnly()
    {
        return m_backupSystemStateOnFullBackupOnly;
    }

    /**
     * Returns the tree stored by the constructor: null for a ReplicationSubClientNode source, and
     * whatever was passed for the content-node constructors.
     */
    public DefaultMutableTreeNode getSubClientContentNode() {
        return subClientContentNode;
    }

    /**
     * Stores only the context; every other field keeps its initializer value, so callers fill the
     * rest through setters before send.
     */
    public SetSubClientNode(IContext context) {
        this.context = context;
    }
    
    /**
     * Builds the object from replication data. Ids and the six pre/post paths come from the
     * subclient data, and the lock handle comes from the node itself. The content, filter,
     * exclusion and symbolic-link arrays are built from a new childless tree, so each ends up as a
     * zero-length array rather than null, and the count getters return 0.
     */
    public SetSubClientNode(int opcode, ReplicationSubClientNode subclient) {
        this(subclient.getContext());
        this.context = subclient.getContext();

        mode = opcode;

        ReplicationSubClientData data = subclient.getSubclientData();

        clientId = data.getClientId();
        appTypeId = data.getAppType().getId();
        instanceId = data.getInstanceId();
        backupSetId = data.getBackupSetId();
        subClientId = data.getSubClientId();
        subClientName = data.getSubClientName();

        subClientContentNode = null;

        preIfind = data.getPreScanProcess();
        postIfind = data.getPostScanProcess();
        preBackup = data.getPreBackupProcess();
        postBackup = data.getPostBackupProcess();
        preSnap = data.getPreSnapProcess();
        postSnap = data.getPostSnapProcess();
        lockHandle = subclient.getLockHandle();

        DefaultMutableTreeNode contentNode = new DefaultMutableTreeNode();

        // A childless node makes every loop in these setters run zero times, yielding empty
        // arrays.
        setContent(contentNode);
        setFilter(contentNode);
        setFilterE(contentNode);
        // 15: symbolic link content
        setSpecialContent(contentNode, 15);

        // Only the data archive id is set here. archiveIndexId stays -1, so getArchiveIndex
        // returns this value.
        archiveDataId = data.getNasStoragePolicyData().getStoragePolicyId();
    }
    
      /**
       * Builds the object from a subclient tree node. Ids are first read through the node's own
       * getters, and if any of them throws, the whole block is redone from the node's CvEntity, so
       * values assigned before the failure are replaced. The content tree, script paths,
       * credentials, encryption, compression, snap, stream and retention settings are then copied.
       * Extra values are taken when the node is a TTSubClientNode, UnixSubClientNode,
       * NasSubClientNode or XPBSubClientNode.
       */
      public SetSubClientNode(int opcode, SubClientNode subclient) {
        this(subclient.getContext());
        this.context = subclient.getContext();

        mode = opcode;

        try {
            clientId = subclient.getClientId();
            appTypeId = subclient.getAppId();
            instanceId = subclient.getDefaultInstanceId();
            backupSetId = subclient.getBackupSetId();
            backupSetName = subclient.getBackupSetName();
            subClientId = subclient.getId();
        } catch (Exception e) {
            CvEntity node = subclient.getEntity();
            clientId = node.getClientId();
            appTypeId = node.getApplicationId();
            instanceId = node.getInstanceId();
            backupSetId = node.getBackupsetId();
            backupSetName = node.getBackupSetIdNameItem().getName();
            subClientId = node.getSubclientId();
        }

        // The subclient name is the node's toString text.
        subClientName = subclient.toString();

        // Content initialization must follow the id copy above, because the SharePoint check reads
        // appTypeId and clientId. Both init methods read children 0 to 4 unconditionally, so the
        // tree needs at least five children.
        subClientContentNode = subclient.getContent();

        lockHandle = subclient.getLockHandle();
        // SharePoint clients of version 10 or later get XML-encoded string content through
        // xmlContentInit; every other client gets StringPath content through contentInit.
        if(is100rMoreSharepointClient()) {
            xmlContentInit();
        }else {
        contentInit();
        }

        // Each script path is copied only when the node returns a non-null value, so a null leaves
        // the field at its initial null.
        if (subclient.getPreIfind() != null) {
            preIfind = subclient.getPreIfind();
        }
        // The pre-scan path is logged through Logger once it has been resolved.
        Object[] preIfindObject = {"preifind = " + preIfind};
        Logger.instance().println(preIfindObject);

        if (subclient.getPostIfind() != null) {
            postIfind = subclient.getPostIfind();
        }
        if (subclient.getPreBackup() != null) {
            preBackup = subclient.getPreBackup();
        }
        if (subclient.getPostBackup() != null) {
            postBackup = subclient.getPostBackup();
        }
        if (subclient.getPreSnap() != null) {
            preSnap = subclient.getPreSnap();
        }
        if (subclient.getPostSnap() != null) {
            postSnap = subclient.getPostSnap();
        }

        // System state settings are read only from TTSubClientNode sources; for other sources both
        // stay at -1.
        if (subclient instanceof TTSubClientNode) {
            TTSubClientNode node = (TTSubClientNode) subclient;
            this.setBackupSystemState(node.getBackupSystemState());
        }
        
        if (subclient instanceof TTSubClientNode) {
            TTSubClientNode node = (TTSubClientNode) subclient;
            this.setBackupSystemStateOnFullBackupOnly(node.getBackupSystemStateOnFullBackupOnly());
        }

        // Only a UnixSubClientNode can set srSubClient; for other sources it stays false.
        if (subclient instanceof UnixSubClientNode){
            UnixSubClientNode node = (UnixSubClientNode) subclient;
            setSrSubClient(node.isSRSubclient());
        }

        // The user item and password are taken as the node returns them, replacing the
        // IdNameItem(-1, "") default.
        m_prepostUser = subclient.getUserNameItem();
        m_prepostPassword = subclient.getPrePostPassword();

        // Encryption, compression, single instancing, snap engine and stream settings, and the DDR
        // snap folder are copied without checks, so the field defaults of 2, 4, 1, 0 and "" apply
        // only if the node returns those.
        m_encryptionType = subclient.getEncryptionType();

        m_compressionWhere = subclient.getCompressionWhere();

        singleInstancingWhere = subclient.getSingleInstancingWhere();

        m_snapEnabled = subclient.isSnapOptionEnabled();
        m_snapEngine = subclient.getSnapEngine();
        allowMultiStreamsforSnapBackup = subclient.isAllowMultiStreamsforSnapBackup();
        numberofStreamsforSnapBackup = subclient.getNumberofStreamsforSnapBackup();
        commBaseFolderForDDRSnap = subclient.getCommonBaseFolderForDDRSnap();

        // NAS nodes report case sensitivity and the qtree option as booleans, which are stored
        // here as 1 or 0. For other sources both stay at -1 and the Unicode value stays null.
        if (subclient instanceof NasSubClientNode) {
            NasSubClientNode node = (NasSubClientNode) subclient;
            if (node.getCaseSensitive()) {
                this.setCaseSensitive(1);
            } else {
                this.setCaseSensitive(0);
            }

            if (node.getXQTree()) {
                this.setXQTree(1);
            } else {
                this.setXQTree(0);
            }

            this.setUnicodeFH(node.getUnicodeFH());
        }

        // The stream count, the synthetic full settings and the deleted-stub retention are copied
        // straight from the node, replacing the defaults of 1, 0, 0, 0 and -1.
        numberOfDataStreams = subclient.getNumberOfDataStreams();
        numberOfSynFullVesrion = subclient.getNumberOfSynFullVesrion();
        numberOfSynthFullVersionCarryFwdDays = subclient.getRetentionForOldSynthFullVersionInDays();
        numberOfSynthFullVersionCarryFwdDeletedItemsDays = subclient.getRetentionForDelItemsInSynthFullVersionInDays();
        retentionForDelStubsInDays = subclient.getRetentionForDelStubsInDays();

        this.setBufferSize(subclient.getBufferSize());
        // This local variable starts at 0 and shadows the field, so the value installed below
        // replaces any bits the field held. Only 0x80000 (decimal 524288) is set, and only when
        // the node allows multiple readers; otherwise the result is 0.
        long subClientPropertiesFlags = 0;
        if (subclient.isAllowMultipleReaders()) {
            // multiple readers flag
            subClientPropertiesFlags = subClientPropertiesFlags | 0x80000L;
        }
        this.setSubClientPropertiesFlags(subClientPropertiesFlags);
        setCreateIndexAfter(subclient.getCreateIndexAfter());

        // Only XPBSubClientNode sources replace the default MigrationRules.
        if (subclient instanceof XPBSubClientNode){
            XPBSubClientNode node = (XPBSubClientNode) subclient;
            this.setMigrationRulesForSharepointDM(node.getSharepointMigrationRules());
        }
        this.setEsxServer(subclient.getEsxServer());
    }

    /**
     * Builds the object from a subclient node and a caller-supplied content tree. Client, app
     * type, instance and backup set values are copied only when the node has a parent; otherwise
     * they keep their defaults of 0, or -1 and an empty name for the backup set. When contentNode
     * is null, the constructor returns right after storing the name, so the credentials, lock
     * handle, ESX server and content arrays are not set and lockHandle stays -1.
     */
    public SetSubClientNode(int opcode, SubClientNode subclient, DefaultMutableTreeNode contentNode) {
        this(subclient.getContext());
        this.context = subclient.getContext();

        mode = opcode;
        if (subclient.getParent() != null) {
            clientId = subclient.getClientId();
            appTypeId = subclient.getAppId();
            instanceId = subclient.getDefaultInstanceId();
            backupSetId = subclient.getBackupSetId();
            backupSetName = subclient.getBackupSetName();
        }
        subClientId = subclient.getId();
        subClientName = subclient.toString();

        subClientContentNode = contentNode;

        if (contentNode == null) {
            return;
        }
        m_prepostUser = subclient.getUserNameItem();
        m_prepostPassword = subclient.getPrePostPassword();

        lockHandle = subclient.getLockHandle();
        this.setEsxServer(subclient.getEsxServer());
        // Same branch as in the other SubClientNode constructor. The SharePoint check uses the
        // appTypeId and clientId copied above, which are still 0 when the node had no parent.
        if(is100rMoreSharepointClient()) {
            xmlContentInit();
        }else {
        contentInit();
        }
    }

    /**
     * This method returns true if the client is a Sharepoint client Version 10.0 and above.
     * @return boolean
     */
    private boolean is100rMoreSharepointClient() {
        // True only when GUIMessage.isSharePointServer accepts the app type id and ClientsUtil
        // reports the client as version 10 or later. Because && short-circuits, the version lookup
        // runs only when the app type check passes.
        if(GUIMessage.isSharePointServer(appTypeId) && ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(clientId)) {
            return true;
        }
        return false;
    }

    /**
     * Same steps as contentInit, except that children 2, 3 and 4 go through setXmlContent,
     * setXmlFilter and setXmlFilterE, which turn each user object into an XML-encoded string.
     * Content ends up in xmlContent, while the filters share the inclusionFilter and
     * exclusionFilter arrays used by the non-XML path. Children 0 and 1 must each have at least
     * one child, or getChildAt throws ArrayIndexOutOfBoundsException.
     */
    private void xmlContentInit()
    {
        // children: 0 data SP, 1 index SP, 2 content, 3 filter, 4 exclusion filter, 5 symbolic links, 6 local content
        String dataSP = subClientContentNode.getChildAt(0).getChildAt(0).
        toString();
        Object[] dataObject = {"dataSP=" + dataSP};
        Logger.instance().println(dataObject);
        // A name with no matching device gives 0, which then becomes the data archive id.
        int dataId = SetSubClientNode.getArchiveId(getContext(), dataSP);
        archiveDataId = dataId;
        
        String indexSP = subClientContentNode.getChildAt(1).getChildAt(0).
        toString();
        Object[] indexObject = {"indexSP=" + indexSP};
        Logger.instance().println(indexObject);
        // An unmatched index name also gives 0, and getArchiveIndex then reports archiveDataId
        // instead.
        int indexId = SetSubClientNode.getArchiveId(getContext(),indexSP);
        archiveIndexId = indexId;
    
        this.setXmlContent(
                (DefaultMutableTreeNode) subClientContentNode.getChildAt(2));

        this.setXmlFilter(
                (DefaultMutableTreeNode) subClientContentNode.getChildAt(3));
        
        this.setXmlFilterE(
                (DefaultMutableTreeNode) subClientContentNode.getChildAt(4));

        // Children 5 and 6 are optional and tested by count: 5 children give neither, 6 give
        // symbolic links only, and 7 or more give both.
        if (subClientContentNode.getChildCount() > 5) {
            this.setSpecialContent(
                (DefaultMutableTreeNode) subClientContentNode.getChildAt(5),
                15);
        }

        if (subClientContentNode.getChildCount() > 6) {
            this.setLocalContent(
                    (DefaultMutableTreeNode) subClientContentNode.getChildAt(6));
        }
    }

    /**
     * Builds the object from an HSM node. Unlike the SubClientNode constructors, it uses the
     * node's instance id, copies the backup set properties flag and time stamp, and calls
     * contentInit with no SharePoint branch. The flag and time stamp are set before the null
     * check, so they are filled even when contentNode is null.
     */
    public SetSubClientNode(int opcode, HSMSubClientNode subclient, DefaultMutableTreeNode contentNode)
    {
        this(subclient.getContext());
        this.context = subclient.getContext();

        mode = opcode;
        clientId = subclient.getClientId();
        appTypeId = subclient.getAppId();
        instanceId = subclient.getInstanceId();
        backupSetId = subclient.getBackupSetId();
        backupSetName = subclient.getBackupSet().toString();
        backupsetPropertiesFlag =subclient.getBackupsetPropertiesFlag();

        subClientId = subclient.getId();
        subClientName = subclient.toString();

        subClientContentNode = contentNode;

        this.setTimeStamp(
                subclient.getTimeStamp());

        if (contentNode == null) {
            return;
        }

        m_prepostUser = subclient.getUserNameItem();
        m_prepostPassword = subclient.getPrePostPassword();

        lockHandle = subclient.getLockHandle();

        contentInit();
    }



    /**
     * Stores the caller's Vector itself, so later changes the caller makes to it show through
     * getCopyRetention.
     */
    public void setCopyRetention(Vector v)
    {
        copyRetention = v;
    }

    public Vector getCopyRetention()
    {
        return copyRetention;
    }

    /**
     * Only sets isDefault to true; no method in this class sets it back to false.
     */
    public void setDefault()
    {
        isDefault = true;
    }

    public boolean isDefault()
    {
        return isDefault;
    }

    /**
     * Reads the tree by position. The first child of child 0 and of child 1 give device names,
     * which getArchiveId turns into archiveDataId and archiveIndexId. Children 2, 3 and 4 become
     * content, inclusion filters and exclusion filters through setContent, setFilter and
     * setFilterE. Each of those children must hold StringPath user objects, or the casts throw
     * ClassCastException.
     */
    private void contentInit()
    {
        // children: 0 data SP, 1 index SP, 2 content, 3 filter, 4 exclusion filter, 5 symbolic links, 6 local content
        String dataSP = subClientContentNode.getChildAt(0).getChildAt(0).
        toString();
        Object[] dataObject = {"dataSP=" + dataSP};
        Logger.instance().println(dataObject);
        // getArchiveId repopulates DevicesNode on each call, so this method triggers two populate
        // calls, one per device name.
        int dataId = SetSubClientNode.getArchiveId(getContext(), dataSP);
        archiveDataId = dataId;
        
        String indexSP = subClientContentNode.getChildAt(1).getChildAt(0).
        toString();
        Object[] indexObject = {"indexSP=" + indexSP};
        Logger.instance().println(indexObject);
        int indexId = SetSubClientNode.getArchiveId(getContext(),indexSP);
        archiveIndexId = indexId;

        this.setContent(
                (DefaultMutableTreeNode) subClientContentNode.getChildAt(2));

        this.setFilter(
                (DefaultMutableTreeNode) subClientContentNode.getChildAt(3));
        
        this.setFilterE(
                (DefaultMutableTreeNode) subClientContentNode.getChildAt(4));

        if (subClientContentNode.getChildCount() > 5) {
            this.setSpecialContent(
                (DefaultMutableTreeNode) subClientContentNode.getChildAt(5),
                15);
        }

        if (subClientContentNode.getChildCount() > 6) {
            this.setLocalContent(
                    (DefaultMutableTreeNode) subClientContentNode.getChildAt(6));
        }
    }

    public void setRetentionTime(int newTime) {
        retentionTime = newTime;
    }

    /**
     * Populates the shared DevicesNode for the context, then walks its children from last to first
     * and returns the id of the first one whose toString equals device. Because the scan runs
     * backwards, duplicate names resolve to the highest index: for children A(3), B(5), A(9),
     * asking for A returns 9. It returns 0 when nothing matches or there are no children, and each
     * child is cast to CommNetTreeNode.
     */
    public static int getArchiveId(IContext context, String device)
    {
        int answer = 0;
        DevicesNode
                devices = DevicesNode.instance(context);
        devices.populate(); //populate archives data

        int j = 0;
        int i = devices.getChildCount();

        // j counts down from the child count to 1, and j - 1 is the index actually read, so every
        // child from the last to index 0 is visited.
        for (j = i; j > 0; j--) //get the media archive id
        {
            CommNetTreeNode
                    node = (CommNetTreeNode) devices.getChildAt(j - 1);

            if (node.toString().equals(device)) // got it
            {
                answer = node.getId();

                break;
            } //end of if
        } //end of j for

        return answer;
    }
    /**
     * Returns the id of the SRM device with the given name.
     * @param device SRM device name
     * @return SRM device id, or 0 if none matches
     */
    public static int getArchiveIdForSRM(IContext context, String device)
    {
        // Unlike getArchiveId, this does not call populate, and it scans the SRM device vector
        // from the front, so the first of any duplicate names wins. It returns 0 for an empty
        // vector or no match.
        int i = 0;
        int answer = 0;
        DevicesNode
                devices = DevicesNode.instance(context);
        Vector srmDevices =  devices.getSRMDevices();

        while(i < srmDevices.size())
        {
            CommNetTreeNode
                    node = (CommNetTreeNode) srmDevices.get(i);
            
            if (node.toString().equals(device)) // got it
            {
                answer = node.getId();

                break;
            } //end of if
            i++;
        }

        return answer;
    }

    public int getRetentionTime() {
        return retentionTime;
    }

    public void setRetentionCycle(int newCycle) {
        retentionCycle = newCycle;
    }

    public int getRetentionCycle() {
        return retentionCycle;
    }

    public void setChangedName(String newName) {
        changedName = newName;
    }

    public String getChangedName() {
        return changedName;
    }

    /**
     * Stores the caller's array itself, so later changes to it show through getFilterE and
     * getFilterECount.
     */
    public void setFilterE(String[] contentNode)
    {
        exclusionFilter = contentNode;
    }

    /**
     * Builds one path string per child, in child order, from each child's StringPath user object.
     * An empty node gives a zero-length array, and a user object of any other type throws
     * ClassCastException.
     */
    public void setFilterE(DefaultMutableTreeNode filterNode) {

        String[] sublist = null;
        sublist = new String[filterNode.getChildCount()];

        for (int i = 0; i < sublist.length; i++) {
            sublist[i] = ((StringPath) ((DefaultMutableTreeNode) filterNode.
                    getChildAt(i)).getUserObject()).getPath();
        }
        setFilterE(sublist);
    }

    /**
     * Collects the path of every child, but only contentType 15 stores them, in symbolicLinks; any
     * other type builds the array and then discards it.
     */
    public void setSpecialContent(DefaultMutableTreeNode contentNode, int contentType) {

        String[] linksNode = null;
        linksNode = new String[contentNode.getChildCount()];

        for (int i = 0; i < linksNode.length; i++) {
            linksNode[i] = ((StringPath) ((DefaultMutableTreeNode) contentNode.getChildAt(i)).getUserObject()).getPath();
        }
        // 15: symbolic link content
        if (contentType == 15) {
            setSymbolicLinks(linksNode);
        }
    }

    public void setFilter(String[] contentNode)
    {
        inclusionFilter = contentNode;
    }

    /**
     * Same conversion as setFilterE, except that the result becomes the inclusion filter array.
     */
    public void setFilter(DefaultMutableTreeNode filterNode) {

        String[] sublist = null;
        sublist = new String[filterNode.getChildCount()];

        for (int i = 0; i < sublist.length; i++) {
            sublist[i] = ((StringPath) ((DefaultMutableTreeNode) filterNode.
                    getChildAt(i)).getUserObject()).getPath();
        }
        setFilter(sublist);
    }

    /**
     * Keeps the StringPath objects themselves rather than just their paths, so
     * getLocalContentWithWildCardFlag can still check their wildcard and UNC types. Each child's
     * user object is cast to StringPath.
     */
    public void setLocalContent(DefaultMutableTreeNode localsNode) {

        StringPath[] sublist = null;
        sublist = new StringPath[localsNode.getChildCount()];

        int i = 0;

        while (i < sublist.length) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode)
                    localsNode.getChildAt(i);
            Object bla = child.getUserObject();
            sublist[i] = (StringPath) bla;

            i++;
        }
        this.setlocalContent(sublist);
    }

    /**
     * Stores the array itself, so its length is what getContentCount reports.
     */
    public void setContent(StringPath[] contentNode)
    {
        content = contentNode;
    }

    public void setlocalContent(StringPath[] contentNode)
    {
        localContent = contentNode;
    }

    /**
     * Returns a fresh ArrayList copy on each call, so changes to the list do not reach the stored
     * array. A null array gives an empty list, and null slots left by setContent appear as null
     * elements.
     */
    public List<StringPath> getContent()
    {
        if (content == null) {
            return new ArrayList<StringPath>();
        }
        return new ArrayList<StringPath>(Arrays.asList(content));
    }
    /**
     * Same copying rule as getContent, applied to the local content array.
     */
    public List<StringPath> getLocalContent()
    {
        if (localContent == null) {
            return new ArrayList<StringPath>();
        }
        return new ArrayList<StringPath>(Arrays.asList(localContent));
    }

    /**
     * The array is sized to the child count, and a child whose StringPath is a symbolic link
     * leaves its slot null instead of being removed. For example, children [a, link, b] give [a,
     * null, b], so getContentCount reports 3 and callers indexing content must expect nulls at
     * those positions. Symbolic links are stored separately through setSpecialContent.
     */
    public void setContent(DefaultMutableTreeNode contentNode) {

        StringPath[] sublist = null;

        sublist = new StringPath[contentNode.getChildCount()];
        int i = 0;

        while (i < sublist.length) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) contentNode.
                    getChildAt(i);
            if (!((StringPath) child.getUserObject()).isSymbolicLink()) {
                sublist[i] = (StringPath) child.getUserObject();
            }
            i++;
        }
        setContent(sublist);
    }

    /**
     * Each child's user object is encoded with XMLEncoder, cast to String and passed through
     * Utilities.getXMLFormattedStringForSharepoint with true. If either step throws, the stack
     * trace is printed, that slot stays null and the loop continues, so the array length still
     * equals the child count.
     */
    public void setXmlContent(DefaultMutableTreeNode contentNode) {
        String[] sublist = null;
        sublist = new String[contentNode.getChildCount()];
        for (int i = 0; i < sublist.length; i++) {
          DefaultMutableTreeNode child = (DefaultMutableTreeNode)contentNode.getChildAt(i);
          Object bla = child.getUserObject();
          if (bla instanceof SharePointItem){
              ((SharePointItem)bla).getContentPath();
          }
          try {
              bla = XMLEncoder.encode(bla);
              sublist[i] = Utilities.getXMLFormattedStringForSharepoint((String)bla, true);
          }catch(Exception e) {
              e.printStackTrace();
          }
      }
      this.setXmlContent(sublist);
    }

    /**
     * Same encoding as setXmlContent; the strings replace inclusionFilter, the same array that the
     * non-XML setFilter writes.
     */
    public void setXmlFilter(DefaultMutableTreeNode filterNode) {
        String[] sublist = null;
        sublist = new String[filterNode.getChildCount()];
        for (int i = 0; i < sublist.length; i++) {
          DefaultMutableTreeNode child = (DefaultMutableTreeNode)filterNode.getChildAt(i);
          Object bla = child.getUserObject();
          if (bla instanceof SharePointItem){
              ((SharePointItem)bla).getContentPath();
          }
          try {
              bla = XMLEncoder.encode(bla);
              sublist[i] = Utilities.getXMLFormattedStringForSharepoint((String)bla, true);
          }catch(Exception e) {
              e.printStackTrace();
          }
      }
      this.setFilter(sublist);
    }

    /**
     * Same encoding again, this time replacing exclusionFilter.
     */
    public void setXmlFilterE(DefaultMutableTreeNode filterE) {
        String[] sublist = null;
        sublist = new String[filterE.getChildCount()];
        for (int i = 0; i < sublist.length; i++) {
          DefaultMutableTreeNode child = (DefaultMutableTreeNode)filterE.getChildAt(i);
          Object bla = child.getUserObject();
          if (bla instanceof SharePointItem){
              ((SharePointItem)bla).getContentPath();
          }
          try {
              bla = XMLEncoder.encode(bla);
              sublist[i] = Utilities.getXMLFormattedStringForSharepoint((String)bla, true);
          }catch(Exception e) {
              e.printStackTrace();
          }
      }
      this.setFilterE(sublist);
    }


    /**
     * A value of 0 or below makes getArchiveIndex report the data archive id instead.
     */
    public void setArchiveIndex(int newID)
    {
        archiveIndexId = newID;
    }

    public void setArchiveData(int newID)
    {
        archiveDataId = newID;
    }

    public void setSubClientName(String newName)
    {
        subClientName = newName;
    }

    public void setSubClientId(int newId) {
        subClientId = newId;
    }

    public void setBackupSetName(String newName)
    {
        backupSetName = newName;
    }

    public void setBackupSetId(int newId) {
        backupSetId = newId;
    }

    public void setInstanceId(int newId) {
        instanceId = newId;
    }

    public void setAppId(int newId) {
        appTypeId = newId;
    }

    public void setClientId(int newId) {
        clientId = newId;
    }

    public void setMode(int newMode) {
        mode = newMode;
    }

    /**
     * Starts at 0 and is changed only here; getDomain and print read it.
     */
    public void setDomainId(int newId) {
        domainId = newId;
    }

    public int getMode() {
        return mode;
    }

    public int getDomain() {
        return domainId;
    }

    public int getClient() {
        return clientId;
    }

    public int getAppType() {
        return appTypeId;
    }

    public int getInstanceId() {
        return instanceId;
    }

    /**
     * No method in this class assigns instanceName, so it keeps UTF8String.emptyString.
     */
    public String getInstanceName() {
        return instanceName;
    }

    public int getBackupSetId() {
        return backupSetId;
    }

    public String getBackupSetName() {
        return backupSetName;
    }

    public int getSubClientId() {
        return subClientId;
    }

    public String getSubClientName() {
        return subClientName;
    }

    public int getArchiveData() {
        return archiveDataId;
    }

    /**
     * Falls back to the data archive id when no positive index id is stored. With archiveIndexId
     * -1 or 0 and archiveDataId 7 it returns 7, while archiveIndexId 4 returns 4.
     */
    public int getArchiveIndex() {
        if (archiveIndexId > 0) {
            return archiveIndexId;
        } else {
            return archiveDataId;
        }
    }

    /**
     * Counts array slots, including null slots left for symbolic links, and returns 0 for a null
     * array.
     */
    public int getContentCount() {
        if (content == null) {
            return 0;
        } else {
            return content.length;
        }
    }

    public int getXmlContentCount() {
        if (xmlContent == null) {
            return 0;
        } else {
            return xmlContent.length;
        }
    }

    public int getLocalContentCount() {
        if (localContent == null) {
            return 0;
        } else {
            return localContent.length;
        }
    }

    public int getFilterECount() {
        if (exclusionFilter == null) {
            return 0;
        } else {
            return exclusionFilter.length;
        }
    }

    public int getFilterCount()
    {
        if (inclusionFilter == null) {
            return 0;
        } else {
            return inclusionFilter.length;
        }
    }

    /**
     * Returns the content path at the given index, with the wildcard
     * indicator "\/\/" appended for wildcard paths.
     * @param i content index
     * @return the path
     */
    public String getContentWithWildCardFlag(int i) {
        // Chooses the text in a fixed order. App type 91 returns the StringPath's toString, even
        // for UNC or wildcard paths. Otherwise a TFUncStringPath builds its own text through
        // getFullPathWithWildcardIndicatorAdded, and any other wildcard path gets backslash,
        // slash, backslash, slash appended, so C:\data\*.txt becomes C:\data\*.txt\/\/.
        // Non-wildcard paths come back unchanged, and i must index a non-null entry.
        StringPath pathObj = content[i];
        String temp = pathObj.getPath();
        
        if( getAppType() == 91) {
            return pathObj.toString();
        } else if (pathObj instanceof TFUncStringPath) {
            temp = ((TFUncStringPath) pathObj).getFullPathWithWildcardIndicatorAdded();
        } else if (pathObj.isWildCard()) temp = temp + "\\/\\/";
        return temp; 
    }    

    /**
     * Returns the local content path at the given index, with the wildcard
     * indicator "\/\/" appended for wildcard paths, except for Windows file
     * system clients of version 10 and above.
     * @param i local content index
     * @return the path
     */    
    public String getLocalContentWithWildCardFlag(int i) {
        // Follows the same order as getContentWithWildCardFlag, but over localContent and with one
        // extra case for Windows file-system clients of version 10 or later, checked through
        // AppTypes and ClientsUtil.
        StringPath pathObj = localContent[i];
        String temp = pathObj.getPath();
        if( getAppType() == 91) {
            return pathObj.toString();
        }else if (pathObj instanceof TFUncStringPath) {
            temp = ((TFUncStringPath) pathObj).getFullPathWithWildcardIndicatorAdded();
        } else if (pathObj.isWildCard()) {
            // The empty statement after this condition means a match leaves temp as the plain
            // path; the else branch appends the suffix for every other wildcard path.
            if ((AppTypes.APPGRP_WindowsFileSystemIDA.isIdExists(getAppType()) && ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getClient())));
            else {            
                temp = temp + "\\/\\/";                
            }
        }
        return temp;
    }

    /**
     * Returns only the path text, without any wildcard handling; i must index a non-null slot.
     */
    public String getContent(int i)
    {
        return content[i].getPath();
    }

    public String getLocalContent(int i)
    {
        return localContent[i].getPath();
    }

    /**
     * Returns the stored string as is, with no bounds or null check.
     */
    public String getFilterE(int i)
    {
        return exclusionFilter[i];
    }

    public String getFilter(int i)
    {
        return inclusionFilter[i];
    }

    public void setPreIfind(String preIfind)
    {
        this.preIfind = preIfind;
    }

    public void setPostIfind(String postIfind)
    {
        this.postIfind = postIfind;
    }

    public void setPreBackup(String preBackup)
    {
        this.preBackup = preBackup;
    }

    public void setPostBackup(String postBackup)
    {
        this.postBackup = postBackup;
    }
    public void setPreSnap(String preSnap) {
        this.preSnap = preSnap;
    }
    public void setPostSnap(String postSnap) {
        this.postSnap = postSnap;
    }
    public String getPreIfind()
    {
        return preIfind;
    }

    public String getPostIfind()
    {
        return postIfind;
    }

    public String getPreBackup()
    {
        return preBackup;
    }

    public String getPostBackup()
    {
        return postBackup;
    }
    public String getPreSnap() {
        return preSnap;
    }
    public String getPostSnap() {
        return postSnap;
    }
    public Object getAdditionalData()
    {
        return additionalData;
    }
    public void setAdditionalData(Object o)
    {
        additionalData = o;
    }
    public void setFromWizard(boolean value)
    {
        isFromWizard = value;
    }

    /**
     * Get the smart client context and set the subclient attributes.
     */
    public void send() {
        // Looks up the CommCellRuntimeContext for this object's context and passes lockHandle,
        // together with this whole object, to the GUI server's setSubClient, so all properties
        // must be set before the call. lockHandle is -1 when the object came from the context-only
        // constructor or from a constructor that returned early on a null content tree.
        CommCellRuntimeContext rtc = CommCellRuntimeContext.instance(getContext());
        rtc.getGUIServer().setSubClient(this.lockHandle, this);
    }

    /**
     * Method to set CBT enabled on the VMGuest
     * @param vmCBTEnabled
     */
    public void setVMCBTEnabled (Boolean vmCBTEnabled) {
        this.vmCBTEnabled = vmCBTEnabled;
    }

    /** 
     * Gets CBT enabled on VMGuest
     */
    public Boolean getVMCBTEnabled() {
        return this.vmCBTEnabled;
    }

    /**
     * Sets the two public UNC credential fields together in one call.
     */
    public void setUserPassword(String uncUser, String password) {
        this.uncUser = uncUser;
        this.password = password;
    }

    /**
     * Writes a subset of fields to standard output. The content and filter arrays are printed
     * through their default toString, which shows type and identity hash rather than elements. The
     * last three value lines are labelled only with "=" and hold postBackup, preSnap and postSnap,
     * in that order, and no password field is printed.
     */
    public void print()
    {
        System.out.println("***********************************************SetSubClientNode::print ()");
        System.out.println("mode" + mode);
        System.out.println("domainId=" + domainId);
        System.out.println("clientId=" + clientId);
        System.out.println("appTypeId=" + appTypeId);
        System.out.println("instanceId=" + instanceId +
                ";instanceName=" + instanceName);
        System.out.println("backupSetId=" + backupSetId +
                ";backupSetName=" + backupSetName);
        System.out.println("subClientId=" + subClientId +
                ";subClientName=" + subClientName);
        System.out.println("archiveDataId=" + archiveDataId);
        System.out.println("archiveIndexId=" + archiveIndexId);
        System.out.println("content=" + content);
        System.out.println("filter (include)=" + inclusionFilter);
        System.out.println("filter (exclude)=" + exclusionFilter);
        System.out.println("preIfind=" + preIfind);
        System.out.println("postIfind=" + postIfind);
        System.out.println("preBackup=" + preBackup);
        System.out.println("numberOfDataStreams=" + numberOfDataStreams);
        System.out.println("=" + postBackup);
        System.out.println("=" + preSnap);
        System.out.println("=" + postSnap);
        if (additionalData != null)
        {
            System.out.println("Additional Data=" + additionalData.toString());
        }
        System.out.println("***********************************************End SetSubClientNode::print ()");

    }
    public void setPrePostUser(IdNameItem idName)
    {
        m_prepostUser = idName;
    }
    public void setPrePostPassword(String password)
    {
        m_prepostPassword = password;
    }

    public IdNameItem getPrePostUser()
    {
        return m_prepostUser;
    }

    public String getPrePostPassword()
    {
        return m_prepostPassword;
    }
    public int getNumberOfDataStreams()
    {
        return numberOfDataStreams;
    }
    public void setNumberOfDataStreams(int nNumber)
    {
        numberOfDataStreams = nNumber;
    }

    public int getNumberOfSynFullVesrion() {
        return numberOfSynFullVesrion;
    }
    
    /**
     * May return null, since the Integer field has no initializer and the setter accepts null.
     */
    public Integer getOptionType(){
        return optionType;
   }
    
    public void setOptionType(Integer optionType){
        this.optionType = optionType;
   }

    public void setNumberOfSynFullVesrion(int i) {
        numberOfSynFullVesrion = i;
    }

    public int getRetentionForOldSynthFullVersionInDays() {
        return numberOfSynthFullVersionCarryFwdDays;
    }

    public void setIsStoragePolicyDaysRetention(boolean isStoragePolicyDaysRetention) {
        this.isStoragePolicyDaysRetention = isStoragePolicyDaysRetention;
    }
    public boolean isStoragePolicyDaysRetention() {
        return isStoragePolicyDaysRetention;
    }
    public int getRetentionDays() {
        return retentionDays;
    }
    public void setRetentionDays(int retentionDays) {
        this.retentionDays = retentionDays;
    }
    public int getPreviousVersion() {
        return previousVersion;
    }
    public void setPreviousVersion(int previousVersion) {
        this.previousVersion = previousVersion;
    }
    public int getGrace() {
        return grace;
    }
    public void setGrace(int grace) {
        this.grace = grace;
    }

    public void setRetentionForOldSynthFullVersionInDays(int i) {
        numberOfSynthFullVersionCarryFwdDays = i;
    }

    public int getRetentionForDelItemsInSynthFullVersionInDays() {
        return numberOfSynthFullVersionCarryFwdDeletedItemsDays;
    }

    public void setRetentionForDelItemsInSynthFullVersionInDays(int i) {
        numberOfSynthFullVersionCarryFwdDeletedItemsDays = i;
    }

    /**
     * @param retentionForDelStubsInDays the retentionForDelStubsInDays to set
     */
    public void setRetentionForDelStubsInDays(
            int retentionForDelStubsInDays) {
        this.retentionForDelStubsInDays = retentionForDelStubsInDays;
    }
    /**
     * @return the retentionForDelStubsInDays
     */
    public int getRetentionForDelStubsInDays() {
        return retentionForDelStubsInDays;
    }

    public IdNameItem getSnapshotVolumeUnit() {
        return snapshotVolumeUnit;
    }

    public void setSnapshotVolumeUnit(IdNameItem snapshotVolumeUnit) {
        this.snapshotVolumeUnit = snapshotVolumeUnit;
    }
    public void setIndexedCharsSize( int size) {
        this.indexedCharsSize = size;
    }

    public int getIndexedCharsSize () {
        return this.indexedCharsSize;
    }

    public IdNameItem getBootServerName() {
        return bootServerName;
    }

    public String getBootServerDir() {
        return bootServerDir;
    }
    
    /**
     * Stores daysList as the activity control value without any conversion.
     */
    public void setActivityControll(int daysList) {
        m_activityControll = daysList;
    }
    
    public int getActivityControll () {
        return m_activityControll;
    }
    
    public void setEnableSubclientActivityAfterDelay(EnableSubclientActivityAfterDelay rule ) {
        enableSubclientActivityAfterDelay = rule;
    }
    
    public EnableSubclientActivityAfterDelay getEnableSubclientActivityAfterDelay () {
        return enableSubclientActivityAfterDelay;
    }
    
    public void setEncryptionType (int encryptionType) {
        this.m_encryptionType = encryptionType;
    }
    
    public int getEncryptionType () {
        return m_encryptionType;
    }
    
    /**
     * Replaces every bit at once, including bits set earlier by setDonotCreateStub or
     * setOfflineArchive.
     */
    public void setSubClientPropertiesFlags(long subClientPropertiesFlags) {
        this.subClientPropertiesFlags = subClientPropertiesFlags;    
    }  
    
    public long getSubClientPropertiesFlags () {
        return subClientPropertiesFlags;
    }
    
    public void setAppToDataPathItemsToServer (AppToDataPathItems items) {
        appToDataPathItemsToServer = items;
    }
    
    public AppToDataPathItems getAppToDataPathItemsToServer () {
        return appToDataPathItemsToServer;
    }

    public void setProxyHost(IdNameItem fileSystem) {
        this.proxyHost = fileSystem;
    }
    
    public IdNameItem getProxyHost () {
        return proxyHost;
    }

    public void setBootServerName (IdNameItem bootServerName) {
        this.bootServerName = bootServerName;
    }

    public void setBootServerDir (String bootServer) {
       this.bootServerDir = bootServer;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setILMQueryString(IdNameItem adjstValue) {
       this. ilmQueryString = adjstValue;
    }

    public IdNameItem getILMQueryString () {
        return this.ilmQueryString;
    }

    public int getNetworkThrottle() {
        return networkThrottle;
    }

    public void setNetworkThrottle(int networkThrottle) {
        this.networkThrottle = networkThrottle;
    }
    /** 
     * Setting/marking whether Datasubclient ReferenceTime is Changed.
    */
    public void setDataSPRefTimeChanged(boolean spChanged) {
        // Only records the mark; nothing else in this class reads spChanged except
        // isDataSPRefTimeMarkedChanged.
        this.spChanged = spChanged;
    }
    
    public boolean isDataSPRefTimeMarkedChanged() {
        return spChanged;
    }
    
    public void setSubclientPolicyAppTypeId(int appTypeId) {
        this.subclientPolicyAppTypeId = appTypeId;
    }
    
    public int getSubclientPolicyAppTypeId () {
        return subclientPolicyAppTypeId;
    }    
    
    public void setFilerName(String filerName) {
        this.filerName = filerName;
    }
    
    public String getFilerName () {
        return filerName;
    }
    
    public void setFilerUserName(String filerUserName) {
        this.filerUserName = filerUserName;
    }
    
    public String getFilerUserName () {
        return filerUserName;
    }
    
    public void setFilerPasswd(String filerPasswd) {
        this.filerPasswd = filerPasswd;
    }
    
    public String getFilerPasswd () {
        return filerPasswd;
    }    

    /**
     * @return the migrationRulesForSharepointDM
     */
    public MigrationRules getMigrationRulesForSharepointDM() {
        return migrationRulesForSharepointDM;
    }
    
    public void setMigrationRulesForSharepointDM(MigrationRules rules) {
        this.migrationRulesForSharepointDM = rules;
    } 

    public int getSingleInstancingWhere() {
        return singleInstancingWhere;
    }

    public void setSingleInstancingWhere(int singleInstancingWhere) {
        this.singleInstancingWhere = singleInstancingWhere;
    }

    public int getCIEngineId() {
        return CIEngineId;
    }

    public void setCIEngineId(int engineId) {
        this.CIEngineId = engineId;
    }

    /**
     * isProxySubClient/setProxySubClient and isDmProxySubClient/setDmProxySubClient read and write
     * the same dmProxySubClient field. The stub path, stub address and port accessors below are
     * paired the same way, so either name of a pair sees the other's writes.
     */
    public boolean isProxySubClient () {
        return this.dmProxySubClient;
    }
    
    public void setProxySubClient (boolean value) {
          this.dmProxySubClient = value;
    }
    
    public String getProxyStubPath () {
        return this.dmProxyStubPath;
    }
    
    public void setProxyStubPath (String value) {
        this.dmProxyStubPath = value;
    }
    
    public String getProxyStubAddress() {
        return this.dmProxyStubAddress;
    }
    
    public void setProxyStubAddress (String value) {
        this.dmProxyStubAddress = value;
    }
    
    /**
     * The port starts at 5080 until one of its two setters runs.
     */
    public int getNasPortNo () {
        return this.dmNasPortNo;
    }
    
    public void setNasPortNo (int value) {
        this.dmNasPortNo = value;
    }
   
    public boolean isDmProxySubClient() {
        return dmProxySubClient;
    }

    public void setDmProxySubClient(boolean value) {
        this.dmProxySubClient = value;
    }

    public String getDmProxyStubPath() {
        return dmProxyStubPath;
    }

    public void setDmProxyStubPath(String dmProxyStubPath) {
        this.dmProxyStubPath = dmProxyStubPath;
    }

    public String getDmProxyStubAddress() {
        return dmProxyStubAddress;
    }

    public void setDmProxyStubAddress(String dmProxyStubAddress) {
        this.dmProxyStubAddress = dmProxyStubAddress;
    }

    public int getDmNasPortNo() {
        return dmNasPortNo;
    }

    public void setDmNasPortNo(int dmNasPortNo) {
        this.dmNasPortNo = dmNasPortNo;
    }
    
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
    
     public String getOcsUserName () {
        return ocsUserName;
    }
    
    public void setOcsUserName (String ocsUserName){
        this.ocsUserName = ocsUserName;
    }
    
    public String getOcsPassword () {
        return ocsPassword;
    }
    
    public void setOcsPassword (String ocsPassword) {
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
    public void setUseSourceForSnap(int useSourceForSnap) {
       this.useSourceForSnap = useSourceForSnap;
    }

    /**
     * @param snapProxyIdName the snapProxyIdName to set
     */
    public void setSnapProxyIdName(IdNameItem snapProxyIdName) {
        this.snapProxyIdName = snapProxyIdName;
    }

    public IdNameItem getSnapProxyIdName() {
        return snapProxyIdName;
    }

    public IdNameItem getSnapToTapeProxyIdName() {
        return snapToTapeProxyIdName;
    }
    
    public void setSnapToTapeProxyIdName(IdNameItem snapToTapeProxyIdName) {
        this.snapToTapeProxyIdName = snapToTapeProxyIdName;
    }

    /**
     * @param snapProxyEngineIdName the snapProxyEngineIdName to set
     */
    public void setSnapProxyEngineIdName(IdNameItem snapProxyEngineIdName) {
        this.snapProxyEngineIdName = snapProxyEngineIdName;
    }

    /**
     * @return the snapProxyEngineIdName
     */
    public IdNameItem getSnapProxyEngineIdName() {
        return snapProxyEngineIdName;
    }
    
    public void setVsBackupType(GUIMessageConstants.VirtualServerBackupViewLevelType vsBackupType) {
        this.vsBackupType = vsBackupType;
    }
    
    public void setVMArchivingRules(VMArchivingRules vmArchivingRules) {
        this.vmArchivingRules = vmArchivingRules;
    }
    
    public GUIMessageConstants.VirtualServerBackupViewLevelType getVsBackupType() {
        return this.vsBackupType;
    }
    
    public VMArchivingRules getVMArchivingRules(){
        return this.vmArchivingRules;
    }

    public void setVMDynamicContentEntity(VMSubClientEntity vmDynContentEntity) {
        this.vmDynContentEntity = vmDynContentEntity;
    } 
    
    public VMSubClientEntity getVMDynamicContentEntity() {
        return vmDynContentEntity;
    }
    
    public VMSubClientEntity getVmSubclientFiltersEntity() {
        return this.vmSubclientFiltersEntity;
    }
    
    public void setVmSubclientFiltersEntity(VMSubClientEntity vmSubclientFiltersEntity) {
        this.vmSubclientFiltersEntity = vmSubclientFiltersEntity;
    }
    
    public VMSubclientDiskFilterList getVmSubclientDiskFilters() {
        return this.vmSubclientDiskFilters;
    }

    /**
     * @param vmSubclientDiskFilters the vmSubclientDiskFilters to set
     */
    public void setVmSubclientDiskFilters(VMSubclientDiskFilterList vmSubclientDiskFilters) {
        this.vmSubclientDiskFilters = vmSubclientDiskFilters;
    }

    /**
     * @param vmQuiesceUserName the Service account username when perform filesystem quiesce
     */
    public void setVmQuiesceUserName(String vmQuiesceUserName) {
        this.vmQuiesceUserName = vmQuiesceUserName;
    }
    
    public String getVmQuiesceUserName() {
        return this.vmQuiesceUserName;
    }

    /**
     * Gets the service password used on filesystem quiesce
     * @return String password
     */
    public String getVmQuiesceUserPassword() {
        return this.vmQuiesceUserPwd;
    }

    /**
     * @param vmQuiesceUserPwd the password to set  
     */
    public void setVmQuiesceUserPassword(String vmQuiesceUserPwd) {
        this.vmQuiesceUserPwd = vmQuiesceUserPwd;
    }

    /**
     * Gets the status of Given Freespace checkbox
     * @return boolean vmPerformDSFreespaceCheck
     */
    public boolean isVmPerformDSFreespaceCheckSet() {
        return this.vmPerformDSFreespaceCheck;
    }

    /**
     * @param vmPerformDSFreespaceCheck the checkbox status to set
     */
    public void setVmPerformDSFreespaceCheck(boolean vmPerformDSFreespaceCheck) {
        this.vmPerformDSFreespaceCheck = vmPerformDSFreespaceCheck;
    }

    /**
     * Gets the value for Given Freespace
     * @return integer vmDSFreespaceRequired
     */
    public int getVmDSFreespaceRequired() {
        return this.vmDSFreespaceRequired;
    }

    /**
     * @param vmDSFreespaceRequired the vmDSFreespaceRequired to set
     */
    public void setVmDSFreespaceRequired(int vmDSFreespaceRequired) {
        this.vmDSFreespaceRequired = vmDSFreespaceRequired;
    }
    /**
     * Returns the snap failure action
     *
     * @return int
     */
    public int getSnapFailureAction() {
        return snapFailureAction;
    }

    /**
     * Sets the snap failure action
     *
     * @param snapFailureAction
     */
    public void setSnapFailureAction(int snapFailureAction) {
        this.snapFailureAction = snapFailureAction;
    }
    
    public void setSRMDCFlag(int srmDCFlag){
        this.srmDCFlag = srmDCFlag;
    }
    
    public int getSRMDCFlag(){
        return this.srmDCFlag;
    }

    /**
     * Returns the Integer as stored; it starts at 0, but a caller can set null through the setter.
     */
    public Integer getSRMFileFilterType() {
        return srmFileFilterType;
    }

    public void setSRMFileFilterType(Integer srmFileFilterType) {
        this.srmFileFilterType = srmFileFilterType;
    }
    
    public String getSRMFileFilters() {
        return srmFileFilters;
    }

    public void setSRMFileFilters(String srmFileFilters) {
        this.srmFileFilters = srmFileFilters;
    }

    /**
     * Set the Snap Engine ID for the subclient
     * @param engineID 
     */
    public void setSelectedSnapEngineId (int engineID) {
        this.m_snapEngine = engineID;
    }

    /**
     * Returns the engine id set by setSelectedSnapEngineId or copied by the first SubClientNode
     * constructor; it starts at 0.
     */
    public int getSnapEnagine () {
        return this.m_snapEngine;
    }
    
    /**
     * Set the property to enable snap for the subclient
     * @param isEnabled 
     */
    public void setSnapEnabledOption (boolean isEnabled) {
        this.m_snapEnabled = isEnabled;
    }

    public boolean isSnapOptionEnabled () {
        return this.m_snapEnabled;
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
     * @return the allowMultiStreamsforSnapBackup
     */
    public boolean isAllowMultiStreamsforSnapBackup() {
        return allowMultiStreamsforSnapBackup;
    }

    /**
     * @param allowMultiStreamsforSnapBackup the allowMultiStreamsforSnapBackup to set
     */
    public void setAllowMultiStreamsforSnapBackup(boolean allowMultiStreamsforSnapBackup) {
        this.allowMultiStreamsforSnapBackup = allowMultiStreamsforSnapBackup;
    }
    
    public void setVsDiskLevelSnap (int value) {
        this.vsDiskLevelSnap = value;
    }
    
    public int getVsDiskLevelSnap() {
        return this.vsDiskLevelSnap;
    }
    
    /**
     * Filled by the HSM constructor from the node, and otherwise starts at 0.
     */
    public int getBackupsetPropertiesFlag() {
        return backupsetPropertiesFlag;
    }

    public void setBackupsetPropertiesFlag(int backupsetPropertiesFlag) {
        this.backupsetPropertiesFlag = backupsetPropertiesFlag;
    }

    public void setSymbolicLinks(String[] symbolicLinks) {
        this.symbolicLinks = symbolicLinks;
    }

    public String[] getSymbolicLinks() {
        return symbolicLinks;
    }

    /**
     * @return the skipMetafileCr
     */
    public boolean isSkipMetafileCr() {
        return skipMetafileCr;
    }

    /**
     * @param skipMetafileCr the skipMetafileCr to set
     */
    public void setSkipMetafileCr(boolean skipMetafileCr) {
        this.skipMetafileCr = skipMetafileCr;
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
     * Starts as "" and is overwritten by the first SubClientNode constructor with whatever the
     * node returns.
     */
    public String getCommBaseFolderForDDRSnap() {
        return commBaseFolderForDDRSnap;
    }

    public void setCommBaseFolderForDDRSnap(String commBaseFolderForDDRSnap) {
        this.commBaseFolderForDDRSnap = commBaseFolderForDDRSnap;
    }

    public void setIncludeSRMAction(boolean value) {
        includeSRMAction = value;
    }

    public boolean isIncludeSRMAction() {
        return includeSRMAction;
    }

    /**
     * @param miningSubClientId the miningSubClientId to set
     */
    public void setMiningSubClientId (int miningSubClientId) {
        this.miningSubClientId = miningSubClientId;
    }

    public int getMiningSubClientId () {
        return this.miningSubClientId;
    }

    /**
     * @param proxyMiningClientId the proxyMiningClientId to set
     */
    public void setProxyMiningClientId (int proxyMiningClientId) {
        this.proxyMiningClientId = proxyMiningClientId;
    }

    public int getProxyMiningClientId () {
        return this.proxyMiningClientId;
    }

    /**
     * @param miningBackupSetId the miningBackupSetId to set
     */
    public void setMiningBackupSetId (int miningBackupSetId) {
        this.miningBackupSetId = miningBackupSetId;
    }

    public int getMiningBackupSetId () {
        return this.miningBackupSetId;
    }

    public int getMinSizeForHash() {
        return minSizeForHash;
    }

    public void setMinSizeForHash(int minSizeForHash) {
        this.minSizeForHash = minSizeForHash;
    }

    public int getBlockSizeForHash() {
        return blockSizeForHash;
    }

    public void setBlockSizeForHash(int blockSizeForHash) {
        this.blockSizeForHash = blockSizeForHash;
    }

    public boolean isVerifyDataBeforeSync() {
        return verifyDataBeforeSync;
    }

    public void setVerifyDataBeforeSync(boolean verifyDataBeforeSync) {
        this.verifyDataBeforeSync = verifyDataBeforeSync;
    }

    public String getEsxServer()
    {
        return this.esxServer;
    }
    
    /**
     * Both SubClientNode constructors copy this value from the node, the content-node one only
     * when its tree is not null; the other constructors leave the empty-string default.
     */
    public void setEsxServer(String esxServer){
        this.esxServer = esxServer;
    }
    
    public String getUserNameForSqlOffliineMining() {
        return userNameForSqlOffliineMining;
    }

    public void setUserNameForSqlOffliineMining(
            String userNameForSqlOffliineMining) {
        this.userNameForSqlOffliineMining = userNameForSqlOffliineMining;
    }

    
    public String getSqlInstanceNameForOffileMining() {
        return sqlInstanceNameForOffileMining;
    }

    public void setSqlInstanceNameForOffileMining(
            String sqlInstanceNameForOffileMining) {
        this.sqlInstanceNameForOffileMining = sqlInstanceNameForOffileMining;
    }

    public String getPasswordForSqlOfflineMining() {
        return passwordForSqlOfflineMining;
    }

    /**
     * A null or empty argument returns before the assignment, so the current password stays and
     * this setter cannot clear it; any other value replaces it.
     */
    public void setPasswordForSqlOfflineMining(String passwordForSqlOfflineMining) {

        if(passwordForSqlOfflineMining == null || passwordForSqlOfflineMining.length()== 0) {
            // keep the current password when none is given
            return;            
        }
        this.passwordForSqlOfflineMining = passwordForSqlOfflineMining;
    }

    /**
     * @param Generate Data Verification Job After Backup Completes
     */
    public void setGenDataVerificationAfterBackupCompletes(boolean genDataVerificationAfterBackupCompletes) {
        this.genDataVerificationAfterBackupCompletes = genDataVerificationAfterBackupCompletes;
    }
    
    /**
     * @return Generate Data Verification Job After Backup Completes
     */
    public boolean isGenDataVerificationAfterBackupCompletes() {
        return this.genDataVerificationAfterBackupCompletes;
    }

    /*
     * @param replOption Set whether or not the subclient is set for scheduled FLR
     */
    public void setFlrReplicationOption(int replOption) {
      this.flrReplicationOption = replOption;
    }

    /*
     * @return flrReplicationOption Whether or not the subclient is set for scheduled FLR
     */
     public int getFlrReplicationOption() {
        return this.flrReplicationOption;
    }

    public void setMaximumFileSize (int nfileSize) {
        m_maxFileSize = nfileSize;
    }

    public int getMaximumFileSize () {
        return m_maxFileSize;
    }
    
    public VmWareTransportMode getTransportMode() {
        return transportMode;
    }

    public void setTransportMode(VmWareTransportMode transportMode) {
        this.transportMode = transportMode;
    }

    public int getBkpDeletedFilesForWorkstationBackups() {
        return bkpDeletedFilesForWorkstationBackups;
    }

    public void setBkpDeletedFilesForWorkstationBackups(int bkpDeletedFilesForWorkstationBackups) {
        this.bkpDeletedFilesForWorkstationBackups = bkpDeletedFilesForWorkstationBackups;
    }
    
    public String getEsxServerUserName()
    {
        return this.esxServerUserName;
    }
    
    public void setEsxServerUserName(String  esxServerUserName) {
        this.esxServerUserName = esxServerUserName;
    }
    
    public void setVSSnapInfo(VSSnapInfo vsSnapInfo) {
        this.vsSnapInfo = vsSnapInfo;
    }
    
    public VSSnapInfo getVSSnapInfo() {
        return this.vsSnapInfo;
    }

    public String getEsxServerPassword()
    {
        return this.esxServerPassword;
    }
    
    public void setEsxServerPassword(String  esxServerPassword) {
        this.esxServerPassword = esxServerPassword;
    }
    
    public void setVirtualServerHostName(String virtualServerHostName) {
        this.virtualServerHostName = virtualServerHostName;
    }
    
    public String getVirtualServerHostName() {
        return virtualServerHostName;
    }
   
    /**
     * Sets or clears bit 1 of unixFsSubClientPropertiesFlags, leaving bit 2 from setUnixCtime
     * untouched.
     */
    public void setFilesMtimeOnly(boolean filesMtimeOnly) {
        unixFsSubClientPropertiesFlags = setBit(unixFsSubClientPropertiesFlags, 1L, filesMtimeOnly);
    }

    public long getUnixFsSubClientPropertiesFlags() {
      return unixFsSubClientPropertiesFlags;
    }

    public void setUnixFsSubClientPropertiesFlags(long unixFsSubClientPropertiesFlags) {
      this.unixFsSubClientPropertiesFlags = unixFsSubClientPropertiesFlags;
    }
    
    public boolean isUnixPropertiesFlagsApplicable() {
      return this.unixPropertiesFlagsApplicable;
    }

    public void setUnixPropertiesFlagsApplicable(boolean unixPropertiesFlagsApplicable) {
      this.unixPropertiesFlagsApplicable = unixPropertiesFlagsApplicable;
    }
    
    public int getPastExpiryDays(){
      return pastExpiryDays;
    }
      
    public void setPastExpiryDays(int pastExpiryDays){
      this.pastExpiryDays = pastExpiryDays;
    }
    
     public int getKeepPastExpiry() {
      return keepPastExpiry;
    }
      
    public void setKeepPastExpiry(int keepPastExpiry){
      this.keepPastExpiry = keepPastExpiry;
    }

    public void setRetentionInfoApplicable(boolean retentionInfoApplicable) {
        this.retentionInfoApplicable = retentionInfoApplicable;
    }

    public boolean getRetentionInfoApplicable() {
        return retentionInfoApplicable;
    }
    
    /**
     * Sets or clears bit 2 of the same field; with setFilesMtimeOnly also on, the field holds 3.
     */
    public void setUnixCtime(boolean unixCtime) {
        unixFsSubClientPropertiesFlags = setBit(unixFsSubClientPropertiesFlags, 2L, unixCtime);
    }

    public boolean isEnableStubbing() {
        return isEnableStubbing;
    }

    public void setEnableStubbing(boolean isEnableStubbing) {
        this.isEnableStubbing = isEnableStubbing;
    }

    public boolean isTurboSubClient() {
        return isTurboSubClient;
    }

    public void setTurboSubClient(boolean isTurboSubClient) {
        this.isTurboSubClient = isTurboSubClient;
    }

    public String getVssDestination() {
        return vssDestination;
    }

    public void setVssDestination(String vssDestination) {
        this.vssDestination = vssDestination;
    }

    public boolean isEnableOnepassShown() {
        return isEnableOnepassShown;
    }

    public void setEnableOnepassShown(boolean isEnableOnepassShown) {
        this.isEnableOnepassShown = isEnableOnepassShown;
    }

    public boolean isEnableDdbBackup() {
        return isEnableDdbBackup;
    }

    public void setEnableDdbBackup(boolean isEnableDdbBackup) {
        this.isEnableDdbBackup = isEnableDdbBackup;
    }
    public boolean isRefCopyBackup() {
        return this.isRefCopyBackup;
    }

    public void setRefCopyBackup(boolean isRefCopyBackup) {
        this.isRefCopyBackup = isRefCopyBackup;
    }
    
     public void setNonRefCopyClientRCSC(boolean isNonRefCopyClientRCSC) {
        this.isNonRefCopyClientRCSC = isNonRefCopyClientRCSC;
    }
    
    public boolean isNonRefCopyClientRCSC() {
        return isNonRefCopyClientRCSC;
    }

    /**
     * ORs the reference-copy bits into the stored field itself: 0x20 when isRefCopyBackup is true
     * and 0x8000000 when isNonRefCopyClientRCSC is true. Because the field keeps these bits,
     * turning either boolean off later does not clear them; only setSubClientExtendedPropertyFlag
     * replaces the value. For example, a field of 1024 with both booleans true returns 1024 + 32 +
     * 134217728 = 134218784.
     */
    public long getSubClientExtendedPropertyFlag() {
        
        if(isRefCopyBackup){
            // Reference Copy 
            subClientPropertiesExtendedFlags |= 0x20;
        }
        if(isNonRefCopyClientRCSC) {
            // No Reference Copy client for RC on SC
            subClientPropertiesExtendedFlags |= 0x8000000L;
        }
        
        return subClientPropertiesExtendedFlags;
    }

    /**
     * Overwrites all extended bits, including bit 1024 from setDeletePSTFiles and any bits the
     * getter ORed in earlier.
     */
    public void setSubClientExtendedPropertyFlag(long subClientPropertiesExtendedFlags) {
        this.subClientPropertiesExtendedFlags = subClientPropertiesExtendedFlags;
    }
    
    /**
     * Builds a new SubclientSRMProperties on each call from the SRM filter type and filters, the
     * subclient id and name and the SRM DC flag, with the opcode fixed at 1. The values are read
     * at call time, so set them and the subclient id first.
     */
    public SubclientSRMProperties getSRMProperties() {
        SubclientSRMProperties srmProperties = new  SubclientSRMProperties();
        srmProperties.setFileFilterType(srmFileFilterType);
        srmProperties.setFileFilters(srmFileFilters);
        srmProperties.setId(subClientId);
        srmProperties.setName(subClientName);
        srmProperties.setSRMDCOptions(getSRMDCFlag());
        srmProperties.setOpcode(1);

        return srmProperties;
    }

    public long getVmSnapFlags() {
        return vmSnapFlags;
    }

    public void setVmSnapFlags(long vmSnapFlags) {
        this.vmSnapFlags = vmSnapFlags;
    }

    public int getFileCreateTime() {
        return fileCreateTime;
    }

    public void setFileCreateTime(int fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }
    
    public void setPreserveFolderSizes(boolean value) {
        this.preserveFolderSizes = value;
    }

    public boolean isPreserveFolderSizes() {
        return preserveFolderSizes;
    }

    /**
     * @return the snapToTapeProxyEnabled
     * 
     * Option to check if Snapshot to Tape Proxy is enabled or not 
     */
    public boolean isSnapToTapeProxyEnabled() {
        return snapToTapeProxyEnabled;
    }

    /**
     * @param snapToTapeProxyEnabled the snapToTapeProxyEnabled to set
     */
    public void setSnapToTapeProxyEnabled(boolean snapToTapeProxyEnabled) {
        this.snapToTapeProxyEnabled = snapToTapeProxyEnabled;
    }
  
    /**
     * Reads the package-private isTurboNasBackupSet field, which starts false and is written by
     * setTurboNasBackupset.
     */
    public boolean isTurboNasBAckupSet() {
        return isTurboNasBackupSet;
    }
    
    public void setTurboNasBackupset(boolean isTurboNasBackupSet) {
        this.isTurboNasBackupSet = isTurboNasBackupSet;
    }

    public IdNameItem getNasProxyAgentIdName() {
        return nasProxyAgentIdName;
    }

    public void setNasProxyAgentIdName(IdNameItem nasProxyAgentIdName) {
        this.nasProxyAgentIdName = nasProxyAgentIdName;
    }

    public void setSubclientScanFlags(int subclientFlags){
        this.subclientScanFlags = subclientFlags;    
    }
    
    public int getSubclientScanFlags(){
        return subclientScanFlags;
    }

    public boolean isExplorerBasedRecall() {
        return explorerBasedRecall;
    }

    public void setExplorerBasedRecall(boolean explorerBasedRecall) {
        this.explorerBasedRecall = explorerBasedRecall;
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
    
    public boolean isDeleteSnapshotAfterBackup () {
        return deleteSnapshotAfterBackup;
    }
    
    public void setDeleteSnapshotAfterBackup (boolean deleteSnapshotAfterBackup) {
        this.deleteSnapshotAfterBackup = deleteSnapshotAfterBackup;
    }

    public void setVirtualServerSubclientProp (VirtualServerSubclientProp virtualServerSubclientProp) {
        this.virtualServerSubclientProp = virtualServerSubclientProp;
    }
    
    public VirtualServerSubclientProp getVirtualServerSubclientProp (){
        return virtualServerSubclientProp;
    }
    
    public int getUseVssOptions () {
        return useVssOptions;
    }
    
    public void setUseVssOptions (int useVssOptions) {
        this.useVssOptions = useVssOptions;
    }

    public boolean isEnableAccessControl() {
        return enableAccessControl;
    }

    public void setEnableAccessControl(boolean enableAccessControl) {
        this.enableAccessControl = enableAccessControl;
    }

    public int getUseNasCatalog() {
        return useNasCatalog;
    }
    
    public void setUseNasCatalog(int useNasCatalog) {
        this.useNasCatalog = useNasCatalog;
    }

    public boolean getExcludeFromSLA () {
        return this.excludeFromSLA;
    }
    
    public void setExcludeFromSLA(boolean excludeFromSLA) {
        this.excludeFromSLA = excludeFromSLA;
    }

    public long getIgnoreStrikesBeforeDate () {
        return this.ignoreStrikesBeforeDate;
    }
    
    public void setIgnoreStrikesBeforeDate(long ignoreStrikesBeforeDate) {
        this.ignoreStrikesBeforeDate = ignoreStrikesBeforeDate;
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

    public IdNameItem getSqlServerClient() {
        return sqlClientEntity;
    }

    public void setSqlServerClient(IdNameItem sqlClientEntity) {
        this.sqlClientEntity = sqlClientEntity;
    }

    public boolean isHonorArchiverRet() {
        return honorArchiverRet;
    }

    public void setHonorArchiverRet(boolean honorArchiverRet) {
        this.honorArchiverRet = honorArchiverRet;
    }

    public void setIsCustomSubclientContent(
            boolean isCustomSubclientContent) {
        //iSeries
        this.isCustomSubclientContent = isCustomSubclientContent;
    }

    public boolean isCustomSubclientContent() {
        //iSeries
        return isCustomSubclientContent;
    }

    public void setSysncAllLibForBackup(
            boolean isSysncAllLibForBackup) {
        //iSeries
        this.isSysncAllLibForBackup = isSysncAllLibForBackup;
    }

    public boolean isSysncAllLibForBackup() {
        //iSeries
        return isSysncAllLibForBackup;
    }
    public long getISeriesSubClientContentPropertiesFlags() {
        //iSeries
        return iSeriesSubClientContentPropertiesFlags;
    }

    public void setISeriesSubClientContentPropertiesFlags(
            long iSeriesSubClientContentPropertiesFlags) {
        //iSeries - Need various flags to specify contents of subclient
        this.iSeriesSubClientContentPropertiesFlags = iSeriesSubClientContentPropertiesFlags;
    }
     public void setLibSyncChkPoint(String libSyncChkPoint) {
        //iSeries
        this.libSyncChkPoint = libSyncChkPoint;
    }

    public String getLibSyncChkPoint() {
        //iSeries
        return libSyncChkPoint;
    }
  public long getISeriesBackupLibObjectsPropertiesFlags() {
        //iSeries
        return iSeriesBackupLibObjectsPropertiesFlags;
    }

    public void setISeriesBackupLibObjectsPropertiesFlags(
            long iSeriesBackupLibObjectsPropertiesFlags) {
        //iSeries - Need various flags to specify contents of subclient
        this.iSeriesBackupLibObjectsPropertiesFlags = iSeriesBackupLibObjectsPropertiesFlags;
    }
      
    public void setTargetReleaseForBackupData(String targetReleaseForBackupData) {
        //iSeries
        this.targetReleaseForBackupData = targetReleaseForBackupData;
    }

    public String getTargetReleaseForBackupData() {
        //iSeries
        return targetReleaseForBackupData;
    }

    public void setSyncQue(String syncQue) {
        //iSeries
        this.syncQue = syncQue;
    }

    public String getSyncQue() {
        //iSeries
        return syncQue;
    }

    public void setActiveWaitTime(int activeWaitTime) {
        //iSeries
        this.activeWaitTime = activeWaitTime;
    }

    /**
     * Widens the stored int to long; the setter takes an int, so the range stays that of int.
     */
    public long getActiveWaitTime() {
        //iSeries
        return activeWaitTime;
    }

    public void setBackupSaveFileData(
            boolean backupSaveFileData) {
        //iSeries
        this.backupSaveFileData = backupSaveFileData;
    }

    public boolean getBackupSaveFileData() {
        //iSeries
        return backupSaveFileData;
    }

    public void setBackupSpooledFileData(
            boolean backupSpooledFileData) {
        //iSeries
        this.backupSpooledFileData = backupSpooledFileData;
    }

    public boolean getBackupSpooledFileData() {
        //iSeries
        return backupSpooledFileData;
    }

    public void setBackupQueueData(
            boolean backupQueueData) {
        //iSeries
        this.backupQueueData = backupQueueData;
    }

    public boolean getBackupQueueData() {
        //iSeries
        return backupQueueData;
    }

    public void setBackupPrivateAuthority(
            boolean backupPrivateAuthority) {
        //iSeries
        this.backupPrivateAuthority = backupPrivateAuthority;
    }

    public boolean getBackupPrivateAuthority() {
        //iSeries
        return backupPrivateAuthority;
    }
    
    public StubPruningOptions getstubPruningOptions() {

        // Starts as StubPruningOptions.DISABLED, the value returned until the setter runs.
        return this.stubPruningOptions;
    }

    public void setstubPruningOptions(StubPruningOptions stubPruningOption) {

        this.stubPruningOptions = stubPruningOption;
    }
    
    //FileSystem Properties 
    public int getArchiveKeeptItem (){
        // Returns archiveKeepItem, which starts at 0 and changes only through setArchiveKeepItem.
        return archiveKeepItem;
    }
    
    public void setArchiveKeepItem(int archiveKeepItem)
    {
        this.archiveKeepItem = archiveKeepItem;
    }
    
    public int getSourceDiskRetainItem (){
      return sourceDiskRetainItem;
    }
    
    public void setSourceDiskRetainItem(int sourceDiskRetainItem)
    {
        this.sourceDiskRetainItem = sourceDiskRetainItem;
    }

    
    public int getOlderVersion (){
        return olderVersion;
    }
    
    public void setOlderVersion(int retentionOldVersion)
    {
        this.olderVersion = retentionOldVersion;
    }
    
    public void setExtendStoragePolicyRetention(int extendStoragePolicyRetention)
    {
        this.extendStoragePolicyRetention = extendStoragePolicyRetention;
    }
    
    public int getExtendStoragePolicyRetention()
    {
        return this.extendStoragePolicyRetention;
    }
    
    /**
     * Returns the retentionArchive field that setArchiveRetentionMode writes.
     */
    public int getArchiveRetentionMode (){
        return retentionArchive;
    }
    
    public void setArchiveRetentionMode(int retetionArchiveMode)
    {
        this.retentionArchive = retetionArchiveMode;
    }
    
    public int getSubclientPolicyRetention (){
        return subclientPolicyRetention;
    }
    
    public void setSubclientPolicyRetention(int subclientPolicyRetention)
    {
        this.subclientPolicyRetention = subclientPolicyRetention;
    }
    
    public boolean isNewPolicy (){
    return isNewPolicy;
    }
    
    public void setIsNewPolicy(boolean value)
    {
        this.isNewPolicy = value;
    }
    
    public boolean getEnableRedundancyForDataBackedup() {
         return enableRedundancyForDataBackedup;
    }
    
    public void setEnableRedundancyForDataBackedup(boolean value)
    {
        this.enableRedundancyForDataBackedup = value;
    }
    
    /**
     * Returns the olderFileVsersionMode field that setOlderFileVersionMode writes.
     */
    public int getOlderFileVersionMode()
    {
        return olderFileVsersionMode;
    }
    
    public void setOlderFileVersionMode(int fileVersionMode)
    {
        this.olderFileVsersionMode = fileVersionMode;
    }
    
    public int getRetainDailyVersionPeriod()
    {
        return retainDailyVersionPeriod;
    }
    
    public void setRetainDailyVersionPeriod(int retainDailyVersionPeriod)
    {
        this.retainDailyVersionPeriod = retainDailyVersionPeriod;
    }
    
    public int getRetainWeeklyVersionPeriod()
    {
        return retainWeeklyVersionPeriod;
    }
    
    public void setRetainWeeklyVersionPeriod(int retainWeeklyVersionPeriod)
    {
        this.retainWeeklyVersionPeriod = retainWeeklyVersionPeriod;
    }
    
    public int getRetainMonthlyVersionPeriod()
    {
        return retainMonthlyVersionPeriod;
    }
    
    public void setRetainMonthlyVersionPeriod(int retainMonthlyVersionPeriod)
    {
        this.retainMonthlyVersionPeriod = retainMonthlyVersionPeriod;
    }

    /**
     * True Up Option
    */
    
    
    public boolean isTrueUpOptionEnabledForFS()
    {
        return isTrueUpOptionEnabledForFS;
    }

    public void setTrueUpOptionForFS(boolean switchTrueOption)
    {
        this.isTrueUpOptionEnabledForFS = switchTrueOption;
    }

    public int getRunTrueUpJobAfterDaysForFS()
    {
        return runTrueUpJobAfterDaysForFS;
    }

    public void setRunTrueUpJobAfterDaysForFS(int  runTrueUpJobAfterDaysForFS)
    {
        this.runTrueUpJobAfterDaysForFS = runTrueUpJobAfterDaysForFS;
    }

    public void setIncludeRawDeviceMaps(boolean value) {
        includeRawDeviceMaps = value;
    }

    public void setIncludeIndependentDisks(boolean value) {
        includeIndependentDisks = value;
    }

    public boolean isIncludeRawDeviceMapsSet() {
        return includeRawDeviceMaps;
    }

    public boolean isIncludeIndependentDisksSet() {
        return includeIndependentDisks;
    }
    
    public SSHKeyDetails getSshKeyDetails(){
        return sshKeyDetails;
    }

    public void setSshKeyDetails(SSHKeyDetails sshKeyDetails){
        this.sshKeyDetails = sshKeyDetails;
    }
    
    public void setApplCreds(UserPassword applCreds){
        this.applCreds = applCreds;
    }
    
    public UserPassword getApplCreds(){
        return (this.applCreds);
    }
    
    public IdNameItem getSubClientTimeZone (){
        return timeZone; }

    public void setSubClientTimeZone(IdNameItem timeZone){
        this.timeZone = timeZone; }

    /**
     * The field initializer runs before any constructor body, so every instance starts with its
     * own empty RDSSubclient even though the declaration sits among the accessors.
     */
    private RDSSubclient rdsScInfo = new RDSSubclient();

    public RDSSubclient getRdsScInfo() {
        return rdsScInfo;
    }

    public void setRdsScInfo(RDSSubclient rdsScInfo) {
        this.rdsScInfo = rdsScInfo;
    }

    public DiskCleanupFileTypes getDiskCleanupFileTypes() {
        return diskCleanupFileTypes;
    }

    public void setDiskCleanupFileTypes(DiskCleanupFileTypes diskCleanupFileTypes) {
        this.diskCleanupFileTypes = diskCleanupFileTypes;
    }
    public boolean isEnableFolderLevelMultiThreadingForUnix() {
        return isEnableFolderLevelMultiThreadingForUnix;
    }

    public void setEnableFolderLevelMultiThreadingForUnix(boolean enableFolderLevelMultiThreadingForUnix) {
        isEnableFolderLevelMultiThreadingForUnix = enableFolderLevelMultiThreadingForUnix;
    }

    public int getFolderLevelThreadCountForUnix() {
        return folderLevelThreadCountForUnix;
    }

    public void setFolderLevelThreadCountForUnix(int folderLevelThreadCountForUnix) {
        this.folderLevelThreadCountForUnix = folderLevelThreadCountForUnix;
    }
    
    public boolean isFileArchivingSupported() {
        return isFileArchivingSupported;
    }

    public void setFileArchivingSupported(boolean isFileArchivingSupported) {
        this.isFileArchivingSupported = isFileArchivingSupported;
    }
}
