package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.subclient.SubClientDataHelper;
import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.dialog.Dialog2StringBank;
import telnerex.dialog.PipelineObserverNew;
import telnerex.ida.IDataStoragePolicyName;
import telnerex.ida.common.subclient.ISnapEngineInfo;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.objectserver.Manage3dfsShareDialog;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.ObserverEx;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import java.rmi.RemoteException;
import java.util.ArrayList;

public class SubClientNode extends CommNetTreeNode implements ObserverEx,
		PipelineObserverNew, IFeatureFactory, ISnapEngineInfo, IDataStoragePolicyName {

	private DistributedClusterType type = DistributedClusterType.UNKNOWN;
    // Whether the VM instance was discovered through Indexing V2, and whether that has been queried yet
    private boolean bIndexingV2DiscoveredVMInstance = false;
    private boolean bIndexingV2DiscoveredVMInstanceQueried = false;
    private boolean hasSubclientPolicy = false;
    protected VirtaulServerInstanceInfo vsInstanceInfo = null;
    
    private boolean isEnableDdbBackup;
    private boolean isDBArchiveSubClient;
    private boolean isIndexingBackupSubClient;

	protected boolean isReplicationSupported() {
		//SubClient of I-Series agent should not have replication option
		if(SubClientDataHelper.isIseriesDRSubclient(this)){
			return false;
		}

		// Indexing V2 discovered VM instances need VM live sync to be enabled
		if ( bIndexingV2DiscoveredVMInstance && !Utilities.isVSAVMLiveSyncEnabled()) {
			return false;
		}

		if (Utilities.isVSAReplicationAllowed() 
				&& ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getClientId()) 
				&& GUIMessage.isVirtualServerIDA(getAppTypeId())) {
			// The instance info is fetched at most once per node; after a successful fetch the
			// cached value decides. When the instance tree node is found with a known vendor, the
			// answer comes from that node and nothing is fetched or cached.
			if( vsInstanceInfo == null ){
	            // The instance node is looked up by clearing the backup set and subclient ids on
	            // the entity, which addresses the instance level.
	            CvEntity entity = getEntity();
	            entity.setBackupsetId( 0 );
	            entity.setSubclientId( 0 );
	            CommNetTreeNode node = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem( entity );
	            if( node instanceof VSInstanceNode && ((VSInstanceNode)node).getInstanceVendor() != null ){
	                // Amazon is accepted here when its live sync switch is on, but the
	                // vsInstanceInfo check below has no Amazon case. The two vendor lists are not
	                // the same.
	                return ( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.VMW || 
	                		( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.MICROSOFT && Utilities.isHypervLivesyncEnabled()) || 
	                		((VSInstanceNode)node).getInstanceVendor() == VSVendor.AZURE ||
	                		((VSInstanceNode)node).getInstanceVendor() == VSVendor.AZURE_V2 ||
	                		((VSInstanceNode)node).getInstanceVendor() == VSVendor.AZURE_STACK ||
	                		( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.AMAZON && Utilities.isAmazonLivesyncEnabled()) || 
	        				( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.OPENSTACK && Utilities.isOpenStackLivesyncEnabled()) || 
	        				( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.NUTANIX  && Utilities.isNutanixLivesyncEnabled())) ;
	            }
	            try{
	            	vsInstanceInfo = VMWIDAContext.getInstanceProperty(getEntity());
	            } catch( RemoteException e ){
	            	// A failed remote fetch leaves vsInstanceInfo null, so replication is reported
	            	// unsupported and the fetch is tried again on the next call.
	            	e.printStackTrace();
	            }
	        }
			if( vsInstanceInfo != null && ( vsInstanceInfo.getVendor() == VSVendor.VMW ||
					( vsInstanceInfo.getVendor() == VSVendor.MICROSOFT && Utilities.isHypervLivesyncEnabled()) || 
					vsInstanceInfo.getVendor() == VSVendor.AZURE ||
					vsInstanceInfo.getVendor() == VSVendor.AZURE_V2 ||
					vsInstanceInfo.getVendor() == VSVendor.AZURE_STACK ||
					( vsInstanceInfo.getVendor() == VSVendor.OPENSTACK && Utilities.isOpenStackLivesyncEnabled()) ||
					( vsInstanceInfo.getVendor() == VSVendor.NUTANIX && Utilities.isNutanixLivesyncEnabled()))){
				return true;
			} else{
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public String[] getPopupStrings() {

		// In restricted mode, file system and SharePoint document subclients get only backup,
		// browse and find. Any other type falls through to the normal menus.
		if (RuntimeContext.isRightClickMenuOptionsRestricted()) {
			CvEntity entity = getEntity();		
			if (entity != null) {
				if(GUIMessage.isFileSystemIDA(entity.getApplicationId())) {					
					return new String[] { 
							getBackupTaskString(),
							isBrowseSupported()?getBrowseBackupDataString():null,
							GUIMessage.isIndexBasedIDA(getAppId()) && !isIndexingBackupSubClient() ? StringBank.FIND.getI18n() : null};
				}else if(GUIMessage.isSharePointDoc(getAppTypeId())) {
					return new String[] { 
							getBackupTaskString(),
							isBrowseSupported()?getBrowseBackupDataString():null,
							GUIMessage.isIndexBasedIDA(getAppId()) ? StringBank.FIND.getI18n() : null};
				}	
			}
		}
		
		// Splunk subclients get no context menu; the user sees a warning and the caller receives
		// null.
		if( getType() != null && getType() == DistributedClusterType.SPLUNK) {
			Utilities.showInfoMessage(ClientStringBank.Splunk_Warning.getI18n());
			return null;
		}
		
		
		// Three levels up is taken as the client node, with backup set and instance in between.
		// Each level is checked for null before it is walked.
		if (getParent() != null && getParent().getParent() != null
				&& getParent().getParent().getParent() != null
				&& getParent().getParent().getParent() instanceof ClientNode
				&& ((ClientNode) getParent().getParent().getParent())
						.isEdcDiscoveredClient()) {
			return new String[] {
					GUIMessage.isDMA(getAppId()) ? StringBank.VIEW_MIGRATION_HISTORY_1
							.getI18n() : Utilities.VIEW_BACKUP_HISTORY,
					Utilities.VIEW_SCHEDULES, Utilities.ASSOCIATE_WITH_SCHEDULE,
					"", Utilities.PROPERTIES };
		} else if (getParent() != null && getParent().getParent() != null && getParent().getParent().getParent() != null
				&& getParent().getParent().getParent() instanceof ClientNode && ((ClientNode) getParent().getParent().getParent()).isEdgeDriveClient() ) {
			@SuppressWarnings("serial")			
			ArrayList<String> menus = new ArrayList<String>() {
				{
					if (Utilities.isEdgeDriveEnabled()) {
						add(Utilities.VIEW_BACKUP_HISTORY);
					}
					
					// pst marks an NFS object store client. Such clients get Point in time views
					// instead of schedule entries, and only when the backup set is not the
					// default.
					boolean pst = false;
					ClientNode client = ClientsNode.instance(getContext()).getClientForId(getClientId());					
					if (client != null) {
						pst = client.isNFSObjectStoreClient();
					}					
					if(!pst) {
						add(Utilities.VIEW_SCHEDULES);
						add(Utilities.ASSOCIATE_WITH_SCHEDULE);
					}
					// getParent is cast to BackupSetNode without a type check, so this branch
					// expects a backup set parent.
					if (!((BackupSetNode) getParent()).isDefault() && pst == true) {
						// Inserted at index 0 so that it comes before any history entry added
						// above.
						add(0, StringBank.Point_in_time_views.getI18n());
					}
					add("");
					if (!isDefault()) {
						add(StringBank.DELETE.getI18n());
					}
					add(Utilities.PROPERTIES);
				}				
			};
			String[] values = new String[menus.size()];
			return (String[]) (menus.toArray(values));
		} else if ( getAppTypeId() == 600 ) {
			@SuppressWarnings("serial")			
			ArrayList<String> menus = new ArrayList<String>() {
				{
					// A leading separator is added only for a client that is not mini SRM and a
					// subclient not marked for delete.
					if(!getClientNode().isMiniSRMClient() && !isMarkedForDelete()) {
						add("");
					}
					add( TreenodeStringBank.JobHistory.getI18n() );
					add( Utilities.VIEW_SCHEDULES );
					add( Utilities.ASSOCIATE_WITH_SCHEDULE );
					add( "" );
					add( StringBank.OPERATION_WINDOW.getI18n() );
					if (!isDefault()) {
						add( Utilities.DELETE );
					}
					add( "" );
					add( Utilities.PROPERTIES );
				}				
			};
			String[] values = new String[menus.size()];
			return (String[]) (menus.toArray(values));
		} else if (GUIMessage.isDMA(getAppId())) {
			@SuppressWarnings("serial")
			ArrayList<String> menus = new ArrayList<String>() {
				{
					if (!isMarkedForDelete()) {
						add(StringBank.MIGRATE_1.getI18n());
					}
					if (GUIMessage.isSharePointDataMigratorIda(getAppId())){
						add(getBrowseBackupDataString());
					}
					add(Utilities.getFindMediaMenuStringForSubClient());
					if (getAppId() != 82 && !GUIMessage.isSharePointDataMigratorIda(getAppId())
							&& LicenseType.instance(getContext()).isSelectiveDeletionLicensed()
							&& !isMarkedForDelete()) {
						add(StringBank.ERASE_MIGRATED_DATA.getI18n());
					}
					add("");
					add(StringBank.FIND.getI18n());
					add(StringBank.VIEW_MIGRATION_HISTORY_1.getI18n());
					add(StringBank.VIEW_SCHEDULES.getI18n());
					add(Utilities.ASSOCIATE_WITH_SCHEDULE);
					add(Utilities.getOperationWindowsMenu());
					add("");
					if (!isDefault()) {
						add(Utilities.DELETE);
						add("");
					}
					add(Utilities.PROPERTIES);
				}
			};
			String[] values = new String[menus.size()];
			return (String[]) (menus.toArray(values));
		} else if (isMarkedForDelete()) {
			@SuppressWarnings("serial")
			ArrayList<String> menus = new ArrayList<String>() {
				{
					add(getBackupTaskString());
					if (isBrowseSupported()) {
						add(getBrowseBackupDataString());
					}
					if( is3dfsShareSupported() ) {
						add( Dialog2StringBank.MANAGE_3DFS_SHARE.getI18n() );
					}
					add(Utilities.getFindMediaMenuStringForSubClient());
					add("");
					if (GUIMessage.isIndexBasedIDA(getAppId())) {
						add(StringBank.FIND.getI18n());
					}
					add(Utilities.VIEW_BACKUP_HISTORY);
					add(Utilities.VIEW_SCHEDULES);
					add(Utilities.getOperationWindowsMenu());
					add("");
					if (!isDefault() && !isIndexingBackupSubClient()) {
						add(StringBank.DELETE.getI18n());
					}
					add(StringBank.PROPERTIES.getI18n());
				}
			};
			String[] values = new String[menus.size()];
			return (String[]) (menus.toArray(values));
		} else {
			boolean hasSubClientPolicy = false;

			if (getParent() instanceof BackupSetNode) {
				hasSubClientPolicy = ((BackupSetNode) getParent())
						.hasSubclientPolicy();
			}

			// When a backup set has an FLR replication set, every subclient under it is limited to
			// find media, backup history and properties.
			if (getParent() instanceof BackupSetNode
					&& ((BackupSetNode) getParent()).hasFlrReplicationSet()) {
				return new String[] {
						Utilities.getFindMediaMenuStringForSubClient(),
						Utilities.VIEW_BACKUP_HISTORY, Utilities.PROPERTIES };
			}

			// Query once whether the VM instance was discovered through Indexing V2
			if ( GUIMessage.isVirtualServerIDA(getAppTypeId()) && 
					!bIndexingV2DiscoveredVMInstanceQueried) {
				bIndexingV2DiscoveredVMInstance = Utilities.isIndexingV2DiscoveredClient( getEntity(), getContext() );
				bIndexingV2DiscoveredVMInstanceQueried = true;
			}
			boolean bIsReplicationSupported = isReplicationSupported();
			boolean bIsVMWareBlockLevelReplicationAllowed = isVMWareBlockLevelReplicationAllowed();
			boolean bIsGUIVMClientCreationAllowed = isGUIVMClientCreationAllowed();	
			boolean isFileSystemLiveSyncSupported = Utilities.isFileSystemLiveSyncSupported( getContext(), this );
			boolean isSharePointDocScan = GUIMessage.isSharePointDoc(getAppTypeId());
			boolean isCopyToSupported = Utilities.isCopyToSupported( getContext(), this );
		    // Slots are fixed by position and a false condition yields null rather than dropping
		    // the entry, so every index stays put whether or not its item shows. The "->" suffix
		    // opens a submenu and the "<-" entry closes it, so each opening and closing pair must
		    // be kept or dropped together.
		    String tmp[] = new String[] {
		    		/* 0 */ isIndexStorePool() ? null : getBackupTaskString(),
		    		/* 1 */ isIndexStorePool() ? null : (isBrowseSupported() ? getBrowseBackupDataString() : null),
		    		/* 2 */ (getCloudAppsInstanceType()==CloudAppsInstanceType.GOOGLE_DRIVE ||
		    				 getCloudAppsInstanceType()==CloudAppsInstanceType.GOOGLE_MAIL ||
		    				 getCloudAppsInstanceType()==CloudAppsInstanceType.ONEDRIVE ||
		    				 isSharePointDocScan
		    				 ||(GUIMessage.isVirtualServerIDA(this.getAppTypeId()) && Utilities.isVirtualMachineCIEnabled()))
		    		          && Utilities.isEnableDatAnalyticsForClient() ? StringBank.RUN_FLA.getI18n() : null,
		    		/* 3 */ is3dfsShareSupported() ? Dialog2StringBank.MANAGE_3DFS_SHARE.getI18n() : null,
		    		/* 4 */ bIsReplicationSupported ? (getReplicationString() +"->") : null,
		    		/* 5 */ bIsReplicationSupported ? getReplicateConfigurationString() : null,
		    		/* 6 */ bIsReplicationSupported ? getReplicationMonitorString() : null,
		    		/* 7 */ bIsReplicationSupported ? "<-" : null,
		    		/* 8 */ (bIsGUIVMClientCreationAllowed ? getGUIVMClientCreationString() : null),
		    		/* 9 */ (bIsVMWareBlockLevelReplicationAllowed ? (getVMWareBLockLevelReplicationConfigString()+"->") : null),
		    		/* 10*/ (bIsVMWareBlockLevelReplicationAllowed ? getBlockReplicateVMString() : null),
		    		/* 11*/ (bIsVMWareBlockLevelReplicationAllowed && isVmwareBLockLevelReplicationSetOnSubclient() ? getBlockReplicationMonitorString() : null),
		    		/* 12*/ (bIsVMWareBlockLevelReplicationAllowed ? "<-" : null),
		    		// File System Live Sync starts here
		    		/* 13*/ (isFileSystemLiveSyncSupported ? (getReplicationString() + "->") : null),
		    		/* 14*/ (isFileSystemLiveSyncSupported ? getReplicateConfigurationString() : null),
		    		/* 15*/ (isFileSystemLiveSyncSupported && Utilities.isFileSystemLiveSyncEnabled() ? getReplicationMonitorString() : null),
		    		/* 16*/ (isFileSystemLiveSyncSupported ? "<-" : null),
		    		// Copy To starts here
		    		/* 17*/ (isCopyToSupported ? getCopyToString() : null),
		    		/* 18*/ isRunBackupCopySupported()? DeviceNode.SNAP_TO_TAPE: null,
		    		/* 19*/ (isDelayedCatalogingEnabled() ? DeviceNode.DELAYED_CATALOGING: null),
		    		/* 20*/ (isSnapOptionEnabled() ? getBrowseSnapsMenu( getClientId(), getContext() ) : null),
		    		/* 21*/ Utilities.getFindMediaMenuStringForSubClient(),
		    		/* 22*/ "",
		    		/* 23*/ (showEraseData()? StringBank.ERASE_DATA.getI18n(): null),
		    		/* 24*/ GUIMessage.isIndexBasedIDA(getAppId()) && !isIndexingBackupSubClient() ? StringBank.FIND.getI18n() : null, 
		    		/* 25*/ isDBArchiveSubClient()? StringBank.VIEW_ARCHIVE_HISTORY_1.getI18n() : (isIndexStorePool() ? null : Utilities.VIEW_BACKUP_HISTORY),
		    		/* 26*/ Utilities.VIEW_SCHEDULES,
		    		/* 27*/ Utilities.ASSOCIATE_WITH_SCHEDULE,
		    		/* 28*/ "",
		    		/* 29*/ !hasSubClientPolicy && !isDefault() && !isIndexingBackupSubClient() ? Utilities.DELETE : "*" + Utilities.DELETE,
		    		/* 30*/ Utilities.getOperationWindowsMenu(),
		    		/* 31*/ "",
		    		/* 32*/ Utilities.PROPERTIES
		    	};

		    	return tmp;
		}
	}

	/*
	 * Backup by default, migrate for DB archive subclients and application type 124.
	 */
	protected String getBackupTaskString() {
		// A null result leaves the backup slot empty in every menu that uses this string.
		if (getAppTypeId() == 135	&& !Utilities.isShowDBAgentsInUI())
			return null;
		if (isDBArchiveSubClient() || getAppTypeId() == 124 )
			return StringBank.MIGRATE_1.getI18n();
		return StringBank.BACKUP.getI18n();
	}

	public boolean getCreatIndex() {
		boolean ret = false;

		if (64 == getAppId())
			return false;

		// The parent is cast to BackupSetNode without a check; a parent of any other type throws
		// ClassCastException.
		if (((BackupSetNode) getParent()).isOnDemand()) {
			return false;
		}

		if (GUIMessage.isDMA(getAppId())) {
			return false;
		}

		if (GUIMessage.isOracleAppType(getAppId()))
			return false;

		if (GUIMessage.isDB2AppType(getAppId())
				|| GUIMessage.isDB2DPFAppType(getAppId()))
			return false;

		ret = ((ApplicationNode) getApplicationNode()).getCreatIndex();
		return ret;
	}
	
    /**
     * Indexing V2 discovered instances are excluded only after the flag has been queried. The
     * cached vsInstanceInfo is shared with isReplicationSupported, so either method may be the one
     * that fills it.
     */
    private boolean isVMWareBlockLevelReplicationAllowed() {
    	if( !Utilities.isVMwareBlockLevelReplicationEnabled()) {
    		return false;
    	}
    	
    	if ( bIndexingV2DiscoveredVMInstance ) {
    		return false;
    	}
    	
		if(ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(getClientId()) 
						&& GUIMessage.isVirtualServerIDA(getAppTypeId())){
			
			// Block level replication is not offered while the snap option is enabled.
			if(isSnapOptionEnabled())
				return false;
			
		    if( vsInstanceInfo == null ){
		        CvEntity entity = getEntity();
		        entity.setBackupsetId( 0 );
		        entity.setSubclientId( 0 );
		        CommNetTreeNode node = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem( entity );
		        // In this method only VMW counts; any other known vendor gives false without a
		        // remote fetch.
		        if( node instanceof VSInstanceNode && ((VSInstanceNode)node).getInstanceVendor() != null ){
		            if( ((VSInstanceNode)node).getInstanceVendor() == VSVendor.VMW ){
		                return true;
		            }else{
		                return false;
		            }
		        }
		        try{
		        	vsInstanceInfo = VMWIDAContext.getInstanceProperty(getEntity());
		        } catch( RemoteException e ){
		        	e.printStackTrace();
		        }
		    }
		    // A failed fetch is not cached, so a later call tries again.
		    if( vsInstanceInfo == null ) {
		        return false;
		    }
		    if( vsInstanceInfo.getVendor() == VSVendor.VMW ){
		        return true;
		    }else{
		        return false;
		    }
		}
		return false;
    }
    
    private boolean isGUIVMClientCreationAllowed() {
    	return GUIMessage.isVirtualServerIDA(getAppTypeId()) && !bIndexingV2DiscoveredVMInstance;
    }
    
    /**
     * Requires an Indexing V2 client, a Unix file system or app type 33 subclient, and a supported
     * OS. NAS counts as supported only when the app type is not 13.
     */
    protected boolean is3dfsShareSupported() {
    	// If this subclient is created through DDB backup or a subclient is a System created content, return false
       	if( isEnableDdbBackup || isIndexingBackupSubClient ) {
    		return false;
    	}
    	// clientNode is used without a null check.
    	ClientNode clientNode = getClientNode();
    	if (!Utilities.isV2IndexingClient(getContext(), clientNode.getId())
    		|| (!GUIMessage.isUnixFileSystem(getAppTypeId()) && getAppTypeId() != 33)
    		|| (!GUIMessage.isWindowsOS(clientNode.getOSType())
    		&& !GUIMessage.isSolarisOS(clientNode.getOSType())
    		&& !GUIMessage.isAixOS(clientNode.getOSType())
    		&& !(GUIMessage.isNasOS(clientNode.getOSType()) && getAppTypeId() != 13)
			&& !GUIMessage.isLinuxOS(clientNode.getOSType()) 
			&& !DistributedClientUtils.isCassandraClient(getContext(), clientNode.getId()))) {
    		return false;
    	}
    	return true;
   
    }
    
    /**
     * A fresh entity is built with the subclient's identity so that the dialog works on its own
     * copy.
     */
    private void open3dfsShare() {
    	SubClientEntity entity = new SubClientEntity();
    	entity.setClientId(getClientId());
    	entity.setApplicationId(getAppId());
    	entity.setBackupsetId(getBackupSetId());
    	entity.setBackupsetName(getBackupSetName());
    	entity.setSubclientId(getIdNameItem().getId());
    	entity.setSubclientName(getIdNameItem().getName());
    	entity.set_type_(EntityType.SUBCLIENT_ENTITY);
    	new Manage3dfsShareDialog(getContext(), entity).showDialog();
    }

	/**
	 * Returns null when snap backup is off, which leaves the caller's menu slot empty.
	 */
	public static String getBrowseSnapsMenu(int clientId, IContext context){
		if(ClientsUtil.getInstance(context).isSnapBackupEnabled(clientId))
			return TreenodeStringBank.List_Snaps.getI18n();
		
		return null;
	}
	
	/**
	 * Requires both an index-capable source and the snap option. MongoDB clusters are always
	 * excluded.
	 */
	private boolean isDelayedCatalogingEnabled() {
		if( this.type == DistributedClusterType.MONGODB )
			return false;
		boolean enableCatalog = false;
		boolean isIXVFS = false;
		boolean canRunBackupCopy = isSnapOptionEnabled();
		ClientNode client = (ClientNode)ClientsNode.instance(getContext()).getChildOfId( getClientId() );

		if(	GUIMessage.isFileSystemIDA(getAppId()) && client != null ) {
			isIXVFS = client.getClient().isIndexingV2();
			// File systems that use block level backups do not qualify even on an Indexing V2
			// client.
			if( isIXVFS && isUseBlockLevelBackups() ){//disable for block level
				isIXVFS = false;
			}
		}

		// NAS app types qualify whatever the client's indexing version, and this check overrides
		// the block level exclusion above.
		if(GUIMessage.isNasAppType(getAppId())) {
			isIXVFS = true;
		}

		if( isIXVFS && canRunBackupCopy ){
			enableCatalog = true;
		}
	  
		return enableCatalog;
    }
}
