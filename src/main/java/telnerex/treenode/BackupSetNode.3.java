package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.EnumUtil;
import telnerex.cte.util.Logger;
import telnerex.cte.util.SecureCryptor;
import telnerex.cte.util.UTF8String;
import telnerex.ida.SDM.ServerlessSubClientNode;
import telnerex.ida.common.MonikerUtils;
import telnerex.ida.nas.NasSubClientNode;
import telnerex.ida.timerfinder.TimeFinderW2KSubClientNode;
import telnerex.ida.unixfs.UnixSubClientNode;
import telnerex.ida.xChange.pb.XPBSubClientNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.msgs.App.RDSSubclient;
import telnerex.msgs.App.VirtualServerSubclientProp;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.EVGui.VMSubclientDiskFilterList;
import telnerex.msgs.EVGui.VmWareTransportMode;
import telnerex.msgs.Ida.RulesInformation;
import telnerex.msgs.Ida.StubPruningOptions;
import telnerex.msgs.QSMGui.SubclientSRMProperties;
import telnerex.msgs.VirtualServer.SSHKeyDetails;
import telnerex.msgs.VirtualServer.VMArchivingRules;
import telnerex.msgs.VirtualServer.VMSubClientEntity;
import telnerex.msgs.VirtualServer.VSSnapInfo;
import telnerex.net.AppToDataPathItems;
import telnerex.net.EnableSubclientActivityAfterDelay;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MiningApplicationInfoItem;
import telnerex.net.ObserverEx;
import telnerex.sys.RuntimeContext;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.tree.DefaultMutableTreeNode;

/*
 * BackupSetNode is the gui object for displaying a backup set object
 */
public class BackupSetNode extends CommNetTreeNode implements ObserverEx {
    protected int timeStamp = 0;
    protected Vector<String> markForDeleteName = new Vector<>();
    protected boolean dataIndexSame = true;
    private IdNameItem subclientPolicy;
    private boolean isSshVSAEnabled = false;
    DefaultMutableTreeNode tempNode = getContentNode();
    String preIfind = null;
    String postIfind = null;
    String preBackup = null;
    String postBackup = null;
    String preSnap = null;
    String postSnap = null;
    String uncUser = "";
    String dataStoragePolicy = UTF8String.emptyString; // The Data SP for this subclient
    String indexStoragePolicy = UTF8String.emptyString; // The Index SP for this subclient
    int lastFullBackupTime = -1; // Last full backup time
    int lastIncrBackupTime = -1;
    int lastDiffBackupTime = -1;
    int lastSynFullTime = 0;
    String subClientName = null;
    int subClientId = -1;
    SubClientNode newNode = null;
    boolean isMarkedForDelete = false;
    boolean xQTree = false;
    int systemState = 0;
    int systemStateOnFullBackup = 0;
    int bkpDeletedFiles = 0;
    int srFlag = 0;
    IdNameItem bootServerName = new IdNameItem(0, "");
    String bootServerDir = UTF8String.emptyString;
    long propertiesFlags = 0L;
    boolean ddbBackupFlagItem = false;
    boolean isRefCopy = false;
    boolean isRefCopyBackupDone = false;
    AppToDataPathItems appToDataPathItemsFromServer = new AppToDataPathItems();
    IdNameItem proxyHost = new IdNameItem(-1, "");
    IdNameItem snapshotVolumeUnit = null;
    boolean useHotspot = false;
    IdNameItem prepostUser = new IdNameItem(0, "");
    int compression_where_item = 4;
    int singleInstncingWhere = 1;
    protected int activityControll = 1;
    private EnableSubclientActivityAfterDelay enableSubclientActivityAfterDelay;
    protected int encryptType = 2;
    int networkAgents = 2;
    int networkThrottle = 0;
    protected int defaultFlagItem = 0;
    IdIdNameItem m_department = null;
    int useSourceForSnap = 0;
    int snapFailureAction = 0;
    int isSnapEnabled = 0;
    int snapEngineId = 0;
    int numberofStreamsforSnapBackup = 0;
    IdNameItem snapProxyIdName = new IdNameItem(0, "");
    int CIEngineId;
    List<IdNameItem> snapProxyHostsIdNames = new ArrayList<>();
    protected String CIEngineName = UTF8String.emptyString;
    private String commBaseFolderForDDRSnap;
    private int minSizeForHash;
    private int blockSizeForHash;
    private boolean verifyDataBeforeSync;
    private boolean genDataVerificationAfterBackupCompletes;
    protected String esxServerName = UTF8String.emptyString;
    protected String esxServerUserName = UTF8String.emptyString;
    protected String esxServerPassword = UTF8String.emptyString;
    protected String virtualServerHostName = "";
    private VirtualServerSubclientProp virtualServerSubclientProp;
    int useNasCatalog = 0;
    int honorArchiverRet = 0;
    IdNameItem nasBackupsetItem = new IdNameItem(0, "");
    IdNameItem nasSubclientItem = new IdNameItem(0, "");
    IdNameItem sqlClientEntity = new IdNameItem(0, "");
    private RDSSubclient rdsScInfo = new RDSSubclient();

    /**
     * Parses one subclient reply. Items for a subclient accumulate in locals and fields until its
     * END_ITEM (2052), which flushes everything into a new node. One reply can describe several
     * subclients in a row, so any value not reset after the flush carries over to the next
     * subclient.
     */
    private void handleSubclientsReturn(GUIMessageIterator msg) {
        int numberOfDataStreams = -1;
        int numberOfSynthFullVersions = 0;
        int synthFullRetentionDays = 0;
        int delItemsSynthFullRetentionDays = 0;
        int deletedStubRetentionDays = -1;
        List<String> includeFilters = new ArrayList<String>();
        List<String> excludeFilters = new ArrayList<String>();
        String vmQuiesceUserName = "";
        String vmQuiesceUserPassword = "";
        SSHKeyDetails sshKeyDetails = new SSHKeyDetails();
        int useSshKeyFlag;
        String sshKeyFilePath = "";
        UserPassword passPhraseUser = new UserPassword();
        String passPhrase = "";
        UserPassword applCreds = new UserPassword();
        String applUserName = "";
        String applPassword = "";
        boolean vmPerformDSFreespaceCheck = true;
        boolean vmCBTEnabled = true;
        int vmDSFreespaceRequired = 0;
        boolean useBackupsetVMDiskFilters = true;
        Integer optionType = null;
        boolean preserveAccessTime = false;
        boolean excludeFromSLA = false;
        long iseriesSCContentProperty = 0;
        int syncAllLibForBackup = 0;
        String targetReleaseForBackup = "";
        int saveActiveWaitTime = 0;
        String syncQue = "";
        int isCustomSubClientContent = 0;
        int backupLibObjSAVFDta = 0;
        int backupLibObjSplFDta = 0;
        int backupLibObjQDta = 0;
        int backupLibObjPvtAut = 0;
        String libSyncChkPoint = "";
        boolean includeRDM = false;
        boolean includeIndPD = false;
        long ignoreStrikeBeforeDate = 0L;
        IdNameItem timezone = null;

        // Type 8 only asks for a refresh. Type 9 carries the item stream; every other type is
        // ignored.
        switch (msg.getType()) {
            case 8:
                refreshNode();
                break;
            case 9:
                try {
                    String str = null;
                    byte[] temp = null;
                    int noOfItems = msg.getNoOfItems();
                    Logger.instance().println(new Object[]{
                                "noOfItems=", Integer.valueOf(noOfItems)});

                    int lowDiskSpace = 50;
                    int highDiskSpace = 70;
                    int stubRetentionTime = 365;
                    int fileSizeHW = 1;
                    int modifyDaysOld = 90;
                    int createdDaysOld = 0;
                    int maxFileSize = 0;
                    int createIndexAfter = 100;
                    int messageRetentionTime = 30;
                    int keepPastExpiry = 0;
                    int pastExpiryDays = 730;
                    int messageMinimumSize = 1024;
                    String excludeFilterString = UTF8String.emptyString;
                    String includeFilterString = UTF8String.emptyString;

                    int messageRetentionModifiedTime = 1024;
                    int dmDocumentNumVersions = 0;
                    String dmDocumentOwners = "";
                    String dmDocumentSiteGroups = "";
                    String dmDocumentTypes = "";
                    int globalFilterState = 0;
                    int mySchedulePolicy = 0;
                    boolean ocsEnabled = false;
                    boolean decoupled = false;
                    String ocsUserName = "";
                    int levelBackup = 0;
                    int autovsSnap = 0;

                    StringBuilder xmlString = new StringBuilder();
                    StringBuilder vmDynamicContentXmlString = new StringBuilder();
                    StringBuilder vmDiskFilterXmlString = new StringBuilder();
                    StringBuilder snapInfoXmlString = new StringBuilder();

                    int bufferSize = 0;
                    String vmFilterContent = "";
                    String description = "";
                    int skipMetafileCr = 0;
                    Object obj = null;

                    int srmDCFlag = -1;

                    int miningClientId = 0;
                    MiningApplicationInfoItem miningApplicationInfo = null;
                    String sqlInstanceNameForMining = "";
                    String userNameForSqlMining = "";

                    boolean vsUseJournaling = true;
                    boolean vsCreateSnapshot = true;
                    boolean vsUseHardwareSnapshot = false;

                    VmWareTransportMode vmWareTransportMode = null;
                    long snapFlags = 0;
                    int itemIndex = 0;

                    long fsAttr = 0;
                    boolean enableStubbing = false;
                    boolean isSubclientTurbo = false;
                    IdNameItem netAppSnapToTapeProxy = null;
                    IdNameItem turboNASProxyAgent = null;
                    boolean netAppSnapToTape = false;
                    IdNameItem filerItem = new IdNameItem(0, "");
                    int subclientScanFlags = 0;
                    int explorerBasedRecall = 0;
                    boolean doNotCreateStub = false;
                    boolean useQueryString = false;
                    String queryString = UTF8String.emptyString;
                    String celCifsPath = "";
                    String DMProxyStubPath = "";
                    int celeraHttpPort = 0;
                    IdNameItem fPolicyPrimaryItem = new IdNameItem(0, "");
                    IdNameItem fPolicySecondaryItem = new IdNameItem(0, "");
                    boolean useBlockLevelBackup = false;
                    boolean useMetadataCollection = false;
                    boolean deleteSnapAfterBackup = false;
                    int vssProperties = 0;
                    boolean enableAccessCtrl = false;
                    long extPropertiesFlag = 0;
                    int filterModifiedFiles = 0;
                    int modifiedDate = 0;
                    String modifiedZone = "";
                    String vssDestination = "";
                    Vector ddb = new Vector(4);
                    int stubPruningOption = 0;
                    int optimizeIndexForIncremental = 0;
                    int keepOlderVersionsDays = 0;
                    int sourceDiskRetain = 0;
                    String unicodeFileHistory = null;

                    while (msg.next()) {

                        int itemType = msg.getItemType();
                        int itemLength = msg.getItemSize();
                        Logger.instance().println(new Object[]{
                                    "type=" + itemType + " size=" + itemLength});

                        // END_ITEM closes one subclient; its 4-byte payload is skipped unread.
                        // Every value gathered since the previous END_ITEM is pushed into the node
                        // built here.
                        if (itemType == 2052) {
                            Logger.instance().println(new Object[]{"END_ITEM"});
                            msg.skip(4);

                            newNode = getNode();
                            newNode.setFullBackupTime(lastFullBackupTime);
                            newNode.setIncrBackupTime(lastIncrBackupTime);
                            newNode.setDiffBackupTime(lastDiffBackupTime);
                            newNode.setSyntheticFullTime(lastSynFullTime);
                            newNode.setOcsUserName(ocsUserName);
                            newNode.setOcsEnabled(ocsEnabled);
                            newNode.setDescription(description);
                            newNode.setBufferSize(bufferSize);
                            newNode.setXmlObject(obj);
                            newNode.setTurboSubClient(isSubclientTurbo);
                            newNode.setSnapToTapeProxyIdName(netAppSnapToTapeProxy);
                            newNode.setSnapToTapeProxyEnabled(netAppSnapToTape);
                            newNode.setNasProxyAgentIdName(turboNASProxyAgent);
                            newNode.setUseBlockLevelBackups(useBlockLevelBackup);
                            newNode.setEnableMetaDataCollection(useMetadataCollection);
                            newNode.setDeleteSnapshotAfterBackup(deleteSnapAfterBackup);
                            newNode.setNasCifsPath(celCifsPath);
                            newNode.setNasProxyStubPath(DMProxyStubPath);
                            newNode.setNasPortNum(celeraHttpPort);
                            newNode.setNasProxyPrimaryClientIdName(fPolicyPrimaryItem);
                            newNode.setNasProxySecondaryClientIdName(fPolicySecondaryItem);
                            newNode.setEnableOnePassPreserveAccesstime(preserveAccessTime);
                            newNode.setSqlServerClient(sqlClientEntity);
                            newNode.setExplorerBasedRecall(explorerBasedRecall == 1);
                            newNode.setSubclientScanFlags(subclientScanFlags);
                            newNode.setUseVssOptions(vssProperties);
                            newNode.setEnableAccessControl(enableAccessCtrl);
                            newNode.setOnlyBackupFilesModifiedorAddedAfter(filterModifiedFiles, modifiedDate, modifiedZone);

                            // A subclient with the default flag gets the backup-set base path as
                            // its content, but only when no content item filled child 2 and the
                            // content is not decoupled. A subclient sent with no content paths
                            // therefore still shows one.
                            if (defaultFlagItem > 0
                                    && ((DefaultMutableTreeNode) tempNode.getChildAt(2))
                                    .getChildCount() == 0 && !decoupled) {
                                ((DefaultMutableTreeNode) tempNode.getChildAt(2))
                                        .add(new DefaultMutableTreeNode(StringPath
                                .getStringPath(getAppTypeId(),
                                        getBasePath(), true)));
                            }

                            // The content tree is handed over here. tempNode is replaced near the
                            // end of this block, so the node keeps the tree built for it alone.
                            newNode.setContent(tempNode);

                            // The policy filter lists are copied into arrays and then cleared, so
                            // the next subclient starts with empty lists.
                            String[] filters = new String[includeFilters.size()];
                            newNode.setIncludePolicyFilters(includeFilters.toArray(filters));
                            newNode.setDecoupled(decoupled);

                            filters = new String[excludeFilters.size()];
                            newNode.setExcludePolicyFilters(excludeFilters.toArray(filters));

                            includeFilters.clear();
                            excludeFilters.clear();

                            newNode.setPreIfind(preIfind);
                            newNode.setPostIfind(postIfind);
                            newNode.setPreBackup(preBackup);
                            newNode.setPostBackup(postBackup);
                            newNode.setPreSnap(preSnap);
                            newNode.setPostSnap(postSnap);
                            newNode.setUserNameItem(prepostUser);
                            newNode.setDefaultFlag(defaultFlagItem);
                            // The flags are applied to the path items before the node takes them.
                            // A fresh object is then created so the next subclient does not add
                            // into the same instance.
                            appToDataPathItemsFromServer.setAllUseFlags(propertiesFlags);
                            newNode.setAppToDataPathItemsFromServer(appToDataPathItemsFromServer);
                            appToDataPathItemsFromServer = new AppToDataPathItems();
                            newNode.setCompressionWhere(compression_where_item);
                            newNode.setSingleInstancingWhere(singleInstncingWhere);

                            newNode.setNetworkAgents(networkAgents);
                            newNode.setNetworkThrottle(networkThrottle);
                            newNode.setActivityControll(activityControll);
                            newNode.setEnableSubclientActivityAfterDelay(enableSubclientActivityAfterDelay);
                            newNode.setEncryptionType(encryptType);
                            newNode.setDepartment(m_department);
                            newNode.setBackupSystemState(systemState);
                            newNode.setBackupSystemStateOnFullBackupOnly(systemStateOnFullBackup);
                            newNode.setBkpDeletedFilesForWorkStationBackups(bkpDeletedFiles);
                            newNode.setGlobalFilterStateItem(globalFilterState);
                            newNode.setTimeStamp(timeStamp);
                            // levelBackup is mapped by value onto the enum; a value with no
                            // matching constant is handled by EnumUtil.
                            newNode.setVsBackupType((GUIMessageConstants.VirtualServerBackupViewLevelType) EnumUtil.getEnum(
                                    GUIMessageConstants.VirtualServerBackupViewLevelType.values(), levelBackup));
                            VMArchivingRules rules = new VMArchivingRules();
                            // Each XML buffer is decoded only when non-empty. On a parse error the
                            // node gets an empty default object and the error is logged. The
                            // finally block empties the buffer either way, so one subclient's text
                            // never joins the next.
                            try {
                                if (xmlString != null && xmlString.length() != 0) {
                                    XMLDecoder.decode(xmlString.toString(), rules);
                                }
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                            "Unable to parse string into XML structure VMArchivingRules: " + xmlString});
                                e.printStackTrace();
                            } finally {
                                xmlString.setLength(0);
                            }
                            newNode.setVMArchivingRules(rules);
                            VMSubClientEntity vmSubClientEntity = new VMSubClientEntity();
                            try {
                                if (vmDynamicContentXmlString != null && vmDynamicContentXmlString.length() != 0) {
                                    XMLDecoder.decode(vmDynamicContentXmlString.toString(), vmSubClientEntity);
                                }
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                            "Unable to parse string into XML structure VMSubClientEntity: " + vmDynamicContentXmlString});
                                e.printStackTrace();
                            } finally {
                                vmDynamicContentXmlString.setLength(0);
                            }
                            newNode.setVMDynamicContentEntity(vmSubClientEntity);

                            VMSubClientEntity vmFilterSubClientEntity = new VMSubClientEntity();
                            try {
                                if (vmFilterContent != null && !vmFilterContent.isEmpty()) {
                                    XMLDecoder.decode(vmFilterContent, vmFilterSubClientEntity);
                                }
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                            "Unable to parse string into XML structure VMSubClientEntity: " + vmFilterContent});
                                e.printStackTrace();
                            } finally {
                                // The VM filter text is a String rather than a builder, so it is
                                // reset by reassignment instead of setLength.
                                vmFilterContent = "";
                            }
                            newNode.setVmSubclientFiltersEntity(vmFilterSubClientEntity);

                            VMSubclientDiskFilterList subclientDiskFilterList = new VMSubclientDiskFilterList();
                            try {
                                if (vmDiskFilterXmlString != null && vmDiskFilterXmlString.length() != 0) {
                                    XMLDecoder.decode(vmDiskFilterXmlString.toString(), subclientDiskFilterList);
                                }
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                            "Unable to parse string into XML structure VMSubclientDiskFiltersList: " + vmDiskFilterXmlString});
                                e.printStackTrace();
                            } finally {
                                vmDiskFilterXmlString.setLength(0);
                            }
                            newNode.setVmSubclientDiskFiltersList(subclientDiskFilterList);

                            VSSnapInfo vsSnapInfo = new VSSnapInfo();
                            try {
                                if (snapInfoXmlString != null && snapInfoXmlString.length() != 0) {
                                    XMLDecoder.decode(snapInfoXmlString.toString(), vsSnapInfo);
                                }
                                // Logged inside the try so an empty default object is also visible
                                // in the log.
                                Logger.instance().println(new Object[]{"VSSnapInfoItem :..: " + vsSnapInfo.toString()});
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                    "Unable to parse string into XML structure VSSnapInfoItem: " + snapInfoXmlString});
                                e.printStackTrace();
                            } finally {
                                snapInfoXmlString.setLength(0);
                            }
                            newNode.setVSSnapInfo(vsSnapInfo);
                            newNode.setVsDiskLevelSnap(autovsSnap);
                            newNode.setTransportMode(vmWareTransportMode);
                            newNode.setVmSnapFlags(snapFlags);
                            newNode.setSRMDCFlag(srmDCFlag);
                            newNode.setEnableStubbing(enableStubbing);
                            newNode.setEnableDdbBackup(ddbBackupFlagItem);
                            newNode.setVssDestination(vssDestination);
                            newNode.setDDBPath(ddb);

                            newNode.setRefCopyBackup(isRefCopy); // If reference copy option is selected or not.
                            newNode.setRefCopyBackupCompleted(isRefCopyBackupDone);
                            newNode.setSubClientExtendedPropertyFlag(extPropertiesFlag);
                            newNode.setFilerIdName(filerItem);
                            newNode.setOptionType(optionType);
                            newNode.setPruneArchivedItems(pastExpiryDays);
                            // Rule information is built only for file system, NAS and HSM agent
                            // types. For other types the flags pass through unstripped.
                            if (GUIMessage.isFileSystemIDA(getAppTypeId())
                                    || GUIMessage.isNasAppType(getAppTypeId())
                                    || GUIMessage.isHSMFs(getAppTypeId())) {
                                // The 0x800 bit is read before the rule-based bits are stripped on
                                // the next lines. It falls inside the rule mask, so reading it
                                // after the strip would always give false.
                                doNotCreateStub = (propertiesFlags & 0x800L) == 0x800L;
                                // Rule based flags are handed to the rules and taken out of the subclient flags
                                long onlyRulesbasedpropflag = propertiesFlags & 0x2000000400050a00L;
                                // XOR with a subset of the same value clears just those bits. This
                                // has to run before setSubClientPropertiesFlags further down,
                                // which receives the stripped value.
                                propertiesFlags = propertiesFlags ^ onlyRulesbasedpropflag;
                                RulesInformation rulesInfo = new RulesInformation();
                                rulesInfo.setFileSizeHW(fileSizeHW);
                                rulesInfo.setAccessDaysOld(messageRetentionTime);
                                rulesInfo.setModifyDaysOld(modifyDaysOld);
                                rulesInfo.setCreatedTimeOlderThanDays(createdDaysOld);
                                rulesInfo.setDoNotCreateStub(doNotCreateStub);
                                rulesInfo.setStubRetentionDaysOld(stubRetentionTime);
                                rulesInfo.setLowDiskSpace(lowDiskSpace);
                                rulesInfo.setHighDiskSpace(highDiskSpace);
                                rulesInfo.setCreateIndexAfter(createIndexAfter);
                                rulesInfo.setPropertiesFlags(onlyRulesbasedpropflag);
                                rulesInfo.setExtendedPropertiesFlags(extPropertiesFlag);
                                rulesInfo.setMaximumFileSize(maxFileSize);
                                // Only the exact value 1 turns pruning of archived items on.
                                rulesInfo.setPruneArchiveItems(keepPastExpiry == 1);
                                rulesInfo.setAfterNumberofDaysofDeletion(pastExpiryDays);
                                rulesInfo.setIsDcQuerySelected(useQueryString);
                                rulesInfo.setQueryString(queryString);
                                rulesInfo.setStubPruningOptions((StubPruningOptions) EnumUtil.getEnum(
                                        StubPruningOptions.values(), stubPruningOption));
                                newNode.setRulesInfo(rulesInfo);
                            }
                            newNode.setSubClientPropertiesFlags(propertiesFlags);
                            newNode.setKeepPastExpiry(keepPastExpiry);
                            newNode.setPastExpiryDays(pastExpiryDays);
                            newNode.setVmQuiesceUserName(vmQuiesceUserName);
                            newNode.setVmQuiesceUserPassword(vmQuiesceUserPassword);
                            // The SSH key details and application credentials are attached only
                            // when SSH for VSA is enabled. The items that feed them are also read
                            // only under that condition.
                            if (isSshVSAEnabled) {
                                sshKeyDetails.setSshKeyFilePath(sshKeyFilePath);
                                // Bit 0x40 of the VM snap flags selects key-based SSH.
                                sshKeyDetails.setUseSSHKey((snapFlags & 0x40L) == 0x40L);
                                passPhraseUser.setPassword(passPhrase.getBytes());
                                passPhraseUser.setConfirmPassword(passPhrase.getBytes());
                                sshKeyDetails.setPassPhrase(passPhraseUser);
                                newNode.setSshKeyDetails(sshKeyDetails);
                                applCreds.setUserName(applUserName);
                                applCreds.setPassword(applPassword.getBytes());
                                newNode.setApplCreds(applCreds);
                            }
                            newNode.setSubClientTimeZone(timezone);
                            newNode.setVmPerformDSFreespaceCheck(vmPerformDSFreespaceCheck);
                            newNode.setVMCBTEnabled(vmCBTEnabled);
                            newNode.setVmDSFreespaceRequired(vmDSFreespaceRequired);
                            newNode.setIncludeIndependentDisks(includeIndPD);
                            newNode.setIncludeRawDeviceMaps(includeRDM);
                            // The -1 start value means no stream count arrived, and the node keeps
                            // its own value. The local is not reset after a flush, so a count
                            // received for one subclient stays in effect for later ones in the
                            // same reply.
                            if (numberOfDataStreams >= 0) {
                                newNode.setNumberOfDataStreams(numberOfDataStreams);
                            }
                            newNode.setExcludeFromSLA(excludeFromSLA);
                            newNode.setIgnoreStrikeBeforeDate(ignoreStrikeBeforeDate);
                            // App type 78 gets the synthetic full version count, the older-version
                            // days (only when positive), the extended retention flag from the
                            // turbo item, and the source disk retain value.
                            if (78 == getAppTypeId()) {
                                newNode.setNumberOfSynFullVesrion(numberOfSynthFullVersions);
                                if (keepOlderVersionsDays > 0) {
                                    newNode.setOlderVersion(keepOlderVersionsDays);
                                }
                                // The turbo flag is passed as an int, 1 or 0.
                                newNode.setExtendStoragePolicyRetention(isSubclientTurbo ? 1 : 0);
                                newNode.setPastExpiryDays(pastExpiryDays);
                                newNode.setSourceDiskRetainItem(sourceDiskRetain);
                            }
                            // File system agents get the synthetic full retention values. The
                            // deleted stub retention stays -1 when its item was absent.
                            if (GUIMessage.isFileSystemIDA(getAppTypeId())) {
                                newNode.setNumberOfSynFullVesrion(numberOfSynthFullVersions);
                                newNode.SetRetentionForOldSynthFullVersionInDays(synthFullRetentionDays);
                                newNode.setRetentionForDelItemsInSynthFullVersionInDays(delItemsSynthFullRetentionDays);
                                newNode.setRetentionForDelStubsInDays(deletedStubRetentionDays);
                            }
                            newNode.setOptimizeIndexCreationForIncrementalBackup(optimizeIndexForIncremental);
                            // Per-subclient fields are reset so the next subclient does not
                            // inherit them. Note that the reset values (activity 0, encryption 0)
                            // differ from the field initialisers (1 and 2).
                            m_department = null;
                            activityControll = 0;
                            enableSubclientActivityAfterDelay = null;
                            defaultFlagItem = 0;

                            encryptType = 0;
                            propertiesFlags = 0;

                            systemState = 0;
                            systemStateOnFullBackup = 0;

                            // ntUser comes from the decrypted account item, which is not reset
                            // here, so a later subclient with no such item keeps the earlier name.
                            newNode.ntUser = uncUser;

                            preSnap = null;
                            postSnap = null;

                            filterModifiedFiles = 0;
                            modifiedDate = 0;
                            modifiedZone = "";
                            optimizeIndexForIncremental = 0;

                            // The qtree and unicode file history values only matter to NAS nodes.
                            // The unicode value is cleared for every node type.
                            if (newNode instanceof NasSubClientNode) {
                                // nas subclient
                                ((NasSubClientNode) newNode).setXQTree(xQTree);
                                ((NasSubClientNode) newNode).setUnicodeFH(unicodeFileHistory);
                            }
                            unicodeFileHistory = null;

                            newNode.setProxyHost(proxyHost);
                            newNode.setProxyMiningClientId(miningClientId);
                            // Mining ids are copied only when the mining info item was received.
                            if (miningApplicationInfo != null) {
                                newNode.setMiningSubClientId(miningApplicationInfo.subClientId);
                                newNode.setMiningBackupSetId(miningApplicationInfo.backupSetId);
                                newNode.setMiningClientId(miningApplicationInfo.clientId);
                                newNode.setMiningInstanceId(miningApplicationInfo.instanceId);
                                newNode.setMiningAgentId(miningApplicationInfo.appTypeId);
                            }
                            newNode.setSqlInstanceNameForOffileMining(sqlInstanceNameForMining);
                            newNode.setUserNameForSqlOffliineMining(userNameForSqlMining);

                            newNode.setSnapshotVolumeUnit(snapshotVolumeUnit);
                            // The volume unit is cleared right after use so only the subclient
                            // that sent it gets one.
                            snapshotVolumeUnit = null;
                            // BMR and boot server settings apply to Unix nodes only. srFlag is
                            // reset inside the branch, while fsAttr is reset for every node on the
                            // next lines.
                            if (newNode instanceof UnixSubClientNode) {
                                // unix subclient
                                UnixSubClientNode node = (UnixSubClientNode) newNode;
                                node.setBMRSubClient(srFlag == 1);
                                node.setBootServerInfo(bootServerName, bootServerDir);
                                node.setUnixFsSubclientPropertyFlags(fsAttr);
                                srFlag = 0;
                            }
                            fsAttr = 0;
                            if (newNode instanceof ServerlessSubClientNode) {
                                // serverless subclient
                                ((ServerlessSubClientNode) newNode).setUseHotSpot(useHotspot);
                            }

                            // App type 82 gets the watermark, retention and filter-string values.
                            if (82 == getAppTypeId()) {
                                newNode.setHighWMDiskSpace(highDiskSpace);
                                newNode.setMessageRetentionTime(messageRetentionTime);
                                newNode.setMessageMinimumSize(messageMinimumSize);
                                newNode.setStubRetentionTime(stubRetentionTime);
                                newNode.setIncludeFilterString(includeFilterString);
                                newNode.setExcludeFilterString(excludeFilterString);
                            }

                            // SharePoint data migrator nodes get the document rules. The
                            // modified-time value comes from the same item as modifyDaysOld.
                            if (GUIMessage.isSharePointDataMigratorIda(getAppTypeId())) {
                                newNode.setMessageRetentionModifiedTime(messageRetentionModifiedTime);
                                newNode.setMessageMinimumSize(messageMinimumSize);
                                newNode.setDmDocumentNumVersions(dmDocumentNumVersions);
                                newNode.setDmDocumentOwners(dmDocumentOwners);
                                newNode.setDmDocumentSiteGroups(dmDocumentSiteGroups);
                                newNode.setDmDocumentTypes(dmDocumentTypes);
                                newNode.setStubRetentionTime(stubRetentionTime);
                            }
                            newNode.setCreateIndexAfter(createIndexAfter);

                            // A TimeFinder subclient with the default name is a placeholder. Its
                            // name goes on the delete list and it is never added to the tree.
                            if (newNode instanceof TimeFinderW2KSubClientNode
                                    && subClientName.equals(StringBank.DEFAULT.getI18n())) {
                                // Dummy TimeFinder SubClient. Do not add the node.
                                markForDeleteName.addElement(subClientName);
                            } else {
                                // A subclient marked for delete is still added, but flagged and
                                // listed by name.
                                if (isMarkedForDelete) {
                                    newNode.setMarkedForDelete(true);
                                    markForDeleteName.addElement(subClientName);
                                }
                                // Special users and a load for a selected node get the node built
                                // but not attached as a child.
                                if (!GUIMessage.isSpecialUser() && !isLoadingSelectedNode()) {
                                    addLogicalChild(newNode);
                                }
                            }

                            // App type 93 keeps the node's own storage policy names and takes the
                            // content index engine instead.
                            if (93 != getAppTypeId()) {
                                newNode.setDataStoragePolicyName(dataStoragePolicy);
                                newNode.setIndexStoragePolicyName(indexStoragePolicy);
                            }
                            newNode.setMySchedulePolicy(mySchedulePolicy);
                            // The cast assumes every node for a SharePoint data migrator type is
                            // an XPBSubClientNode.
                            if (GUIMessage.isSharePointDataMigratorIda(getAppTypeId())) {
                                ((XPBSubClientNode) newNode).updateMigrationRulesForSharepointDM();
                            }

                            if (getAppTypeId() == 93) {
                                newNode.setCIEngineId(CIEngineId);
                                newNode.setCIEngineName(CIEngineName);
                            }

                            // && binds tighter than ||, so the client version check applies only
                            // to the DB2 and NAS part. File system agents and type 106 always
                            // enter this branch.
                            if (GUIMessage.isFileSystemIDA(getAppTypeId())
                                    || 106 == getAppTypeId()
                                    || (GUIMessage.isDB2OnlyAppType(getAppTypeId()) || GUIMessage.isNasAppType(getAppTypeId()))
                                    && ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getClientId())) {
                                // The proxy hosts are copied before the shared list is cleared at
                                // the end of this block, so the node keeps its own list.
                                List<IdNameItem> snapProxyItems = new ArrayList<IdNameItem>();
                                for (int index = 0; index < snapProxyHostsIdNames.size(); index++) {
                                    snapProxyItems.add(snapProxyHostsIdNames.get(index));
                                }
                                newNode.setUseSourceForSnap(useSourceForSnap);
                                newNode.setSnapFailureAction(snapFailureAction);
                                newNode.setSnapEnabledOption(isSnapEnabled > 0);
                                newNode.setSelectedSnapEngineId(snapEngineId);

                                newNode.setSnapProxyIdName(snapProxyIdName);
                                newNode.setSnapProxyHostsIdNames(snapProxyItems);
                                newNode.setNumberofStreamsforSnapBackup(numberofStreamsforSnapBackup);
                                newNode.setCommonBaseFolderForDDRSnap(commBaseFolderForDDRSnap);
                                newNode.setMinSizeForHash(minSizeForHash);
                                newNode.setBlockSizeForHash(blockSizeForHash);
                                newNode.setVerifyDataBeforeSync(verifyDataBeforeSync);
                                newNode.setGenDataVerificationAfterBackupCompletes(genDataVerificationAfterBackupCompletes);
                                newNode.setEsxServer(esxServerName);
                                newNode.setUseJournaling(vsUseJournaling);
                                newNode.setCreateSnapshot(vsCreateSnapshot);
                                newNode.setUseHardwareSnapshot(vsUseHardwareSnapshot);
                                newNode.setEsxServerUserName(esxServerUserName);
                                newNode.setEsxServerPassword(esxServerPassword);
                                newNode.setVirtualServerHostName(virtualServerHostName);
                                newNode.setRdsScInfo(rdsScInfo);
                                // The backup-set disk filter choice is stored on the decoded
                                // virtual server properties when those arrived. The properties
                                // object is not reset, so it carries over to later subclients.
                                if (virtualServerSubclientProp != null) {
                                    virtualServerSubclientProp.setUseBackupSetDiskFilters(useBackupsetVMDiskFilters);
                                }
                                newNode.setVirtualServerSubclientProp(virtualServerSubclientProp);
                                newNode.setUseNasCatalog(useNasCatalog);
                                newNode.setNasCatalogBackupsetItem(nasBackupsetItem);
                                newNode.setNasCatalogSubclientItem(nasSubclientItem);
                                // Any positive value means honour the archiver retention.
                                newNode.setHonorArchiverRet(honorArchiverRet > 0);
                                snapProxyHostsIdNames.clear();
                            }

                            if (newNode instanceof NasSubClientNode) {
                                ((NasSubClientNode) newNode).setSkipMetafileCr(skipMetafileCr != 0);
                            }
                            // App type 38 gets the library content settings. They are reset right
                            // after for every app type so they never leak to the next subclient.
                            if (38 == getAppTypeId()) {
                                newNode.setISeriesSubClientContentPropertiesFlags(iseriesSCContentProperty);
                                newNode.setSysncAllLibForBackup(syncAllLibForBackup == 1);
                                newNode.setIsCustomSubclientContent(isCustomSubClientContent == 1);
                                newNode.setTargetReleaseForBackupData(targetReleaseForBackup);
                                newNode.setActiveWaitTime(saveActiveWaitTime);
                                newNode.setSyncQue(syncQue);
                                newNode.setBackupQueueData(backupLibObjQDta == 1);
                                newNode.setBackupSaveFileData(backupLibObjSAVFDta == 1);
                                newNode.setBackupSpooledFileData(backupLibObjSplFDta == 1);
                                newNode.setBackupPrivateAuthority(backupLibObjPvtAut == 1);
                                newNode.setLibSyncChkPoint(libSyncChkPoint);
                            }
                            iseriesSCContentProperty = 0;
                            syncAllLibForBackup = 0;
                            targetReleaseForBackup = "";
                            saveActiveWaitTime = 0;
                            syncQue = "";
                            isCustomSubClientContent = 0;
                            backupLibObjSAVFDta = 0;
                            backupLibObjSplFDta = 0;
                            backupLibObjQDta = 0;
                            backupLibObjPvtAut = 0;
                            libSyncChkPoint = "";
                            // A new content tree for the next subclient. The filter and policy
                            // items write into its children by index (0 data, 1 index, 2 content,
                            // 3 and 4 filter lists, 5 and 6 others).
                            tempNode = getContentNode();

                            // Resetting some of the properties value if required.
                            if (isSomePropertiesApplicable()) {
                                resetValues();
                            }
                        } else if (itemType == 9320) {
                            levelBackup = msg.readInt();
                        } else if (itemType == 9528) {
                            // XML may arrive split across several items of the same type, so the
                            // parts are appended and decoded only at END_ITEM.
                            str = msg.getUTFString();
                            xmlString.append(str);
                            Logger.instance().println(new Object[]{
                             "VM_ARCHIVE_RULES_ITEM = " + str});
                        } else if (itemType == 9804) {
                            str = msg.getUTFString();
                            vmDynamicContentXmlString.append(str);
                            Logger.instance().println(new Object[]{
                             "VM_DYNAMIC_CONTENT_ITEM = " + str});
                        } else if (itemType == 16079) {
                            filterModifiedFiles = msg.readInt();
                            Logger.instance().println(new Object[]{
                             "ONLY_BACKUP_FILES_CREATEDORMODIFIED_ONAND_AFTER_ITEM = " + filterModifiedFiles});
                        } else if (itemType == 16080) {
                            modifiedDate = msg.readInt();
                            Logger.instance().println(new Object[]{
                             "ONLY_BACKUP_FILES_CREATEDORMODIFIED_ONAND_AFTER_DATE_ITEM = " + modifiedDate});
                        } else if (itemType == 16096) {
                            modifiedZone = msg.getUTFString();
                            Logger.instance().println(new Object[]{
                             "BACKUP_FILE_TIMEZONE_NAME_ITEM = " + modifiedZone});
                        } else if (itemType == 9604) {
                            // Appended like the XML buffers; the full text is logged after each
                            // part.
                            vmFilterContent += msg.getUTFString();
                            Logger.instance().println(new Object[]{
                             "VM_FILTER_ITEM = " + vmFilterContent});
                        } else if (itemType == 9605) {
                            str = msg.getUTFString();
                            vmDiskFilterXmlString.append(str);
                            Logger.instance().println(new Object[]{
                             "VM_DISKFILTER_ITEM = " + str});
                        } else if (itemType == 9729) {
                            str = msg.getUTFString();
                            snapInfoXmlString.append(str);
                            Logger.instance().println(new Object[]{
                             "VIRTUAL_SERVER_SNAPINFO_ITEM = " + str});
                        } else if (itemType == 16095) {
                            optimizeIndexForIncremental = msg.readInt();
                            Logger.instance().println(new Object[]{"USE_INCREMENTAL_ITEM = " + optimizeIndexForIncremental});
                        } else if (itemType == 9630) {
                            vmQuiesceUserName = msg.getUTFString();
                            Logger.instance().println(new Object[]{"VM_QUIESCE_USER_NAME_ITEM = " + vmQuiesceUserName});
                        } else if (itemType == 9631) {
                            vmQuiesceUserPassword = msg.getUTFString();
                            // Secret items log only the item name, never the value.
                            Logger.instance().println(new Object[]{"VM_QUIESCE_USER_PASSWORD_ITEM"});
                        } else if (itemType == 64 && isSshVSAEnabled) {
                            useSshKeyFlag = msg.getUTFString() == "1" ? 1 : 0;
                            Logger.instance().println(new Object[]{"USE_SSHKEY"});
                        } else if (itemType == 9683 && isSshVSAEnabled) {
                            sshKeyFilePath = msg.getUTFString();
                            Logger.instance().println(new Object[]{"VM_SSHKEY_FILEPATH_ITEM"});
                        } else if (itemType == 9684 && isSshVSAEnabled) {
                            passPhrase = msg.getUTFString();
                            Logger.instance().println(new Object[]{"VM_SSHKEY_PASPHRASE_ITEM"});
                        } else if (itemType == 9681 && isSshVSAEnabled) {
                            applUserName = msg.getUTFString();
                            Logger.instance().println(new Object[]{"VM_APPLICATION_USER_NAME_ITEM"});
                        } else if (itemType == 9682 && isSshVSAEnabled) {
                            applPassword = msg.getUTFString();
                            Logger.instance().println(new Object[]{"VM_APPLICATION_PASSWORD_ITEM"});
                        } else if (itemType == 9632) {
                            vmPerformDSFreespaceCheck = msg.readBool();
                            Logger.instance().println(new Object[]{"VM_PERFORM_DS_FREESPACE_CHK_ITEM = " + vmPerformDSFreespaceCheck});
                        } else if (itemType == 9778) {
                            includeIndPD = msg.readBool();
                            Logger.instance().println(new Object[]{"VM_INCLUDE_INDEPENDENT_DISKS = " + includeIndPD});
                        } else if (itemType == 9777) {
                            includeRDM = msg.readBool();
                            Logger.instance().println(new Object[]{"VM_INCLUDE_RAW_DEVICE_MAPS = " + includeRDM});
                        } else if (itemType == 9633) {
                            vmDSFreespaceRequired = msg.readInt();
                            Logger.instance().println(new Object[]{"VM_DS_FREESPACE_REQUIRED_ITEM = " + vmDSFreespaceRequired});
                        } else if (itemType == 9756) {
                            useBackupsetVMDiskFilters = msg.readBool();
                            Logger.instance().println(new Object[]{"VIRTUAL_SERVER_USE_BACKUPSET_VM_DISK_FILTERS_ITEM = " + useBackupsetVMDiskFilters});
                        } else if (itemType == 16117) {
                            vmCBTEnabled = msg.readBool();
                            Logger.instance().println(new Object[]{"VM_CBT_ENABLE_ITEM = " + vmCBTEnabled});
                        } else if (itemType == 9321) {
                            autovsSnap = msg.readInt();
                        } else if (itemType == 9478) {
                            int transportMode = msg.readInt();
                            // The mode is looked up by its int value on the enum class.
                            vmWareTransportMode = (VmWareTransportMode) EnumUtil.getEnum(VmWareTransportMode.class, transportMode);
                        } else if (itemType == 9499) {
                            snapFlags = msg.readLong();
                        } else if (itemType == 9820) {
                            // Stays set for later subclients because it is not reset at END_ITEM.
                            timezone = msg.getIdNameItem();
                        } else if (itemType == 8381) {
                            // value is not used
                            msg.readInt();
                        } else if (itemType == 8382) {
                            // value is not used
                            msg.readInt();
                        } else if (itemType == 9407) {
                            srmDCFlag = msg.readInt();
                            Logger.instance().println(new Object[]{"SRM_DATA_COLLECTION_ITEM  = ", srmDCFlag});
                        } else if (itemType == 9445) {
                            bufferSize = msg.readInt();
                        } else if (itemType == 9002) {
                            str = msg.getUTFString();
                            Logger.instance().println(new Object[]{
                                        "XML_ITEM  = " + str});
                            // Only a non-empty string is decoded. If decoding fails, obj keeps its
                            // previous value, and that value is still type-checked below and
                            // passed to the node at END_ITEM.
                            if (str != null && str.length() > 0) {
                                try {
                                    obj = XMLDecoder.decode(str);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (obj instanceof SubclientSRMProperties) {
                                SubclientSRMProperties p = (SubclientSRMProperties) obj;
                                p.getBillableEntity().getEntityName();
                                if (p.getLastAnalysisTime(false) != null) {
                                    p.getLastAnalysisTime();
                                }
                                if (p.getLastModificationTime(false) != null) {
                                    p.getLastModificationTime();
                                }
                                if (p.getFileFilterType(false) != null) {
                                    p.getFileFilterType();
                                }
                                if (p.getFileFilters(false) != null) {
                                    p.getFileFilters();
                                }
                            }
                            // The decoded object is kept only when it is virtual server
                            // properties. Otherwise it is used only as the node's XML object.
                            if (obj instanceof VirtualServerSubclientProp) {
                                virtualServerSubclientProp = (VirtualServerSubclientProp) obj;
                            }
                        } else if (itemType == 9794) {
                            str = msg.getUTFString();
                            Logger.instance().println(new Object[]{"SUB_CLIENT_RDS_INFO  = " + str});
                            // This shares obj with the XML item, so whichever of the two arrives
                            // later is what setXmlObject receives.
                            if (str != null && str.length() > 0) {
                                try {
                                    obj = XMLDecoder.decode(str);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (obj instanceof RDSSubclient) {
                                rdsScInfo = (RDSSubclient) obj;
                            }
                        } else if (itemType == 15101) {
                            subclientPolicy = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                        "SUBCLIENT_POLICY_ITEM  = " + subclientPolicy});
                        } else if (itemType == 1982) {
                            m_department = msg.getIdIdNameItem();
                            Logger.instance().println(new Object[]{
                                        "BILLABLE_DEPARTMENT_ITEM  = ", m_department});
                        } else if (itemType == 4315) {
                            mySchedulePolicy = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "MY_SCHEDULE_POLICY_ITEM  = ", mySchedulePolicy});
                        } else if (itemType == 2051) {
                            // error message
                            IdNameItem errMsg = msg.getIdNameItem();
                            // Only an error with id 0 is shown to the user; the refresh runs for
                            // any error item.
                            if (errMsg.getId() == 0) {
                                Utilities.showErrorMessage(errMsg.getName());
                            }
                            gumRefresh();
                        } else if (itemType == 9610) {
                            proxyHost = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                        "Received PROXY_HOST_NAME_ITEM=" + itemType
                                        + ", id=" + proxyHost.getId()
                                        + ", name=" + proxyHost.getName()});
                        } else if (itemType == 15001) {
                            snapshotVolumeUnit = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                        "SNAPSHOT_VOLUME_UNIT_NAME_ITEM=" + itemType
                                        + ", id=" + snapshotVolumeUnit.getId()
                                        + ", name=" + snapshotVolumeUnit.getName()});
                        } else if (itemType == 4015) {
                            numberOfDataStreams = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "SUB_CLIENT_BACKUP_STREAMS_SET_ITEM = " + numberOfDataStreams});
                        } else if (itemType == 9762) {
                            sourceDiskRetain = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "RETAIN_ON_SOURCE_INDEFINITELY_ITEM = " + sourceDiskRetain});
                        } else if (itemType == 9583) {
                            numberOfSynthFullVersions = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "SUB_CLIENT_NUMBER_OF_SYNTH_FULL_VERSIONS_ITEM = " + numberOfSynthFullVersions});
                        } else if (itemType == 9763) {
                            keepOlderVersionsDays = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "KEEP_OLDER_VERSIONS_FOR_DAYS_ITEM = " + keepOlderVersionsDays});
                        } else if (itemType == 9593) {
                            synthFullRetentionDays = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "SUB_CLIENT_NUMBER_OF_DAYS_SYNTH_FULL_REGULAR_ITEM = " + synthFullRetentionDays});
                        } else if (itemType == 9594) {
                            delItemsSynthFullRetentionDays = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "SUB_CLIENT_NUMBER_OF_DAYS_SYNTH_FULL_DELETED_ITEM = " + delItemsSynthFullRetentionDays});
                        } else if (itemType == 16210) {
                            deletedStubRetentionDays = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "SUB_CLIENT_RETENTION_DAYS_USER_DELETED_STUB = " + deletedStubRetentionDays});
                        } else if (itemType == 8519) {
                            defaultFlagItem = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "DEFAULT_FLAG_ITEM = " + defaultFlagItem});
                        } else if (itemType == 4165) {
                            networkAgents = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "NETWORK_AGENT_SET_ITEM = " + networkAgents});
                        } else if (itemType == 15971) {
                            networkThrottle = msg.readInt();
                        } else if (itemType == 4102) {
                            compression_where_item = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "COMPRESSION_WHERE_SET_ITEM = " + compression_where_item});
                        } else if (itemType == 15947) {
                            singleInstncingWhere = msg.readInt();
                        } else if (itemType == 5750) {
                            // Any non-zero value counts as a qtree.
                            xQTree = msg.readInt() != 0;
                        } else if (itemType == 7991) {
                            unicodeFileHistory = msg.getString();
                            Object[] unicodeLog = {"Received UNICODE_FILE_HISTORY = " + unicodeFileHistory};
                        } else if (itemType == 15973) {
                            // Query text is appended and never reset, so several parts form one
                            // query.
                            queryString += msg.getString();
                        } else if (itemType == 15974) {
                            useQueryString = msg.readBool();
                        } else if (itemType == 8554) {
                            systemState = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "Received SYSTEM_STATE_ITEM = " + systemState});
                        } else if (itemType == 9568) {
                            systemStateOnFullBackup = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "Received SUB_CLIENT_SYSTEM_STATE_ON_FULL_BACKUP_ITEM = " + systemStateOnFullBackup});
                        } else if (itemType == 8581) {
                            bkpDeletedFiles = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "Recieved BKUP_WKSTA_DEL_FILES_ITEM = " + bkpDeletedFiles});
                        } else if (itemType == 7460) {
                            activityControll = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "ACTIVITY_ITEM  = " + activityControll});
                        } else if (itemType == 7990) {
                            enableSubclientActivityAfterDelay = msg.getEnableSubclientActivityAfterDelay();
                            Logger.instance().println(new Object[]{
                                        "ENABLE_SUBCLIENT_ACTIVITY_AFTER_DELAY_ITEM  = " + enableSubclientActivityAfterDelay});
                        } else if (itemType == 9061) {
                            encryptType = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "FOUR_WAY_ENCRYPTION_FLAG  = " + encryptType});
                        } else if (itemType == 9055) {
                            propertiesFlags = msg.readLong();
                            Logger.instance().println(new Object[]{
                                        "SUBCLIENT_PROPERTIES_FLAGS_ITEM=" + itemType
                                        + ", id=0x" + Long.toHexString(propertiesFlags)});
                        } else if (itemType == 9639) {
                            // Only the exact value 1 means decoupled.
                            decoupled = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{
                                        "SUBCLIENT_DECOUPLE_SCP_CONTENT_ITEM=" + decoupled
                                    });
                        } else if (itemType == 9658) {
                            vssDestination = msg.getString();
                            Logger.instance().println(new Object[]{"GUIMessage.VSS_DESTINATION_ITEM =", vssDestination});
                        } else if (itemType == 9656) {
                            // There can be multiple DDB_PATH_ITEM occurrences, hence they are collected in a vector
                            String tempStr = msg.getString();
                            ddb.add(tempStr);
                            Logger.instance().println(new Object[]{"GUIMessage.DDB_PATH_ITEM =", tempStr});
                        } else if (itemType == 9585) {
                            ddbBackupFlagItem = msg.readInt() == 1;
                            Logger.instance().println(new Object[]{"GUIMessage.DDB_BACKUP_FLAG_ITEM =", ddbBackupFlagItem});
                        } else if (itemType == 9523) {
                            extPropertiesFlag = msg.readLong();
                            Logger.instance().println(new Object[]{"GUIMessage.SUBCLIENT_PROPERTIES_FLAGS_EXTENDED_ITEM =", extPropertiesFlag });
                            // Bit 0x20 marks a reference copy subclient; bit 0x4000 says its first
                            // backup has run.
                            isRefCopy = (extPropertiesFlag & 0x20L) == 0x20L;
                            isRefCopyBackupDone = (extPropertiesFlag & 0x4000L) == 0x4000L;
                            Logger.instance().println(new Object[]{"GUIMessage.REFERENCECOPY_SUBCLIENT =", isRefCopy });
                            Logger.instance().println(new Object[]{"GUIMessage.REFERENCECOPY_SUBCLIENT_FIRSTBACKUP_DONE =", isRefCopyBackupDone });
                        } else if (itemType == 9494) {
                            fsAttr = msg.readLong();
                            Logger.instance().println(new Object[]{
                                        "UNIX_FS_SUBCLIENT_PROPERTY=" + itemType
                                        + ", id=0x" + Long.toHexString(fsAttr)});
                        } else if (itemType == 8379) {
                            appToDataPathItemsFromServer.addItem(msg);
                        } else if (itemType == 15052) {
                            srFlag = msg.readInt();
                        } else if (itemType == 15050) {
                            bootServerName = msg.getIdNameItem();
                        } else if (itemType == 15051) {
                            bootServerDir = msg.getUTFString();
                        } else if (itemType == 7501) {
                            // Any non-zero value marks the subclient for delete; this value is not
                            // reset at END_ITEM.
                            if (msg.readInt() != 0) {
                                isMarkedForDelete = true;
                            } else {
                                isMarkedForDelete = false;
                            }
                        } else if (itemType == 2401) {
                            // encrypted account name: 4 leading bytes followed by the user name
                            byte[] buf = new byte[itemLength];
                            msg.readFully(buf);

                            buf = SecureCryptor.instance().decrypt(buf);
                            DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(buf));

                            // Worked example: a 20-byte decrypted buffer drops the 4 leading bytes
                            // and leaves a 16-byte name.
                            int userLength = buf.length;
                            dataStream.skip(4);
                            userLength -= 4;

                            buf = new byte[userLength];

                            dataStream.readFully(buf);
                            uncUser = UTF8String.newString(buf);
                        } else if (itemType == 9070) {
                            useHotspot = msg.readInt() == 1;
                        } else if (itemType == 9460) {
                            miningClientId = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "MINING_PROXY_CLIENT_ITEM =", miningClientId});
                        } else if (itemType == 9467) {
                            miningApplicationInfo = msg.getMiningApplicationInfoItem();
                            Logger.instance().println(new Object[]{
                                        "MINING_APPLICATION_INFO_ITEM = ", miningApplicationInfo});
                        } else if (itemType == 9472) {
                            sqlInstanceNameForMining = msg.getUTFString();
                            Logger.instance().println(new Object[]{
                                        "MINING_APPLICATION_INFO_ITEM = ", sqlInstanceNameForMining});
                        } else if (itemType == 9473) {
                            userNameForSqlMining = msg.getUTFString();
                            Logger.instance().println(new Object[]{
                                        "MINING_APPLICATION_INFO_ITEM = ", userNameForSqlMining});
                        } else if (itemType == 9051) {
                            lowDiskSpace = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        " LOW_DISK_SPACE_WATERMARK Id = ", lowDiskSpace});
                        } else if (itemType == 9052) {
                            highDiskSpace = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        " HIGH_DISK_SPACE_WATERMARK Id = ", highDiskSpace});
                        } else if (itemType == 9477) {
                            maxFileSize = msg.readInt();
                        } else if (itemType == 9056) {
                            messageRetentionTime = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        " MSG_RETENTION_TIME = " + messageRetentionTime});
                        } else if (itemType == 9065) {
                            modifyDaysOld = msg.readInt();
                            // One item feeds two values: the modify age for the rules and the
                            // modified-time value for SharePoint.
                            messageRetentionModifiedTime = modifyDaysOld;
                        } else if (itemType == 9520) {
                            createdDaysOld = msg.readInt();
                        } else if (itemType == 9057) {
                            messageMinimumSize = msg.readInt();
                            // The minimum message size also becomes the file size threshold in the
                            // rules.
                            fileSizeHW = messageMinimumSize;
                            Logger.instance().println(new Object[]{
                                        " MSG_MINIMUM_SIZE_ITEM = " + messageMinimumSize});
                        } else if (itemType == 9058) {
                            stubRetentionTime = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        " Stub Retention time = " + stubRetentionTime});
                        } else if (itemType == 9059) {
                            createIndexAfter = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        " Create Index Interval = " + createIndexAfter});
                        } else if (itemType == 16045) {
                            keepPastExpiry = msg.readInt();
                            Logger.instance().println(new Object[]{
                                      " IS_KEEP_PAST_EXPIRY_ITEM  = " + keepPastExpiry});
                        } else if (itemType == 16071) {
                            optionType = msg.readInt();
                            Logger.instance().println(new Object[]{
                                      " optionType = " + optionType});
                        } else if (itemType == 16046) {
                            pastExpiryDays = msg.readInt();
                            Logger.instance().println(new Object[]{
                                     " PAST_EXPIRY_DAYS_ITEM   = " + pastExpiryDays});
                        } else if (itemType == 5513) {
                            prepostUser = msg.getDecryptedIdNameItem();
                            Logger.instance().println(new Object[]{
                                        "PRE_POST_USER_NAME_ITEM = " + prepostUser.getId()});
                            Logger.instance().println(new Object[]{
                                        "PRE_POST_USER_NAME_ITEM = " + prepostUser.getName()});
                        } else if (itemType == 15978) {
                            this.timeStamp = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "BACKUPSET_TIMESTAMP_ITEM=" + itemType
                                    + ", id=" + timeStamp});
                        } else if (itemType == 9060) {
                            // nothing is read for this item
                        } else if (itemType == 15951) {
                            dmDocumentNumVersions = msg.readInt();
                        } else if (itemType == 15948) {
                            dmDocumentOwners = msg.getString();
                        } else if (itemType == 15949) {
                            dmDocumentSiteGroups = msg.getString();
                        } else if (itemType == 15950) {
                            dmDocumentTypes = msg.getString();
                        } else if (itemType == 9297) {
                            globalFilterState = msg.readInt();
                        } else if (itemType == 9313) {
                            ocsEnabled = msg.readInt() == 1;
                        } else if (itemType == 9314) {
                            ocsUserName = msg.getDecryptedUTFString();
                        } else if (itemType == 2407) {
                            description = msg.getUTFString();
                        } else if (itemType == 9450) {
                            skipMetafileCr = msg.readInt();
                        } else if (itemType == 15354) {
                            String str1 = msg.getUTFString();
                            Logger.instance().println(new Object[]{
                                        "FLR_COMMON_BASE_FOLDER_ITEM=", str1 });
                            commBaseFolderForDDRSnap = str1;
                        } else if (itemType == 9466) {
                            verifyDataBeforeSync = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{
                                        "FLR_DATA_VERIFICATION_BEFORE_SYNC_ITEM=", verifyDataBeforeSync });
                        } else if (itemType == 9475) {
                            genDataVerificationAfterBackupCompletes = (msg.readInt() == 1);
                        } else if (itemType == 15396) {
                            blockSizeForHash = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "HASH_BLOCK_SIZE_ITEM=", blockSizeForHash });
                        } else if (itemType == 15395) {
                            minSizeForHash = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "HASH_MIN_FILE_SIZE_ITEM=", minSizeForHash });
                        } else if (itemType == 15356) {
                            // Bit 0x4000 turns journaling off, 0x80000 turns snapshot creation off
                            // and 0x800000 turns hardware snapshot on. Bits only move their flag
                            // away from its default; they never set it back.
                            int spp = msg.readInt();
                            if ((spp & 0x4000) == 0x4000) {
                                vsUseJournaling = false;
                            }
                            if ((spp & 0x80000) == 0x80000) {
                                vsCreateSnapshot = false;
                            }
                            if ((spp & 0x800000) == 0x800000) {
                                vsUseHardwareSnapshot = true;
                            }
                        } else if (itemType == 9374) {
                            esxServerName = msg.getString();
                            Logger.instance().println(new Object[]{
                                        "VIRTUAL_SERVER_ESX_SERVER_NAME=", esxServerName});
                        } else if (itemType == 9373) {
                            esxServerUserName = msg.getString();
                            Logger.instance().println(new Object[]{
                                        "VIRTUAL_SERVER_USER_NAME_ITEM=", esxServerUserName});
                        } else if (itemType == 9375) {
                            esxServerPassword = msg.getDecriptedPassword();
                            Logger.instance().println(new Object[]{
                                        "VIRTUAL_SERVER_PASSWORD_ITEM"});
                        } else if (itemType == 9410) {
                            virtualServerHostName = msg.getString();
                            Logger.instance().println(new Object[]{
                                        "VIRTUAL_SERVER_HOST_OR_CLUSTER=", virtualServerHostName});
                        } else if (itemType == 9497) {
                            enableStubbing = msg.readInt() == 1;
                            Logger.instance().println(new Object[]{
                                    "GUIMessage.ENABLE_STUBBING_ITEM =", enableStubbing });
                        } else if (itemType == 9519) {
                            isSubclientTurbo = msg.readInt() == 1;
                            Logger.instance().println(new Object[]{
                                    "IS_SUBCLIENT_TURBO_ITEM = " + isSubclientTurbo });
                        } else if (itemType == 10238) {
                            netAppSnapToTapeProxy = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                    "NETAPP_SNAP_TO_TAPE_PROXY_ITEM =", netAppSnapToTapeProxy });
                        } else if (itemType == 10239) {
                            netAppSnapToTape = msg.readInt() == 1;
                            Logger.instance().println(new Object[]{
                                    "NETAPP_SNAP_TO_TAPE_PROXY_FLAG =", netAppSnapToTape });
                        } else if (itemType == 9545) {
                            turboNASProxyAgent = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                    "TURBO_NAS_PROXY_CLIENT_ITEM =", turboNASProxyAgent });
                        } else if (itemType == 9543) {
                            celCifsPath = msg.getString();
                            Logger.instance().println(new Object[]{
                                      "CELERA_CIFS_PATH_ITEM = " + celCifsPath});
                        } else if (itemType == 10201) {
                            DMProxyStubPath = msg.getString();
                            Logger.instance().println(new Object[]{
                                      "DM_PROXY_STUB_PATH_ITEM = " + DMProxyStubPath});
                        } else if (itemType == 9542) {
                            celeraHttpPort = msg.readInt();
                            Logger.instance().println(new Object[]{
                                      "CELERA_NAS_HTTP_PORT_ITEM = " + celeraHttpPort});
                        } else if (itemType == 9540) {
                            fPolicyPrimaryItem = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                      "FPOLICY_PRIMARY_CLIENT_ITEM = " + fPolicyPrimaryItem.getId() + ":" + fPolicyPrimaryItem.getName()});
                        } else if (itemType == 9541) {
                            fPolicySecondaryItem = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                      "FPOLICY_SECONDARY_CLIENT_ITEMM = " + fPolicySecondaryItem.getId() + ":" + fPolicySecondaryItem.getName()});
                        } else if (itemType == 16059) {
                            explorerBasedRecall = msg.readInt();
                            Logger.instance().println(new Object[]{"EXPLORER_BASED_END_USER_RECALL_ENABLED_ITEM =", explorerBasedRecall});
                        } else if (itemType == 10194) {
                            useBlockLevelBackup = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{"USE_BLOCK_LEVEL_BACKUPS=", useBlockLevelBackup});
                        } else if (itemType == 10198) {
                            useMetadataCollection = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{"ENABLE_METADATA_COLLECTION=", useMetadataCollection});
                        } else if (itemType == 10195) {
                            deleteSnapAfterBackup = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{"DELETE_SNAPSHOT_AFTER_BACKUP=", deleteSnapAfterBackup});
                        } else if (itemType == 9561) {
                            subclientScanFlags = msg.readInt();
                        } else if (itemType == 9606) {
                            vssProperties = msg.readInt();
                        } else if (itemType == 9658) {
                            preserveAccessTime = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{"ENABLE_ONEPASS_PRESERVE_ACCESS_TIME=", preserveAccessTime ? 1 : 0});
                        } else if (itemType == 9637) {
                            enableAccessCtrl = (msg.readInt() == 1);
                        } else if (itemType == 16091) {
                            useNasCatalog = msg.readInt();
                            Logger.instance().println(new Object[]{"USE_NAS_CATALOG=", useNasCatalog});
                        } else if (itemType == 16092) {
                            nasBackupsetItem = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{"GUIMessage.NAS_CATALOG_BACKUPSET name=", nasBackupsetItem.getName()});
                        } else if (itemType == 16093) {
                            nasSubclientItem = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{"GUIMessage.NAS_CATALOG_SUBCLIENT name =", nasSubclientItem.getName()});
                        } else if (itemType == 16097) {
                            honorArchiverRet = msg.readInt();
                            Logger.instance().println(new Object[]{"HONOR_ARCHIVER_AGENT_RETENTION_ITEM=", honorArchiverRet});
                        } else if (itemType == 17108) {
                            stubPruningOption = msg.readInt();
                            Logger.instance().println(new Object[]{" Stub Pruning Option = " + stubPruningOption});
                        } else if (itemType == 9707) {
                            excludeFromSLA = msg.readInt() == 1;
                            Logger.instance().println(new Object[]{"EXCLUDE_FROM_SLA = " + excludeFromSLA});
                        } else if (itemType == 9791) {
                            ignoreStrikeBeforeDate = msg.readLong();
                            Logger.instance().println(new Object[]{"IGNORE_STRIKE_BEFORE_DATE = " + ignoreStrikeBeforeDate});
                        } else if (itemType == 16077) {
                            sqlClientEntity = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{"GUIMessage.SHAREPOINT_SQL_CLIENT_ITEM name=", sqlClientEntity.getName()});
                        } else if (itemType == 16252) {
                            iseriesSCContentProperty = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_SC_CONTENT_SELECTION_ITEM  =", iseriesSCContentProperty});
                        } else if (itemType == 16253) {
                            syncAllLibForBackup = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_BACKUP_SYNC_LIB_ITEM   =", syncAllLibForBackup});
                        } else if (itemType == 16251) {
                            isCustomSubClientContent = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_SC_CUSTOM_ITEM    =", isCustomSubClientContent});
                        } else if (itemType == 16254) {
                            targetReleaseForBackup = msg.getString();
                            Logger.instance().println(new Object[]{"ISERIES_TARGET_RELEASE_ITEM  =", targetReleaseForBackup});
                        } else if (itemType == 16255) {
                            saveActiveWaitTime = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_SAVE_ACTIVE_WAIT_ITME  =", saveActiveWaitTime});
                        } else if (itemType == 16260) {
                            syncQue = msg.getString();
                            Logger.instance().println(new Object[]{"ISERIES_SYNC_QUEUE_ITEM  =", syncQue});
                        } else if (itemType == 16256) {
                            backupLibObjSAVFDta = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_BACKUP_LIBOBJ_SAVFDTA_ITEM   =", backupLibObjSAVFDta});
                        } else if (itemType == 16257) {
                            backupLibObjSplFDta = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_BACKUP_LIBOBJ_SPLFDTA_ITEM    =", backupLibObjSplFDta});
                        } else if (itemType == 16258) {
                            backupLibObjQDta = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_BACKUP_LIBOBJ_QDTA_ITEM    =", backupLibObjQDta});
                        } else if (itemType == 16259) {
                            backupLibObjPvtAut = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_BACKUP_LIBOBJ_PVTAUT_ITEM    =", backupLibObjPvtAut});
                        } else if (itemType == 16261) {
                            libSyncChkPoint = msg.getString();
                            Logger.instance().println(new Object[]{"ISERIES_LIB_SYNC_CHECKPOINT_ITEM    =", libSyncChkPoint});
                        } else {
                            // remaining items carry an id followed by a name
                            int ignoreId = 0;
                            try {
                                ignoreId = msg.readInt();

                                temp = new byte[itemLength - 4];
                                msg.readFully(temp);
                                str = UTF8String.newString(temp, 0, itemLength - 4);
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                            "Exception :" + e.getMessage()});
                                continue;
                            }

                            // The id doubles as a value for the time, engine and snap items.
                            switch (itemType) {
                                case 2013:
                                    subClientName = str;
                                    subClientId = ignoreId;
                                    Logger.instance().println(new Object[]{
                                                "SubClientName = ", str,
                                                " Id = ", ignoreId});
                                    break;
                                case 2014: {
                                    Logger.instance().println(new Object[]{
                                                "Data Archive group Name = ", str,
                                                " Id = ", ignoreId});
                                    IdNameItem item = new IdNameItem(ignoreId, str);
                                    dataStoragePolicy = item.getName();

                                    // The data policy always goes under child 0.
                                    DeviceNode node = new DeviceNode(getContext(), item);
                                    ((DefaultMutableTreeNode) tempNode.getChildAt(0)).add(node);

                                    // While data and index share a policy, the data policy is also
                                    // placed under the index child.
                                    if (dataIndexSame) {
                                        item = new IdNameItem(ignoreId, str);
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(1)).add(new DeviceNode(getContext(), item));
                                    }
                                    break;
                                }
                                case 2015:
                                    Logger.instance().println(new Object[]{
                                                "Index Archive group Name = ", str,
                                                " Id = ", ignoreId});
                                    // A separate index item is shown only when the policies
                                    // differ; otherwise the index name copies the data name.
                                    if (dataIndexSame == false) {
                                        IdNameItem item = new IdNameItem(ignoreId, str);
                                        indexStoragePolicy = item.getName();
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(1)).add(new DeviceNode(getContext(), item));
                                    } else {
                                        indexStoragePolicy = dataStoragePolicy;
                                    }
                                    break;

                                case 2017:
                                    Logger.instance().println(new Object[]{"SUB_CLIENT_FILTER_ITEM="
                                                + itemType + ", id=" + ignoreId + ", name=" + str});
                                    // Filter id 15 goes to child 5, ids 1 and 21 go to the content
                                    // child 2, ids 3 and 23 go to child 4, ids 2 and 22 go to
                                    // child 3, and id 18 goes to child 6. Ids 11 and 12 set the
                                    // include and exclude strings.
                                    if (ignoreId == 15) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(5)).add(newDefaultMutableTreeNode(str, 15));
                                    } else if (ignoreId == 1) {
                                        // The system state and OCS pseudo-paths are kept out of
                                        // the content child.
                                        if (!("\\[System State]".equals(str))
                                                && !("\\[System State BCD]".equals(str))
                                                && !("\\[OCS]".equals(str))) {
                                            // Moniker paths are localised only when the user
                                            // language is not English.
                                            if (!System.getProperty("user.language").equals("en") && MonikerUtils.isMonikerString(str)) {
                                                str = MonikerUtils.getLocalizedMonikerString(str);
                                            }
                                            ((DefaultMutableTreeNode) tempNode.getChildAt(2)).add(newDefaultMutableTreeNode(str, 1));
                                        }
                                    } else if (ignoreId == 21
                                            && !("\\[System State]".equals(str))
                                            && !("\\[System State BCD]".equals(str))
                                            && !("\\[OCS]".equals(str))) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(2)).add(newDefaultMutableTreeNode(str, 21));
                                    }

                                    if (ignoreId == 23) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(4)).add(newDefaultMutableTreeNode(str, 23));
                                    }
                                    if (ignoreId == 3) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(4)).add(newDefaultMutableTreeNode(str, 3));
                                    }
                                    if (ignoreId == 22) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(3)).add(newDefaultMutableTreeNode(str, 22));
                                    }
                                    if (ignoreId == 2) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(3)).add(newDefaultMutableTreeNode(str, 2));
                                    } else if (ignoreId == 11) {
                                        includeFilterString = str;
                                    } else if (ignoreId == 12) {
                                        excludeFilterString = str;
                                    } else if (ignoreId == 18) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(6)).add(newDefaultMutableTreeNode(str, 18));
                                    }
                                    break;
                                case 15998:
                                    Logger.instance().println(new Object[]{"SUB_CLIENT_SCP_FILTER_ITEM="
                                            + itemType + ", id=" + ignoreId + ", name=" + str});
                                    // Id 3 goes to the exclude policy list and id 2 to the include
                                    // list. Both are cleared at END_ITEM.
                                    if (ignoreId == 3) {
                                        excludeFilters.add(str);
                                    }
                                    if (ignoreId == 2) {
                                        includeFilters.add(str);
                                    }
                                    break;

                                case 2390:
                                    preIfind = str;
                                    Logger.instance().println(new Object[]{
                                                "preIfind=", preIfind});
                                    break;
                                case 2391:
                                    postIfind = str;
                                    Logger.instance().println(new Object[]{
                                                "postIfind=", postIfind});
                                    break;
                                case 2392:
                                    preBackup = str;
                                    Logger.instance().println(new Object[]{
                                                "preBackup=", preBackup});
                                    break;
                                case 2393:
                                    postBackup = str;
                                    Logger.instance().println(new Object[]{
                                                "postBackup=", postBackup});
                                    break;
                                case 2386:
                                    preSnap = str;
                                    Logger.instance().println(new Object[]{
                                                "preSnap=", preSnap});
                                    break;
                                case 2387:
                                    postSnap = str;
                                    Logger.instance().println(new Object[]{
                                                "postSnap=", postSnap});
                                    break;
                                // The last backup times are not reset between subclients, so a
                                // missing item keeps the earlier subclient's time.
                                case 8524:
                                    lastFullBackupTime = ignoreId;
                                    break;
                                case 8525:
                                    lastIncrBackupTime = ignoreId;
                                    break;
                                case 8526:
                                    lastDiffBackupTime = ignoreId;
                                    break;

                                case 8046:
                                    Logger.instance().println(new Object[]{
                                                "LAST_SYNTHETIC_FULL_TIME_ITEM=", ignoreId});
                                    lastSynFullTime = ignoreId;
                                    break;

                                case 15923:
                                    Logger.instance().println(new Object[]{
                                                "FAST_CONTENT_INDEX_ENGINE_ITEM=", ignoreId});
                                    CIEngineId = ignoreId;
                                    CIEngineName = str;
                                    break;
                                case 9291:
                                    Logger.instance().println(new Object[]{
                                                "SNAP_TO_TAPE_USE_SOURCE_ITEM=", ignoreId});
                                    useSourceForSnap = ignoreId;
                                    break;

                                case 15904:
                                    Logger.instance().println(new Object[]{"SNAP_FAILURE_ACTION_ITEM=", ignoreId});
                                    snapFailureAction = ignoreId;
                                    break;

                                case 9293:
                                    Logger.instance().println(new Object[]{
                                                "SNAP_TO_TAPE_PROXY_TO_USE_ITEM=", ignoreId});
                                    // A new object each time, so an earlier node's proxy is not
                                    // changed.
                                    snapProxyIdName = new IdNameItem();
                                    snapProxyIdName.setId(ignoreId);
                                    snapProxyIdName.setName(str);
                                    break;
                                case 9292: {
                                    Logger.instance().println(new Object[]{
                                                "SNAP_TO_TAPE_PROXY_HOST_ITEM=", ignoreId});
                                    IdNameItem proxyHostItem = new IdNameItem(ignoreId, str);
                                    // Hosts accumulate until the snap block copies and clears
                                    // them.
                                    snapProxyHostsIdNames.add(proxyHostItem);
                                    break;
                                }
                                case 15907:
                                    Logger.instance().println(new Object[]{
                                                "ENABLE_SNAP_BACKUPS_ITEM=", ignoreId});
                                    isSnapEnabled = ignoreId;
                                    break;
                                case 9299:
                                    Logger.instance().println(new Object[]{
                                                "SNAP_TO_TAPE_SELECTED_ENGINE_ITEM=", ignoreId});
                                    snapEngineId = ignoreId;
                                    break;
                                case 22010:
                                    Logger.instance().println(new Object[]{
                                                "SUB_CLIENT_BACKUP_STREAMS_SET_ITEM_FOR_SNAP_BACKUP=", ignoreId});
                                    numberofStreamsforSnapBackup = ignoreId;
                                    break;
                                case 9529:
                                    Logger.instance().println(new Object[]{"GUIMessage.USE_GLOBAL_FILER_ITEM=", ignoreId});
                                    // Only the id is set; the name stays at the IdNameItem
                                    // default.
                                    filerItem = new IdNameItem();
                                    filerItem.setId(ignoreId);
                                    break;

                                default:
                                    Logger.instance().println(new Object[]{
                                                "Unreconized type = ", itemType});
                            }
                            // Progress is a percentage of items read. For example, item 25 of 100
                            // gives 25. It is updated only on this fallback path.
                            RuntimeContext.instance().getStatusBar().setProgress((
                                    100 * itemIndex) / noOfItems);
                        }
                        itemIndex++;
                    }
                } catch (IOException e) {
                    // A read error ends the parse; nodes already flushed stay in the tree.
                    Logger.instance().println(new Object[]{e});
                }
                break;
            default:
                break;
        }
    }
}
