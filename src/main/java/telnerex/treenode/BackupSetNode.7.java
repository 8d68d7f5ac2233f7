package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.components.ArchivePrunAction;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.table.MyPopupMenu;
import telnerex.features.FeatureFactory;
import telnerex.ida.common.Utils;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.filerepl.VSABlockLevelReplicationMonitor;
import telnerex.ida.filerepl.VSAReplicationMonitor;
import telnerex.ida.fsdm.HSMInstanceNode;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.objectserver.Manage3dfsShareDialog;
import telnerex.ida.postgresql.PostgreSQLInstanceNode;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.schedule.admin.EraseDataAction;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import java.rmi.RemoteException;
import java.util.ArrayList;
import javax.swing.tree.TreeNode;

@SuppressWarnings("serial")
public class BackupSetNode extends CommNetTreeNode implements ObserverEx {

    protected int timeStamp = 0;
    protected VirtaulServerInstanceInfo vsInstanceInfo = null;
	private boolean onDemand;
    
    private boolean isFileArchivingSupported = false;
    public boolean isMiningSupported = false;
    private boolean bIndexingV2DiscoveredVMInstance = false;
    boolean isMarkedForDelete = false;
    
    @Override
	public String[] getPopupStrings() {
        if (RuntimeContext.isRightClickMenuOptionsRestricted()) {
            if (GUIMessage.isFileSystemIDA(getAppTypeId())) {
                ClientNode client = (ClientNode) ((ClientsNode) ClientsNode.instance(this.getContext()))
                        .getChildOfId(getClientId());
                // Entries set to null are part of the menu array on purpose, and the empty string
                // entry is kept or dropped independently of the items around it.
                String[] menuStr = {
                        StringBank.ALL_TASKS.getI18n() + "->",
                        (isOnDemand() || hasFlrReplicationSet()) ? null : ((client != null && client.isEdgeDriveClient()) ? null : getBackupTaskString()),
                        (isMarkedForDelete() || hasFlrReplicationSet()) ? null : "",
                        ((GUIMessage.isSAPApptype(getAppTypeId()) && !is90OrRecent()) ? null : ((client != null && client.isEdgeDriveClient()) ? null : StringBank.RESTORE.getI18n())),
                        !GUIMessage.isIndexFreeRestoreSupported(this.getContext(), getAppTypeId(), getClientId()) ? null : ((client != null && client.isEdgeDriveClient()) ? null : (GUIMessage.isDMA(getAppTypeId()) ? TreenodeStringBank.Recover_by_Jobs.getI18n() : StringBank.RESTORE_BY_JOB.getI18n())) };
                return menuStr;
            } else if (GUIMessage.isSharePointDoc(getAppTypeId())) {
                String[] menuStr = { StringBank.ALL_TASKS.getI18n() + "->",
                        StringBank.BACKUP_ALL_SUBCLIENTS.getI18n(), StringBank.FIND.getI18n() };
                return menuStr;
            }
        }
        
        // The grandparent is checked for null before the cast, so a detached node falls through to
        // the regular menu.
        if (this.getParent() != null && this.getParent().getParent() != null && this.getParent().getParent() instanceof ClientNode
                    && ((ClientNode) this.getParent().getParent()).isEdcDiscoveredClient()) {
            String[] edcMenu = { ("*" + StringBank.ALL_TASKS.getI18n() + "->"), "<-", StringBank.VIEW_1.getI18n() + "->",
                    Utilities.VIEW_BACKUP_HISTORY, Utilities.VIEW_RESTORE_HISTORY, Utilities.SCHEDULES, "<-", Utilities.PROPERTIES };
            return edcMenu;
        }
        // application type 600 only offers creating a new subclient
        if (this.getEntity() != null && this.getEntity().getApplicationId() == 600) {

            // The double-brace form makes an anonymous subclass of ArrayList; the list can hold a
            // null element when the set is marked for delete.
            ArrayList<String> l = new ArrayList<String>()
            {{
                add((isMarkedForDelete()) ? null : StringBank.NEW_SUBCLIENT.getI18n());
            }};

            String[] edcMenu = new String[l.size()];
            l.toArray(edcMenu);

            return edcMenu;
        }
        ArrayList<String> menuItems = Utils.getCombinedMenus(getAllTasksMenus(), getViewsMenu());
        ClientNode thisClientNode = (ClientNode) ((ClientsNode) ClientsNode.instance(this.getContext())).getChildOfId(getClientId());
        GenericEntity entity = new GenericEntity();
        entity.setClientId(this.getEntity().getClientId());
        entity.setApplicationId(this.getEntity().getApplicationId());
        entity.setInstanceId(this.getEntity().getInstanceId());
        CommNetTreeNode instanceNode = null;
        // Only when the app type is 106 is the instance node looked up, through the generic entity
        // built above; the assignment inside the condition keeps that node for the instanceof and
        // cast checks that follow.
        if( (this.getAppTypeId() == 106) && 
        	((instanceNode = ClientsNode.instance(this.getContext()).getTreeNodeOfAppIdItem(entity)) instanceof VSInstanceNode) 
        	&& ((VSInstanceNode)instanceNode).isIndexingV2DiscoveredClient()) {
        	
        	// Removing by string drops only the first matching entry; nothing changes when Restore
        	// is not in the list.
        	menuItems.remove(StringBank.RESTORE.getI18n());
        }        
        // The nested if has no braces of its own, so both removals below run only for app type 135
        // with DB agents hidden from the UI.
        if(this.getAppTypeId() == 135) 
        	if(!Utilities.isShowDBAgentsInUI()) {
        		menuItems.remove(StringBank.RESTORE.getI18n());
        		menuItems.remove(StringBank.NEW_SUBCLIENT.getI18n());
        }
        
        // Properties is added last, and only for a known client that is not an Edge Drive client;
        // an unknown client gets no Properties entry.
        if (thisClientNode != null && !thisClientNode.isEdgeDriveClient()) {
            menuItems.add(getPropertyMenu());
        }            
        return menuItems.toArray(new String[menuItems.size()]);
    }
    
    private static final String DO_YOU_WANT_TO_ERASE_ALL_MIGRATED_DATA_FOR_ALL_SUBCLIENTS_ =
                TreenodeStringBank.treenode_BackupSetNode_key19.getI18n();

	protected static String defaultString = Utilities.EXPLORE;
    
    /** TreeNode. ParentNode */
    protected CommNetTreeNode parentNode = null;
    
    /** Boolean value that tells whether this Node is offline. */
    protected boolean offline = false;

    /** Backup set properties flags. */
    protected int backupSetPropertiesFlag = 0;

    private IdNameItem  subclientPolicy;
    
    /**
     * Method getDefaultString().
     * 
     * @return String
     */
    public String getDefaultString() {
        return defaultString;
    }
    
    
    private boolean isVMWareBlockLevelReplicationAllowed() {
        boolean isVMWareBlockLevelReplicationEnabled = Utilities.isVMwareBlockLevelReplicationEnabled();
        if(!isVMWareBlockLevelReplicationEnabled)
            return false;
        
        if (this.bIndexingV2DiscoveredVMInstance) {
        	return false;
        }
        
        if (ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(this.getClientId())
        		&& GUIMessage.isVirtualServerIDA(getAppTypeId())) {
            // vsInstanceInfo is cached after the first successful remote fetch; later calls go
            // straight to the vendor check.
            if (vsInstanceInfo == null) {
                CvEntity entity = getEntity();
                // getEntity is changed in place here, with backup set and subclient ids cleared so
                // the lookup resolves to the instance node rather than to this set.
                entity.setBackupsetId(0);
                entity.setSubclientId(0);

                CommNetTreeNode obj = ((ClientsNode) ClientsNode.instance(getContext()))
                        .getTreeNodeOfAppIdItem(entity);

                // A vendor known on the tree node decides the result at once, so no remote
                // property call is made.
                if (obj != null && obj instanceof VSInstanceNode
                        && ((VSInstanceNode) obj).getInstanceVendor() != null) {
                    if(((VSInstanceNode) obj).getInstanceVendor() == VSVendor.VMW)
                        return true;
                    else
                        return false;
                }
                // A RemoteException is printed and swallowed, which leaves vsInstanceInfo null and
                // makes the method return false.
                try {
                    vsInstanceInfo = VMWIDAContext.getInstanceProperty(getEntity());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            if (vsInstanceInfo == null) {
                return false;
            }
            
            if (vsInstanceInfo.getVendor() == VSVendor.VMW) {
                return true;
            }
        }
        return false;
    }

    protected  String getCopyToString(){
        return StringBank.Copy_To.getI18n();
            
    }

    protected String getBlockReplicationString() {
        return  StringBank.VMWARE_BLOCK_LEVEL_REPLICATION_CONFIG.getI18n();
    }
    
    protected String getBlockReplicationMonitorString() {
        return StringBank.REPLICATION_MONITOR.getI18n() + MyPopupMenu.menuNameSeperator + StringBank.Block_Replication_Status.getI18n();
    }

    public void blockReplicationMonitorAction() {
        VSABlockLevelReplicationMonitor fe = new VSABlockLevelReplicationMonitor(this);
        FeatureFactory.getFactory().showFeature(fe.createFeature(), false);
    }

    protected boolean isReplicationConfigureSupported() {
        return isReplicationSupported();   
    }

    
    protected boolean is3dfsShareSupported() {
        ClientNode cn = getClientNode();
        
        // getClientNode is dereferenced without a null check, so this method expects the client
        // node to be present.
        if (cn.isEdgeDriveClient() || cn.isNFSObjectStoreClient()) {
            return false;
        }
        
        // A 3dfs share needs a V2 indexing client, a Unix file system or app type 33, and one of
        // the listed OS types. NAS is accepted only when the app type is not 13, and a Cassandra
        // client is accepted whatever its OS.
        if (Utilities.isV2IndexingClient(getContext(), cn.getId()) &&
            (GUIMessage.isUnixFileSystem(getAppTypeId()) || getAppTypeId() == 33) &&
            (GUIMessage.isWindowsOS(cn.getOSType()) || GUIMessage.isSolarisOS(cn.getOSType()) ||
                GUIMessage.isAixOS(cn.getOSType()) || (GUIMessage.isNasOS(cn.getOSType()) && (getAppTypeId() != 13)) ||
                GUIMessage.isLinuxOS(cn.getOSType()) || DistributedClientUtils.isCassandraClient(getContext(), cn.getId()))) {
            
            return true;
        }
        
        return false;
    }

    private void open3dfsShare() {
        // The entity is filled field by field and typed as BACKUPSET_ENTITY for the share dialog.
        BackupSetEntity entity = new BackupSetEntity();
        entity.setClientId(getClientId());
        entity.setInstanceId(getInstanceId());
        entity.setClientName(getClientName());
        entity.setApplicationId(getAppTypeId());
        entity.setAppName(getAppTypeName());
        entity.setBackupsetId(getBackupSetId());
        entity.setBackupsetName(getName());
        entity.set_type_(EntityType.BACKUPSET_ENTITY);

        Manage3dfsShareDialog dlg = new Manage3dfsShareDialog(getContext(), entity);
        dlg.showDialog();
    }
    
    protected boolean isReplicationSupported(){
        if (!Utilities.isVSAReplicationAllowed()) {
            return false;
        }
        if (!ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(this.getClientId())) {
            return false;
        }
        if (getAppTypeId() != 106) {
        	return false;
        }
        
        if (this.bIndexingV2DiscoveredVMInstance) {
        	return false;
        }
        // Same lookup order as the block level check: cached info first, then the instance tree
        // node, then a remote fetch.
        if (vsInstanceInfo == null) {
            CvEntity entity = getEntity();
            if (entity == null)
                return false;
            entity.setBackupsetId(0);
            entity.setSubclientId(0);


            CommNetTreeNode obj = ((ClientsNode) ClientsNode.instance(getContext()))
                    .getTreeNodeOfAppIdItem(entity);

            if (obj != null && obj instanceof VSInstanceNode
                    && ((VSInstanceNode) obj).getInstanceVendor() != null) {
                VSVendor tempVendor = ((VSInstanceNode) obj).getInstanceVendor();
                // The tree node path accepts Amazon when Amazon Livesync is enabled, but the
                // cached info path below does not list Amazon, so Amazon can give different
                // answers depending on which path runs.
                if (tempVendor == VSVendor.VMW
                        || (tempVendor == VSVendor.MICROSOFT && Utilities.isHypervLivesyncEnabled())
                        || tempVendor == VSVendor.AZURE
                        || tempVendor == VSVendor.AZURE_V2
                        || tempVendor == VSVendor.AZURE_STACK
                        || (tempVendor == VSVendor.AMAZON && Utilities.isAmazonLivesyncEnabled()))
                    return true;
                else
                    return false;
            }
            try {
                vsInstanceInfo = VMWIDAContext.getInstanceProperty(getEntity());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if (vsInstanceInfo == null) {
            return false;
        }
        
        // Hyper-V counts only when Hyper-V Livesync is enabled; VMware and the three Azure vendors
        // always count.
        if ((vsInstanceInfo.getVendor() == VSVendor.VMW)
                || (vsInstanceInfo.getVendor() == VSVendor.MICROSOFT && Utilities.isHypervLivesyncEnabled())
                || (vsInstanceInfo.getVendor() == VSVendor.AZURE)
                || (vsInstanceInfo.getVendor() == VSVendor.AZURE_V2)
                || (vsInstanceInfo.getVendor() == VSVendor.AZURE_STACK))
            return true;
        return false;
    }
    
    public boolean getCreatIndex() {
        ApplicationNode appNode = null;
        // The ApplicationNode is either the parent or, when an instance node sits between them,
        // the grandparent; any other tree shape fails the cast.
        if (this.getParent() instanceof ApplicationNode)
            appNode = (ApplicationNode) this.getParent();
        else
            appNode = (ApplicationNode) this.getParent().getParent();
        
        // On-demand backup sets never report index creation, whatever the application node says.
        if(isOnDemand()) {
        	return false;
        }
        return appNode.getCreatIndex();
    }
    
    public int getDomainId(){
        // Under HSM and PostgreSQL instance nodes the domain id is read from the grandparent
        // application node.
        if (this.getParent() instanceof HSMInstanceNode  || ((this.getParent()) instanceof PostgreSQLInstanceNode))
            return ((ApplicationNode) this.getParent().getParent()).getDomainId();
        return ((ApplicationNode) this.getParent()).getDomainId();
    }

    protected String getReplicationString() {
        return  StringBank.REPLICATION.getI18n();
    }
    
    protected String getReplicateVMString() {
        return  StringBank.REPLICATION_CONFIG.getI18n();
    }
    
    protected String getReplicationMonitorString() {
        return StringBank.REPLICATION_MONITOR.getI18n();
    }
    
    public void replicationMonitorAction() {
        VSAReplicationMonitor fe = new VSAReplicationMonitor(this);
        FeatureFactory.getFactory().showFeature(fe.createFeature(), false);
    }     
    
    /**
     * Method setIcon().
     */
    public void setIcon() {
    	// Starts as true, but ends as true only when there is a parent node on an 8.0 or newer
    	// SharePoint document client. An exception keeps whatever value was last assigned.
    	boolean bIsSPDocLibraryClient = true;
    	try {
    		CommNetTreeNode parentNode = getParentNode();
    		bIsSPDocLibraryClient = (parentNode != null);
    		if (bIsSPDocLibraryClient)  {
    			CvEntity entity = parentNode.getEntity();
    			if (entity != null) {
    				bIsSPDocLibraryClient = ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(entity.getClientId());
    				// The &= keeps true only if both the version check and the SharePoint document
    				// app type hold.
    				bIsSPDocLibraryClient &= GUIMessage.isSharePointDoc(entity.getApplicationId());
    			}
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}

        // Icon priority: SharePoint document first, then marked-for-delete (offline icons), then
        // normal; on-demand sets get their own icon within each of the last two.
        if (bIsSPDocLibraryClient) {
        	if (super.isMarkedForDelete()) 
        		super.setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_document_backupsets_uninstalled"));
        	else
        		super.setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_document")); 
        } else if (super.isMarkedForDelete()) {
        	if( isOnDemand() ) {
				super.setTreeIcon(ImageManager.getInstance().getIcon("onDemandOfflineBackupSetIcon"));
			} else {
				super.setTreeIcon(ImageManager.getInstance()
						.getIcon(isFileArchivingSupported() ? "archiveSetNodeOfflineIcon" : "backupSetNodeOfflineIcon"));
			}
        } else {
			if( isOnDemand() ) {
				super.setTreeIcon(ImageManager.getInstance().getIcon("onDemandBackupSetIcon"));
			} else {
				super.setTreeIcon(ImageManager.getInstance()
						.getIcon(isFileArchivingSupported() ? "archiveSetNodeIcon" : "backupSetNodeIcon"));
			}
        }
    }

    /**
     * Method setMarkedForDelete
     * 
     * @param markedForDelete boolean
     */
    @Override
	public void setMarkedForDelete(boolean markedForDelete) {
        super.setMarkedForDelete(markedForDelete);
        // The icon depends on the delete mark, so it is refreshed each time the mark changes.
        this.setIcon();
    }
    
    /**
     * Sets whether this node is offline and passes the state on to its subclients.
     * 
     * @param offline
     *            Boolean value that tells whether this Node is offline.
     */
    public void setOffline(boolean offline) {
        this.offline = offline;
        this.setIcon();

        // The offline state is also passed down to the children so the subclient nodes stay in
        // step with this set.
        setChildrenOffline(offline);
    }

    /**
     * Sets the offline state of every child subclient node.
     * 
     * @param offline
     *            Boolean value that tells whether the children are offline.
     */
    public void setChildrenOffline(boolean offline) {
        for (int i = 0; i < super.getChildCount(); i++) {
            TreeNode node = super.getChildAt(i);
            if (node instanceof SubClientNode)
                ((SubClientNode) node).setOffline(offline);
        }
    }

    /**
     * Method add.
     * 
     * @param node
     *            CommNetTreeNode.
     */
    @Override
    public void add(CommNetTreeNode node) {
        super.add(node);
        // A subclient added later takes this set's current offline state.
        if (node instanceof SubClientNode) {
            ((SubClientNode) node).setOffline(offline);
        }
    }
    
    public void executeNewActionInNewThread()
    {
    	// Each action runs on the shared thread pool, so the caller returns before the action
    	// starts or finishes.
    	ThreadPoolManager.runJobInSharedInstance(new Runnable(){
    		@Override
			public void run()
    		{
    			newAction();
    		}
    	});
    }
    
    public void executeNewOnDemandActionInNewThread()
    {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable(){
    		@Override
			public void run()
    		{
    			newOnDemandAction();
    		}
    	});
    }
    
    public void executeNewSmartCopyActionInNewThread()
    {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable(){
    		@Override
			public void run()
    		{
    			newSmartCopyAction();
    		}
    	});
    }
    

    public void executeNewDDBActionInNewThread()
    {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable(){
    		@Override
			public void run()
    		{
    			newDDBAction();
    		}
    	});
    }

    public void executeNewDBArchiveSubclientActionInNewThread()
    {
        ThreadPoolManager.runJobInSharedInstance(new Runnable(){
            @Override
            public void run()
            {
                createDBArchiveSubclientAction();
            }
        });
    }

    
    public void executePropertyActionInNewThread()
    {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable(){
    		@Override
			public void run()
    		{
    			propertyAction();
    		}
    	});
    }

    protected void openMigrateToCloudWizard(){

    }
    
    /**
     * @return the subclientPolicy
     */
    public IdNameItem getSubclientPolicy() {
        return subclientPolicy;
    }
    /**
     * @param subclientPolicy the subclientPolicy to set
     */
    public void setSubclientPolicy(IdNameItem subclientPolicy) {
        this.subclientPolicy = subclientPolicy;
    }
    
    public boolean hasSubclientPolicy(){
    	// A policy counts only when it is set and has a positive id; an id of 0 or less means
    	// none.
    	return this.subclientPolicy != null && this.subclientPolicy.getId() > 0;
    }

    public boolean hasUserDefinedSubclients() {
        // Logical children are scanned, and the first non-default subclient ends the loop.
        for(int i = 0; i < this.getLogicalChildCount(); i++) {
            CommNetTreeNode nd = this.getLogicalChildAt(i);
            if(nd instanceof SubClientNode) {
                if(!((SubClientNode)nd).isDefault()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isOnDemand() {
        return onDemand;
    }

    
    public boolean isMiningSupported() {
        return isMiningSupported;
    }
    
    public void setMiningSupported(boolean isMiningSupported) {
        this.isMiningSupported = isMiningSupported;
    }


	public boolean isSystemDataPre70() {
		// Clients older than 7.0 always count as pre-7.0 system data, as do NetWare, Linux and NDS
		// file systems; otherwise the flag bit decides.
		if(!ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(this.getClientId()))
			return true;
		// Bit 0x20 of backupSetPropertiesFlag; e.g. a flag of 0x21 has it set and gives true,
		// while 0x01 gives false.
		int SYSTEMDATA_PRE4_70 = 0x00000020;
		if(isNetWareorLinuxorNDSFS(this.getAppTypeId()))
			return true;
		else
			return ((this.backupSetPropertiesFlag & SYSTEMDATA_PRE4_70) > 0);
	}

    /**
     * @param onDemand the onDemand to set
     */
    public void setOnDemand(boolean onDemand) {
        this.onDemand = onDemand;
    }

    protected void prunData(){
    	int ans = Utilities.showYesNoMessage(DO_YOU_WANT_TO_ERASE_ALL_MIGRATED_DATA_FOR_ALL_SUBCLIENTS_, StringBank.ERASE_ALL_MIGRATED_DATA.getI18n(), 3);
    	// Only a first-button answer of 0 runs the erase; the scheduler preference then picks the
    	// old ArchivePrunAction path or EraseDataAction.
    	if(ans == 0){
        	if (UserPreferences.instance().isOldScheduler()) {
            	ArchivePrunAction action = new ArchivePrunAction(getContext());
            	action.performAction(this);
        	}
        	else {
        		// A null event is passed because the action is started directly rather than from a
        		// menu event.
        		new EraseDataAction(this).actionPerformed(null);
        	}
    	}
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
