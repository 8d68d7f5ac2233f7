package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.AbstractFeature;
import telnerex.cte.component.dock.Context;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.FeatureContext;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.component.table.MyPopupMenu;
import telnerex.dialog.PipelineObserverNew;
import telnerex.features.summary.NodePathUI;
import telnerex.features.summary.SummaryFeature;
import telnerex.ida.IDataStoragePolicyName;
import telnerex.ida.common.subclient.ISnapEngineInfo;
import telnerex.ida.idas.IdasStringBank;
import telnerex.msgs.App.BackupCopyInterface;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.VirtualServerSubclientProp;
import telnerex.msgs.BlockReplication.BLRRecoveryOptions;
import telnerex.msgs.EVGui.VmWareTransportMode;
import telnerex.msgs.Ida.RulesInformation;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.msgs.VirtualServer.VSSnapInfo;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.newreports.util.ReportSummaryPanel;
import telnerex.sys.LicenseType;
import telnerex.sys.image.ImageManager;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.tree.TreeNode;

public class SubClientNode extends CommNetTreeNode implements ObserverEx, PipelineObserverNew, IFeatureFactory, ISnapEngineInfo,IDataStoragePolicyName {
    /**
     * Starts as id -1 with an empty name rather than null, so getHostName returns that empty name
     * until a proxy is set.
     */
    private IdNameItem proxyHost = new IdNameItem(-1, "");
    protected int bkpDeletedFilesForWorkStationBackups = 0;
    private DistributedClusterType type = DistributedClusterType.UNKNOWN;
    private int srmBillableEntity;
    /**
     * Stays at -1 until setSRMDCFlag is called.
     */
    private int srmDCFlag = -1;
    private int minSizeForHash;
    private int blockSizeForHash;
    private boolean verifyDataBeforeSync;
    public boolean isMiningSupported = false;
    public boolean isMiningAction = false;
    private int miningSubClientId;
    private int proxyMiningClientId;
    private int miningBackupSetId;
    private int miningclientId;
    private int miningInstanceId;
    private int miningAgentId;
    private String sqlInstanceNameForOffileMining;
    private String userNameForSqlOffliineMining;
    private String userPasswordForSqlOfflineMining;
    private RulesInformation rulesInfo;
    private String esxServerName = "";
    private String esxServerUserName = "";
    private String esxServerPassword = "";
    private String virtualServerHostName = "";
    private VSSnapInfo vsSnapInfo;
    private boolean genDataVerificationAfterBackupCompletes;
    private boolean useJournaling;
    private boolean createSnapshot;
    private boolean useHardwareSnapshot;
    private BLRRecoveryOptions blrRecoveryOpts = null;

    private boolean isFileArchivingSupported;

    protected boolean allowMultiStreamsforSnapBackup;
    protected int numberofStreamsforSnapBackup;

    private String commonBaseFolderForDDRSnap = "";
    private VmWareTransportMode transportMode = VmWareTransportMode.Auto;
	private boolean useRmanForTapeMovement = false;
	private BackupCopyInterface backupcopyInterface = null;

	private Object xmlObject = null;
	private boolean isEnableStubbing;
	private boolean isEnableDdbBackup;
	private String vssDestination;
	private Vector<String> ddbPaths;
	private boolean isRefCopyBackup;
	private boolean isRefCopyBackupCompleted;
	private long subClientExtendedPropertyFlag;
    private boolean isNonRefCopyClientRCSC;
    private boolean isDBArchiveSubClient;
    private boolean isLogicalDumpSubClient;
    private boolean isIndexingBackupSubClient;
	
	/**
	 * Falls back to the client name only when proxyHost is null. The default proxy item has an
	 * empty name, so an unset proxy returns "" rather than the client name.
	 */
	public String getHostName(){
		if(proxyHost != null){
			return proxyHost.getName();
		}
		else{
			return getClientName();
		}
	}
    public void setProxyHost(IdNameItem proxyhost)
    {
        proxyHost=proxyhost;
    }
    public IdNameItem getProxyHost(){
        return proxyHost;
    }
    public boolean isUseRmanForTapeMovement() {
		return useRmanForTapeMovement;
	}

	public void  setUseRmanForTapeMovement(boolean use) {
        this.useRmanForTapeMovement = use;
	}
	public void setBackupcopyInterface(BackupCopyInterface backupcopyInterface) {
		this.backupcopyInterface = backupcopyInterface;
	}
	public BackupCopyInterface getBackupcopyInterface() {
		return backupcopyInterface;
	}
	/**
	 * @return the allowMultiStreamsforSnapBackup
	 */
	public boolean isAllowMultiStreamsforSnapBackup() {
		return allowMultiStreamsforSnapBackup;
	}
	/**
	 * @param allowMultiStreamsforSnapBackup the allowMultiStreamsforSnapBackup to set
	 */
	public void setAllowMultiStreamsforSnapBackup(
			boolean allowMultiStreamsforSnapBackup) {
		this.allowMultiStreamsforSnapBackup = allowMultiStreamsforSnapBackup;
	}
	/**
	 * @return the numberofStreamsforSnapBackup
	 */
	public int getNumberofStreamsforSnapBackup() {
		return numberofStreamsforSnapBackup;
	}
	/**
	 * @param numberofStreamsforSnapBackup the numberofStreamsforSnapBackup to set
	 */
	public void setNumberofStreamsforSnapBackup(int numberofStreamsforSnapBackup) {
		this.numberofStreamsforSnapBackup = numberofStreamsforSnapBackup;
	}
	/**
	 * @param xmlObject the xmlObject to set
	 */
	public void setXmlObject(Object xmlObject) {
		this.xmlObject = xmlObject;
	}

	/**
	 * @return the xmlObject
	 */
	public Object getXmlObject() {
		return xmlObject;
	}
    /**
     * Creates summary feature
     */
    @Override
    public Feature createFeature() {
        // The summary feature has no action groups and reloads this node's data on every refresh.
        return new AbstractFeature(Feature.FeatureType.COMMCELL_SUMMARY, SummaryFeature.SUMMARY, getTreeIcon()) {

            @Override
            public Map<String, Action[]> getActionGroups() {

                return new HashMap<String, Action[]>();
            }

            @Override
            public Component createFeatureUI() {

                // When there is no report summary panel, a chart panel built with null is shown
                // instead.
                final ReportSummaryPanel summaryPanel = SubClientNode.this.getSummaryPanel();
                if (summaryPanel == null) {
                    return SubClientNode.this.createSummaryChartPanel(null);
                }
                
                return (Component) summaryPanel;
            }

            @Override
            public JComponent createTitleBarUI() {

                return new NodePathUI(SubClientNode.this);
            }

            @Override
            public void refresh() {
                load();
            }

            @Override
            public void load() {

                // The node is repopulated before the base load runs so the feature loads fresh
                // node data.
                SubClientNode.this.populate();
                super.load();

            }
            
            @Override
            public boolean supportsAutoRefresh() {
				return true;
            }

			@Override
            public FeatureContext getFeatureContext() {

                final Context clientNodeContext = new Context();
                final List<IdNameItem> idNameItems = new ArrayList<IdNameItem>();
                final TreeNode[] nodes = SubClientNode.this.getPath();

                // Copies the id and name of each node from the root to this one, so the context
                // path does not share the tree's own IdNameItem objects. Every node on the path
                // must be a CommNetTreeNode or the cast fails.
                for (TreeNode treeNode : nodes) {
                    final IdNameItem idNameItem = ((CommNetTreeNode) treeNode).getIdNameItem();
                    final IdNameItem temItem = new IdNameItem();
                    temItem.setId(idNameItem.getId());
                    temItem.setName(idNameItem.getName());
                    idNameItems.add(temItem);
                }

                clientNodeContext.setPath(idNameItems);
                return new FeatureContext(this, Feature.FeatureType.COMMCELL_SUMMARY, clientNodeContext);
            }
        };

    }
    private boolean isSRMAgent(){
    	// Needs SRM data collection enabled on the application node plus a Unix or Windows 2000
    	// file-system application type.
    	if(isSRMDCEnabled() && (GUIMessage.isUnixAppType(getEntity().getApplicationId()) || GUIMessage.isW2KFileSystemAppType(getEntity().getApplicationId()))){
    		return true;
    	}
    	return false;
    }
    public boolean isSRMDCEnabled(){
    	CommNetTreeNode node=getApplicationNode(); 
    	// Only an ApplicationNode can report SRM data collection; any other or missing application
    	// node counts as disabled.
    	if(node!=null && node instanceof ApplicationNode && ((ApplicationNode)getApplicationNode()).isSRMDCEnabled()){
    		return true;
    	}
    	return false;
    }
    /**
     * Marks the node as fully populated but not yet loaded, and resets its icon to the plain
     * subclient icon.
     */
    public void makeChildNode() {
        allPopulate = true;
        isVirgin = true;
        setTreeIcon(ImageManager.getInstance().getIcon("subclient"));
    }
    /**
     * @param srmDCFlag the srmDCFlag to set
     */
    public void setSRMDCFlag(int srmDCFlag) {
        this.srmDCFlag = srmDCFlag;
    }
    /**
     * @return the srmDCFlag
     */
    public int getSRMDCFlag() {
        return srmDCFlag;
    }
    /**
     * @param srmBillableEntity the srmBillableEntity to set
     */
    public void setSrmBillableEntity(int srmBillableEntity) {
        this.srmBillableEntity = srmBillableEntity;
    }
    /**
     * @return the srmBillableEntity
     */
    public int getSrmBillableEntity() {
        return srmBillableEntity;
    }
    /**
     * @return the minSizeForHash
     */
    public int getMinSizeForHash() {
        return minSizeForHash;
    }
	public String getCommonBaseFolderForDDRSnap() {
		return commonBaseFolderForDDRSnap;
	}

	public void setCommonBaseFolderForDDRSnap(String commonBaseFolderForDDRSnap) {
		this.commonBaseFolderForDDRSnap = commonBaseFolderForDDRSnap;
	}
    /**
     * @param isMiningSupported the isMiningSupported to set
     */
    public void setMiningSupported(boolean isMiningSupported) {
        this.isMiningSupported = isMiningSupported;
    }
    /**
     * @return the isMiningSupported
     */
    public boolean isMiningSupported() {
        return isMiningSupported;
    }
    /**
     * @return the isMiningAction
     */
    public boolean isMiningAction() {
        return isMiningAction;
    }
    /**
     * @param miningSubClientId the miningSubClientId to set
     */
    public void setMiningSubClientId(int miningSubClientId) {
        this.miningSubClientId = miningSubClientId;
    }
    /**
     * @return the miningSubClientId
     */
    public int getMiningSubClientId() {
        return miningSubClientId;
    }
    /**
     * @param proxyClientId the proxyMiningClientId to set
     */
    public void setProxyMiningClientId(int proxyClientId) {
        this.proxyMiningClientId = proxyClientId;
    }
    /**
     * @return the proxyMiningClientId
     */
    public int getProxyMiningClientId() {
        return proxyMiningClientId;
    }
    /**
     * @param miningclientId the miningclientId to set
     */
    public void setMiningClientId(int miningclientId) {
        this.miningclientId = miningclientId;
    }
    /**
     * @return the miningclientId
     */
    public int getMiningClientId() {
        return miningclientId;
    }
    /**
     * @param miningBackupSetId the miningBackupSetId to set
     */
    public void setMiningBackupSetId(int miningBackupSetId) {
        this.miningBackupSetId = miningBackupSetId;
    }
    /**
     * @return the miningBackupSetId
     */
    public int getMiningBackupSetId() {
        return miningBackupSetId;
    }
    /**
     * @param miningInstanceId the miningInstanceId to set
     */
    public void setMiningInstanceId(int miningInstanceId) {
        this.miningInstanceId = miningInstanceId;
    }
    /**
     * @return the miningInstanceId
     */
    public int getMiningInstanceId() {
        return miningInstanceId;
    }
    /**
     * @param miningAgentId the miningAgentId to set
     */
    public void setMiningAgentId(int miningAgentId) {
        this.miningAgentId = miningAgentId;
    }
    /**
     * @return the miningAgentId
     */
    public int getMiningAgentId() {
        return miningAgentId;
    }
    /**
     * @param minSizeForHash the minSizeForHash to set
     */
    public void setMinSizeForHash(int minSizeForHash) {
        this.minSizeForHash = minSizeForHash;
    }
    /**
     * @return the blockSizeForHash
     */
    public int getBlockSizeForHash() {
        return blockSizeForHash;
    }
    /**
     * @param blockSizeForHash the blockSizeForHash to set
     */
    public void setBlockSizeForHash(int blockSizeForHash) {
        this.blockSizeForHash = blockSizeForHash;
    }
    /**
     * @return the verifyDataBeforeSync
     */
    public boolean isVerifyDataBeforeSync() {
        return verifyDataBeforeSync;
    }
    /**
     * @param verifyDataBeforeSync the verifyDataBeforeSync to set
     */
    public void setVerifyDataBeforeSync(boolean verifyDataBeforeSync) {
        this.verifyDataBeforeSync = verifyDataBeforeSync;
    }
    /**
     * @param rulesInfo the rulesInfo to set
     */
    public void setRulesInfo(RulesInformation rulesInfo) {
        this.rulesInfo = rulesInfo;
    }
    /**
     * @return the rulesInfo
     */
    public RulesInformation getRulesInfo() {
        // A null rulesInfo yields a fresh RulesInformation each call, so changes to the returned
        // object are lost unless passed to setRulesInfo.
        if(rulesInfo == null){
            return new RulesInformation();
        }
        return rulesInfo;
    }
    public String getEsxServer() {
        return esxServerName;
    }

    public void setEsxServer(String host) {
        this.esxServerName = host;
    }
    public void setVSSnapInfo(VSSnapInfo vsSnapInfo) {
        this.vsSnapInfo = vsSnapInfo;
    }

    public VSSnapInfo getVSSnapInfo() {
        return vsSnapInfo;
    }
    public String getSqlInstanceNameForOffileMining() {
        return sqlInstanceNameForOffileMining;
    }
    public void setSqlInstanceNameForOffileMining(String sqlInstanceNameForOffileMining) {
        this.sqlInstanceNameForOffileMining = sqlInstanceNameForOffileMining;
    }
    public String getUserNameForSqlOffliineMining() {
        return userNameForSqlOffliineMining;
    }
    public void setUserNameForSqlOffliineMining(String userNameForSqlOffliineMining) {
        this.userNameForSqlOffliineMining = userNameForSqlOffliineMining;
    }
    public String getUserPasswordForSqlOfflineMining() {
        return userPasswordForSqlOfflineMining;
    }
    public void setUserPasswordForSqlOfflineMining(String userPasswordForSqlOfflineMining) {
        this.userPasswordForSqlOfflineMining = userPasswordForSqlOfflineMining;
    }
    public void setGenDataVerificationAfterBackupCompletes(boolean genDataVerificationAfterBackupCompletes) {
        this.genDataVerificationAfterBackupCompletes = genDataVerificationAfterBackupCompletes;
    }
    public boolean isGenDataVerificationAfterBackupCompletes() {
        return genDataVerificationAfterBackupCompletes;
    }
    public void setUseJournaling(boolean useJournaling) {
        this.useJournaling = useJournaling;
    }
    public void setCreateSnapshot(boolean createSnapshot){
        this.createSnapshot = createSnapshot;
    }
    public boolean isUseJournal() {
        return useJournaling;
    }
    public boolean isCreateSnapShotSet() {
        return createSnapshot;
    }

	public VmWareTransportMode getTransportMode() {
		// Treats a null mode as Auto, matching the field's initial value, so callers never see
		// null even after setTransportMode(null).
		if(transportMode==null) {
			return VmWareTransportMode.Auto;
		}
		return transportMode;
	}
	public void setTransportMode(VmWareTransportMode transportMode) {
		this.transportMode = transportMode;
	}
	public void setUseHardwareSnapshot(boolean useHWSnap){
    	useHardwareSnapshot = useHWSnap;
    }
    public boolean isUseHardwareSnapshot(){
    	return useHardwareSnapshot;
    }
    /**
     * Erase-data is offered only for clients at version 9.0 or later running Windows where the
     * application is the FSDMA type.
     */
    public boolean showEraseData(){
        if(ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getClientId())){
            TreeNode parentNode = getParent();
            // The grandparent of the parent must be a ClientNode; any other nesting depth, or a
            // missing ancestor, leaves the option hidden.
            if(parentNode != null && parentNode.getParent() != null && parentNode.getParent().getParent() != null && parentNode.getParent().getParent() instanceof ClientNode){
                if(((ClientNode)parentNode.getParent().getParent()).isWindowsOS() && GUIMessage.isFSDMA(getAppId())){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * @return the bkpDeletedFilesForWorkStationBackups
     */
    public int getBkpDeletedFilesForWorkStationBackups() {
        return bkpDeletedFilesForWorkStationBackups;
    }
    /**
     * @param bkpDeletedFilesForWorkStationBackups the bkpDeletedFilesForWorkStationBackups to set
     */
    public void setBkpDeletedFilesForWorkStationBackups(int bkpDeletedFilesForWorkStationBackups) {
        this.bkpDeletedFilesForWorkStationBackups = bkpDeletedFilesForWorkStationBackups;
    }
	public String getEsxServerUserName() {
		return esxServerUserName;
	}
	public void setEsxServerUserName(String esxServerUserName) {
		this.esxServerUserName = esxServerUserName;
	}
	public String getEsxServerPassword() {
		return esxServerPassword;
	}
	public void setEsxServerPassword(String esxServerPassword) {
		this.esxServerPassword = esxServerPassword;
	}
	public void setVirtualServerHostName(String virtualServerHostName) {
		this.virtualServerHostName = virtualServerHostName;
	}
	public String getVirtualServerHostName() {
		return virtualServerHostName;
	}
	protected boolean isBrowseSupported() {
		// Subclients backing up the deduplication database or indexing data report no browse
		// support; every other subclient does.
		if(isEnableDdbBackup ||isIndexingBackupSubClient )
		{
			return false;
		}
		return true;
	}
	/**
	 * @return true if it is an index server pool
	 */
	protected boolean isIndexStorePool()
	{
		if(type==DistributedClusterType.INDEXSERVERPOOL)
		{
			return true;
		}
		else
		{
			return false;
		} 
	}
	 protected String getBrowseBackupDataString() {
	        return StringBank.RESTORE.getI18n();
	 }
	 protected String getCopyToString() {
	        return StringBank.Copy_To.getI18n();
	    }
	 protected String getReplicationString() {
	        return StringBank.REPLICATION.getI18n();
	    }
	private String getGUIVMClientCreationString() {
	        return IdasStringBank.Create_Clients_For_Disovered_VMs.getI18n();
	    }
	 protected String getReplicateConfigurationString() {
	        // Menu path text: the configuration label, the menu separator, then the action label
	        // made of the two labels joined with nothing between.
	        return StringBank.REPLICATION_CONFIG.getI18n() + MyPopupMenu.menuNameSeperator + getReplicateConfigurationActionString();
	    }

	    protected String getReplicateConfigurationActionString(){
	    	return StringBank.REPLICATION.getI18n() + StringBank.REPLICATION_CONFIG.getI18n();
	    }
	    
	    protected String getVMWareBLockLevelReplicationConfigString(){
	    	return StringBank.VMWARE_BLOCK_LEVEL_REPLICATION_CONFIG.getI18n();
	    }

	    protected String getReplicationMonitorString() {
	        return StringBank.REPLICATION_MONITOR.getI18n();
	    }
	    
    protected String getBlockReplicateVMString() {
    	// Same layout as the replication configuration path: the configuration label, the
    	// separator, then the joined action label.
    	return StringBank.Block_Replication_Configuration.getI18n() + MyPopupMenu.menuNameSeperator + getBlockReplicateVMActionString();
    }

    protected String getBlockReplicateVMActionString(){
        return StringBank.VMWARE_BLOCK_LEVEL_REPLICATION_CONFIG.getI18n() + StringBank.Block_Replication_Configuration.getI18n();
    }

    protected String getBlockReplicationMonitorString() {
        return StringBank.REPLICATION_MONITOR.getI18n() + MyPopupMenu.menuNameSeperator + StringBank.Block_Replication_Status.getI18n();
    }
    
    /**
     * Has no effect when the subclient carries no virtual-server properties.
     */
    public void setBLockLevelReplicationSetOnSubclient(boolean blrSet){
    	VirtualServerSubclientProp vsProp = getVirtualServerSubclientProp();
    	if(vsProp != null){
    		vsProp.setBlockLevelReplication(blrSet);
    	}
    }
    
    public String getBlockReplicationEnableDisableString(){
    	// Returns an empty label once block-level replication is set, so the enable entry is shown
    	// only while it is off.
    	if(isVmwareBLockLevelReplicationSetOnSubclient()){
    		return "";
    	}
    	return StringBank.Block_Replication_Enable.getI18n();
    }
    
    public BLRRecoveryOptions getBLRRecoveryOptions() {
    	return blrRecoveryOpts;
    }
    
    public void setBLRRecoveryOptions(BLRRecoveryOptions blrRecoveryOption){
    	blrRecoveryOpts = blrRecoveryOption;
    }   

	
    public boolean isSRMDCSupported() {
        // Without an SRM licence this returns false before the client version is looked up.
        if(!LicenseType.instance(getContext()).isSrmLicensed())
            return false;
        return Utilities.isSRMDataCollectionSupported(getEntity(), ClientsUtil.getInstance(getContext()).getClientVersion(getClientId()));
    }
    
    public boolean isUnixMtimeOrCtimeApplicable() {
        // Only these distributed file-system types use Unix mtime or ctime; UNKNOWN and every
        // other type return false.
        if (getType() == DistributedClusterType.GPFS ||
            getType() == DistributedClusterType.UXFS ||
            getType() == DistributedClusterType.HADOOP ||
            getType() == DistributedClusterType.GLUSTERFS ||
            getType() == DistributedClusterType.LUSTREFS ){
            return true;
        }
        else
        {
            return false;
        }
    }
        /**
         * Builds the tree icon from the application type, the activity-control bits, the
         * reference-copy and archiving flags, and the delete mark, in that order of precedence,
         * with the delete mark winning.
         */
        @Override
        public Icon getTreeIcon() {
                ImageIcon treeIcon = null;
                String subClientIcon = "subclient";
                String deletedSubClientIcon = "subclient_deleted";

                // activity control bits that mark the subclient's activity as disabled
                int controlMask = 0x81;
                // Online content-index types swap the mask only; Oracle types keep 0x81 but pick
                // their own live and deleted icon names. Every other type keeps "subclient" and
                // "subclient_deleted".
                if(AppTypes.APPGRP_ONLINE_CI.isIdExists(getAppTypeId()))
                    controlMask = 0x280;
                else if (AppTypes.APPGRP_ORACLE.isIdExists(getAppTypeId())) {
                        if (isMarkedForDelete()) {
                                // Logical-dump is tested before database-archive, so a subclient
                                // with both flags gets the dump icon.
                                deletedSubClientIcon = isLogicalDumpSubClient() ? "deletedOracleDumpSubclient"	: isDBArchiveSubClient() ? "DeletedDbArchiverSubclient": "DeletedOracleSubclient";
                        } else {
                                subClientIcon = isLogicalDumpSubClient() ? "oracleDumpSubclient" : isDBArchiveSubClient() ? "DbArchiverSubclient": "oracleSubclient";
                        }
                }
                // The node counts as disabled only when none of the mask bits are set in the
                // activity-control value; with the default mask 0x81, a value of 0x80 or 0x01 is
                // active and 0x100 alone is disabled. Online content-index types test 0x280
                // instead, so their disabled state is judged by other bits.
                if ((getActivityControll() & controlMask) == 0) {
                	String subClientIconNew = subClientIcon;
                	// File archiving overrides the type-specific name, so an Oracle subclient with
                	// archiving on shows the generic archive icon.
                	if(isFileArchivingSupported()) {
                            subClientIconNew = "archive_subclient";
                    }
                    treeIcon = ImageManager.getInstance().getOverlayedImage(subClientIconNew, "backup_activity_disabled", true);
                } else { 
                		// Reference-copy client icons are used only when activity is enabled; a
                		// disabled reference-copy subclient still shows the normal or archive icon
                		// with the disabled overlay.
                		if(isNonRefCopyClientRCSC()){
                            treeIcon=ImageManager.getInstance().getIcon("reference_copy_client");
                		}
                		else{
                			String subClientIconNew = subClientIcon;
                			if(isFileArchivingSupported()) {
                                subClientIconNew = "archive_subclient";
                            }
                    		treeIcon = ImageManager.getInstance().getIcon(subClientIconNew);
                		}
                }
                // The deleted icon is applied last and replaces whatever the activity and
                // reference-copy branches chose, including the disabled overlay.
                if (isMarkedForDelete()) {
                	String deletedSubClientIconNew = deletedSubClientIcon;
                	if(isFileArchivingSupported()) {
                        deletedSubClientIconNew = "archive_subclient_deleted";
                	}
                        treeIcon = ImageManager.getInstance().getIcon(deletedSubClientIconNew);
                }
                return treeIcon;
        }

        public boolean isEnableStubbing() {
                return isEnableStubbing;
        }

        public void setEnableStubbing(boolean isEnableStubbing) {
                this.isEnableStubbing = isEnableStubbing;
        }

        public boolean isEnableDdbBackup() {
                return isEnableDdbBackup;
        }

        public void setEnableDdbBackup(boolean isEnableDdbBackup) {
                this.isEnableDdbBackup = isEnableDdbBackup;
        }

        public String getVssDestination() {
                return vssDestination;
        }

        public void setVssDestination(String vssDestination) {
                this.vssDestination = vssDestination;
        }

        public Vector<String> getDDBPaths() {
                return ddbPaths;
        }

        public void setDDBPath(Vector<String> ddbPaths) {
                this.ddbPaths = ddbPaths;
        }
        public boolean isRefCopyBackup() {
            return isRefCopyBackup;
        }

        public void setRefCopyBackup(boolean isRefCopyBackup) {
            this.isRefCopyBackup = isRefCopyBackup;
        }

		public boolean isRefCopyBackupCompleted() {
			return isRefCopyBackupCompleted;
		}

		public void setRefCopyBackupCompleted(boolean isRefCopyBackupCompleted) {
			this.isRefCopyBackupCompleted = isRefCopyBackupCompleted;
		}

		public long getSubClientExtendedPropertyFlag() {
			return subClientExtendedPropertyFlag;
		}
}
