package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.dialog.Dialog2StringBank;
import telnerex.dialog.RegistryRestoreDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.ida.common.subclient.path.StringPathInputDialog;
import telnerex.ida.vsa.VSAReplicationConfigureDlg;
import telnerex.jobmanager.AdminJobHistoryFilterDialog;
import telnerex.jobmanager.BackupJobHistoryFilterDialog;
import telnerex.jobmanager.RestoreJobHistoryFilterDialog;
import telnerex.mediamanagement.ArchiveJobExistanceCheck;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.DeleteBackupsetsRequest;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GenericResponse;
import telnerex.msgs.App.Get3DFSShareReq;
import telnerex.msgs.App.Get3DFSShareResp;
import telnerex.msgs.App.TDFSSPType;
import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.msgs.databrowse.SharepointBrowseType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.RestoreOptionsItem;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.schedule.admin.ContentIndexingAction;
import telnerex.schedule.restore.RestoreAction;
import telnerex.sys.ThreadPoolManager;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class BackupSetNode extends CommNetTreeNode implements ObserverEx {

    private static final String ASSOCIATED_REPLICATION_SET_ERROR = TreenodeStringBank.treenode_BackupSetNode_key21.getI18n();

    public static final String BROWSE_SNAPS_DURING_BACKUP = TreenodeStringBank.List_Snaps.getI18n();
    public static final String DELETE_BACKUPSET_WARNING = TreenodeStringBank.treenode_BackupSetNode_key17.getI18n();
    public static final String BACKUPSET_BACKUP_MSG =   TreenodeStringBank.treenode_BackupSetNode_key16.getI18n();
    // legal hold backupset
    private boolean legalHoldFlag;

    private static final String BACKUPSET_MIGRATE_MSG =   TreenodeStringBank.treenode_BackupSetNode_key20.getI18n();

    /**
     * Creates a content indexing job by running the content indexing action
     * with an empty action event.
     */
    public void createContextIndexingJobAsFla()
    {
    	ActionEvent actionEvent=null;
		ContentIndexingAction action=new ContentIndexingAction(this, true);
		action.actionPerformed(actionEvent);
    }

    protected void partRestoreAction() {
	String dialogTitle = StringBank.PLEASE_PROVIDE_STARTING_PATH_1.getI18n();
	StringPathInputDialog sdlg = StringPathInputDialog.getDialog(
		getContext(), getAppTypeId(), StringBank.RESTORE.getI18n(),
		dialogTitle, null);

	if (getAppTypeId() == 91) {
	    // For app type 91 the starting path must look like \\computer\X: followed by an optional
	    // backslash and any rest, e.g. \\host-1\C:\data; other app types accept any path.
	    sdlg.setAllowedPattern("\\\\\\\\[-\\d\\w]+\\\\[a-zA-Z][:][\\\\]?.*");
	    sdlg.setAllowedPatternError(TreenodeStringBank.Path_should_follow_12929computername29drive291.getI18n());
	}

	sdlg.setWildCardEnabled(true);

	StringPath srcPath = sdlg.getPath();
	Object[] params1 = { "ssrcPath=", srcPath };
	Logger.instance().println(params1);

	// A null path means the user cancelled the dialog, so nothing is restored.
	if (srcPath == null) {
	    return;
	}

	RestoreOptionsItem restoreOptionsItem = new RestoreOptionsItem(
		getContext(), getClientId(), getAppTypeId(),
		getDefaultInstanceId(), Id);

	// When image browse is not selected for this app type, the restore option is forced to 16
	// instead of whatever the item starts with.
	if (!GUIMessage.isImageBrowseSelected(getAppTypeId(), 0)) {
	    restoreOptionsItem.option = 16L;
	}

	System.out.println("Calling from BackupSetNode...............................partRestoreAction()");
	RestoreOptionsArgument restoreArg = new RestoreOptionsArgument(restoreOptionsItem, legalHoldFlag);
	restoreArg.setExpertRestor(true);
	
	Vector<StringPath> srcPathList = new Vector<StringPath>();
	srcPathList.add(srcPath);
	restoreArg.setSrcPaths(srcPathList);

	// System State paths are passed without wildcard auto-detection; every other starting path has
	// it switched on.
	if (!srcPath.getPath().startsWith("\\[System State]")) {
	    restoreArg.setAutoDetectWildCard(true);
	}

	// The user preference picks between the older restore option dialog and the newer restore
	// action; both receive the same argument.
	if (UserPreferences.instance().isOldRestoreScheduler()) {
	    RestoreOptionFactory
		    .getRestoreOptionDialog(getContext(), restoreArg).setVisible(true);
	} else {
	    (new RestoreAction(getContext(), restoreArg))
		    .actionPerformed(null);
	}
    }
    
    public void replicationAction(boolean invokedFromVSInstance, boolean isViewReplicationClientMenu, TaskOperationType operation) {
    	BrowseOptionDialogBeta dialog = new BrowseOptionDialogBeta(false, false, this, isViewReplicationClientMenu);
    	dialog.setAppID(this.getAppTypeId());
    	dialog.setShowDialog(true);
        dialog.setExtendedOption(91, true);
        dialog.setExtendedOption(59, false);
        dialog.setExtendedOption(60, true);
        dialog.setExtendedOption(98, true);
        CvEntity vsInstanceEntity = getEntity();
        // Clearing the backup set and subclient ids turns this backup set's entity into its
        // instance's entity, so the tree lookup below finds the instance node rather than this
        // node.
        vsInstanceEntity.setBackupsetId(0);
    	vsInstanceEntity.setSubclientId(0);
    	
        CommNetTreeNode vsNode = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(vsInstanceEntity);
        // Replication is only configured when the entity resolves to a VS instance node with a
        // known vendor; otherwise the method silently does nothing.
        if (vsNode instanceof VSInstanceNode) {
        VSInstanceNode instanceNode = ((VSInstanceNode)vsNode);
            if (instanceNode.getInstanceVendor() != null) {
                VSAReplicationConfigureDlg replicationDlg = new VSAReplicationConfigureDlg(super.getContext(), dialog, instanceNode.getInstanceVendor());
                replicationDlg.init();
            }
        }
    }
    
    /**
	 * give user a chance to confirm to delete associated 3DFS Network shares
	 * @return  0 -- delete them 1 -- don't delete
	 */
    protected int confirmNetworkShareDeletion() {
    	// Stays 0 (go ahead with deletion) on a failed lookup, an unexpected response type or an
    	// exception; only a non-zero answer from the yes/no dialog returns a non-zero value.
    	int ret = 0;
    	String backupsetName = this.toString();
    	BackupSetEntity bset = new BackupSetEntity();
    	bset.setClientId(this.getClientId());
    	bset.setBackupsetId(this.getIdNameItem().getId());
    	bset.setBackupsetName(this.getIdNameItem().getName());
    	bset.set_type_(EntityType.BACKUPSET_ENTITY);
    	Get3DFSShareReq req = new Get3DFSShareReq();
    	req.setOpType(TDFSSPType.Get3DFSSharesForBackupSetId);
    	req.setBackupset(bset);
    	int errorCode = 0;
    	try {
    		Object rsp = XMLServerObject.getInstance(getContext()).requestServer(req);
    		if (rsp instanceof Get3DFSShareResp ) {
    			Get3DFSShareResp resp = (Get3DFSShareResp)rsp;
    			errorCode = resp.getErrorResp().getErrorCode();
    			if (errorCode != 0) { //can not get network shares 3dfs
        			Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
        		} else if (resp.getTdfsShares().size() == 0) { //no 3dfs shares
        			return ret;
        		} else {//ask user to confirm deletion
        			String confirmMsg = MessageFormat.format(TreenodeStringBank.treenode_BackupSetNode_key26.getI18n(), resp.getTdfsShares().size(), backupsetName) ;
        			ret = Utilities.showYesNoMessage(confirmMsg, StringBank.CONFIRM_DELETE.getI18n(),	3);
        		}
        	} else {
        		Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
        	}
    	} catch (Exception e) {
    		Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
    	}
    	return ret;
    }
    
    protected void deleteAction() {
	// The default backup set can never be deleted; the same check hides the delete menu in
	// isDeleteMenuExists.
	if (isDefault()) {
	    Utilities.showErrorMessage(TreenodeStringBank.Cannot_delete_default_backup_set6.getI18n());
	    return;
	}

	// A false lock result ends the delete before any message or server call.
	boolean locked = getLock();
	if (locked == false) {
	    return;
	}
	/*
	 * If this backupset is associated to a replication set, the user
	 * is shown a message naming that replication set.
	 */
	if (hasFlrReplicationSet()) {
	    // The replication set message is informational only; deletion continues after it is shown.
	    String summary = MessageFormat.format(
		    ASSOCIATED_REPLICATION_SET_ERROR,
		    getFlrReplicationSet().getName());

	    Utilities.showErrorMessage(BaseFrame.instance(), summary);

	}
	/*
	 * A legal hold backup set cannot be deleted.
	 */
	if (this.isLegalHoldBKSet()) {
		Utilities.showErrorMessage(TreenodeStringBank.treenode_BackupSetNode_key25.getI18n());
		return;
	}
	//if the backup set contains 3DFS shares, ask the user to confirm deleting them.
	if (this.is3dfsShareSupported()) {
		// Any non-zero answer from the share dialog cancels the whole backup set deletion, not
		// just the share deletion.
		if (0 != confirmNetworkShareDeletion())	return;  //don't delete shares
	}

	int returnValue = Utilities.showYesNoMessage(MessageFormat.format(DELETE_BACKUPSET_WARNING,this.toString()),StringBank.CONFIRM_DELETE.getI18n());
	if (returnValue == 0) {
	    // Ask user to type the confirmation text before deleting
	    String userInput = TreenodeStringBank.treenode_backupsetNodeConfirmDelete2.getI18n();
	    // The text the user must type is the localized ERASE_AND_REUSE_MEDIA_1 string, compared
	    // case-insensitively after trimming.
	    String confirmationMessage=new String(StringBank.ERASE_AND_REUSE_MEDIA_1.getI18n());
	    
	    Object[] args2 = {toString(),confirmationMessage};
	    String strMsg = TreenodeStringBank.treenode_backupsetNodeConfirmDelete1.getI18n() + MessageFormat.format(userInput, args2);
	    // Reset to empty so the loop runs at least once; it is reset again after each wrong entry
	    // to keep prompting.
	    userInput = UTF8String.emptyString;

	    while (userInput.length() == 0) {
		userInput = Utilities.showInputDialog(getContext(),
		    BaseFrame.instance(),
		    strMsg, 
		    StringBank.ENTER_CONFIRMATION_TEXT_1
			    .getI18n(), 2,
		    0);

		// A null input means the dialog was cancelled and ends the delete with nothing sent to the
		// server.
		if (userInput == null) {
		    return;
		} else if (userInput.length() == 0
			|| !userInput.trim().equalsIgnoreCase(
				confirmationMessage)) {
		    Utilities.showErrorMessage(TreenodeStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
		} else {
		    Object[] args = { "Delete Confirmed by user : "
			    + userInput };
		    Logger.instance().println(args);
		    deleteBackupset();
		    return;
		}
		userInput = UTF8String.emptyString;
	    }
	}
    }

    private void deleteBackupset() {
	DeleteBackupsetsRequest req = new DeleteBackupsetsRequest();
	Associations ass = new Associations();
	ArrayList<GenericEntity> listEntities = new ArrayList<GenericEntity>();
	GenericEntity entity = new GenericEntity();
	entity.set_type_(EntityType.BACKUPSET_ENTITY);
	entity.setClientId(getClientId());
	entity.setInstanceId(getInstanceId());
	entity.setClientName(getClientName());
	entity.setApplicationId(getAppTypeId());
	entity.setAppName(getAppTypeName());
	entity.setBackupsetId(getBackupSetId());
	entity.setBackupsetName(getName());
	listEntities.add(entity);

	ass.setEntity(listEntities);
	req.setAssociation(ass);

	// stop here unless the archive job check allows the deletion
	List<GenericEntity> genericEntityList = new ArrayList<GenericEntity>();
	genericEntityList.add(entity);
	// The archive job check runs before the delete request is sent and can veto it; a false result
	// ends the deletion with no request made.
	if(!ArchiveJobExistanceCheck.instance().archiveJobExistanceCheck(
		   getContext(), genericEntityList, null))
		return;
	
	GenericResponse gResp = null;
	try {
	    XMLServerObject serverObj = XMLServerObject.getInstance(getContext());
	    gResp = (GenericResponse) serverObj.requestServer(req);
	} catch (Exception ex) {
	    Utilities.showErrorMessage(ex.getMessage());
	    return;
	}
	// Only the first entity response is read, matching the single backup set placed in the
	// request.
	GenericEntityResponse genericEntityResponse = (GenericEntityResponse) gResp
		.getResponse().get(0);
	// An error code of 0 means success and the tree is refreshed; any other code shows the
	// server's error string.
	if (genericEntityResponse.getErrorCode() == 0) {
	    gumRefresh();
	} else {
	    Utilities.showErrorMessage(genericEntityResponse.getErrorString());
	}
	
    }
 
    
    
    protected void viewRestoreHistoryAction() {
    	// The dialog is built and shown on a shared pool thread rather than the calling thread.
    	ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				viewRestoreHistoryActionInNewThread();
			}
		});
	
    }
    
    protected void viewRestoreHistoryActionInNewThread() {
    	new RestoreJobHistoryFilterDialog(this, this.getClientId(),
    			this.getAppTypeId(), this.getDefaultInstanceId(), Id, 0).setVisible(true);
	} 
    
    protected void viewBackupHistoryAction() {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				viewBackupHistoryActionInNewThread();
			}
    	});
	
    }
    private void viewIMJobHistoryAction() {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {

				new AdminJobHistoryFilterDialog(BackupSetNode.this, false, true).setVisible(true);
	
		  	}
    	});
    }
    
    protected void viewBackupHistoryActionInNewThread() {
    	new BackupJobHistoryFilterDialog(this,
    			this.getClientId(), this.getAppTypeId(), this.getDefaultInstanceId(), Id, 0)
    			.setVisible(true);
    }

    protected void restoreAction() {
	String msg = StringBank.YOU_HAVE_CHOSEN_WARNING.getI18n() + " ";
	int yesNo = Utilities.showOKCancelMessage(msg, StringBank.CONFIRMATION_1.getI18n(), 3);
	if (yesNo != 0) {
	    return;
	}

	RegistryRestoreDialog dlg = new RegistryRestoreDialog(this);
	dlg.setVisible(true);
    }
    
    public int getDefaultOption() {
	int defaultOption = 0;
	// Adds 16 only when index creation is on and the node is not a DMA backup set, so the result
	// is either 0 or 16.
	if (getCreatIndex() == true && !isDMA()) {
		defaultOption = (defaultOption + 16);
	}
	
	return defaultOption;
    }
    
    protected BackupTypeOptionDialog createBackupDialog() {
    	String templateName = isDMA() ? 
    			StringBank.MIGRATE_OPTIONS_2.getI18n() : StringBank.BACKUP_OPTIONS_2.getI18n();
	
		// App type 93 replaces the migrate/backup title template with the content indexing one;
		// the node's own text fills the template.
		if (getAppTypeId() == 93) {
				templateName = new String(StringBank.CONTENT_INDEX_OPTIONS_FOR_ALL_SUBCLIENTS_OF.getI18n());
			}
			
		String title = MessageFormat.format(templateName, this); 

	int defaultOption = getDefaultOption();

	BackupTypeOptionDialog bkDlg = new BackupTypeOptionDialog(getContext(),
		title, defaultOption,
		new IdNameItem(getClientId(), getClientName()),
		new IdNameItem(getAppTypeId(), getAppTypeName()),
		getDefaultInstanceId(), getIdNameItem(), 
		new IdNameItem(0, StringBank.ALL_SUBCLIENTS.getI18n()));
	bkDlg.setDefault(false);

	return bkDlg;
    }
    
    public void backupAction() {
	int option = 0;
	// On-demand backup sets skip the confirmation; option stays 0, so the dialog opens directly.
	if(!isOnDemand()) {
	    String confirmationMsg = isDMA() ? BACKUPSET_MIGRATE_MSG
		    : BACKUPSET_BACKUP_MSG;
	    String title = isDMA() ? StringBank.MIGRATE_ALL_SUBCLIENTS_1
		    .getI18n() : StringBank.BACKUP_ALL_SUBCLIENTS.getI18n();
	    option = Utilities.showYesNoMessage(confirmationMsg, title);
	}
	if(option == 0) {
	    BackupTypeOptionDialog bkDlg = createBackupDialog();
	    bkDlg.setOnDemand(isOnDemand());
		// limit the available backup options for this agent
	    if (getAppTypeId() == 88) {
	    	bkDlg.setAvailableBackupOptions(3);
	    	bkDlg.setCurrentSelection(1);
	    }
	
	    if (bkDlg != null)
		bkDlg.setVisible(true);
	}
	
    }
  
    public void offlineBrowseAction() {
    	BrowseOptionDialogBeta dlg = new BrowseOptionDialogBeta(this, true, true,
				SharepointBrowseType.OfflineMining);
		dlg.setAppID(this.getEntity().getApplicationId());
		ClientNode client = (ClientNode) ((ClientsNode) ClientsNode
				.instance(getContext()))
				.getChildOfId(this.getClientId());
		// SharePoint versions 23 and up map to 2013, 20 to 22 map to 0, and -1 to 19 keep -1;
		// versions below -1 leave the agent version unset.
		if (client.getSharePointVersion() >= -1) {
			int nVersion = -1;
			if (client.getSharePointVersion() >= 23) 
				nVersion = 2013;				
			else if (client.getSharePointVersion() >= 20)
				nVersion = 0;
			dlg.setSharePointAgentVersion(nVersion);
		}
		dlg.setOfflineBrowseComponents(true);
		dlg.setVisible(true);
	}
    
    @Override
    public CvEntity getEntity() {
		CvEntity ret = getEntity(EntityType.BACKUPSET_ENTITY);
		// A backup set entity without a positive instance id gets the old default instance id so
		// later requests carry an instance.
		if (ret != null) {
			if (ret.getInstanceId() <= 0)
				ret.setInstanceIdNameItem(new IdNameItem(getOldDefaultInstanceId(), ""));
		}
		return ret;
	}
    
    protected boolean isDeleteMenuExists() {
    	
        if(this.isDefault()) {
            return false;
        } else {
            return true;
        }

    }
    
    public static String getBrowseSnapsMenu(int clientId, IContext context) {          
    	ClientsUtil clientUtil = ClientsUtil.getInstance(context);

    	if(clientUtil.isSnapBackupEnabled(clientId)) {
    		return BROWSE_SNAPS_DURING_BACKUP;
    	} else {
    		return null;
    	}
    }
    
    public boolean snapnotSupported(int appType, int clientId,IContext context) {
    	boolean snapnotSupported=false;
    	// Reports true only for Oracle, SAP or DB2 app types on a Windows client that is not
    	// version 10 or newer.
    	if(GUIMessage.isOracleAppType(appType) || GUIMessage.isSAPApptype(appType) ||  GUIMessage.isDB2AppType(appType))
    	{
    		ClientNode  clientNode = (ClientNode) ((ClientsNode)ClientsNode.instance(getContext())).getChildOfId(getClientId());
    		if(!ClientsUtil.getInstance(context).is10OrMoreRecentClient(clientId) &&
    			clientNode.isWindowsOS()) {
    			snapnotSupported=true;
    		}    
		}
    	
		return snapnotSupported;
    }
    
public static String getCloneEnvMenu(int clientId, IContext context) {
    	
    	ClientsUtil clientUtil = ClientsUtil.getInstance(context);
    	
    	// The clone menu appears only when clone snap backup is enabled and the client is version
    	// 10 or newer; null means no menu entry.
    	if(clientUtil.isSnapBackupEnabledClone(clientId) && clientUtil.is10OrMoreRecentClient(clientId)) {
    		return StringBank.CREATE_CLONE.getI18n();
    	}else {
    		return null;
    	}
    }

	public String getMigrateToCloudMenu(IContext context, int nAppTypeId, int nClientId) {
		return null;
	}
	
	protected String getBackupTaskString() {
		// App type 124 labels the task as a migration of all subclients instead of a backup.
		if (getAppTypeId() == 124) {
			return StringBank.MIGRATE_ALL_SUBCLIENTS_1.getI18n();
		}
		return StringBank.BACKUP_ALL_SUBCLIENTS.getI18n();
	}

}
