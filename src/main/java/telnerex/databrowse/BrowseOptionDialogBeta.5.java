package telnerex.databrowse;
import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.features.remotebrowse.DumpFilePanel;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.ida.common.browse.FilterBasePanel;
import telnerex.ida.common.subclient.referencecopy.ReferenceCopyBrowseRootNode;
import telnerex.ida.db2.DB2BackupSetNode;
import telnerex.ida.fsdm.HSMInstanceNode;
import telnerex.ida.mySql.MySqlInstanceNode;
import telnerex.ida.notes.db.NotesDBBackupSetNode;
import telnerex.ida.sharepointV2.SharePointV2ApplicationNode;
import telnerex.ida.sharepointV2.SharePointV2SubClientNode;
import telnerex.ida.sql.CVSqlApplicationNode;
import telnerex.ida.sql.CVSqlInstanceNode;
import telnerex.ida.sql.CVSqlSubclientNode;
import telnerex.ida.sybase.SybaseInstanceNode;
import telnerex.ida.xChange.db.XdbApplicationNode;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.jobmanager.CXJob;
import telnerex.msgs.Ida.UserMailBoxInfo;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.SharepointBrowseType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.schedule.restore.SQLIntendedRestoreType;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class BrowseOptionDialogBeta extends PDialog implements BrowseOptionInterface, CommCellAware, SaveasScriptListener {

    private IContext context;
    private     SharepointBrowseType spBrowseType = null;    
  
    protected DataBrowser dataBrowser;
    protected CommNetTreeNode topBrowseNode;
    protected int applicationType = -1; 
    private int appId = -1;
    private ClientNode clientNode = null;
    private int instanceId = -1;
    boolean isSubclientBrowse = false;
    private boolean isForJobBasedBrowse = false;
    private boolean isOnePassRestore;
    private boolean isClientBrowse = false;
    private boolean isBackupHistoryBrowse = false;
    private CXJob backupJob = null;
    private String oraControlFileBackupPiece;
    private int fromTime;
    
    private boolean isUpgradedClientsData;
    private final RestoreTaskExtendedOptions extendedOptions = new RestoreTaskExtendedOptions();
    private boolean isEraseBackupData = false;

    

    private DocumentumSubClientSelectionPanel documentumSubClientSelectionPanel;
    protected BrowseOptionAdvancedBeta advancedOptionsPanel = null;
    private FilterBasePanel filterBasePanel = null;
    private JPanel mainPanel;
    private VirtualServerViewTypePanel vsViewType;
    private BrowseTimeRangePanel trp = null;
    private JRadioButton browseLatestOption = new JRadioButton(DatabrowseStringBank.Browse_the_Latest_Data.getI18n());
    private JRadioButton browseTimeOption = new JRadioButton(DatabrowseStringBank.Specify_Browse_Time.getI18n());
    private JRadioButton volumeLevelBrowse = new JRadioButton(DatabrowseStringBank.IMAGE_VOLUME_BROWSE.getI18n());
    private final JCheckBox oracleTableViewCb = new JCheckBox(DatabrowseStringBank.Table_View.getI18n());
    private final JCheckBox metadataViewCb = new JCheckBox(DatabrowseStringBank.Metadata_View.getI18n());
    private DumpFilePanel dumpFilePanel = null;
    private boolean isRefCopyPreview = false;


    private boolean fullVirtualMachineBackup = false;
    boolean browseFromIndividualMailbox;
    UserMailBoxInfo userMailbox;
    private static boolean isbackuphistoryJobIncremental = false;
    private static boolean isbackuphistoryForLog = false;
    private  static boolean isbackuphistoryJobDifferencial = false;
    private static boolean isbackuphistoryJobSynthetic = false;
    private static boolean isSnapshotBackupJob = false;
    private ClientNode.EndUserRestoreOperation endUserRestoreOperation = ClientNode.EndUserRestoreOperation.NONE;
    private String childClientGUID = "";
    private boolean isSQLRestoreOptionsApplicable = false;
    private SQLIntendedRestoreType sqlIntendedRestoreType = SQLIntendedRestoreType.ADVANCED_RESTORE;
    private boolean isFSLiveSync;
    private boolean isFSBlockLevelSubclient = false;
    
    /**
     * Builds the browse root from the dialog's current option state. Besides returning the node it
     * writes to shared state: it can fill in clientNode, caches instanceId through
     * getInstanceId(), sets extended options 88 and 90, and for paged browses stores the chosen
     * page size in the user preferences. advancedOptionsPanel and dumpFilePanel must be set before
     * this is called.
     */
    private ClientRootNode2 getClientRoot() {
        if (is11ExDbIncrementalDiffBrowse()) {
            /* Keep the deleted items option in sync with the full cycle toggle */
            advancedOptionsPanel.setShowDeletedItems(advancedOptionsPanel.isShowFullCycleSelected());
        }
        // This reads showDeletedItems() only after the sync above, so for Exchange DB incremental
        // or differential browses the full cycle toggle decides whether deleted items are hidden.
        boolean hideDeletedItems           = !advancedOptionsPanel.showDeletedItems();
        boolean volumeLevel                = volumeLevelBrowse.isSelected();
        boolean oracleTableView            = isDBArchiveSubclient() ? false : oracleTableViewCb.isSelected();
        boolean metadataView               = metadataViewCb.isSelected();
        boolean showAgedData               = advancedOptionsPanel.showAgedData();
        int toTime                         = getToTime();
        // This local shadows the appId field. The field is used only in the check against 1000
        // below; every later appId test reads this local value from getAppId().
        int appId                          = getAppId();
        // The return value is dropped. The call only fills and caches the instanceId field, which
        // later calls then return as is.
        getInstanceId();
        ClientRootNode2 rootNode           = null;

        // Only this branch calls populateClientRootNode2ForDRData. It skips the remote browse,
        // metadata, mailbox and Documentum settings set in the else branch.
        if(this.appId == 1000){
            rootNode = new ClientRootNode2(clientNode, toTime, getFromTime(), 
                hideDeletedItems, volumeLevel, oracleTableView, showAgedData, advancedOptionsPanel.getBrowseType());
            rootNode.setEraseBackupData(isEraseBackupData); 
            rootNode.populateClientRootNode2ForDRData();
            if(topBrowseNode != null) {
                rootNode.setBackupSetId(getBackupsetId());
            }
        }
        else {
            if (isRefCopyPreview()) {
                rootNode = new ReferenceCopyBrowseRootNode(getContext(), "Root", topBrowseNode);
            } else {
                
                if (clientNode == null) {
                    // With no client chosen, the first logical child of the clients tree is used.
                    // This assumes that node is a ClientNode, otherwise the cast throws.
                    clientNode = (ClientNode) ClientsNode.instance(getContext()).getLogicalChildAt(0);
                }
                rootNode = new ClientRootNode2(clientNode, toTime, getFromTime(), 
                    hideDeletedItems, volumeLevel, oracleTableView, showAgedData, advancedOptionsPanel.getBrowseType());
            
            }
            // Extended options are attached here only when option 98 or 99 is present. Later in
            // this method they are attached again without any condition.
            if(rootNode != null && getExtendedOptions() != null && (getExtendedOptions().isExtendedOptionExists(98) || getExtendedOptions().isExtendedOptionExists(99))) {
                rootNode.setExtendedOptions(getExtendedOptions());
            }
            rootNode.setClientBrowse(isClientBrowse);
            rootNode.setOnePassRestore(isOnePassRestore);
            rootNode.setEraseBackupData(isEraseBackupData);
            rootNode.setUpgradedClientsData(isUpgradedClientsData);
            if (isDBArchiveSubclient()) {
                rootNode.setArchiveView(true);
            } else if (isLogicalDumpSubclient()) {
                rootNode.setLogicalDumpView(true);
            }
            if (oraControlFileBackupPiece != null && !oraControlFileBackupPiece.isEmpty()) {
                rootNode.setOraControlFileBackupPiece(oraControlFileBackupPiece);
            }
            if (backupJob != null) {
                rootNode.setBackupJob(backupJob);
            }
            // dumpFilePanel is read without a null check, so it must exist for every browse that
            // is not a DR browse.
            RemoteBrowse remoteBrowse = dumpFilePanel.getRemoteBrowse();
            BrowseRequest request = dumpFilePanel.getbrowseRequest();
            if (remoteBrowse.isInitSuccessful()) {
                rootNode.setRemoteBrowse(remoteBrowse);
            }
            if (spBrowseType!=null  && spBrowseType == SharepointBrowseType.OfflineMining)
            {
                // For SharePoint offline mining the remote browse is attached even when its init
                // did not succeed, along with the browse request.
                rootNode.setRemoteBrowse(remoteBrowse);
                rootNode.setBrowseRequest(request);
            }
            
            /* setting whether it's rp archive browse or not */
            rootNode.setRpArchiveBrowse(remoteBrowse.isArchiveRPBrowse());
            if (topBrowseNode != null) {
                rootNode.setBackupSetId(getBackupsetId());
            }
            
            rootNode.setSubclientBrowse(advancedOptionsPanel.includeMetaData());
            // Option 90 follows the include metadata choice on every non-DR browse, so the last
            // call decides its value in the shared options object.
            getExtendedOptions().setExtendedOption(90,
                            advancedOptionsPanel.includeMetaData());
            if(documentumSubClientSelectionPanel != null && documentumSubClientSelectionPanel.isSubClientListSelected()) {
                rootNode.setDocumentumSubclientId(documentumSubClientSelectionPanel.getSubClientId());
            }
            // A subclient id set on the data browser overrides the one from the Documentum
            // selection panel when the id is positive.
            if((dataBrowser != null) && (dataBrowser.getSubclientIdForBrowse() != null) && dataBrowser.getSubclientIdForBrowse().getId() > 0) {
                rootNode.setDocumentumSubclientId(dataBrowser.getSubclientIdForBrowse().getId());
            }
            
            // For app 128 subclient browses outside backup history, the dialog's own subclient id
            // wins over both earlier settings, as long as it is non-zero.
            if(appId == 128 && isSubclientBrowse && (!isBackupHistoryBrowse) && getSubClientIdForBrowse().getId() != 0){
               rootNode.setDocumentumSubclientId(getSubClientIdForBrowse().getId());
            } 

            if (GUIMessage.isExchangeOnePassAppType(appId)) {
                rootNode.setUserMailbox(userMailbox);
                rootNode.setBrowseFromIndividualMailbox(browseFromIndividualMailbox);
            }
            
            // A discovered virtual server client for an end user gets only its own child node,
            // found by GUID, and skips the full root population. That applies unless it is a full
            // VM backup or an indexing V2 VM browse.
            if (appId == 106 && endUserRestoreOperation == ClientNode.EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS && !fullVirtualMachineBackup && vsViewType != null
                    && !vsViewType.getIsBrowseFromIndexV2VM()) {
                rootNode.add(Utilities.getLogicalChild(rootNode.getClientNode().getChildVector(), childClientGUID));
                rootNode.setEndUserRestoreOperation(endUserRestoreOperation);
                rootNode.setChildClientGUID(childClientGUID);
            } else {
                rootNode.populateClientRootNode2();
            }
        }
        
        if (GUIMessage.isPagingSupported(getContext(), appId,
            (topBrowseNode!= null)? topBrowseNode.getEntity():null)) {
            int pageSize = advancedOptionsPanel.getPageSize();
            
            // FS live sync always uses 1000 as its page size, and that fixed value is also the one
            // saved to the preferences below.
            if(isFSLiveSync) {
                pageSize = 1000;
            }
            rootNode.setPageSize(pageSize);
            // A Unix volume level browse overrides the page size on the node with the global one.
            // The saved preference still keeps the panel or live sync value.
            if(GUIMessage.isUnixAppType(appId) && volumeLevelBrowse.isSelected()) {
                rootNode.setPageSize(GUIMessage.getGlobalPageSize(getContext()));
            }
            UserPreferences.instance().setBrowserPageSize(pageSize);
        } else {
            rootNode.setPageSize(GUIMessage.getGlobalPageSize(getContext()));
        }
        
        // setting the media agents selected in the advanced options
        if (advancedOptionsPanel.getMediaAgentsPanel() != null) {
            rootNode.setMediaAgentId(advancedOptionsPanel.getMediaAgentsPanel().getMediaAgent());

            IdNameItem mountMa = advancedOptionsPanel.getMediaAgentsPanel().getMountMa();
            if (mountMa != null) {
                rootNode.setMountMa(mountMa);
            }

            rootNode.setFbrUnixMAEntity(advancedOptionsPanel.getMediaAgentsPanel().getSelectedFBRMAEntity());
            
            IdNameItem scsiServer = advancedOptionsPanel.getMediaAgentsPanel().getScsiServer();
            if (scsiServer != null && scsiServer.getId() > 0) {
                rootNode.setISCSIServer(scsiServer);
            }

            IdNameItem indexServer = advancedOptionsPanel.getMediaAgentsPanel().getIndexServer();
            if (indexServer != null && indexServer.getId() > 0) {
                rootNode.setIndexServer(indexServer);
            }
        }
        
               

        // The copy precedence from the advanced options is only applied when this is not an end user restore
        if (endUserRestoreOperation == ClientNode.EndUserRestoreOperation.NONE) {
            rootNode.setCopyPrecedence(advancedOptionsPanel.getCopyPrecedence());
        }

        /*
         * Creating criteria list that is already added by user
         */
        if (filterBasePanel != null) {
            ArrayList criteriaList = filterBasePanel.getCriteriaList();
            if (criteriaList.size() != 0) {
                try {
                    // If setting the criteria list fails, the error is printed and the browse goes
                    // on without filters.
                    rootNode.setCriteiaList(criteriaList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        rootNode.setIsBrowseVolumesOptionApplicable(isBrowseVolumesOptionApplicable());
        
        // Live browse (option 88) is always switched off for app 106, whatever the checkbox shows.
        if(appId == 106) {
            getExtendedOptions().setExtendedOption(88,
                    false);
        } else {
            getExtendedOptions().setExtendedOption(88,
                    advancedOptionsPanel.getLiveBrowseCB().isSelected());
        }
        rootNode.setExtendedOptions(
               getExtendedOptions());
        if (endUserRestoreOperation == ClientNode.EndUserRestoreOperation.NONE)
        {
            // The live browse flag on the node is set only when this is not an end user restore.
            // Option 88 is still written in both cases.
            rootNode.setLiveBrowse(advancedOptionsPanel.getLiveBrowseCB().isSelected());
        }
        
        /*
         * Granular browse options for SQL
         */
        if(topBrowseNode instanceof CVSqlInstanceNode  || topBrowseNode instanceof CVSqlSubclientNode || 
	        (topBrowseNode != null && topBrowseNode.getParent() instanceof CVSqlInstanceNode) || applicationType == 81){
             
            rootNode.setSQLGranularBrowseType(advancedOptionsPanel.getSQLGranularBrowseType());
            rootNode.setIncludeSqlSystemDatabases(advancedOptionsPanel.isIncludeSqlSystemDatabasesSelected());
            if(isSQLRestoreOptionsApplicable) {
            	rootNode.setInstanceRecoveryForSql(this.sqlIntendedRestoreType == SQLIntendedRestoreType.INSTANCE_RECOVERY);
            }
            // For SQL, the show deleted items value is also set directly on the node, on top of
            // the hide flag passed to the constructor.
            rootNode.setShowDeletedItems(advancedOptionsPanel.showDeletedItems());
        }
        if(isSalesforceCloudApp()) {
            rootNode.setMetadataView(metadataView);
        }
        rootNode.setIsFSLiveSync(isFSLiveSync);
        rootNode.setIsFSBlockLevelSubclient(isFSBlockLevelSubclient);
        return rootNode;
    }
    
    @Override
    public IContext getContext() {
        return context;
    }
    
    @Override
    public CvEntity getCvEntity() {
        // Virtual server browses prefer the parent VM instance entity, but only when its client,
        // application and instance ids are all positive. Otherwise the top node's own entity is
        // used.
        if (topBrowseNode != null) {
            if (topBrowseNode.getEntity() != null
                    && GUIMessage.isVirtualServerIDA(topBrowseNode.getEntity().getApplicationId())) {
                CvEntity parentVMinstanceEntity = null;
                // End user discovered clients and indexing V2 VSA clients take their entity from
                // the same instance rather than looking up a parent.
                if ((endUserRestoreOperation == ClientNode.EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS)
                        || ClientsUtil.getInstance(context).isIndexingV2VSA(topBrowseNode.getEntity().getClientId())) { //For end user the entity is taken from the same instance
                    parentVMinstanceEntity = topBrowseNode.getEntity();
                } else {
                    parentVMinstanceEntity = Utilities.getParentVMinstanceEntity(topBrowseNode.getEntity());
                }
                
                if (parentVMinstanceEntity != null && parentVMinstanceEntity.getClientId() > 0
                        && parentVMinstanceEntity.getApplicationId() > 0 && parentVMinstanceEntity.getInstanceId() > 0) {
                    return parentVMinstanceEntity;
                }
            }
            return topBrowseNode.getEntity();
        }
        return super.getCvEntity();
    }
    
    public DataBrowser getDataBrowser() {
        return dataBrowser;
    }
    
    @Override
    public String getDialogClassName() {
        String dialogClassName = "BrowseOptionDialogBeta";
        // Depends on the title, so the dialog reports itself as ListMediaDialog when it was opened
        // with the list media title.
        if (getTitle().equals(StringBank.LIST_MEDIA.getI18n())) {
            dialogClassName = "ListMediaDialog";
        }
        return dialogClassName;
    }
    
    @Override
    public RestoreTaskExtendedOptions getExtendedOptions() {
        return extendedOptions;
    }
    
    /**
     * Returns 0 when the browse should not be bounded by a start time. The checks run in order and
     * the first match wins. Job based browses otherwise use the stored fromTime, and all other
     * browses use the time range panel.
     */
    protected int getFromTime() {

        // SharePoint 10 or later clients always start from 0, unless this is a farm node and find
        // for farm is enabled.
        if (is10orMoreSharepointClient() && (!isSharePointFarm() || !Utilities.isFindForFarmEnabled())) {
            return 0;
        }
        if (isForJobBasedBrowse && appId == 5 && (isbackuphistoryForLog || isbackuphistoryJobDifferencial)) {
            return 0;
        }
        if (isForJobBasedBrowse && appId == 106 && (isbackuphistoryJobIncremental || isbackuphistoryJobDifferencial)) {
            return 0;
        }
        // Exchange DB incremental or differential browses start from 0 when the full cycle option
        // is on or the backup is ExDB V2.
        if (is11ExDbIncrementalDiffBrowse() && ( advancedOptionsPanel.isShowFullCycleSelected() || isExdbV2Backup())) {
            return 0;
        }
        if (isForJobBasedBrowse && isSnapshotBackupJob && (appId == 125 || appId == 104)) {
            return 0;
        }
        // This check does not look at isForJobBasedBrowse, so a static synthetic flag left over
        // from an earlier dialog still applies to app 125.
        if (isbackuphistoryJobSynthetic && appId == 125) {
            return 0;
        }
        if (isForJobBasedBrowse) {
            return fromTime;
        }
        return browseLatestOption.isSelected() ? 0
            : (browseTimeOption.isSelected() && isSQLRestoreOptionsApplicable) ? 0 : trp.getFromTime();
    }
    
    protected boolean isSharePointFarm() {
        if (topBrowseNode instanceof SharePointV2SubClientNode || topBrowseNode instanceof SharePointV2ApplicationNode) {
            return true;
        }
        return false;
    }
    
    @Override
    public GregorianCalendar getGTime() {
        return trp.getGTime();
    }
    
    /**
     * The value is computed once and cached, and -1 means not yet known. Later changes to
     * topBrowseNode are not picked up. If no branch applies, it stays -1 and is worked out again
     * on the next call.
     */
    public int getInstanceId() {
        if (instanceId != -1)
            return instanceId;

        if (topBrowseNode != null) {
            if ((topBrowseNode instanceof NotesDBBackupSetNode) || (topBrowseNode instanceof DB2BackupSetNode))
                instanceId = ((CommNetTreeNode) topBrowseNode.getParent()).getId();
            else {
                if (topBrowseNode instanceof SybaseInstanceNode) {
                    instanceId = ((SybaseInstanceNode) topBrowseNode).getId();
                } else if (topBrowseNode instanceof MySqlInstanceNode) {
                    instanceId = ((MySqlInstanceNode) topBrowseNode).getId();
                } else if (topBrowseNode instanceof HSMInstanceNode) {
                    instanceId = topBrowseNode.getId();
                } else if (topBrowseNode instanceof CVSqlInstanceNode) {
                    instanceId = ((CVSqlInstanceNode) topBrowseNode).getId();
                } else if (topBrowseNode instanceof CVSqlApplicationNode) {
                    // A SQL application node has no single instance, so 0 is used.
                    instanceId = 0;
                } else if (dataBrowser != null && applicationType == 134) {
                    instanceId = dataBrowser.getTopBrowseNode().getInstanceId();
                } else {
                    CvEntity entity = topBrowseNode.getEntity();
                    if (entity != null) {
                        instanceId = entity.getInstanceId();
                    }
                }
            }
        }

        return instanceId;
    }
    
    public JPanel getMainPanel() {
        return mainPanel;
    }
    
    /**
     * Side effect: this replaces the topBrowseNode field with the argument. The entity's
     * application id is the default, with the parent's id used when there is no entity. The node
     * type checks below then override both.
     */
    private int getParentAppId(CommNetTreeNode topBrowseNode1) {
        topBrowseNode = topBrowseNode1;
        int parentAppId = -1;
        if(topBrowseNode.getEntity() != null) {
            parentAppId = topBrowseNode.getEntity().getApplicationId();
        }
        else if(topBrowseNode.getParent()!= null) {
            parentAppId =  ((CommNetTreeNode)topBrowseNode.getParent()).getId() ;
        }

        if (topBrowseNode instanceof DB2BackupSetNode) {
            // For DB2 backup sets the application is two levels up: backup set, then instance,
            // then application.
            parentAppId = ((CommNetTreeNode) topBrowseNode.getParent().getParent()).getId();
        } else if (topBrowseNode instanceof XdbApplicationNode) {
            parentAppId = topBrowseNode.getId();
        } else if (topBrowseNode instanceof CVSqlApplicationNode) {
            parentAppId = topBrowseNode.getId();
        } else if (topBrowseNode instanceof CVSqlInstanceNode) {
            parentAppId = ((CVSqlInstanceNode) topBrowseNode).getApplicationId();
        } else if(topBrowseNode instanceof ApplicationNode || topBrowseNode instanceof XmbArchiverApplicationNode) {
            parentAppId = topBrowseNode.getId();
        }
        return parentAppId;
    }

    

}
