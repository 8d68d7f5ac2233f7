package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PipelineObserverNew;
import telnerex.ida.IDataStoragePolicyName;
import telnerex.ida.common.subclient.ISnapEngineInfo;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.msgs.VirtualServer.VMArchivingRules;
import telnerex.msgs.VirtualServer.VMSubClientEntity;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.schedule.CVTask;
import telnerex.schedule.admin.AdminTaskUtil;
import telnerex.schedule.common.TaskDialog;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Tree node for one subclient: caches its properties for the property and backup dialogs and
 * answers snap, storage policy and feature queries about it.
 */
public class SubClientNode extends CommNetTreeNode implements ObserverEx, PipelineObserverNew, IFeatureFactory, ISnapEngineInfo, IDataStoragePolicyName {

	/**
	 * -1 means "not yet resolved"; see getNumberOfDataStreams.
	 */
	private int numberOfDataStreams = -1;
	private int numberOfSynFullVesrion = 0,numberOfSynthFullVersionCarryFwdDays = 0, numberOfSynthFullVersionCarryFwdDeletedItemsDays = 0;

	private String[] includePolicyFilters, excludePolicyFilters;
	private int timeStamp;

	protected long propertiesFlags = 0;
	protected int m_backupSystemState = 0;
	protected int m_backupSystemStateOnFullBackupOnly = 0;
	private int optimizeIndexCreationForIncrementalBackup = 0;
	
	
	private CvEntity distributedSubclientEntity = null;

	protected int mySchedulePolicy, CIEngineId;
	protected String CIEngineName;
	/**
	 * Starts at 2 until set from the server.
	 */
	protected int globalFilterStateItem = 2;
	
	//OCS related stuff
	protected String ocsUserName, ocsPassword;
	protected boolean ocsEnabled;
	
    protected int useSourceForSnap = 0;
    protected int snapFailureAction = 0;

    protected IdNameItem snapProxyIdName = new IdNameItem(0, "");
    protected List snapProxyHostsIdNames;
    protected IdNameItem snapProxyEngineIdName = new IdNameItem(0, "");
    private int m_snapEngine = 0;
    private boolean m_snapEnabled = false;
    
    protected IdNameItem archiveGroupCopyItem = new IdNameItem(0, "");
    
	private int replicationVolumeId;
	
    // for Virtual server VirtualServerInstanceInfo object is stored
    protected VirtaulServerInstanceInfo vsInstanceInfo = null;

	// Exchange fields
	private int retentionForDelStubsInDays = -1;
	protected int stubRetentionTime = -1;
	/**
	 * Defaults used until the server values are loaded: index after 100, retention 30, and a
	 * minimum size of 1 * 1024 = 1024.
	 */
	protected int createIndexAfter = 100, messageRetentionTime = 30, messageMinimumSize = 1 * 1024;
	protected String m_excludeAttachmentFilter = UTF8String.emptyString, m_includeAttachmentFilter = UTF8String.emptyString;
	protected int highWMDiskSpace = 50;

	private IdNameItem snapshotVolumeUnit = null;
	private int messageRetentionModifiedTime = 0;

	// End of Exchange fields
	private int dmDocumentNumVersions = 0;
	private String dmDocumentOwners = "", dmDocumentSiteGroups = "", dmDocumentTypes = "";

	/**
	 * True means this node has no matching entity on the server.
	 */
	protected boolean offline = false; // Light holder to indicate that this entity does not exist in the server.


	private int singleInstancingWhere = 1;

	private static String defaultString = Utilities.PROPERTIES;
    
	boolean m_serverResponse = true;
    
    private int subclientId;
    
    private int networkThrottle;

    private Boolean response; 
    
    private GUIMessageConstants.VirtualServerBackupViewLevelType vsBackupType;
    
    private VMArchivingRules vmArchivingRules;
    
    private VMSubClientEntity vmDynContentEntity;
    private int vsDiskLevelSnap;
	private IdNameItem snapToTapeProxyIdName;

	/**
	 * Builds a storage-policy entity for this subclient, shows the delayed-cataloging task dialog,
	 * and submits the task only when the user presses OK. getDataArchiveGroup must be non-null
	 * here, or the id and name lookups throw.
	 */
	private void runDelayedCataloging() {
        GenericEntity entity = new GenericEntity();
        entity.setClientId(getClientId());
        entity.set_type_(EntityType.STORAGE_POLICY_ENTITY);
        entity.setApplicationId(getAppId());
        entity.setInstanceId(getInstanceId());
        entity.setBackupsetId(getBackupSetId());
        entity.setSubclientId(getId());    
        entity.setStoragePolicyId(getDataArchiveGroup().getId());
        entity.setStoragePolicyName(getDataArchiveGroup().getName());
        
        CVTask delayedCatalogingTask = AdminTaskUtil.createDelayedCatalogingTask(getContext(), entity);
        int showDialog = TaskDialog.showDialog(delayedCatalogingTask);
        if (showDialog == TaskDialog.OK) {
                CreateTaskReq req = new CreateTaskReq();
                req.setTaskInfo(delayedCatalogingTask.getTaskInfo());
                Object response = null;
                try {
                    // The server reply is only logged; a RemoteException is shown to the user and
                    // nothing is retried.
                    response = XMLServerObject.getInstance(delayedCatalogingTask.getContext()).requestServer(req);
                    Object [] message = {"Response :: " + response};
                    Logger.instance().println(message);
                } catch (RemoteException e) {
                    Utilities.showErrorMessage(e.getMessage());
                }
        }
	}

	/**
	 * Decides whether "run backup copy" is offered. Snap must be enabled first. File system and
	 * NAS subclients qualify outright. App id 106 goes through the virtual server checks, except
	 * Xen Server instances, which take the generic branch.
	 */
	private boolean isRunBackupCopySupported(){
        boolean result = false;
        if (!isSnapOptionEnabled()) {
            return false;
        }
		if(GUIMessage.isFileSystemIDA(getAppId())){
			result = true;
		}
        else if (GUIMessage.isNasAppType(getAppId()))
        {
            result = true;
        }
        // Xen Server instances fall through to the generic check below
        else if (getAppId() == 106 && !(vsInstanceInfo != null
                    && vsInstanceInfo.getVendor() == VSVendor.XEN_SERVER)) {
            int vsaVersionNumber = 0;

            boolean supportedVersion = false;
            // Version 10 clients also need the global allow flag. Version 11 or later clients are
            // accepted without it. Any other client is rejected.
            if (ClientsUtil.getInstance(getContext()).is10Client(getClientId()) && Utilities.isVSARunBackupCopyAllowed()) {
                supportedVersion = true;
            }
            else if (ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(getClientId())) { // V11 release onwards
                supportedVersion = true;
            }
            
            if (!supportedVersion) {
                return false;
            }
                        
            // The subclient entity has its backup set and subclient ids zeroed so the lookup
            // resolves to the owning instance node. This assumes getEntity hands back an object
            // that can be changed here.
            CvEntity cEntity = getEntity();
            cEntity.setBackupsetId(0);
            cEntity.setSubclientId(0);
            CommNetTreeNode vsiNode = ClientsNode
                    .instance(getContext()).getTreeNodeOfAppIdItem(cEntity);
            if (!(vsiNode instanceof VSInstanceNode)) {
                return false;
            }

            VSInstanceNode vsin = (VSInstanceNode) vsiNode;
            VSVendor instanceVendorType = vsin.getInstanceVendor();
            // Only these vendors can run a backup copy, and even then only when a storage policy
            // is set. Any other vendor, or a node that is not a VSInstanceNode, returns false.
            if (instanceVendorType == VSVendor.VMW
                    || instanceVendorType == VSVendor.MICROSOFT
                    || instanceVendorType == VSVendor.AZURE
					|| instanceVendorType == VSVendor.AZURE_V2
                    || instanceVendorType == VSVendor.AZURE_STACK
                    || instanceVendorType == VSVendor.NUTANIX
                    || instanceVendorType == VSVendor.OPENSTACK
                    || instanceVendorType == VSVendor.AMAZON
                    ) {
                if (getDataArchiveGroup() == null) {
                    result = false;
                } else {
                    result = true;
                }
            }
            else
            {
                return false;
            }
		}
        else{
            // For other app types the answer comes only from the global flag. When that flag is
            // off, result is still false.
            if (Utilities.isBackupCopyFromSCSupported()) {
                return true;
            }
		}
		return result;
	}
	
	
	/**
	 * Only the default subclient can qualify. It also needs a BMR license on its client, and the
	 * client must run Windows or Linux.
	 */
	public boolean is1TouchApplicable() {
	    if (this.isDefault()){
	        ClientNode cNode = getClientNode();
            boolean result = LicenseType.instance(getContext()).isBMRLicensed(cNode.getId(), getContext());
            int cNodeOsType = cNode.getOSType();
            result = result && (GUIMessage.isWindowsOS(cNodeOsType) || GUIMessage.isLinuxOS(cNodeOsType));
            return result;
	    }
        return false;
    }
	
    public String getDefaultString() {
        // Subclients marked for deletion show an empty default label instead of the shared
        // properties string.
        if (isMarkedForDelete()) {
            return "";
        }
        
        return defaultString;
    }
    
    public void setMarkedForDelete(boolean markedForDeleted){
        super.setMarkedForDelete(markedForDeleted);
    }
    public void setOffline(boolean offline){
        this.offline = offline;
    }

    
    /**
     * Restricted users who have right-click options limited get no property dialog for file system
     * subclients. Everyone else opens it on a shared pool thread, so the caller never blocks.
     */
    public void executePropertyActionInNewThread() {        
        if (!RuntimeContext.instance().isNotResctrictedUser() && RuntimeContext.instance().isRightClickMenuOptionsRestricted()) {
            CvEntity entity = getEntity();
            if (entity != null && GUIMessage.isFileSystemIDA(entity.getApplicationId())) {
                return;
            }
        }
        
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                propertyAction();
            }
        });
    }
    public void executeBackupActionInNewThread() {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                backupAction();
            }
        });
    }
    
    /**
     * Lazily resolves the stream count the first time it is read, while the field is still
     * negative (-1 at start). A value of 0 means "auto" when that applies; otherwise the per-app
     * default is used, looking up the vendor only for advanced-IDA virtual server subclients. A
     * value stored through the setter, including 0, is never recomputed.
     */
    public int getNumberOfDataStreams() {
        int appId = getAppId();
        if (numberOfDataStreams < 0) {
            if (Utilities.isNumberOfDataReadersAutoIsApplicable(getContext(), getClientId(), appId, getType(), getClientNode())) {
                numberOfDataStreams = 0;
            } else {
                VSVendor vendor = VSVendor.NONE;
                if (LicenseType.instance(getContext()).isAdvancedIDA() && GUIMessage.isVirtualServerIDA(appId)) {
                    // Assumes the grandparent node is a VSInstanceNode for virtual server
                    // subclients; any other node type throws ClassCastException.
                    vendor = ((VSInstanceNode) getParent().getParent()).getInstanceVendor();
                }
                numberOfDataStreams = Utilities.getDefaultNumberofBackupStreams(LicenseType.instance(getContext()).isAdvancedIDA(),
                        appId, vendor);
            }
            setNumberOfDataStreams(numberOfDataStreams);
        }
        return numberOfDataStreams;
    }

    public void setNumberOfDataStreams(int numberOfDataStreams) {
        this.numberOfDataStreams = numberOfDataStreams;
    }


    public int getNumberOfSynFullVesrion() {
        return numberOfSynFullVesrion;
    }
    public void setNumberOfSynFullVesrion(int numberOfSynFullVesrion) {
        this.numberOfSynFullVesrion = numberOfSynFullVesrion;
    }
    /**
     * @return the numberOfSynthFullVersionCarryFwdDays
     */
    public int getRetentionForOldSynthFullVersionInDays() {
        return numberOfSynthFullVersionCarryFwdDays;
    }
    /**
     * @param numberOfSynthFullVersionCarryFwdDays the numberOfSynthFullVersionCarryFwdDays to set
     */
    public void SetRetentionForOldSynthFullVersionInDays(int numberOfSynthFullVersionCarryFwdDays) {
        this.numberOfSynthFullVersionCarryFwdDays = numberOfSynthFullVersionCarryFwdDays;
    }
    public int getRetentionForDelItemsInSynthFullVersionInDays() {
        return numberOfSynthFullVersionCarryFwdDeletedItemsDays;
    }
    public void setRetentionForDelItemsInSynthFullVersionInDays( int numberOfSynthFullVersionCarryFwdDeletedItemsDays) {
        this.numberOfSynthFullVersionCarryFwdDeletedItemsDays = numberOfSynthFullVersionCarryFwdDeletedItemsDays;
    }
    
    public void setRetentionForDelStubsInDays(int retentionForDelStubsInDays) {
    	this.retentionForDelStubsInDays = retentionForDelStubsInDays;
    }
    public int getRetentionForDelStubsInDays() {
    	return retentionForDelStubsInDays;
    }
    
    public IdNameItem getSnapshotVolumeUnit() {
    	return snapshotVolumeUnit;
    }
    /**
     * Returns -1 when no snapshot volume unit is set, so callers never need to check for null.
     */
    public int getSnapshotVolumeUnitId() {
    	if (snapshotVolumeUnit == null)
    		return -1;
    	return snapshotVolumeUnit.getId();
    }
    public void setSnapshotVolumeUnit(IdNameItem snapshotVolumeUnit) {
    	this.snapshotVolumeUnit = snapshotVolumeUnit;
    }

    public String[] getExcludePolicyFilters() {
        return excludePolicyFilters;
    }
    public void setExcludePolicyFilters(String[] excludePolicyFilters) {
        this.excludePolicyFilters = excludePolicyFilters;
    }
    public String[] getIncludePolicyFilters() {
        return includePolicyFilters;
    }
    public void setIncludePolicyFilters(String[] includePolicyFilters) {
        this.includePolicyFilters = includePolicyFilters;
    }

    public boolean includePolicyFilters() {
        // properties flag bit for policy filters
        return (propertiesFlags & 0x20000L) != 0;
    }

    public void setBackupSystemState(int backupSystemState) {
        this.m_backupSystemState = backupSystemState;
    }
    public int getBackupSystemState() {
        return m_backupSystemState;
    }

    public void setBackupSystemStateOnFullBackupOnly(int backupSystemStateOnFullBackupOnly) {
        this.m_backupSystemStateOnFullBackupOnly = backupSystemStateOnFullBackupOnly;
    }
    public int getBackupSystemStateOnFullBackupOnly() {
        return m_backupSystemStateOnFullBackupOnly;
    }

    public void setHighWMDiskSpace(int highWMDiskSpace) {
    	this.highWMDiskSpace = highWMDiskSpace;
    }
    public int getHighWMDiskSpace() {
    	return highWMDiskSpace;
    }

    public void setStubRetentionTime(int stubRetentionTime) {
    	this.stubRetentionTime = stubRetentionTime;
    }
    public int getStubRetentionTime() {
    	return stubRetentionTime;
    }

    public void setCreateIndexAfter(int createIndexAfter) {
    	this.createIndexAfter = createIndexAfter;
    }
    public int getCreateIndexAfter() {
    	return createIndexAfter;
    }
    public void setMessageRetentionTime(int messageRetentionTime) {
    	this.messageRetentionTime = messageRetentionTime;
    }
    public int getMessageRetentionTime() {
    	return messageRetentionTime;
    }

    public void setMessageMinimumSize(int messageMinimumSize) {
    	this.messageMinimumSize = messageMinimumSize;
    }
    public int getMessageMinimumSize() {
    	return messageMinimumSize;
    }

    public void setExcludeFilterString(String excludeAttachmentFilter) {
    	this.m_excludeAttachmentFilter = excludeAttachmentFilter;
    }
    public String getExcludeFilterString() {
    	return m_excludeAttachmentFilter;
    }

    public void setIncludeFilterString(String includeAttachmentFilter) {
    	this.m_includeAttachmentFilter = includeAttachmentFilter;
    }
    public String getIncludeFilterString() {
    	return m_includeAttachmentFilter;
    }
    	
    public int getTimeStamp() {
        return timeStamp;
    }
    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

	public int getNetworkThrottle() {
		return networkThrottle;
	}
	public void setNetworkThrottle(int networkThrottle) {
		this.networkThrottle = networkThrottle;
	}
    public int getDmDocumentNumVersions() {
    	return dmDocumentNumVersions;
    }
    public void setDmDocumentNumVersions(int dmDocumentNumVersions) {
    	this.dmDocumentNumVersions = dmDocumentNumVersions;
    }
    public String getDmDocumentOwners() {
    	return dmDocumentOwners;
    }
    public void setDmDocumentOwners(String dmDocumentOwners) {
    	this.dmDocumentOwners = dmDocumentOwners;
    }
    public String getDmDocumentSiteGroups() {
    	return dmDocumentSiteGroups;
    }
    public void setDmDocumentSiteGroups(String dmDocumentSiteGroups) {
    	this.dmDocumentSiteGroups = dmDocumentSiteGroups;
    }
    public String getDmDocumentTypes() {
    	return dmDocumentTypes;
    }
    public void setDmDocumentTypes(String dmDocumentTypes) {
    	this.dmDocumentTypes = dmDocumentTypes;
    }
    public int getMessageRetentionModifiedTime() {
    	return messageRetentionModifiedTime;
    }
    public void setMessageRetentionModifiedTime(int messageRetentionModifiedTime) {
    	this.messageRetentionModifiedTime = messageRetentionModifiedTime;
    }
    public int getSingleInstancingWhere() {
    	return singleInstancingWhere;
    }
    public void setSingleInstancingWhere(int singleInstancingWhere) {
    	this.singleInstancingWhere = singleInstancingWhere;
    }
    public boolean getServerResponse() {
        return m_serverResponse;
    }
    /**		
     * @return the mySchedulePolicy
    */
    public int getMySchedulePolicy() {
        return mySchedulePolicy;
    }
    /**
     * @param mySchedulePolicy the mySchedulePolicy to set
     */
    public void setMySchedulePolicy(int mySchedulePolicy) {
        this.mySchedulePolicy = mySchedulePolicy;
    }
    /**
     * @return the CI engine id
     */
    public int getCIEngineId() {
        return CIEngineId;
    }
    /**
     * @param id the CI engine id to set
     */
    public void setCIEngineId(int id) {
        this.CIEngineId = id;
        refreshCITableView();
    }
    /**
     * @return the CI engine name
     */
    public String getCIEngineName() {
        return CIEngineName;
    }
    /**
     * @param ename the CI engine name to set
     */
    public void setCIEngineName(String ename) {
        this.CIEngineName = ename;
        refreshCITableView();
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

    public String getOcsUserName() {
        return ocsUserName;
    }
    public void setOcsUserName(String ocsUserName) {
        this.ocsUserName = ocsUserName;
    }
    public String getOcsPassword() {
        return ocsPassword;
    }
    public void setOcsPassword(String ocsPassword) {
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
    public void setUseSourceForSnap(int flag) {
        this.useSourceForSnap = flag;
    }
    public void setOptimizeIndexCreationForIncrementalBackup(int flag){
    	this.optimizeIndexCreationForIncrementalBackup = flag;
    }
    public int getOptimizeIndexCreationForIncrementalBackup(){
    	return optimizeIndexCreationForIncrementalBackup;
    }
    
    
    public IdNameItem getSnapProxyIdName() {
        return snapProxyIdName;
    }

    public void setSnapProxyIdName(IdNameItem snapProxyIdName) {
        this.snapProxyIdName = snapProxyIdName;
    }

    public IdNameItem getSnapToTapeProxyIdName() {
		return snapToTapeProxyIdName;
	}

	public void setSnapToTapeProxyIdName(IdNameItem snapToTapeProxyIdName) {
		this.snapToTapeProxyIdName = snapToTapeProxyIdName;
	}

	/**
	 * On first read a list is created holding a single id 0 entry with the "Empty" label, so the
	 * list is never null or empty until a setter replaces it. A null passed to the setter brings
	 * this default back.
	 */
	public List getSnapProxyHostsIdNames() {
        if (snapProxyHostsIdNames == null) {
            snapProxyHostsIdNames = new ArrayList();
            snapProxyHostsIdNames.add(new IdNameItem(0, TreenodeStringBank.Empty.getI18n()));
        }
        return snapProxyHostsIdNames;
    }
	
    public void setSnapProxyHostsIdNames(List snapProxyHostsIdNames2) {
        this.snapProxyHostsIdNames = snapProxyHostsIdNames2;
    }


    /**
     * A distributed subclient entity, when present, takes the place of the regular subclient
     * entity.
     */
    public CvEntity getEntity() {
        if(distributedSubclientEntity!=null)
            return distributedSubclientEntity;
        return getEntity(EntityType.SUBCLIENT_ENTITY);
    }

    /**
     * @return the snapProxyEngineIdName
     */
    public IdNameItem getSnapProxyEngineIdName() {
        return snapProxyEngineIdName;
    }

    /**
     * @param snapProxyEngineIdName the snapProxyEngineIdName to set
     */
    public void setSnapProxyEngineIdName(IdNameItem snapProxyEngineIdName) {
        this.snapProxyEngineIdName = snapProxyEngineIdName;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }    
    public boolean isResponse() {
        // Blocks the calling thread, polling every 100 ms, until setResponse supplies a non-null
        // value; it never times out, so calling it on a thread that must itself deliver the
        // response hangs forever. An interrupt is only printed and the loop keeps waiting.
        while (response == null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    public int getSubclientId() {
        return subclientId;
    }
    public GUIMessageConstants.VirtualServerBackupViewLevelType getVsBackupType() {
        return vsBackupType;
    }    
    
    public VMArchivingRules getVMArchivingRules() {
        return vmArchivingRules;
    }
    public void setVsBackupType(GUIMessageConstants.VirtualServerBackupViewLevelType vsbackUpType) {
        this.vsBackupType = vsbackUpType;
    }    
    public void setVMArchivingRules(VMArchivingRules vmar) {
        this.vmArchivingRules = vmar;
    }    
    public void setVMDynamicContentEntity(VMSubClientEntity vmEntity){
        this.vmDynContentEntity = vmEntity;
    }
    public VMSubClientEntity getVMDynamicContentEntity(){
        return this.vmDynContentEntity; 
    }

   
    public IdNameItem getArchiveGroupCopyItem() {
        return archiveGroupCopyItem;
    }
    public void setArchiveGroupCopyItem(IdNameItem copyIdName) {
        this.archiveGroupCopyItem = copyIdName;
    }
    
	public int getSnapFailureAction() {
		return snapFailureAction;
	}

	public void setSnapFailureAction(int snapFailureAction) {
		this.snapFailureAction = snapFailureAction;
	}
	public int getReplicationVolumeId() {
        return replicationVolumeId;
    }
    public void setReplicationVolumeId(int replicationVolumeId) {
        this.replicationVolumeId = replicationVolumeId;
    }

    public void setSelectedSnapEngineId(int flag) {
        this.m_snapEngine = flag;
    }
    public int getSnapEngine() {
        return m_snapEngine;
    }
    public void setSnapEnabledOption(boolean flag) {
        this.m_snapEnabled = flag;
    }
    public boolean isSnapOptionEnabled() {
        return m_snapEnabled;
    }

    public int getVsDiskLevelSnap() {
        return vsDiskLevelSnap;
    }

    public void setVsDiskLevelSnap(int vsDiskLevelSnap) {
        this.vsDiskLevelSnap = vsDiskLevelSnap;
    }
    
}
