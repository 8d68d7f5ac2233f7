package telnerex.client;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.clientgroup.GroupNode;
import telnerex.commcell.ActivityController;
import telnerex.commcell.ActivityControllerXML;
import telnerex.commcell.ActivityStatusListener;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.cte.util.Logger;
import telnerex.features.misc.DeconfigureLicensesManager;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.TMMsg.ClientReconfigurationReq;
import telnerex.msgs.TMMsg.NetworkSettingsForClientReq;
import telnerex.net.AppPatchStatusItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdIdIdItem;
import telnerex.net.IdIdItem;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import javax.swing.SwingUtilities;
import javax.swing.tree.MutableTreeNode;

public class ClientNode extends CommNetTreeRootNode implements ObserverEx, ActivityStatusListener{
   

    
    
    
    ActivityController controller;
    public String installDir = null; 
    
    




    /**
     * The client's configured SRM installation node
     */
    private CommNetTreeNode       _srmRootNode = null;
   
    private IdIdItem encTypeKeyLen = new IdIdItem();
    private String jobResUserName = new String();
    private String jobResPasswd = new String();
    private final Vector<AppPatchStatusItem> appPatchStatusItem;
    private int enableContentIndexing;
    private int snapBackupsMaInstalled;
    private String complianceUrl;
    private String endUserUrl;
    private String adminUrl;
    private IdNameItem webServerId;
    private IdNameItem commserveCacheItem;
    private final Vector<IdNameItem> updateAgentsCacheItem;
    private int doNotSingleinstanceEmail;
    private int collectDelegateInfo;
    private String exchangeMiningTool;
    private boolean isSRMInstalled;
    private int jobResultsThreshold;
    private String logFileLocation;
    private ActivityControllerXML controllerXML;
    private static Set<IdNameItem> allExchAppIds = new HashSet<>();
    private Set<IdNameItem> exchIdsToCreate;
    private IdNameItem proxyForExchange;

    
    
    private IdNameItem globalZoneHost;

    public IdIdIdItem retryOnNetworkError;
    private Client client;

  

/**
 * Bit 256 of the client flag marks this case.
 */
public boolean isCXBFUnixClient()
{
	return Utilities.isFlagSet(getClientFlag(), 256L);
}

/**
 * populate() runs first so that the child agents exist before the scan. The result is true only
 * for a client at version 6.1 or later that has a file system child agent.
 */
private boolean isEZBackupRestoreSupported()
{
    populate();
    
    ClientsUtil clientsUtil = ClientsUtil.getInstance(getContext());
    if(!(clientsUtil.is61OrMoreRecentClient(getId())))
    return false;
    else
    {
    	int leafCount = getLogicalChildCount();
    	for(int i = 0; i < leafCount; i++)
    	{
    		CommNetTreeNode childNode = getLogicalChildAt(i);
    		if(GUIMessage.isFileSystemIDA(childNode.getId()))
    			return true;    		
    	}
    	return false;
    }
    
}

/**
 * Sends a reconfiguration request for this client to the server, then reloads it under the clients
 * node. Listeners are told "ADD" even when the request fails, because the loop runs after the
 * catch block.
 */
public void reconfigureClient()
{
	ClientEntity clientEntity = new ClientEntity();
	clientEntity.setClientId(getId());
	clientEntity.setClientName(getName());
	
	ClientReconfigurationReq clientReconfigReq = new ClientReconfigurationReq();
	clientReconfigReq.setClientInfo(clientEntity);
	try 
	{
		 XMLServerObject serverObject = XMLServerObject.getInstance(getContext());
             serverObject.requestServer(clientReconfigReq);
         

		
      ClientsNode clientNode = ClientsNode.instance(getContext());
      clientNode.refreshClients(getId(),true);
	
	} 
	catch (RemoteException e) 
	{
	    // An error id of 1 is shown as a warning, not an error. Any other id, and any plain
	    // RemoteException, is shown as an error.
	    if(e instanceof CVRemoteExecption)
		{
            int errorId = ((CVRemoteExecption)e).getErrorId();
			if(errorId == 1) 
			{
				Utilities.showWarningMessage(e.getMessage());
		    }
			else
			{
            	Utilities.showErrorMessage(e.getMessage());
            }
	    }
	    else
	    {
			Utilities.showErrorMessage(e.getMessage());
	    }
	}
	
	for(CommNetTreeNode.CommNetTreeNodeStateChangeListener listener: CommNetTreeNode.getNodeStateChangeListeners())
	{
		listener.stateChanged(null,this,"ADD");
	}
	
	
	
}


public String getDefaultString() {
    return Utilities.EXPLORE;
}



   
    /**
     * Pushes tempNode's client through the data service cache and applies the result. The
     * refreshing flag is set before the cache update. If the returned client still carries that
     * flag, the update is taken as not applied: the flag is cleared, an error is logged, and the
     * properties are left as they were.
     */
    public void refreshAfterStateChange(ClientNode tempNode, boolean reFresh, boolean refreshserverGroup) {
    	if(tempNode != null) {
			Client client = tempNode.getClient();
			IDataService dataService = DataService.getInstance(getContext()).getDataService();
			if(client != null)  {
				client.setIRefreshingAfterPropertyModification(true);
				Client modifiedClient = (Client) dataService.updateClientCache(client);
				if(modifiedClient != null){
					if(modifiedClient.isRefreshingAfterPropertyModification() != true) {
						tempNode.updateProperties(modifiedClient);
					}
					else {
						modifiedClient.setIRefreshingAfterPropertyModification(false);
						Logger.instance().println(Logger.ERROR,new Object[]{"Refresh of properties could not performed for client "+getClientName()});
					}
				}
				
				// modifiedClient is not null-checked on this path, so refreshing server groups
				// depends on the cache update returning a client.
				if(refreshserverGroup) {
					ClientGroupsNode.instance(getContext()).refreshNodes(modifiedClient.getId(),true);
				}
				
				
			}
			
    		// The property refresh is posted to the Swing event thread so it runs after this call,
    		// in case the caller is on a worker thread.
    		if(reFresh == true) {
        		SwingUtilities.invokeLater(new Runnable() {
    				public void run() {
    					refreshAfterPropertyChanges();
    				}
    			});
    		}
    	}
    }

    // activityFlags: bit 1 marks backup activity, bit 2 marks restore activity
    public void updateStatus(int activityFlags) 
    {
    	if( UserPreferences.instance().isNewProtocol() )
        {
        	if( (activityFlags & 1)  == 1)
        	{
        		this.setBackup(true);
        		this.controllerXML.setBackup(true);
        	}
        	if( (activityFlags & 2)  == 2)
        	{
        		this.setRestore(true);
        		this.controllerXML.setRestore(true);
        	}
        } else {
        	controller.setCurrentValues(activityFlags);        
        }
        updateStatus();
    }
    
    /**
     * Unlike updateStatus(int), this mirrors both bits exactly, so a clear bit turns the state
     * off. For example, flags 2 give backup false and restore true. Both controllers are
     * null-checked here. The icon is refreshed even when neither controller exists.
     */
    public void updateActivityStatus(int activityFlags)
    {
    	if( UserPreferences.instance().isNewProtocol() )
        {
    		if(this.controllerXML != null)
    		{
    			boolean backup = ((activityFlags & 1) == 1); 
    			this.setBackup(backup);
    			this.controllerXML.setBackup(backup);
    			boolean restore = ((activityFlags & 2) == 2);
    			this.setRestore(restore);
    			this.controllerXML.setRestore(restore);
    		}
        }
        else{
        	if (controller != null){
        		controller.setCurrentValues(activityFlags);
        	}
        }
        updateStatus();
    }

    /**
     * This reads the status held on the client data, not the state kept in the controllers.
     */
    public int getCurrentActivityStatus()
	{
		
    	return client.getActivityStatus();
	}
    /**
     * @param activityId Activity ID
     * @param i boolean value
     */
    public void activityControlInProgress(int activityId,boolean i) {
    }
    
    
    /**
     * @param activityId Activity ID
     * @param i boolean value
     */
    public void activityControlInProgress(int[] activityId,boolean i) {
    }
    
    
    public void setUninstalled(boolean uninstall) {
        if(controller != null){
            controller.setUninstalledState(uninstall);
        }
    }
    
    public ActivityController getController() {
        return controller;
    }


    public void updateStatus() {
    	if(UserPreferences.instance().isNewProtocol()) {
        	new ClientIconUpdaterXML().updateIconStatus(this);
    	} else {
        	new ClientIconUpdater().updateIconStatus(this);
    	}
    }

public void setParent(MutableTreeNode parent) {
		super.setParent(parent);
	}

    
    /**
     * Only a ClientNode argument has any effect. This node's client becomes the cached copy of the
     * argument's client, and the properties and status of the argument node are rebuilt. When
     * Exchange is installed, the Exchange ids still to create are reset from the shared static
     * set, and the argument's client configuration is cleared.
     */
    public void refresh(Object obj) {
        if (obj instanceof ClientNode) {
            ClientNode inputClient = (ClientNode) obj;
            IDataService dataService = DataService.getInstance(getContext()).getDataService();
            client = (Client) dataService.updateClientCache(inputClient.getClient());
            inputClient.setProperties();
            inputClient.updateStatus();
            if (client.isExchangeInstalled()) {
                exchIdsToCreate = new HashSet<>(ClientNode.allExchAppIds);
                inputClient.getClient().setClientConfiguration(null);
            }
        }
        
    }
	/**
	 * The refresh runs on a SwingWorker thread, and the parent's gumRefresh runs only in
	 * finished(), after that refresh has completed.
	 */
	public void gumRefresh() {
		new SwingWorker() {
			public Object construct() {
				ClientNode.this.refresh(ClientNode.this);
				return null;
			}
			public void finished() {
				ClientNode.this.superGumRefresh();
			}
		}.start();
	}
	/**
	 * This exists so that the anonymous SwingWorker can reach the parent's gumRefresh, which this
	 * class overrides.
	 */
	protected void superGumRefresh() {
		super.gumRefresh();
	}
	public boolean isClientMarkedPsuedoRac() {
		return client.isClientMarkedPsuedoRac();
	}
	
	public boolean isClientMarkedPsuedoSAPHANA() {
		return client.isPseudoSAPHANA();
	}

	public boolean isClientMarkedPseudoMSSQLAG() {
		return client.isPseudoMSSQLAG();
	}

	public int geJobResultsThreshold() {
		return jobResultsThreshold;
	}

	private void setJobResultsThreshold(int jobResultsThreshold) {
		this.jobResultsThreshold = jobResultsThreshold;
	}
	
	/**
	 * Bit 2 of the client flag marks a virtual client.
	 */
	public boolean isVirtual() {
        return (getClientFlag()& 2) != 0;
	}
	
	private IdNameItem getPhysicalClientForVirtualNode(){
		return client.getPhysicalClientForVirtualNode();
	}
	/**
	 * A node with no physical client recorded maps to its own id. So for a non-virtual client,
	 * both ids are the same value.
	 */
	public int getPhysicalClientIDForVirtualNode() {
	    if( getPhysicalClientForVirtualNode() == null) {
	        return this.getId();
	    } else {
	        return getPhysicalClientForVirtualNode().getId();
	    }
	}
	
	
	private boolean isRequiredToShowPropertiesOfPhysicalClient() {
	    return isVirtualAnd70OrRecentClient();
	}

	/**
	 * The last check excludes virtual nodes that resolve to themselves, so this is true only when
	 * a different physical client is known.
	 */
	public boolean isVirtualAnd70OrRecentClient() {
	    return isVirtual() && ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(getId())
	            && getId() != getPhysicalClientIDForVirtualNode();
	}
	
	/**
	 * The version and install directory are copied from the physical client found under the
	 * clients node. If that client is not loaded, the failure is logged and nothing is changed.
	 */
	private void overwritePropertiesWithPhysicalClientProperties() {
	    ClientsNode clientsNode = ClientsNode.instance(getContext());
	    ClientNode  parentClient = (ClientNode)clientsNode.getChildOfId(getPhysicalClientIDForVirtualNode());
        
        if (parentClient == null) {
            Object[] messages = {"Error: Unable to get physical client for virtual node id=" + getId() +", physical client id="+(getPhysicalClientIDForVirtualNode())};
            Logger.instance().println(messages);
            return;
        }
        client.setVersion(parentClient.getVersion());
        installDir =parentClient.installDir;
	}
	
    
    /**
     * Cleans the given application type from this client through Utilities.cleanClient, with the
     * flags and ids as shown.
     */
    public void deConfigureApptypeLicense(int selectedAppID, String instanceTypeName) {
    	
     	Utilities.cleanClient(getContext(),getName(),instanceTypeName,getId(),5,selectedAppID ,0,1);
    }
    
    public IdNameItem[] getConfiguredLicenses(){
    	return client.getConfiguredLicenses();
    }
    
    /**
     * A null license list counts as no license configured.
     */
    public boolean isLicenseConfigured(int licenseTypeId) {
    	IdNameItem[] list = getConfiguredLicenses();
    	if (list == null) 
    		{return false;}
    	for (int i = 0; i < list.length; i++) {
    		if (list[i].getId() == licenseTypeId) {
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Returns the client's "no valid IDAs present" flag.
     */
    
    public boolean isNoValidIdasPresent() {
    	return client.isNoValidIdasPresent();
    }
    
       
    /**
     * @return true if the CommCell package is absent and the client is neither marked for delete,
     * a pseudo client of the checked kinds, nor a NAS client
     */
    public boolean isSoftwareUnInstalled(){
        return (isCommCellPackageAbsent()
            && !this.isMarkedForDelete() && !isClientMarkedPsuedoRac() && !isClientMarkedPsuedoDb2DPF()
            && !isPseudoDAGClient() && !isNasClient());
    }
    /**
     * @return true if no valid IDAs are present and the client is neither marked for delete
     * nor a pseudo client of the checked kinds
     */
    public boolean isUnlicensedClient(){
        return (isNoValidIdasPresent()
            && !this.isMarkedForDelete()
            && !isClientMarkedPsuedoRac()
            && !isClientMarkedPsuedoDb2DPF()
            && !isPseudoDAGClient()
            && !isClientMarkedPsuedoSAPHANA());
    }


    public boolean isDesktopServerInstalled(){
    	return client.isDesktopServerInstalled();
    }
	
    public boolean isFastServerInstalled()
	{
         return client.isFastServerInstalled();
	}
    public int getContentIndexingRecurrenceIntervalInHours(){
    	return client.getContentIndexingRecurrenceIntervalInHours();
    }
    
	public boolean isDCInstalled(){
		return ClientsUtil.getInstance(getContext()).isDCInstalled(getId());		
	}
	
	
	//Changes for customizing encryption type and key length of a particular client    	

	public void setEncTypeKeyLen(IdIdItem encTypeKeyLen){
		this.encTypeKeyLen = encTypeKeyLen;
    }
        
	public IdIdItem getEncTypeKeyLen(){
		return encTypeKeyLen;
	}
	
    public void setJobResUserName(String jobResUserName) {
		this.jobResUserName = jobResUserName;
	}

	public String getJobResUserName() {
		return jobResUserName;
	}

	public void setJobResPasswd(String jobResPasswd){
		this.jobResPasswd = jobResPasswd;
	}

	public String getJobResPasswd(){
		return jobResPasswd;
	}
    /**
     * A non-blank name from the patch status item takes priority over the id. The ids 1, 2, 4, 8
     * and 16 map to fixed strings. Any other id reads N/A for virtual clients and Unknown for the
     * rest. A missing item returns null.
     */
    public String getBaselineStatus()
	{
		IdNameItem patchStatusItem = client.getPatchStatusItem();
		if( patchStatusItem == null)
		{
			return null;
		}
		else
		{
			if(patchStatusItem.getName() != null && patchStatusItem.getName().trim().length()!= 0)
			{		
				return patchStatusItem.getName();
			}
			switch(patchStatusItem.getId())
			{
				case 1:
					return ClientStringBank.Up_To_Date.getI18n();

				case 2:
					return ClientStringBank.Needs_Update.getI18n();

				case 4:
					return ClientStringBank.Ahead_of_Cache.getI18n();

				case 8:
					return StringBank.N_SLASH_A.getI18n();			
					
				case 16:
					return StringBank.HAS_DIAGNOSTIC_UPDATES.getI18n();
					
				default:
					if (isVirtual()) return StringBank.N_SLASH_A.getI18n();
					return StringBank.UNKNOWN_1.getI18n();
			}
		}
	
	}
    // Replaces the baseline status entry (index 4) of the properties
    public void setPatchStatusItem(IdNameItem patchStatusItem){
    	properties.remove(4);
    	properties.insertElementAt(getBaselineStatus(),4);
    }

    public String getSeparator() {
        
        // The separator is chosen by the client's OS type, not the OS of the machine running this
        // console.
        return (isUnixOS() ? "/" : "\\");
    }
    
    
    public int getEnableContentIndexing() {
        return enableContentIndexing ;
    }

    public void setEnableContentIndexing(int enableContentIndexing) {
        this.enableContentIndexing = enableContentIndexing;
    }
    
    private DeconfigureLicensesManager getDeconfigureLicensesManager(){
    	return new DeconfigureLicensesManager(client.getConfiguredLicenses());
    }
        
    public String getLogFileLocation() {

		return logFileLocation;
	}
  
    public List<IdNameItem> getConnectedNodes(){
        return client.getConnectedNodes();
    }
    public IdNameItem getActiveNode(){
    	return client.getActiveNode();
    }
    public String getComplianceUrl()
    {
    	return complianceUrl;
    }    

	public void setComplianceUrl(String complianceUrl)
    {
    	this.complianceUrl = complianceUrl;
    }    
    public String getEndUserUrl()
    {
    	return endUserUrl;
    }    

	public void setEndUserUrl(String endUserUrl)
    {
    	this.endUserUrl = endUserUrl;
    }    
    
    public String getAdminUrl()
    {
    	return adminUrl;
    }    

	public void setAdminUrl(String adminUrl)
    {
    	this.adminUrl = adminUrl;
    }
	public IdNameItem getWebServerId() {
		return webServerId;
	}

	public void setWebServerId(IdNameItem webServerId) {
		this.webServerId = webServerId;
	}

	public Vector getAppPatchStatusItem() {
		return this.appPatchStatusItem;
	}
	/**
	 * These test bits of the virtual entity flags: 1 for a virtual client, 2 for one with a
	 * template, and 0x200 (512) for one that has been backed up.
	 */
	public boolean isVirtualClient(){
		return ((this.getVirtualEntityFlags() & 1) == 1); 
	}
	public boolean isVirtualClientBackedup(){
		// The masked value is compared with 512, which equals 0x200, so this tests just that one
		// bit.
		return ((this.getVirtualEntityFlags() & 0x200) == 512); 
	}
	public boolean isVirtualClientWithTemplate(){
		return ((this.getVirtualEntityFlags() & 2) == 2); 
	}
	/**
	 * True if the client is any one of the listed pseudo or edge kinds.
	 */
	public boolean isPsuedoClient() {
		return (isEdgeDriveClient() || isClientMarkedPsuedoRac() ||
				isClientMarkedPsuedoSAPHANA() || isClientMarkedPseudoMSSQLAG() ||
				isClientMarkedPsuedoDb2DPF() || isPseudoDAGClient() || isPseudoExchangeOnePass() || isPseudoCloudConnectorClient() || isPseudoSharePoint() || isPseudoSRMClient() ||
				isPseudoVmwareClient() || isPseudoVS());
	}

	/**
	 * @return the proxyForExchange
	 */
	public IdNameItem getProxyForExchange() { 
		return proxyForExchange;
	}

	public boolean isiSeriesClient() {
		return client.isiSeriesClient();
	}
	
	public boolean isIBMiOrOpenVMSPseudoClient(){
		return client.isiSeriesClient() || client.isOpenVMSClient();
	}
	
	/**
	 * @param proxyForExchange the proxyForExchange to set
	 */
	public void setProxyForExchange(IdNameItem proxyForExchange) {
		this.proxyForExchange = proxyForExchange;
	}

	/**
	 * @return the globalZoneHost
	 */
	public IdNameItem getGlobalZoneHost() {
		return globalZoneHost;
	}

	/**
	 * @param globalZoneHost the globalZoneHost to set
	 */
	public void setGlobalZoneHost(IdNameItem globalZoneHost) {
		this.globalZoneHost = globalZoneHost;
	}

	/**
	 * @return the retryOnNetworkError
	 */
	public IdIdIdItem getRetryOnNetworkError() {
		return retryOnNetworkError;
	}

	/**
	 * @param retryOnNetworkError the retryOnNetworkError to set
	 */
	public void setRetryOnNetworkError(IdIdIdItem retryOnNetworkError) {
		this.retryOnNetworkError = retryOnNetworkError;
	}

	public CommNetTreeNode getSrmRootNode() {
		return _srmRootNode;
	}

	/**
	 * This marks SRM as installed and adds the node as a child, but it does not set _srmRootNode,
	 * so getSrmRootNode() does not return it.
	 */
	public void addSrmAgentNode(CommNetTreeNode srmRootNode) {
		isSRMInstalled = true;
		this.add(srmRootNode);
	}

	public boolean isClientMarkedPsuedoDb2DPF() {
		return client.isClientMarkedPsuedoDPF();
	}

	public boolean isPseudoSRMClient() {
		return client.isPseudoSRMClient();
	}

	public boolean isPseudoDAGClient() {
		return client.isClientMarkedPsuedoDAG();
	}
	
	public boolean isPseudoSharePoint() {
		return client.isPseudoSharePoint();
	}
	public boolean isPseudoMSSQLAG(){
		return client.isPseudoMSSQLAG();
	}
	
	public boolean isPseudoExchangeOnePass(){
	    return client.isPseudoExchangeOnePass();
	}
	
	public boolean isPseudoExchange(){
	    return client.isPseudoExchange();
	    
	}
	
	// archiver
	
	public boolean doesClientHaveFileArchiver() {
        return client.isClientHasArchiverEnabled() == 1;
    }

	/**
	 * The entity gets the client's id and name. When the node sits under a group node, the group's
	 * actual id is recorded as well.
	 */
	public CvEntity getEntity(){
	    CvEntity entity = new CvEntity(getContext(), 0, 0, 0, 0, 0);
	    entity.set_type_(EntityType.CLIENT_ENTITY);
	    // This local variable shadows the client field.
	    IdNameItem client = new IdNameItem(Id, getClientName());
	    entity.setClientIdNameItem(client);
	    entity.setDisplayName(this.toString());
		if(getParent() instanceof GroupNode) {
			entity.setClientGroupIdForGUI((((GroupNode)this.getParent()).getActualId()));
		}
	    
	    return entity;
	}

    /**
     * @return the commserveCacheItem
     */
    public IdNameItem getCommserveCacheItem()
    {
        return commserveCacheItem;
    }

    /**
     * @param commserveCacheItem the commserveCacheItem to set
     */
    public void setCommserveCacheItem(IdNameItem commserveCacheItem)
    {
        this.commserveCacheItem = commserveCacheItem;
    }

    /**
     * @return the updateAgentsCacheItem
     */
    public Vector<IdNameItem> getUpdateAgentsCacheItem()
    {
        return updateAgentsCacheItem;
    }
    
    public int getEnableSnapBackups(){
    	return client.getEnableSnapBackups();
    }
    public int getFileLevelAnalytics(){
    	return client.getFileLevelAnalytics();
    }

    /**
     * @return the snapBackupsMaInstalled
     */
    public int getSnapBackupsMaInstalled()
    {
        return snapBackupsMaInstalled;
    }

    public int getDoNotSingleinstanceEmail()
    {
        return doNotSingleinstanceEmail;
    }

    public void setDoNotSingleinstanceEmail(int doNotSingleinstanceEmail)
    {
        this.doNotSingleinstanceEmail = doNotSingleinstanceEmail;
    }
    public int getCollectDelegateInfo()
    {
        return collectDelegateInfo;
    }

    public void setCollectDelegateInfo(int collectDelegateInfo)
    {
        this.collectDelegateInfo = collectDelegateInfo;
    }
    
    public String getExchangeMiningTool()
    {
        return exchangeMiningTool;
    }

    public void setExchangeMiningTool(String exchangeMiningTool)
    {
        this.exchangeMiningTool = exchangeMiningTool;
    }
	public void setOSType(int osType){
		client.setOsType(osType);
	}
	
	public void setAlternateCachePartition(String alternateCachePartition){
		client.setAlternateCachePartition(alternateCachePartition);
	}
	
	public void setClientMarkedPsuedoRac(boolean flag){
		client.setClientMarkedPsuedoRac(flag);
	}
	
	public void setClientMarkedPsuedoDb2DPF(boolean flag){
		client.setClientMarkedPsuedoDPF(flag);
	}
	
	public void setContentIndexingRecurrenceIntervalInHours (int contentIndexingRecurenceInterval){
		client.setContentIndexingRecurrenceIntervalInHours(contentIndexingRecurenceInterval);
	}
	
	public void setIsClientAlsoCommServer(boolean flag){
		client.setCommServer(flag);
		
	}
	
	public void setClientFlag(int flag) {
		client.setClientFlag(flag);
	}
	
	public void setNoValidIdasPresent(boolean flag) {
		client.setNoValidIdasPresent(flag);
	}
	
	// 107 is the application type id looked up among the client's children
	private boolean isWBAInstalledOnClient()
	{
	    // The node is looked up again under the clients node and populated, so the child check
	    // sees the loaded agents.
	    ClientsNode _clientsNode = ClientsNode.instance(getContext());
	    ClientNode _clientNode = (ClientNode)_clientsNode.getClientForId(getId());
	    _clientNode.populate();
	    if (_clientNode.getChildOfId(107)!=null)
	        return true;
	    else
	        return false;
	    
	}
	
	/**
	 * The request is sent only when the dialog answer is not 1. The client name is left empty, so
	 * the server relies on the id. A CVRemoteExecption is shown to the user and logged with its
	 * code. Other remote errors go only to stderr.
	 */
	public static void configureRoamingClient(IContext context ,int clientID) {
        if(Utilities.showYesNoMessage(Utilities.wrapStringInHtml(ClientStringBank.treenode_ClientNode_key55.getI18n()), StringBank.INFORMATION.getI18n(),3) != 1) {
            try {
                NetworkSettingsForClientReq netReq = new NetworkSettingsForClientReq();
                ClientEntity  clientInfo = new ClientEntity();
                clientInfo.setClientId(clientID);
                clientInfo.setClientName("");
                clientInfo.set_type_(EntityType.CLIENT_ENTITY);
                netReq.setClientEntity(clientInfo);
                netReq.setConfigureAsRoamingClient(true);
                XMLServerObject.getInstance(context).requestServer(netReq);
                
            } catch (CVRemoteExecption ex) {
                Utilities.showErrorMessage(ex.getMessage(), StringBank.ERROR_MESSAGE.getI18n());
                Object[] messages = {"Error Code: "+ex.getErrorId()+" "+ex.getMessage()};
                Logger.instance().println(messages);
            } catch (RemoteException e) {
                e.printStackTrace();
			}
        }
    }

}
