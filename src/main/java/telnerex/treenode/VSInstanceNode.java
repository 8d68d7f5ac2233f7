/*
 * Represents one virtual-server instance as a tree node: it loads the node's backup sets, and
 * optionally a vCenter child, from the server, and offers a vendor-dependent popup menu.
 * loadFromServer clears the children and checks once whether the instance has a parent VM
 * instance. It then fetches the instance properties into prop if they are absent and requests the
 * backup-set list with this node as observer, so update receives the reply later. Menu building,
 * vendor checks and the history actions share the cached prop, and whichever method needs it first
 * fetches it. getPopupStrings builds the menu labels and menuAction dispatches on the same
 * translated strings, so the two must stay in step.
 */
package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.client.ClientStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.dialog.Dialog2StringBank;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.NewBackupSetDialog;
import telnerex.features.FeatureFactory;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.ida.filerepl.VSABlockLevelReplicationConfigureFilter;
import telnerex.ida.filerepl.VSABlockLevelReplicationMonitor;
import telnerex.ida.filerepl.VSAReplicationMonitor;
import telnerex.ida.idas.vmw.VCenterTreeNode;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.idas.vmw.VSApplicationNode;
import telnerex.ida.idas.vmw.VSEntity;
import telnerex.ida.idas.vmw.VSInstancePropertyDialog;
import telnerex.jobmanager.BackupJobHistoryFilterDialog;
import telnerex.jobmanager.RestoreJobHistoryFilterDialog;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GalaxyRelease;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.msgs.QSMGui.VSTreeReq;
import telnerex.msgs.QSMGui.VSTreeResp;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.newreports.util.ReportsLogger;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;

import java.io.IOException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Observable;
import java.util.logging.Level;

/**
 * Receives server replies through ObserverEx. The entity built in the constructor carries only the
 * instance id and name, while the full instance entity comes from getEntity.
 */
public class VSInstanceNode extends CommNetTreeNode implements ObserverEx{  
    /**
     * Local copy of the deletion flag, kept in step by setMarkedForDelete. update hands it to the
     * temporary application node that parses backup sets.
     */
    private boolean isMarkedForDelete = false;
    /**
     * Menu label matched in menuAction. It is resolved once, when the class is initialised, so it
     * holds the text of the language in effect at that time.
     */
    protected static String MI_NEW_ONDEMAND_MIGRATION_SET = TreenodeStringBank.New_On_Demand_Archive_Set.getI18n();
    /**
     * Cached instance properties. The field stays null until loadFromServer, getPopupStrings,
     * isReplicationSupported or isVMWareBlockLevelReplicationAllowed fills it, and stays null if
     * the remote call throws, so readers test for null.
     */
    private VirtaulServerInstanceInfo prop = null;
    /**
     * Holds this node's id and name as set at construction; menuAction takes the name and id for
     * the refresh-discovery calls from here.
     */
    private VSEntity entity;
    /**
     * The parent-VM check runs once per node. After the first loadFromServer its result is kept,
     * even though the children are reloaded each time.
     */
    private boolean dummyVMInstanceCheckPerformed = false;
    /**
     * True when a parent VM instance entity was found. It cuts the popup menu down to the view
     * group and properties, and isIndexingV2DiscoveredClient reports it.
     */
    private boolean isDummyVMInstance = false;
    
    /**
     * Adds one column, the backup-set name, with the node name as its value, and seeds entity with
     * the id and display string once super has set them.
     */
    public VSInstanceNode(IContext context, int id, String name) {
        super(context, id, name, true);
        columnNames.add(StringBank.BACKUP_SET_NAME.getI18n());
        properties.add(name);
        this.entity = new VSEntity();
        this.entity.setInstanceId(getId());         
        this.entity.setInstanceName(toString());     
    }
    
    @Override //overriding th eparent method
    public void setMarkedForDelete(boolean markForDelete) {
        // The parent is updated before the local flag, and the tree icon switches between the
        // offline and the normal instance icon.
        super.setMarkedForDelete(markForDelete);
        isMarkedForDelete = markForDelete;
        if(isMarkedForDelete) { 
            setTreeIcon(ImageManager.getInstance().getIcon("sqlInstanceOfflineIcon"));
        } else {
            setTreeIcon(ImageManager.getInstance().getIcon("sqlInstanceIcon"));
        }
    }
    
    /**
     * Defaults to true. Only AZURE, AZURE_V2, AZURE_STACK and ORACLE_CLOUD_INFRASTRUCTURE are
     * gated by a feature switch, and an unknown vendor (prop not loaded yet) counts as supported.
     */
    private boolean isBackupSupported() {
        VSVendor vendor = getInstanceVendor();
        boolean backupEnabled = true;
        if (vendor != null) {
            switch (vendor) {
            case AZURE:
            case AZURE_V2:
            case AZURE_STACK:
                backupEnabled = Utilities.isVSAAzureEnabled();
                break;
            case ORACLE_CLOUD_INFRASTRUCTURE:
                backupEnabled = Utilities.isVSAOracleCloudInfrastructureEnabled();
                break;
            }
        }
        return backupEnabled;
    }

    /**
     * Needs all three: a VSApplicationNode parent, an operation-manager license, and a known
     * client whose version id is at least the REL_9_0 enum value. A missing data service or client
     * gives false.
     */
    private boolean isSRMSupported() {
        if (!(getParent() instanceof VSApplicationNode)) return false;
        
        if (!(LicenseType.instance(getContext()).isOperationManagerLicensed())) return false; 
        
        IDataService dataService = DataService.getInstance(getContext()).getDataService(); 
        if (dataService != null) {
            IClient client = dataService.getClient(((VSApplicationNode)getParent()).getEntity().getClientId()); 
            if (client != null && client.getVersionId() >=  GalaxyRelease.REL_9_0.getEnumValue()) {
                return true; 
            }
        }
        return false; 
    }
    
    /**
     * Defaults to true, including when the parent is not a VSApplicationNode, the data service is
     * missing or the parent has no entity. It returns false only for a virtual-server discovered
     * client that the indexing check on this node's entity also flags.
     */
    private boolean isNewBackupSetSupported() {
        if (!(getParent() instanceof VSApplicationNode)) return true;
        
        IDataService dataService = DataService.getInstance(getContext()).getDataService(); 
        if (dataService != null) {
            VSApplicationNode p = (VSApplicationNode)getParent();
            if (p.getEntity() == null) return true;
            IClient client = dataService.getClient(p.getEntity().getClientId()); 
            if (client != null && client.isVirtualServerDiscoveredClient()) {
                if (Utilities.isIndexingV2DiscoveredClient(getEntity(), getContext())) return false; 
            }
        }
        return true; 
    }
    
    public VSEntity getVSEntity() {
        return entity; 
    }
    
    /**
     * Returns null until prop is loaded; isBackupSupported then treats the vendor as unknown and
     * allows backup.
     */
    public VSVendor getInstanceVendor() {
        if (prop == null) return null; 
        return prop.getVendor();
    }
    
    /**
     * Called with the reply iterator for requests this node sent as observer; arg is cast to
     * GUIMessageIterator without a check.
     */
    public void update(Observable o, Object arg) {
        GUIMessageIterator iterator = (GUIMessageIterator)arg;
        // response messages are handled separately
        if(iterator.getSubType() == 1024) {
            handleResponseReturn(iterator);
            return;
        }
        // Type 8 only finishes a load: the children are sorted, the lock is released and all
        // explorers are told to refresh. Type 9 carries the backup-set data.
        switch(iterator.getType()) {
            case 8:{

                sortChildren();
                releaseLock();
                notifyAllExplorers(-1);
                break;
            }
            case 9: {
                // The reply is parsed by a temporary TTApplicationNode attached to this instance's
                // client node, and each child it builds is then added under this node. When backup
                // is unsupported the data is not read and the node stays empty.
                if (isBackupSupported()) {
                    CvEntity instanceEntity = getEntity(); 
                    TTApplicationNode applicationnode = new TTApplicationNode(getContext(), instanceEntity.getAppTypeIdNameItem().getName(), instanceEntity.getApplicationId());
                    ClientsNode clientsNode = ClientsNode.instance(getContext());
                    applicationnode.setParent(clientsNode.getClientForId(instanceEntity.getClientId()));
                    // The deletion flag is set before update, so it is already in place while the
                    // reply is parsed.
                    applicationnode.setMarkedForDeletion(isMarkedForDelete);
                    applicationnode.update(o, arg);
                    applicationnode.setVirgin(false);
                    for (CommNetTreeNode n : applicationnode.getChildrens()) {
                        this.add(n);
                    }
                }
                break;
            }
            default:
                break;
        }    
        
    }

    /**
     * Adds a single VCenterTreeNode only when the parent is a VSApplicationNode, the
     * operation-manager license is present and the parent's isSRMDCEnabled check passes. The
     * request is sent synchronously, unlike the backup-set load.
     */
    private void loadVCenterNodes() {
        if (!(getParent() instanceof VSApplicationNode)) return ;
        if (!(LicenseType.instance(getContext()).isOperationManagerLicensed())) return ;
        VSApplicationNode p = (VSApplicationNode) getParent(); 
        if (!(p.isSRMDCEnabled())) return; 
        
        VSTreeReq req = new VSTreeReq();
        req.setInstanceId(getId());
        ArrayList<String> errorMessageList = new ArrayList<String>();
        // If any error text was collected, a warning is logged with all messages joined by spaces,
        // and the method returns without adding a node.
        Object result = XMLServerObject.getInstance(getContext()).sendRequestAndHandleError(req, null, errorMessageList);
        
        String vCenterName = "";
        if (!errorMessageList.isEmpty()) {
            StringBuilder str = new StringBuilder();
            for (String msg : errorMessageList) {
                str.append(msg);
                str.append(" ");
            }
            ReportsLogger.log(Level.WARNING, "Failed to retrieve VSTree of [" + getId() + " , " + toString() + "]. Error message: " + str.toString());
            return;
        }
        if (result instanceof VSTreeResp) {
            vCenterName = ((VSTreeResp)result).getVCenter(); 
        }
        // An empty name, which includes a reply of another type, adds nothing. The value "-1"
        // makes the child reuse this instance's display name: a reply of "-1" for instance "vs1"
        // gives a vCenter node named "vs1".
        if (vCenterName.length() > 0) {
            addSorted(new VCenterTreeNode(getContext(), getId(), (vCenterName.equals("-1") ? toString() : vCenterName)), true);
            notifyAllExplorers(-1);
        }
    }
    /**
     * The children are cleared before the asynchronous backup-set request, so the node shows no
     * children until update handles the reply.
     */
    public void loadFromServer() {
        removeAllChildren();
        
        CvEntity instanceEntity = getEntity();
        // The parent-VM lookup runs only on the first load; a null result leaves isDummyVMInstance
        // false.
        if (! dummyVMInstanceCheckPerformed) {
            CvEntity vmEntity = Utilities.getParentVMinstanceEntity(instanceEntity);
            if (vmEntity != null) {
                isDummyVMInstance = true; 
            }
            dummyVMInstanceCheckPerformed = true; 
        }

        // A RemoteException is only printed and prop stays null, so the next method that finds it
        // null tries again.
        if (prop == null) {
            try {
                prop = VMWIDAContext.getInstanceProperty(getEntity());
            } catch (RemoteException e) {
                 e.printStackTrace();
            }
        }
        
        // This node is passed as observer, so the backup-set reply arrives in update.
        CommCellRuntimeContext.instance(getContext()).getGUIServer().getBackupSetList(0, 0, instanceEntity.getClientId(), instanceEntity.getApplicationId(), instanceEntity.getInstanceId(), this);
    }
    
    /**
     * Returns the result of the parent-VM check done in loadFromServer, and false until that check
     * has run.
     */
    public boolean isIndexingV2DiscoveredClient() {
        return isDummyVMInstance; 
    }

    /**
     * Reads only type 9 replies. For each item of type 2051, an id of 0 shows the item's name as
     * an error, and gumRefresh runs for every such item whether it failed or not. Other items are
     * discarded, and an IOException stops reading after printing its trace.
     */
    private void handleResponseReturn(GUIMessageIterator iterator) {
        switch(iterator.getType()) {
        case 9: 
            try {
                while(iterator.next()) {
                    if(iterator.getItemType() == 2051){
                        IdNameItem result = iterator.getIdNameItem();
                        if(result.getId() == 0)
                            Utilities.showErrorMessage(result.getName());
                        gumRefresh();
                    } else {
                        iterator.discard();
                    }
                }
            } catch (IOException e) {
                 e.printStackTrace();
            }
        }
    }
    
    /**
     * Each array pairs an entry ending in "->" with a later "<-", and uses null wherever a
     * condition turns an entry off.
     */
    public String[] getPopupStrings() {
        // A special user gets only the browse entry, returned before any property fetch.
        if (GUIMessage.isSpecialUser()) {
            String [] bkStrings =  {
                    StringBank.BROWSE_BACKUP_DATA.getI18n(),
            };
             return bkStrings;
        }
        // Here prop comes from the application property, not the instance property the other
        // loaders use. A RemoteException leaves prop null, and then no refresh entry is offered.
        if (prop == null) {
            try {
                prop = VMWIDAContext.getApplicationProperty(getEntity()).getVirtualServerInfo();
            } catch (RemoteException e) {
                 e.printStackTrace();
            }
        }
    
        // A node with a parent VM instance gets only the view group and properties; the schedules
        // entry is dropped while the node is marked for delete.
        if (this.isDummyVMInstance) {
            String [] bkStrings =  {
                    StringBank.VIEW_1.getI18n() + "->",
                    Utilities.VIEW_BACKUP_HISTORY,
                    Utilities.VIEW_RESTORE_HISTORY,
                    this.isMarkedForDelete()? null: StringBank.VIEW_SCHEDULES.getI18n(),                      
                    "<-",
                    StringBank.PROPERTIES.getI18n()
            };
             return bkStrings;
        }
        
        String refreshString = null;
        
        // The refresh label depends on the vendor. REDHAT gets the datacenter label only when the
        // console setting bEnableRedHatLivemount is true (default false). Any other vendor, or a
        // null prop, leaves the label null.
        if (prop != null && prop.getVendor() == VSVendor.AMAZON) {
            refreshString = DialogStringBank.RefreshAmazonRegions.getI18n(); 
        } else if (prop != null && prop.getVendor() == VSVendor.AZURE) {
            refreshString = DialogStringBank.RefreshAzureDatacenters.getI18n();
        } else if (prop != null && prop.getVendor() == VSVendor.AZURE_V2) {
            refreshString = DialogStringBank.RefreshAzureRMDatacenters.getI18n();
        } else if (prop != null && prop.getVendor() == VSVendor.AZURE_STACK) {
            refreshString = Dialog2StringBank.RefreshAzurStackDatacenters.getI18n();
        } else if (prop != null && prop.getVendor() == VSVendor.MICROSOFT ) {
            refreshString = DialogStringBank.RefreshHyperVHosts.getI18n();
        } else if (prop != null && prop.getVendor() == VSVendor.ORACLE_CLOUD) {
            refreshString = DialogStringBank.Refresh_Oracle_Cloud.getI18n();
        } else if (prop != null && prop.getVendor() == VSVendor.DOCKER) {
            refreshString = DialogStringBank.Refresh_Docker.getI18n();  
        } else if (prop != null && (prop.getVendor() == VSVendor.VMW || 
                (Boolean)Utilities.getConsoleSettingKeyValue("bEnableRedHatLivemount", Boolean.valueOf(false)) && 
                prop.getVendor() == VSVendor.REDHAT)) {
            refreshString = DialogStringBank.RefreshDatacenters.getI18n();
        }
        // Both checks may fetch prop themselves and query the client's version.
        boolean replicationAllowed = isReplicationSupported();
        boolean blockReplicationAllowed = isVMWareBlockLevelReplicationAllowed();
        
        // Without backup support the menu keeps all tasks, refresh, the replication entries and
        // properties, but drops new backup set, delete and the whole view group.
        if (!isBackupSupported()) {
            String [] bkStrings =  {
                    StringBank.ALL_TASKS.getI18n() + "->",
                    (isMarkedForDelete())? null:(isSRMSupported() ? StringBank.BACKUP_DEFAULT_BACKUP_SET.getI18n() : null),
                    refreshString,
                    "<-",
                    replicationAllowed ? getReplicationMonitorString() : null,
                    blockReplicationAllowed ?getBlockReplicationString()+"->" : null,
                    blockReplicationAllowed ? getBlockReplicationMonitorString():null,
                    blockReplicationAllowed ? "" : null,
                    blockReplicationAllowed ? getBlockReplicationInstallUpgradeFilterString(): null,
                    blockReplicationAllowed ? getBlockReplicationUninstallFilterString() : null,
                    blockReplicationAllowed ? "<-" : null,
                    StringBank.PROPERTIES.getI18n()
            };
         return bkStrings;
        }
    
        // Full menu. The default-backup-set entry needs SRM support and an unmarked node, new
        // backup set needs isNewBackupSetSupported, and here the live-sync monitor follows the
        // block-replication group, unlike in the reduced menu.
        String [] allStrings =  {
                StringBank.ALL_TASKS.getI18n() + "->",
                (isMarkedForDelete())? null:(isSRMSupported() ? StringBank.BACKUP_DEFAULT_BACKUP_SET.getI18n() : null),
                isNewBackupSetSupported() ? StringBank.NEW_BACKUP_SET.getI18n() : null,                
                StringBank.DELETE.getI18n(),
                refreshString,
                "<-",
                StringBank.VIEW_1.getI18n() + "->",
                Utilities.VIEW_BACKUP_HISTORY,
                Utilities.VIEW_RESTORE_HISTORY,
                this.isMarkedForDelete()? null: StringBank.VIEW_SCHEDULES.getI18n(),
                "<-",
                blockReplicationAllowed ?getBlockReplicationString()+"->" : null,
                blockReplicationAllowed ? getBlockReplicationMonitorString():null,
                blockReplicationAllowed ? "" : null,
                blockReplicationAllowed ? getBlockReplicationInstallUpgradeFilterString(): null,
                blockReplicationAllowed ? getBlockReplicationUninstallFilterString() : null,
                blockReplicationAllowed ? "<-" : null,
                replicationAllowed ? getReplicationMonitorString() : null,
                StringBank.PROPERTIES.getI18n()
        };
        return allStrings;    
    }
        
    /**
     * Matches the event against the same translated labels getPopupStrings built. Unmatched events
     * fall through to the parent's menuAction, so a label shared with the parent is caught by the
     * first branch that matches here.
     */
    public void menuAction(String event) { 
        // Any exception raised while opening the dialog is shown as an error with its message
        // instead of being propagated.
        if(event.equals(StringBank.PROPERTIES.getI18n())) {
             try {
                    propertyAction();
                } catch(Exception e) {
                    Utilities.showErrorMessage(e.getMessage(), TreenodeStringBank.Error_while_launching_dialog.getI18n());
             }
        } else if (event.equals(StringBank.NEW_BACKUP_SET.getI18n())) {
            // Creates a placeholder BackupSetNode under this node with an empty name and id -1;
            // the dialog opens only if that node's lock is obtained.
            BackupSetNode al =  newBackupSetNode(getContext(), "", -1, this);
            if(al.getLock()){
                new NewBackupSetDialog(al).setVisible(true);
            }
            
        } else if(event.equals(StringBank.BROWSE.getI18n())) {
            browseAction();
        } else if(event.equals(StringBank.DELETE.getI18n())) {
            deleteAction();
        } else if(event.equals(StringBank.VIEW_BACKUP_HISTORY.getI18n())) {
            // For the GOOGLE_CLOUD vendor the history views are blocked with an info message
            // unless the operation switch is on; a null prop lets them through.
            if(prop != null && prop.getVendor() == VSVendor.GOOGLE_CLOUD && !Utilities.isGoogleCloudOperationEnabled()){
                Utilities.showInfoMessage(ClientStringBank.Google_Cloud_Warning.getI18n());
                return;
            }
            viewBackupHistoryAction();
        } else if(event.equals(StringBank.VIEW_RESTORE_HISTORY.getI18n())) {
            if(prop != null && prop.getVendor() == VSVendor.GOOGLE_CLOUD && !Utilities.isGoogleCloudOperationEnabled()){
                Utilities.showInfoMessage(ClientStringBank.Google_Cloud_Warning.getI18n());
                return;
            }
            viewRestoreHistoryAction();
        }else if(event.equals(MI_NEW_ONDEMAND_MIGRATION_SET)){
            actionNewOnDemandBackupSet();            
        } else if(event.equals(Utilities.CLEANCLIENT)) {
            cleanClient();
        } else if(event.equals(Utilities.RECONFIGURE)) {
            reconfigureClient();
        } else if (event.equals(DialogStringBank.RefreshHyperVHosts.getI18n()) || event.equals(DialogStringBank.RefreshDatacenters.getI18n()))  {
            VirtaulServerInstanceInfo prop = null;
            try {
                prop = VMWIDAContext.getApplicationProperty(getEntity()).getVirtualServerInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if(prop!=null) {
                ApplicationNode.discoverVMTemplatesAction(false, entity.getInstanceName(), entity.getInstanceId(),  getContext(), null, prop.getVendor());
            }
        } else if (event.equals(DialogStringBank.RefreshAmazonRegions.getI18n())) {
            // The remaining refresh labels each pass the fixed vendor that matches the label
            // getPopupStrings chose, with the id and name stored in entity.
            ApplicationNode.discoverVMTemplatesAction(false, entity.getInstanceName(), entity.getInstanceId(),  getContext(), null, VSVendor.AMAZON);
        } else if (event.equals(DialogStringBank.RefreshAzureDatacenters.getI18n()))  {
            ApplicationNode.discoverVMTemplatesAction(false, entity.getInstanceName(), entity.getInstanceId(),  getContext(), null, VSVendor.AZURE);
        } else if (event.equals(DialogStringBank.RefreshAzureRMDatacenters.getI18n()))  {
            ApplicationNode.discoverVMTemplatesAction(false, entity.getInstanceName(), entity.getInstanceId(),  getContext(), null ,VSVendor.AZURE_V2);
        } else if (event.equals(Dialog2StringBank.RefreshAzurStackDatacenters.getI18n()))  {
            ApplicationNode.discoverVMTemplatesAction(false, entity.getInstanceName(), entity.getInstanceId(),  getContext(), null ,VSVendor.AZURE_STACK);
        } else if (event.equals(DialogStringBank.Refresh_Oracle_Cloud.getI18n()))  {
            ApplicationNode.discoverVMTemplatesAction(false, entity.getInstanceName(), entity.getInstanceId(),  getContext(), null ,VSVendor.ORACLE_CLOUD);
        } else if (event.equals(DialogStringBank.Refresh_Docker.getI18n()))  {
            ApplicationNode.discoverVMTemplatesAction(false, entity.getInstanceName(), entity.getInstanceId(),  getContext(), null ,VSVendor.DOCKER);
        }else if (event.equals(getReplicationMonitorString())) {
            replicationMonitorAction(); 
        } else if (event.equals(getBlockReplicationMonitorString())) {
            blockReplicationMonitoraction(); 
        } else if(event.equals(getBlockReplicationUninstallFilterString()) || event.equals(getBlockReplicationInstallUpgradeFilterString())) {
            blockReplicationConfigureFilterAction(event);
        }else  {
            super.menuAction(event);
        }
       
    }
    
    /**
     * Needs the global replication switch and a client that is10OrMoreRecentClient accepts before
     * prop is loaded. Only the VMW vendor qualifies, and a failed fetch returns false.
     */
    protected boolean isReplicationSupported() {
        if (!Utilities.isVSAReplicationAllowed() || !ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getEntity().getClientId())) return false;
        
        if (prop == null) {
            try {
                prop = VMWIDAContext.getInstanceProperty(getEntity());
            } catch (RemoteException e) {
                 e.printStackTrace();
            }
        }
        if (prop != null && prop.getVendor() == VSVendor.VMW ) return true;
        return false;
    }    
    
    
    /**
     * Follows the same pattern, but checks is11OrMoreRecentClient and a virtual-server application
     * id first; only VMW qualifies.
     */
    private boolean isVMWareBlockLevelReplicationAllowed(){
       if (!ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(getEntity().getClientId())) return false;
       if(!GUIMessage.isVirtualServerIDA(getEntity().getApplicationId())) return false;
        if (prop == null) {
            try {
                prop = VMWIDAContext.getInstanceProperty(getEntity());
            } catch (RemoteException e) {
                 e.printStackTrace();
            }
        }
        
       if (prop == null) return false;
       if(prop.getVendor() == VSVendor.VMW) return true;
       return false;        
    }
    
    /**
     * These label getters serve both menu building and event matching. A subclass that overrides
     * one changes the menu entry and the dispatch together.
     */
    protected String getBlockReplicationMonitorString() {
        return StringBank.Block_Replication_Monitor1.getI18n();
    }
    
    protected String getBlockReplicationString() {
        return StringBank.VMWARE_BLOCK_LEVEL_REPLICATION_CONFIG.getI18n();
    }
    
    protected String getBlockReplicationInstallUpgradeFilterString() {
        return StringBank.Block_Replication_Install_Upgrade_Filter.getI18n();
    }
    
    protected String getBlockReplicationUninstallFilterString() {
        return StringBank.Block_Replication_Uninstall_Filter.getI18n();
    }
    
    
    /**
     * Opens the block-level replication monitor for this node through the feature factory.
     */
    public void blockReplicationMonitoraction() {
        VSABlockLevelReplicationMonitor _repp = new VSABlockLevelReplicationMonitor(this); 
        FeatureFactory.getFactory().showFeature(_repp.createFeature(), false);
    }
    
    /**
     * The chosen label, install/upgrade or uninstall, is handed to the filter, so one class serves
     * both menu entries.
     */
    public void blockReplicationConfigureFilterAction(String event) {
        VSABlockLevelReplicationConfigureFilter blockRepFilter = new VSABlockLevelReplicationConfigureFilter(event,getEntity(),getContext(),this);
       blockRepFilter.initUI(); 
    }
    
    
    protected String getReplicationMonitorString() {
        return StringBank.LIVE_SYNC_MONITOR.getI18n();
    }
    
    protected String getReplicationString() {
        return StringBank.REPLICATION.getI18n();
    }
    
    
    public void replicationMonitorAction() {
        VSAReplicationMonitor _repp = new VSAReplicationMonitor(this); 
        FeatureFactory.getFactory().showFeature(_repp.createFeature(), false);
    }

    /**
     * Sends an instance-control request for this instance's client, app type and instance, with
     * this node as observer, so the reply is handled in update.
     */
    public void cleanClient() {
        CvEntity instanceEntity = getEntity(); 
        // 49: clean client operation
        CommCellRuntimeContext.instance(getContext()).getGUIServer().instanceControl(instanceEntity.getClientIdNameItem(), instanceEntity.getAppTypeIdNameItem(), instanceEntity.getInstanceIdNameItem(), 49, this);
    }

    public void reconfigureClient() {
        CvEntity instanceEntity = getEntity(); 
        // 48: reconfigure client operation
        CommCellRuntimeContext.instance(getContext()).getGUIServer().instanceControl(instanceEntity.getClientIdNameItem(), instanceEntity.getAppTypeIdNameItem(), instanceEntity.getInstanceIdNameItem(), 48, this);
    }
    
    /**
     * Factory hook that lets subclasses supply their own backup-set node type for both new-set
     * actions.
     */
    protected BackupSetNode newBackupSetNode(IContext context, String in_appName, int in_appId, CommNetTreeNode parent) {
        return new BackupSetNode(context, in_appName, in_appId, parent);
    }
    
    /**
     * Same flow as the new backup set menu entry, except the node is marked on-demand before the
     * dialog opens.
     */
    protected void actionNewOnDemandBackupSet(){ 
        BackupSetNode  al = newBackupSetNode(getContext(), "", -1, this);
        al.setOnDemand(true);
        if(al.getLock()){
            new NewBackupSetDialog(al).setVisible(true);
        }
    }   
    
    /**
     * Builds the dialog on a shared pool thread instead of the calling thread.
     */
    protected void viewRestoreHistoryAction() {
        ThreadPoolManager.runJobInSharedInstance(new Runnable(){
            public void run() {
                viewRestoreHistoryActionInNewThread(); 
            }
        });
        
    }
    
    /**
     * Restore history is scoped to this instance's client, application and instance ids.
     */
    protected void viewRestoreHistoryActionInNewThread() {
        CvEntity instanceEntity = getEntity(); 
        RestoreJobHistoryFilterDialog dlg = new RestoreJobHistoryFilterDialog(this, instanceEntity.getClientId(), instanceEntity.getApplicationId(), instanceEntity.getInstanceId(), 0, 0);
        dlg.setVisible(true);
    }

    protected void viewBackupHistoryAction() {
        ThreadPoolManager.runJobInSharedInstance(new Runnable(){
            public void run() {
                viewBackupHistoryActionInNewThread(); 
            }
        });
    }
    
    /**
     * Backup history is scoped the same way, by client, application and instance ids.
     */
    protected void viewBackupHistoryActionInNewThread() {

        CvEntity instanceEntity = getEntity(); 
        BackupJobHistoryFilterDialog dlg = new BackupJobHistoryFilterDialog(this, instanceEntity.getClientId(), instanceEntity.getApplicationId(), instanceEntity.getInstanceId(), 0, 0);
        dlg.setVisible(true);
    }
    
    /**
     * A lock is taken only when the node is not already marked for delete, and both decline paths
     * release it; a node already marked goes ahead without a lock.
     */
    private void deleteAction() {
        boolean lockTaken = !isMarkedForDelete();
        if(lockTaken && !getLock()) return;
        int res =
            Utilities.showYesNoMessage(MessageFormat.format(StringBank.ARE_YOU_SURE_2.getI18n(), new Object[] {
                toString()
            }), StringBank.CONFIRM_DELETE.getI18n());
    
        // Only a result of 0 goes on; any other result releases the lock taken above and ends the
        // action.
        if(res != 0 && lockTaken)
            cancelLock(0);
        if(res == 0) {
                String message = StringBank.THIS_OPERATION_1.getI18n();
                String stringToVerify = new String(StringBank.ERASE_AND_REUSE_MEDIA_1.getI18n());
                message = MessageFormat.format(message, new Object[] {toString(), stringToVerify});
                // The loop repeats until the trimmed input equals the confirmation word, ignoring
                // case, so an entry with surrounding spaces or different case still matches. A
                // wrong entry shows an error and asks again, and a cancel releases the lock and
                // returns.
                String token = UTF8String.emptyString;
                // ask until the user types the confirmation text or cancels
                do {
                    String input = Utilities.showInputDialog(getContext(), BaseFrame.instance(), message, StringBank.ENTER_CONFIRMATION_TEXT_1.getI18n(), 2, 0);
                    if(input == null) {
                        if(lockTaken)
                            cancelLock(0);
                        return;
                    }
                    if(input.length() != 0 &&  input.trim().equalsIgnoreCase(stringToVerify)) {
                        token = input;
                        break;
                    }
                    Utilities.showErrorMessage(TreenodeStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
                    token = UTF8String.emptyString;
                } while(token.length() == 0);

                // The raw, untrimmed input is logged.
                Object[] logger = { "Delete Confirmed by user : " + token };
                Logger.instance().println(logger);                
                IdNameItem result = new IdNameItem();
                // The delete request uses a ResponseItemObserver that fills result, and
                // Utils.waitFor blocks until it does. An id of 0 shows the returned name as an
                // error; any other id refreshes the tree.
                ResponseItemObserver observer = new ResponseItemObserver(getContext(), result);
                CvEntity instanceEntity = getEntity(); 
                CommCellRuntimeContext.instance(getContext()).getGUIServer().instanceControl(instanceEntity.getClientIdNameItem(), instanceEntity.getAppTypeIdNameItem(), instanceEntity.getInstanceIdNameItem(), 2, observer);
                Utils.waitFor(observer);
                if(result.getId() == 0){
                    Utilities.showErrorMessage(BaseFrame.instance(), result.getName());
                }else
                {
                    gumRefresh();
                }
        }
    }    
    
    private void browseAction() {
        BrowseOptionDialogBeta bodb = new BrowseOptionDialogBeta(this, true, true);
        bodb.setAppID(getEntity().getApplicationId());
        bodb.setVisible(true);
    }
    
    /**
     * A node marked for delete opens the dialog without trying to lock. Otherwise a failed lock
     * asks the user whether to continue. flag records whether a lock is held, so it is released
     * only after the setVisible call.
     */
    private void propertyAction() throws Exception {
        boolean flag = false;
        VSInstancePropertyDialog dialog = null;
        BaseFrame.instance().setFullBusyCursor();
        if(isMarkedForDelete())
        	dialog = new VSInstancePropertyDialog(this, flag);
        else{
        	if(getLock())
        		flag = true;
        	else
        	{
        		flag = false;
        		int answer = Utilities.showOKCancelMessage(getLockErrorMessage(), StringBank.WARNING.getI18n(), 1);
                if(answer == 2) { // for clicking cancel option
                	BaseFrame.instance().resetFullBusyCursor();
                	return;                	
                }
        	}        	
            dialog = new VSInstancePropertyDialog(this, flag);
        }
        // The busy cursor is reset before setVisible, so it is not left on while the dialog is
        // shown.
        BaseFrame.instance().resetFullBusyCursor(); 
        dialog.setVisible(true);
        if(flag)
                cancelLock(0);
    }
    
    /**
     * Returns whether the lock was obtained, keyed by this node's client, application and own ids.
     * propertyAction releases it with cancelLock(0).
     */
    public boolean getLock() {
        CvEntity instanceEntity = getEntity(); 
        // lock at client, application and instance level
        return getLock(2009, instanceEntity.getClientId(), 2230, instanceEntity.getApplicationId(), 2011, getId());
    }   
    
    /**
     * Always resolves the entity at instance level; the client, application and instance ids used
     * throughout this class come from it.
     */
    @Override
    public CvEntity getEntity() {
        return getEntity(EntityType.INSTANCE_ENTITY);
    }
    /**
     * Sets the inherited Id field and the display object directly, while entity keeps the id and
     * name it was given at construction.
     */
    public void setIdNameItem(int id, String name) {
        Id = id;
        setUserObject(name);
    }
}
