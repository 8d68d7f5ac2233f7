package telnerex.treenode;
import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.bizdata.subclient.SubClientDataHelper;
import telnerex.client.ClientStringBank;
import telnerex.components.ArchivePrunAction;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.dialog.Dialog2StringBank;
import telnerex.dialog.PipelineObserverNew;
import telnerex.dialog.SchedulePolicyChooserDialog;
import telnerex.dialog.SyncConfigurationDialog;
import telnerex.features.FeatureFactory;
import telnerex.frame.BaseFrame;
import telnerex.ida.IDataStoragePolicyName;
import telnerex.ida.IdaStringBank;
import telnerex.ida.common.subclient.ISnapEngineInfo;
import telnerex.ida.filerepl.VSABlockLevelReplicationMonitor;
import telnerex.ida.filerepl.VSAReplicationMonitor;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.idas.vmw.VSACommonUtils;
import telnerex.ida.objectserver.PointIntimeViewsDialog;
import telnerex.ida.vsa.VSAReplicationConfigureDlg;
import telnerex.jobmanager.BackupJobHistoryFilterDialog;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.msgs.BlockReplication.BLRRecoveryOptions;
import telnerex.msgs.BlockReplication.SetBLRRecoveryOptionsXMLReq;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.msgs.EVGui.GenericResp;
import telnerex.msgs.EVGui.SetReplicationOPType;
import telnerex.msgs.EVGui.SetVMBlockLevelReplicationReq;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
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
import telnerex.sys.CommCellRuntimeContext;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import javax.swing.SwingUtilities;

/**
 * Tree node for a subclient. Turns context-menu labels into subclient actions such as backup,
 * restore, replication, deletion and history.
 */
public class SubClientNode extends CommNetTreeNode implements ObserverEx, PipelineObserverNew, IFeatureFactory, ISnapEngineInfo, IDataStoragePolicyName
{
    /**
     * Dispatches a menu label. Labels are compared with the localized strings, so every branch
     * must compare against the same getI18n() text the menu was built from. Labels not matched
     * here fall through to the parent node's handling.
     */
    public void menuAction(final String text)
    {
        // Google Cloud virtual server subclients are gated before any dispatch. When Google Cloud
        // operations are disabled, every menu action, including Properties and Delete, stops at
        // this message.
        if (GUIMessage.isVirtualServerIDA(getAppId()) && Utilities.getVirtualServerVendor(getEntity()) == VSVendor.GOOGLE_CLOUD) {
            if (!Utilities.isGoogleCloudOperationEnabled()) {
                Utilities.showInfoMessage(ClientStringBank.Google_Cloud_Warning.getI18n());
                return;
            }
        }

        // These backup-type labels take this branch only under the old scheduler. With the new
        // scheduler they match nothing below and go to the superclass.
        if (Boolean.valueOf(UserPreferences.instance().isOldScheduler()) && (text.equals(TreenodeStringBank.Backup_Now.getI18n()) || text.equals(StringBank.BACKUP.getI18n()) || text.equals(StringBank.MIGRATE_1.getI18n()) || text.equals(StringBank.ARCHIVE_1.getI18n())))
        {
            executeBackupActionInNewThread();
        }
        else if (text.equals(Utilities.PROPERTIES))
        {
            executePropertyActionInNewThread();
        }
        else if (text.equals(Utilities.DELETE))
        {
            // A subclient already marked for delete takes the delete path that sends control code
            // 2. Otherwise the normal delete action runs.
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
            // File system subclients configure Live Sync through their own dialog. Every other
            // agent gets the site replication configuration.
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
            // This posts an empty runnable, so choosing the One Touch entry has no visible effect.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                }
            });
        }
        
        else if (text.equals(StringBank.BACKUP_PERFORMANCE_TEST.getI18n()))
        {
            // A performance test is a normal backup task with the performance job flag set. The
            // task is submitted only when the dialog returns OK.
            CVTask task = BackupTaskUtil.createTask(this, TaskOperationType.BACKUP);
            task.getJob().getOptions().getCommonOpts().getPerfJobOpts().setIsPerformanceJob(true);
            task.getJob().getSubTask().setOperationType(TaskOperationType.BACKUP);
            
            String result = TaskDialog.showDialog(task, BaseFrame.instance());
            // The result is compared by reference against BasicJDialog.OK, not with equals(). It
            // matches only when the dialog returns that same constant object.
            if(result == BasicJDialog.OK)
            {
                BackupTaskUtil.submitTask(task);
            }
        }
        else if (text.equals(DeviceNode.SNAP_TO_TAPE))
        {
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
            super.menuAction(text);
        }
    }
    
  
    
    /**
     * Runs an inventory preview for this subclient's entity and reports success. A RemoteException
     * is shown to the user instead of being rethrown. The busy cursor is reset on both paths, but
     * it stays set if any other exception is thrown.
     */
    private void VMClientCreationAction()
    {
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
    
    

	/**
	 * Opens the point-in-time views dialog for this subclient paired with the generic NFS entity.
	 * Nothing opens when that entity can't be built.
	 */
	private void pointInTimeViewAction( )
    {
    	SubClientEntity subclientEntity = new SubClientEntity();
    	subclientEntity.setClientId(getClientId());
    	subclientEntity.setApplicationId(getAppId());
    	subclientEntity.setBackupsetId(getBackupSetId());
    	subclientEntity.setBackupsetName(getBackupSetName());
    	subclientEntity.setSubclientId(getIdNameItem().getId());
    	subclientEntity.setSubclientName(getIdNameItem().getName());
    	subclientEntity.set_type_(EntityType.SUBCLIENT_ENTITY);
    	
    	// getNFSGenericEntity() runs twice here, so the template lookup, and on failure the error
    	// message, can happen twice.
    	if(getNFSGenericEntity()!=null){
    		new PointIntimeViewsDialog(getContext(),subclientEntity,(GenericEntity)getNFSGenericEntity()).showDialog();
    	}
    }
    
    /**
     * Builds the generic entity from the parent backup set's subclient policy and its first
     * subclient template. The client, application and instance ids are fixed values. Returns null,
     * with no message, when the parent isn't a BackupSetNode. Returns null after showing an error
     * naming the current user when the policy has no templates.
     */
    private GenericEntity getNFSGenericEntity(){
    	CommNetTreeNode backupSetNode =(CommNetTreeNode)(CommNetTreeNode)getParent();
    	
    	if(backupSetNode instanceof BackupSetNode)
    	{
    		// The policy item is used without a null check. A backup set with no subclient policy
    		// would throw here.
    		IdNameItem subclientPolicy = ((BackupSetNode)backupSetNode).getSubclientPolicy();
    		ISubclientTemplate subclientTemplate[] = DataService.getInstance(getContext())
    																	.getSubclientService()
    																	.getSubclientTemplates(subclientPolicy.getId());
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
        BrowseOptionDialogBeta bgbDialog = new BrowseOptionDialogBeta(true,true,this,true);
        bgbDialog.setAppID(getAppId());
        bgbDialog.setSubClientIdForBrowse(getIdNameItem());
        bgbDialog.setVisible(true);
    }
    

    /**
     * showChart sets the chart option and runs the dialog's OK action directly, without showing
     * it. Otherwise the dialog is shown only when it reports that it should be, via
     * isShowBrowseForVMWare(). showPit selects the constructor that takes the extra point-in-time
     * flag.
     */
    public void browseAction(boolean showChart,boolean compatibleMenu,boolean showPit)
    {
        // The browse subclient id is set on this node before the dialog is built, because the
        // dialog takes this node as an argument.
        setSubClientIdForBrowse(getId());
        
        BrowseOptionDialogBeta bgbDialog = showPit?
    										new BrowseOptionDialogBeta(false,false,this,compatibleMenu,true):
    										new BrowseOptionDialogBeta(false,false,this,compatibleMenu);
        
        bgbDialog.setAppID(getAppTypeId());
        bgbDialog.setSubClientIdForBrowse(getIdNameItem());
        
        if(showChart)
        {
            bgbDialog.setEnableBrowseChart(showChart);
            bgbDialog.okButtonActionPerformed((ActionEvent)null);
        }
        else
        {
        	if(bgbDialog.isShowBrowseForVMWare())
        	{ 
        		bgbDialog.setVisible(true);
        	}
        }
    }

    
    public void replicationAction()
    {
         new SyncConfigurationDialog(getContext(),this);
    	
    }
    public void liveSyncForFileSystemAction(){
    	setSubClientIdForBrowse(getId());
        BrowseOptionDialogBeta bgbDialog = new BrowseOptionDialogBeta(false,false,this,true);
        bgbDialog.setAppID(getAppTypeId());
        bgbDialog.setSubClientIdForBrowse(getIdNameItem());
        bgbDialog.setShowDialog(true);
        new FileSystemLiveSyncConfigureDialog(super.getContext(),bgbDialog).init();
    }
    
    /**
     * Configures virtual server site replication. The dialog opens only when the owning instance
     * node is a VSInstanceNode with a known vendor, and nothing happens otherwise. The
     * siteReplication and showChart arguments are not read.
     */
    public void replicationAction(boolean showChart,boolean compatibleMenu,TaskOperationType siteReplication)
    {
    	setSubClientIdForBrowse(getId());
        BrowseOptionDialogBeta bgbDialog = new BrowseOptionDialogBeta(false,false,this,compatibleMenu);
        bgbDialog.setAppID(getAppTypeId());
        bgbDialog.setSubClientIdForBrowse(getIdNameItem());
        bgbDialog.setShowDialog(true);
        // Option ids 91, 59 and 60 are set the same way in the block-level replication path below.
        // Option 98 is set only here, and 107 only there.
        bgbDialog.setExtendedOption(91, true);
        bgbDialog.setExtendedOption(59, false);
        bgbDialog.setExtendedOption(60, true);
        bgbDialog.setExtendedOption(98, true);
        // The entity's backup set and subclient ids are cleared so that the instance-level tree
        // node can be looked up. Whether getEntity() hands back a shared object or a copy isn't
        // visible here.
        CvEntity vsInstEntity= getEntity();
        vsInstEntity.setBackupsetId(0);
        vsInstEntity.setSubclientId(0);
        
        CommNetTreeNode instanceNode = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(vsInstEntity);
        if(instanceNode instanceof VSInstanceNode && ((VSInstanceNode)instanceNode).getInstanceVendor()!=null){
        	new VSAReplicationConfigureDlg( super.getContext(), bgbDialog,((VSInstanceNode)instanceNode).getInstanceVendor()).init(); 
        }
    }
    public void vsaBlockLevelMonitorAction(  ){
    	VSABlockLevelReplicationMonitor vsaBlockLevelReplicationMonitor = new VSABlockLevelReplicationMonitor(this);
    	FeatureFactory.getFactory().showFeature(vsaBlockLevelReplicationMonitor.createFeature(), false);
    }
    /**
     * The label decides the direction. It is the Disable label when replication is currently on.
     * The request sent to the server is always ENABLE, and the local flag and the configuration
     * dialog then follow from enableBLRUIObject.
     */
    public void VMwareBlockLevelreplicationEnableDisableAction(IContext context){
    	boolean enableBLRUIObject = true;
    	if(getBlockReplicationEnableDisableString().equals(StringBank.Block_Replication_Disable.getI18n())){
    		enableBLRUIObject = false;	
    	}
    		
    	if(enableBLRUIObject && !isBlockReplicationConfigAllowed()){
    		return;
    	}
        try
        {
           
           SetVMBlockLevelReplicationReq reqObj = new SetVMBlockLevelReplicationReq();
           reqObj.setSubclientId(getId());
           reqObj.setOpType(SetReplicationOPType.ENABLE);
           Object enableResp = null;
           enableResp = XMLServerObject.getInstance( context ).requestServer(reqObj);
           // A non-GenericResp reply, or an error code without a message, counts as success and
           // continues.
           if(enableResp instanceof GenericResp){
               GenericResp sMsg =  (GenericResp)enableResp;
               if(sMsg!=null && sMsg.getErrorCode() != 0 && sMsg.getErrorMessage()!=null){
            	   Utilities.showErrorMessage(sMsg.getErrorMessage());
            	   return;
               }
           }
        	setBLockLevelReplicationSetOnSubclient(enableBLRUIObject);
        	VMwareBlockLevelreplicationAction(getContext());
       }catch (RemoteException e)
       {
           e.printStackTrace();
       }
    }
    /**
     * Always returns true. The dynamic contents fetch is still made for its side effects on every
     * call.
     */
    public boolean isBlockReplicationConfigAllowed( ){
    	VSACommonUtils.getSubclientDynamicContents(getContext(), getId());
    	return true;
    }
    public void VMwareBlockLevelreplicationAction(IContext context)
    {
    	// Storage policy ids of 1 or less are treated as "no storage policy", so configuration is
    	// refused.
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

        // task is always null at this point, so the editing branch below never runs.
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
              
        	CommNetTreeNode rootNode = (CommNetTreeNode)bgbOptions.getRoot();
        	// The operation type is set on the browse root only when its root is a
        	// ClientRootNode2. The replication task is then created from that root.
        	if ( rootNode != null && rootNode.getRoot() instanceof ClientRootNode2 )
        	{
        	    ((ClientRootNode2)rootNode.getRoot()).setTaskOperationType(TaskOperationType.SITE_REPLICATION);
        	}
        	// The cast assumes the dialog root is a CommNetBrowseTreeNode. A null root reaches the
        	// RestoreAction constructor unchanged.
        	RestoreAction act = new RestoreAction((CommNetBrowseTreeNode)rootNode);
        	task = act.createBlockReplicationTask();

           
        }
        else
        {
            task.setEditing(true);
        }
        
        
        if ( task != null )
        {
            	task.getTaskInfo().getTask().setIsEditing(true);
                VSARestoreDialog  vsaDialog = null;
                CVTask currTask = task;
                if (Utilities.isVSARestoreWizardSupported(currTask))
                {
                    // The wizard is modal, 800 by 460, and disposes itself on close. In this path
                    // no EDIT request is sent from here.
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
						// If the instance properties can't be fetched, the wizard still
						// initializes, using an empty instance info.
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
                	// The dialog result is compared without regard to case and with a null check.
                	// Any other result skips the server update.
                	result = TaskDialog.showDialog(currTask, this);                	                	                
                    if ( result != null && result.equalsIgnoreCase(TaskDialog.OK) )
                    {
                        try
                        {
                        	SetVMBlockLevelReplicationReq reqObj = new SetVMBlockLevelReplicationReq();
                            // Two requests go out in order: the edited task XML first, then the
                            // recovery options. An error from the first stops before the second is
                            // sent.
                            reqObj.setSubclientId(currTask.getSourceAppId().getSubclientId());
                            reqObj.setBlockLevelReplicationTaskXML(Utilities.serialiseToXML(currTask.getTaskInfo()));
                            reqObj.setOpType(SetReplicationOPType.EDIT);
                            Object enableResp = null;
                            enableResp = XMLServerObject.getInstance( context ).requestServer(reqObj);
                            
                            
                            if(enableResp instanceof GenericResp){
                                GenericResp sMsg =  (GenericResp)enableResp;
                                if(sMsg!=null && sMsg.getErrorCode() != 0 && sMsg.getErrorMessage()!=null){
                                	Utilities.showErrorMessage(sMsg.getErrorMessage());
                                	return;
                                }
                            }
                           
                            BLRRecoveryOptions blrRecoveryOpts = getBLRRecoveryOptions();
                        	// With no recovery options, the task edit has already been saved and
                        	// only the options request is skipped.
                        	if(null==blrRecoveryOpts)
                        	{
                        		return;
                        	}
                        	SetBLRRecoveryOptionsXMLReq blrOptionsReqObj = new SetBLRRecoveryOptionsXMLReq();
                        	blrOptionsReqObj.setSubclientId(currTask.getSourceAppId().getSubclientId());
                        	blrOptionsReqObj.setBlrRecoveryOptionsXML(Utilities.serialiseToXML(blrRecoveryOpts));
                        	// The cast to App.GenericResp throws ClassCastException if the server
                        	// returns another type. It is not caught by the RemoteException
                        	// handler.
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
    
    /**
     * File system subclients have no replication monitor here, so the request is ignored silently.
     */
    public void replicationMonitorAction()
    {
    	// filter for FS app id - not supported
    	if(GUIMessage.isWindowsFileSystemIDA(getAppId()) || GUIMessage.isUnixFileSystem(getAppId()) ){
    		return;
    	}
    		
    	VSAReplicationMonitor vsaReplicationMonitor = new VSAReplicationMonitor(this);
    	FeatureFactory.getFactory().showFeature(vsaReplicationMonitor.createFeature(), false);
    }

    /**
     * Returns the entity's application id. Without an entity, it falls back to the parent node's
     * id, or 0 when there is no parent.
     */
    public int getAppTypeId()
    {
    	CvEntity cvEntity = getEntity();
		if(cvEntity!=null){
			return ((CvEntity)cvEntity).getApplicationId();
		}
		else
		{
			if(getParent() == null)
				return 0;
			
			return ((CommNetTreeNode)(CommNetTreeNode)getParent()).getId();
		}
    }  

    
    protected void prunData()
    { 
        // The old scheduler uses the archive prune action, and the new one uses the erase-data
        // action.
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
    
    /**
     * Sends delete control code 2. A subclient with a snapshot volume unit id above 0 first gets
     * the snapshot-volume variant, and then the regular control call is always sent too.
     */
    protected void mDeleteAction()
    {   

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
        new BackupJobHistoryFilterDialog(this, getClientId(), getAppId(), getDefaultInstanceId(), getBackupSetId(), Id).setVisible(true);
    }
	
}
