package telnerex.treenode;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PipelineObserverNew;
import telnerex.ida.IDataStoragePolicyName;
import telnerex.ida.common.subclient.ISnapEngineInfo;
import telnerex.ida.common.subclient.referencecopy.RefCopyAssociationPanel;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.msgs.App.VirtualServerSubclientProp;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.EVGui.VMSubclientDiskFilterList;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.msgs.VirtualServer.SSHKeyDetails;
import telnerex.msgs.VirtualServer.VMSubClientEntity;
import telnerex.msgs.databrowse.ReferenceCopyContents;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.newreports.chart.VSASubclientSummaryPanel;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class SubClientNode extends CommNetTreeNode implements ObserverEx,
        PipelineObserverNew, IFeatureFactory, ISnapEngineInfo,IDataStoragePolicyName {


    private boolean isTurboSubClient;

    private boolean explorerBasedRecall;
    private boolean preserveFolderSizes = true;
    /**
     * Starts as an empty placeholder item rather than null, so callers can read id and name
     * without a null check until a real agent is set.
     */
    private IdNameItem nasProxyAgentIdName = new IdNameItem(0, "");
    private int subclientScanFlags = 0;

    /**
     * Both VMware quiesce options are on by default and impersonation is off, which decides the
     * low bits of getVmSnapFlags until setVmSnapFlags or the setters change them.
     */
    private boolean quiesceVMWare = true;
    private boolean quiesceGuestFS = true;
    private boolean quiesceImpersonate = false;

    protected VirtaulServerInstanceInfo vsInstanceInfo = null;

    private int nasPortNum;

    private String nasCifsPath = "";
    private String nasProxyStubPath = ""; // StubPath for the clustered agent
    /**
     * Starts with id 0 and an empty name, like the secondary client below, until a real client is
     * set.
     */
    private IdNameItem nasProxyPrimaryClientIdName = new IdNameItem(0, ""); // Primary client Id Name for clustered agent
    private IdNameItem nasProxySecondaryClientIdName = new IdNameItem(0, ""); // Secondary client Id Name for clustered agent

    //VMware related
    private VirtualServerSubclientProp virtualServerSubclientProp;
    private String vmQuiesceUserName = "";
    private String vmQuiesceUserPwd = "";

    private SSHKeyDetails sshKeyDetails;
    private UserPassword applCreds;
    private IdNameItem timeZone = null;
    private boolean vmPerformDSFreespaceCheck = true; //Perform free space check for datastore prior to backup
    /**
     * Default required free space for the datastore check, used while vmPerformDSFreespaceCheck is
     * true.
     */
    private int vmDSFreespaceRequired = 10;
    private boolean isDecoupled = false;
    private int useNasCatalog;
    private IdNameItem nasCatalogBackupsetItem;
    private IdNameItem nasCatalogSubclientItem;
    private boolean honorArchiverRet = false;
    private IdNameItem sqlClientEntity = null;
    private boolean excludeFromSLA = false;
    protected long iSeriesSubClientContentPropertiesFlags = 0 ;
    private boolean isCustomSubclientContent ;
    private boolean isSysncAllLibForBackup ;
    /**
     * Starts as the library's empty string constant rather than null.
     */
    protected String libSyncChkPoint = UTF8String.emptyString;
    private boolean includeRawDeviceMaps = false;
    private boolean includeIndependentDisks = false;
    private long ignoreStrikeBeforeDate;
    private VMSubClientEntity vmSubclientFiltersEntity;
    VMSubclientDiskFilterList vmSubclientDiskFiltersList;
    /**
     * Holds the raw extended bits, which are set only through setSubClientExtendedPropertyFlag so
     * the derived ref-copy flags stay consistent with it.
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
     * Keeps the raw extended-property value and fans selected bits out into separate flags. Bits
     * not read here stay only in the stored long.
     */
    public void setSubClientExtendedPropertyFlag(long subClientExtendedPropertyFlag) {
        this.subClientExtendedPropertyFlag = subClientExtendedPropertyFlag;
        // Bit 134217728 (1 << 27) sets the non-ref-copy-client flag. Bit 32 sets ref-copy backup
        // and bit 16384 (1 << 14) sets ref-copy backup completed. Each of these is set from its
        // bit on every call, so a cleared bit turns the flag off.
        setIsNonRefCopyClientRCSC((subClientExtendedPropertyFlag & 134217728) == 134217728);
        setRefCopyBackup((subClientExtendedPropertyFlag & 32) == 32);
        setRefCopyBackupCompleted((subClientExtendedPropertyFlag & 16384) == 16384);
        // Bit 131072 (1 << 17) can only turn out-of-place restore on for VSA. A later value with
        // this bit clear leaves it enabled as before.
        if((subClientExtendedPropertyFlag & 131072) != 0){
            setOutOfPlaceRestoreEnabledForVSA(true);
        }
    }

    public boolean isNonRefCopyClientRCSC() {
        return isNonRefCopyClientRCSC;
    }

    /**
     * Private so the flag can only be derived from the extended property bits.
     */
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


    /**
     * Rebuilds the snap flags from the boolean options each time it is read, so the booleans win
     * over the value last stored. Only bits 1 through 64 are rewritten; any other bits from
     * setVmSnapFlags pass through unchanged. Example: VSS metadata and guest FS quiesce on, others
     * off, no SSH details, stored 0 gives 1 + 8 = 9.
     */
    public long getVmSnapFlags() {
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 1L, isCollectVSSMetada());
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 2L, isTruncateExDBLogs());
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 4L, isTruncateSQLLogs());
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 8L, isQuiesceGuestFS());
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 16L, isQuiesceVMWare());
        vmSnapFlags = Utilities.setBit(vmSnapFlags, 32L, isQuiesceImpersonate());
        // Bit 64 is touched only when SSH key details exist; with none, whatever bit 64 held
        // before is kept.
        if (getSshKeyDetails() != null)
            vmSnapFlags = Utilities.setBit(vmSnapFlags, 64L, getSshKeyDetails().getUseSSHKey());
        return vmSnapFlags;
    }

    /**
     * The inverse of getVmSnapFlags for bits 1 through 32 only. Bit 64 is kept in the raw value
     * but not copied into the SSH key details, so getVmSnapFlags later rewrites it from those
     * details if they are present.
     */
    public void setVmSnapFlags(long vmSnapFlags) {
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

    /**
     * Reports whether the datastore free space check runs before backup. It is on by default.
     */
    public boolean isVmPerformDSFreespaceCheckSet() {
        return vmPerformDSFreespaceCheck;
    }

    public void setVmPerformDSFreespaceCheck(boolean vmPerformDSFreespaceCheck) {
        this.vmPerformDSFreespaceCheck = vmPerformDSFreespaceCheck;
    }

    /**
     * No setter appears for this or for independent disks, so both stay false unless the parent
     * class or reflection sets them.
     */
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

    private boolean snapToTapeProxyEnabled;

    /**
     * Raw snap flag word. getVmSnapFlags rewrites it from the option booleans each time, so
     * reading it has a side effect on this field.
     */
    private long vmSnapFlags;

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


    /**
     * Only subclients of application type 106 get a summary chart; for all others this returns
     * null, so callers must handle a missing panel.
     */
    @Override
    public JPanel createSummaryChartPanel(JComponent target) {
        // 106: virtual server application type
        if (getAppTypeId() == 106) {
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
    //***************** END NAS-Proxy *******************//


    private boolean useBlockLevelBackups = false;

    public boolean isUseBlockLevelBackups() {
        return useBlockLevelBackups;
    }

    public void setUseBlockLevelBackups(boolean useBlockLevelBackups) {
        this.useBlockLevelBackups = useBlockLevelBackups;
    }

    private boolean enableMetaDataCollection;

    public boolean isEnableMetaDataCollection() {
        return enableMetaDataCollection;
    }

    public void setEnableMetaDataCollection(boolean enableMetaDataCollection) {
        this.enableMetaDataCollection = enableMetaDataCollection;
    }

    private boolean deleteSnapshotAfterBackup;

    public boolean isDeleteSnapshotAfterBackup() {
        return deleteSnapshotAfterBackup;
    }

    public void setDeleteSnapshotAfterBackup(boolean deleteSnapshotAfterBackup) {
        this.deleteSnapshotAfterBackup = deleteSnapshotAfterBackup;
    }

    private int useVssOptions;

    public int getUseVssOptions() {
        return useVssOptions;
    }

    public void setUseVssOptions(int useVssOptions) {
        this.useVssOptions = useVssOptions;
    }

    private boolean enableAccessControl;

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

    /**
     * An absent property object means replication is treated as off.
     */
    public boolean isVmwareBLockLevelReplicationSetOnSubclient() {
        VirtualServerSubclientProp virtualServerSubclientProp = getVirtualServerSubclientProp();
        if (virtualServerSubclientProp != null) {
            return virtualServerSubclientProp.getBlockLevelReplication();
        }
        return false;
    }

    /**
     * Returns the client to act as proxy. For a pseudo virtual server client, this is the first
     * proxy server in the subclient properties, otherwise the first associated member server of
     * the instance. If neither gives one, or the client is not a pseudo VS, the subclient's own
     * client id is returned.
     */
    public int getVirtualServerProxyClientId() {
        int clientId = getEntity().getClientId();
        // The lookup result is dereferenced directly, so the client id must be known to
        // ClientsNode for this context.
        if (ClientsNode.instance(getContext()).getClientForId(clientId).isPseudoVS()) {
            VirtualServerSubclientProp virtualServerSubclientProp = getVirtualServerSubclientProp();
            // Checks size and the null slot before get(0), so an empty list or null first entry
            // falls through to the instance lookup instead of throwing.
            if (virtualServerSubclientProp != null && virtualServerSubclientProp.getProxyServers().size() > 0 && virtualServerSubclientProp.getProxyServers().get(0) != null) {
                clientId = virtualServerSubclientProp.getProxyServers().get(0).getClientId();
            } else {
                // This local hides the vsInstanceInfo field; the cached field is neither read nor
                // updated here.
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

    private boolean changedSrmBillableEntity = false;

    public void setChangedSrmBillableEntity(boolean changedSrmBillableEntity) {
        this.changedSrmBillableEntity = changedSrmBillableEntity;
    }

    private RefCopyAssociationPanel.RefCopyAssociations refCopyAssociations = null;
    private ReferenceCopyContents refCopyContents = null;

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

    private int pastExpiryDays;

    public int getPastExpiryDays() {
        return pastExpiryDays;
    }

    public void setPastExpiryDays(int pastExpiryDays) {
        this.pastExpiryDays = pastExpiryDays;
    }

    private int keepPastExpiry;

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

    private boolean isDBArchiveSubClient;
    public boolean isDBArchiveSubClient() {
        return isDBArchiveSubClient;
    }
    public void setDBArchiveSubClient(boolean isDBArchiveSubClient) {
        this.isDBArchiveSubClient = isDBArchiveSubClient;
    }

    public void setLogicalDumpSubClient(boolean logicalDumpSubClient) {isLogicalDumpSubClient = logicalDumpSubClient;}

    private boolean isLogicalDumpSubClient;
    public boolean isLogicalDumpSubClient() {return isLogicalDumpSubClient;}

    public boolean isHonorArchiverRet() {
        return honorArchiverRet;
    }

    public void setHonorArchiverRet(boolean honorArchiverRet) {
        this.honorArchiverRet = honorArchiverRet;
    }

    private boolean isOnePassPreserveAccesstime = false;

    public void setEnableOnePassPreserveAccesstime(boolean isOnePassPreserveAccesstime) {
        this.isOnePassPreserveAccesstime = isOnePassPreserveAccesstime;
    }

    public boolean isEnableOnePassPreserveAccesstime(){
        return isOnePassPreserveAccesstime ;
    }

    private boolean isIndexingBackupSubClient;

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

}
