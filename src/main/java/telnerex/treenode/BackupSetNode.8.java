package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.scp.IContentProvider;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.CVTabbedPane;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.ActionInNewThread;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.features.snapsduringbackup.ShowPopupImpl;
import telnerex.features.snapsduringbackup.SnapsDuringBackupDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.cloudConnector.CCDummyInstanceNode;
import telnerex.ida.common.subclient.SubclientContentProvider;
import telnerex.ida.dataclass.DataClassificationAppNode;
import telnerex.ida.db2.DB2InstanceNode;
import telnerex.ida.informix.InfInstanceNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.xChange.mailbox.XmbEraseBackupDataDialog;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.GetSnapsOfSnapBackupEntry;
import telnerex.msgs.EVGui.GetSnapsOfSnapBackupReq;
import telnerex.msgs.EVGui.GetSnapsOfSnapBackupResponse;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupEntry;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupReq;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupResponse;
import telnerex.msgs.EVGui.RelationShipTreeForSMVolumes;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.MsgSelectiveDeletion;
import telnerex.net.ObserverEx;
import telnerex.net.SelectiveDeletionTaskItem;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.schedule.admin.EraseDataByBrowseAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

// This file shows only a part of the class BackupSetNode. It holds the backup set
// accessors and flags, the browse and snapshot helpers, and the erase action.
// Members of the class used here that are declared elsewhere:
//   public TreeNode getParent()
//   public String getName()
//   public int getClientId()
//   public int getAppTypeId()
//   public String getEraseDataDialogTitle(int i)
//   public CvEntity getEntity()
//   public boolean isOnDemand()
public class BackupSetNode extends CommNetTreeNode implements ObserverEx
{
    boolean fanInbackupset =  false;
    protected int backupSetPropertiesFlag = 0;
    
    private IdNameItem flrReplicationSet;
    public IdNameItem getFlrReplicationSet() {
        return flrReplicationSet;
    }

    public void setFlrReplicationSet(IdNameItem flrReplicationSet) {
        this.flrReplicationSet = flrReplicationSet;
    }
    public boolean hasFlrReplicationSet(){
        // An item with id 0 counts as no replication set, same as null.
        return ((flrReplicationSet!=null) && (flrReplicationSet.getId()!=0));
    }
  
    /**
     * Check data classification enabled on client node.
     * 
     * @param clientId
     * @return true if data classification enabled for client, otherwise false.
     */
    public boolean hasDataClassification(int clientId)
    {
        ClientsNode clientListNode = ClientsNode.instance(getContext());
        ClientNode clientNode = (ClientNode)clientListNode.getChildOfId(clientId);
        
        if(clientNode != null) {
            //populate client if it's not initialized
            clientNode.populate();
            DataClassificationAppNode dcAppNode
                            = (DataClassificationAppNode)clientNode.getChildOfClass(DataClassificationAppNode.class);
            if( dcAppNode != null) {
                return true;
            } else {
                // Without a data classification child node, falls back to the client's installed
                // flag.
                return clientNode.isDCInstalled();
            }
        }
       // An unknown client id, one not among the ClientsNode children, reports false.
       return false;
    }
    
    private int DBhours = 1;
    
    public void setDBHours(int hours)
    {
        this.DBhours = hours;
    }
    
    public int getDBHours()
    {
        return this.DBhours;
    }

    private boolean myBackupSet;
    private boolean legalHoldFlag;

	private boolean siloFlag;

    private boolean isSCIndexEnabled = false;
    private boolean isFileArchivingSupported = false;
    private String dcDBFileLoc = new String();


    private boolean subclientWildCardContent = false;

    public boolean isNasTurboBackupset = false;
    
    private BackupSetInfo backupsetInfo ;
    
    private boolean isCopyToOperation = false;
    
    private boolean isMeditech;
    
    private boolean defaultDDBSubClientExists = false;
    
    
    private boolean isCdrFsdmBackupset ;
    private boolean isOutOfPlaceRestoreEnabledForVSA = false;
    
    public void setMyBackupSet(boolean flag)
    {
        this.myBackupSet = flag;
        // Bit 64 of backupSetPropertiesFlag mirrors myBackupSet; the boolean field and the bit are
        // set together here and should stay in step.
        backupSetPropertiesFlag = Utilities.setBit(backupSetPropertiesFlag,64,flag);
    }

    public boolean isMyBackupSet()
    {
        return myBackupSet;
    }

    public void setMyLegalHoldBackupSet(boolean legalHoldFlag)
    {
        this.legalHoldFlag = legalHoldFlag;
        // Bit 128 mirrors the legal hold flag, e.g. both my-backup-set and legal hold true gives
        // 64 + 128 = 192.
        backupSetPropertiesFlag = Utilities.setBit(backupSetPropertiesFlag,128,legalHoldFlag);
    }

    public boolean isLegalHoldBKSet()
    {
        return legalHoldFlag;
    }

	public void setSiloBackupSet(boolean siloFlag){
		this.siloFlag = siloFlag;
		// Bit 256 mirrors the silo flag, so all three flags set gives 64 + 128 + 256 = 448.
		backupSetPropertiesFlag = Utilities.setBit(backupSetPropertiesFlag,256,siloFlag);

	}

    public boolean isSiloBackupSet() {
        return siloFlag;
    }

    public String getDcDBFileLoc() {
        return dcDBFileLoc;
    }

    public void setDcDBFileLoc(String dcDBFileLoc) {
        this.dcDBFileLoc = dcDBFileLoc;
    }
    public void setCdrFsdmBackupset( boolean isCdrFsdmBackupset )
    {
    	this.isCdrFsdmBackupset = isCdrFsdmBackupset;
    }
    
    public boolean isCdrFsdmBackupset()
    {
    	return isCdrFsdmBackupset;
    }

    public void setOutOfPlaceRestoreEnabledForVSA(boolean isOutOfPlaceRestoreEnabledForVSA) {
        this.isOutOfPlaceRestoreEnabledForVSA = isOutOfPlaceRestoreEnabledForVSA;
    }
    
    public boolean isOuttOfPlaceRestoreEnabledForVSA() {
        return this.isOutOfPlaceRestoreEnabledForVSA;
    }

    public void setBackupSetId(int backupSetId) {
        Id=backupSetId;
    }

    public boolean isSubclientWildCardContent()
    {
        return subclientWildCardContent;
    }

    public void setSubclientWildCardContent(boolean wildCardContent)
    {
        this.subclientWildCardContent = wildCardContent;
    }

    /**
     * @return Returns the fanInbackupset.
     */
    public boolean isFanInbackupset() {
        return fanInbackupset;
    }

    /**
     * @param value 1 marks this backupset as fan-in, any other value clears it.
     */
    public void setFanInbackupset(int value) {
        // Only exactly 1 sets fan-in; 0, negatives and any other value clear it.
        if (value == 1)
            this.fanInbackupset = true;
        else
            this.fanInbackupset = false;
    }
    public boolean isWinSRMEnabled(){
		
    	if(getParentNode() instanceof ApplicationNode) {
			if (((ApplicationNode)getParentNode()).isWinSRMEnabled())
				return true;
		}
		return false;
	}
    
    public boolean isSRMDCEnabled(){
		 
    	if(getParentNode() instanceof ApplicationNode) {
 			if (((ApplicationNode)getParentNode()).isSRMDCEnabled())
 				return true;
 		}
  		return false;
  	}
    
    public boolean isNasTurboBackupset(){
        return this.isNasTurboBackupset;
    }
    
    public void setNasTurboBackupset(boolean nasTurboBackupset){
        this.isNasTurboBackupset = nasTurboBackupset;
    }
    
    public static IContentProvider getDefaultSubclientContent(CommNetTreeNode node) {
        IContentProvider scp = null;
        for (int i = 0 ; i < node.getLogicalChildCount() ; i++) {
            // Every logical child is cast to SubClientNode, so a child of any other type throws
            // ClassCastException.
            SubClientNode subclientNode = (SubClientNode) node.getLogicalChildAt(i);
            
            if (subclientNode.isDefault())
                scp = new SubclientContentProvider(subclientNode);
        }
        return scp;
    }

    public void setImageBackupSet(boolean flag) {
        
    }
    
    @Override
    public Object loadSummary(){
        GenericEntity entity=new GenericEntity();
        CvEntity bsEntity=getEntity();
        entity.setApplicationId(bsEntity.getApplicationId());
        entity.setClientId(bsEntity.getClientId());
        
        // Instance-style nodes are summarized as instance entities keyed by this node's id;
        // everything else is sent as a backup set entity.
        if(this instanceof OInstanceNode || this instanceof DB2InstanceNode || this instanceof InfInstanceNode
                || this instanceof InstanceNode || this instanceof CCDummyInstanceNode){
            entity.set_type_(EntityType.INSTANCE_ENTITY);
            entity.setInstanceId(getId());
        }else{
            entity.setBackupsetId(getId());
            entity.set_type_(EntityType.BACKUPSET_ENTITY);
        }
        
        summaryRequest.setEntity(entity);
        // summaryRequest must carry the entity before the superclass sends it.
        return super.loadSummary();
    }

    public void setBackupsetInfo(BackupSetInfo backupsetInfo) {
        this.backupsetInfo = backupsetInfo;
    }

    
    public BackupSetInfo getBackupsetInfo() {
        return this.backupsetInfo;
    }

    public void browseAction(boolean showRestoreFrameOnly, boolean showBrowseOnly, boolean showTimeRangeInBrowse) {
        
        BrowseOptionDialogBeta browseOptionDialog = null;
        
        // A copy-to operation uses the constructor with the extra true argument; otherwise the
        // plain browse dialog is built.
        if(isCopyToOperation()){
            browseOptionDialog = new BrowseOptionDialogBeta(showRestoreFrameOnly, false, this,showTimeRangeInBrowse,true);
        }
        else{
            browseOptionDialog = new BrowseOptionDialogBeta(showRestoreFrameOnly, false, this,showTimeRangeInBrowse);
        }
        
        browseOptionDialog.setAppID(this.getAppTypeId());
        browseOptionDialog.setEnableBrowseChart(showBrowseOnly);
        

        if(showBrowseOnly) {
            // Browse-only skips showing the options dialog and runs its OK action directly with
            // the default options.
            browseOptionDialog.okButtonActionPerformed(null);
            
        } else {
            // Without browse-only, the dialog is shown only when it reports it should show browse
            // for VMware; otherwise nothing is displayed.
            if(browseOptionDialog.isShowBrowseForVMWare()) 
                browseOptionDialog.setVisible(true);
        }
    }
    
    private boolean isCopyToOperation()
    {
        return this.isCopyToOperation;
    }

    private boolean isArchivingSubclientApplicable()
    {
        if (GUIMessage.isOracleAppType(getAppTypeId()) && getParentNode() instanceof ApplicationNode)
        {
            if(((ApplicationNode)getParentNode()).getAgentPropertiesFlagXML())
            {
                return true;
            }
        }
        
        return false;
    }
    
    protected boolean isLogicalDumpSubclientApplicable()
    {
        if (GUIMessage.isOracleAppType(getAppTypeId()) && ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(getClientId()))
        {
            return true;
        }
        
        return false;
    }
    
    public boolean isSystemStateBackupSupported()
    {
        // System state backup needs a Windows file system agent on a non-virtual client that is
        // not on demand, has no replication set, no wildcard subclient content and is not a NAS
        // turbo backup set.
        if (GUIMessage.isW2KFileSystemAppType(getAppTypeId()) && !this.isOnDemand() && !hasFlrReplicationSet() 
                                                   && getClientNode() != null && !getClientNode().isVirtual() && !isSubclientWildCardContent() && !isNasTurboBackupset())
        {
        	// Clients at version 10 or later also need advanced file system options installed;
        	// older clients pass without that check.
        	if( ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getClientId()) )
			{
				if( ((ClientNode)getClientNode()).getClient().isAdvancedFSOptionsInstalled() )
				{
					return true;
				}
			}
			else
			{
				return true;
			}
        }
        
        return false;
    }
    
    public static boolean isTrueUpOptionsSupported(  IContext context, int appTypeId, int clientId )
    {
        // The console setting bShowTrueUpOptions defaults to false, so true-up stays off unless it
        // is set.
        boolean doInitFlag = (Boolean)Utilities.getConsoleSettingKeyValue("bShowTrueUpOptions", false);

        return (    doInitFlag  
                && GUIMessage.isFileSystemIDA(appTypeId) 
                && appTypeId!=63 
                && !ClientsUtil.getInstance(context).isNasClient(clientId) 
                && ClientsUtil.getInstance(context).is11OrMoreRecentClient(clientId) 
                );
    } 
    
    public static boolean isTrueUpOptionsSupportedForOnePass( IContext context, Object node)    
    {
        // Non-BackupSetNode objects, including null, report false.
        if(node!=null && node instanceof BackupSetNode)
        {
            BackupSetNode workBackupSetNode = (BackupSetNode) node;             
            if( isTrueUpOptionsSupported(context, workBackupSetNode.getAppTypeId(), workBackupSetNode.getClientId()) && workBackupSetNode.getParent() instanceof ApplicationNode )
            {
                // XML protocol agents read the agent XML flag; others test bit 2 of the agent
                // properties flag.
                if( GUIMessage.isXMLProtocolIDA(workBackupSetNode.getAppTypeId()) )
                    return (((ApplicationNode)workBackupSetNode.getParent()).getAgentPropertiesFlagXML());
                else    
                    return ((((ApplicationNode)workBackupSetNode.getParent()).getAgentPropertiesFlag() & 2) == 2);
            }
        }
        return false;
    }
    
    public boolean isADAppwareBackupSet()
    {
    	// With no BackupSetInfo loaded this reports false rather than failing; a loaded info is
    	// assumed to carry a file system backup set.
    	return backupsetInfo != null ? backupsetInfo.getFsBackupSet().getIsAdAppAwareBkpSet() : false ;
    }

    class EraseAction implements ActionListener
    {
        @Override
        public void actionPerformed( ActionEvent evt )
        {
            String message = TreenodeStringBank.treenode_ApplicationNode_key19.getI18n();
            String title = StringBank.ERASE_SELECTIONS.getI18n();

            // The message and title above are looked up, but the dialog uses a title derived from
            // this node's id.
            int result = Utilities.showYesNoMessage(message, getEraseDataDialogTitle(getId()));

            // Only an explicit No cancels; closing the dialog returns some other value and the
            // erase goes ahead.
            if(result == JOptionPane.NO_OPTION)
            {
                return;
            }

            // The old scheduler path uses the selection dialog and selective deletion task;
            // otherwise erase is handed to browse-based erase.
            if(UserPreferences.instance().isOldScheduler())
            {
                XmbEraseBackupDataDialog erDialog = new XmbEraseBackupDataDialog(BackupSetNode.this);
                erDialog.setVisible(true);
                processRequest(erDialog);
            }
            else
            {
                new EraseDataByBrowseAction(BackupSetNode.this).actionPerformed(null);
            }
        }

        private void processRequest(XmbEraseBackupDataDialog erDialog)
        {
            String[] selectedItems = erDialog.getSelectedPaths();
            // A null selection means the dialog was cancelled, so no task is built.
            if(selectedItems ==  null)
                return;
            SelectiveDeletionTaskItem task = new SelectiveDeletionTaskItem(getClientId(), getId(), selectedItems);
            task.setAlertId(erDialog.getAlertId());
            task.setClientName(getClient().getName());
            task.setAppTypeName(getIdNameItem().getName());
            if(erDialog.isRunImmediately())
            {
                try {
                    // Immediate runs submit now and report a failed deletion in an error dialog
                    // instead of propagating it.
                    task.selectiveDeletesubmit();
                } catch (MsgSelectiveDeletion.SelectiveDeletionFailedException e) {
                    Utilities.showErrorMessage(e.getMessage());
                }
            }
            else
            {
                ScheduleDetailDialog schDialog = new ScheduleDetailDialog(task);
                schDialog.setSourceDialog(erDialog);
                schDialog.setVisible(true);

                // Cancelling the schedule dialog reopens the selection dialog and repeats,
                // recursively, until the user cancels or confirms a schedule.
                if(!schDialog.isOkButtonClicked())
                {
                    erDialog.setVisible(true);
                    processRequest(erDialog);
                }
                else
                {
                    erDialog.setVisible(false);
                    // The selection dialog is disposed only after a schedule is confirmed.
                    erDialog.dispose();
                }
            }
        }

        public IdNameItem getClient()
        {
            // The client is taken as the grandparent of this backup set in the tree.
            return (IdNameItem)((CommNetTreeNode)getParent().getParent()).getIdNameItem();
        }
    }

    public boolean isMeditech() {
        return isMeditech;
    }

    public void setMeditech(boolean isMeditech) {
        this.isMeditech = isMeditech;
    }

    public boolean getDefaultDDBSubClientExists() {
        return defaultDDBSubClientExists;
    }

    public void setDefaultDDBSubClientExists(boolean defaultDDBSubClientExists) {
        this.defaultDDBSubClientExists = defaultDDBSubClientExists;
    }

    public boolean isSCIndexEnabled() {
        return isSCIndexEnabled;
    }

    public void setSCIndexEnabled( boolean value) {
        this.isSCIndexEnabled = value;
    }

    public boolean isFileArchivingSupported() {
        return isFileArchivingSupported;
    }

    public void setFileArchivingSupported( boolean supported ) {
        this.isFileArchivingSupported = supported;
    }

    public static final class BrowseSnaps extends ActionInNewThread {
        private CvEntity appIdItem;
        private int copyIdItem = 0;
        private int jobIdItem = 0;
        private int mediaAgentItem = 0;
        private int controlHostId = 0;
        private int commcellId = 0;
        List <GetVolumesOfSnapBackupEntry> snapVolumes = new ArrayList<GetVolumesOfSnapBackupEntry>();
        List <GetSnapsOfSnapBackupEntry> snaps = new ArrayList<GetSnapsOfSnapBackupEntry>();
        RelationShipTreeForSMVolumes volumeLevelTree = null;
        
        public BrowseSnaps( CvEntity appIdItem, int copyIdItem, int jobIdItem, int mediaAgentItem, int controlHostId, int commcellId) {
            this.appIdItem = appIdItem;
            this.copyIdItem = copyIdItem;
            this.jobIdItem = jobIdItem;
            this.mediaAgentItem = mediaAgentItem;
            this.controlHostId = controlHostId;
            this.commcellId = commcellId;
            
            
        }
        public void actionPerformedInNewThread(ActionEvent event) {
            // Runs on a worker thread from ActionInNewThread, so the busy cursor covers the two
            // blocking server requests; if actualAction throws, the cursor is not reset.
            Utilities.setBusyCursor(BaseFrame.instance());
            actualAction();
            Utilities.resetBusyCursor(BaseFrame.instance());
        }

        private void actualAction() {
            fetchSnapsFromBackend();
            final SnapsDuringBackupDialog dialog = new SnapsDuringBackupDialog( BaseFrame.instance(), snaps, snapVolumes, volumeLevelTree, appIdItem,
                                                                                copyIdItem, jobIdItem, mediaAgentItem, controlHostId, commcellId);
            dialog.initDialog(new ShowPopupImpl.RefreshListener() {
                public void refreshSnaps() {
                    // Refresh reruns both backend requests and then redraws; the dialog sees the
                    // new data only because it shares the snaps and snapVolumes lists.
                    fetchSnapsFromBackend();
                    dialog.refreshTable();                    
                }
            });
            dialog.setVisible(true);
        }
        
        /**
         * Builds the same dialog as actualAction but never shows it; only its volume and disk
         * panels are returned inside a tabbed pane, with a working refresh listener.
         */
        public CVTabbedPane getVolumeDiskPanel() {
            fetchSnapsFromBackend();
            final SnapsDuringBackupDialog dialog = new SnapsDuringBackupDialog( BaseFrame.instance(), snaps, snapVolumes, volumeLevelTree, appIdItem,
                                                                                copyIdItem, jobIdItem, mediaAgentItem, controlHostId, commcellId);
            dialog.initDialog(new ShowPopupImpl.RefreshListener() {
                public void refreshSnaps() {
                    fetchSnapsFromBackend();
                    dialog.refreshTable();                    
                }
            });
            CVTabbedPane tabPane = new CVTabbedPane();
            tabPane.add(MediamanagementStringBank.Volume_View, dialog.getVolPanel());
            tabPane.add(MediamanagementStringBank.Disk_View, dialog.getSnapPanel());
            return tabPane;
        }
        
        private void fetchSnapsFromBackend() {

            GetVolumesOfSnapBackupReq volumeReq = new GetVolumesOfSnapBackupReq();
            if ( appIdItem!= null ) {
                volumeReq.setAppId(appIdItem.createAppId());
            } else {
                volumeReq.setAppId(null);
            }
            volumeReq.setJobId(jobIdItem);
            volumeReq.setCopyId(copyIdItem);
            volumeReq.setControlHostId(controlHostId);
            volumeReq.setCommCellId(commcellId);
            // The request is built with a null app id when appIdItem is null, but this call still
            // dereferences appIdItem, so a null entity fails here; callers pass a non-null entity.
            Object obj = XMLServerObject.getInstance( appIdItem.getContext() ).sendRequestAndHandleError(volumeReq, BaseFrame.instance(), null);
            if (obj instanceof GetVolumesOfSnapBackupResponse) {
                GetVolumesOfSnapBackupResponse volumeResp = (GetVolumesOfSnapBackupResponse) obj;
                // The lists are cleared and refilled in place rather than replaced, because the
                // dialog was handed these same list objects at construction and a refresh must
                // show through them.
                snapVolumes.clear();
                snapVolumes.addAll(volumeResp.getListOfVolumes());
                volumeLevelTree = volumeResp.getVolumeLevelTree();
            } else
                snapVolumes.clear();
            
            GetSnapsOfSnapBackupReq snapReq = new GetSnapsOfSnapBackupReq();
            if ( appIdItem!= null ) {
                snapReq.setAppId(appIdItem.createAppId());
            } else {
                snapReq.setAppId(null);
            }
            snapReq.setJobId(jobIdItem);
            snapReq.setCopyId(copyIdItem);
            snapReq.setControlHostId(controlHostId);
            snapReq.setCommCellId(commcellId);
            obj = XMLServerObject.getInstance( appIdItem.getContext() ).sendRequestAndHandleError(snapReq, BaseFrame.instance(), null);
            if (obj instanceof GetSnapsOfSnapBackupResponse) {
                GetSnapsOfSnapBackupResponse snapResp = (GetSnapsOfSnapBackupResponse) obj;
                snaps.clear();
                snaps.addAll(snapResp.getListOfSnaps());
            } else 
                snaps.clear();
        }
    }
}
