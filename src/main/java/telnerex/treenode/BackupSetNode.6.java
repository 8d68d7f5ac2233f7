package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.databrowse.DatabrowseStringBank;
import telnerex.dialog.Dialog2StringBank;
import telnerex.features.supersearch.Util;
import telnerex.ida.IdaUtils;
import telnerex.ida.sap.SapHanaUtils;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.ObserverEx;
import telnerex.sys.LicenseType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class BackupSetNode extends CommNetTreeNode implements ObserverEx {

	private static final String INFORMATION_MANAGEMENT_HISTORY = TreenodeStringBank.Information_Management_History.getI18n();

	private boolean isFileArchivingSupported = false;
	private boolean bIndexingV2DiscoveredVMInstance = false;
	private boolean bIndexingV2DiscoveredVMInstanceQueried = false;

	@Override
	protected List getAllTasksMenus() {
		// The discovered-instance check is queried once per node and cached, since it is consulted
		// again by isNewVSASubclientSupported and isVSASnapAllowed during menu building.
		if(getAppTypeId() == 106 && !bIndexingV2DiscoveredVMInstanceQueried){
			bIndexingV2DiscoveredVMInstance = Utilities.isIndexingV2DiscoveredClient(getEntity(), getContext());
			bIndexingV2DiscoveredVMInstanceQueried = true;
		}
		// Special users get only the restore-oriented menu and none of the backup, delete or
		// configure entries below; null entries are left in the list for the menu builder to skip.
		if (GUIMessage.isSpecialUser())	{
			return new ArrayList<String>(Arrays.asList(new String[]{
					!GUIMessage.isSnapSupported(getAppTypeId())?getBrowseSnapsMenu(getClientId(), getContext()):null,
							StringBank.RESTORE.getI18n(),
							!GUIMessage.isIndexFreeRestoreSupported(getContext(), getAppTypeId(), getClientId()) ? null : (GUIMessage.isDMA(getAppTypeId()) ? StringBank.RECOVER_BY_JOBS.getI18n() :StringBank.RESTORE_BY_JOB.getI18n())
			}));
		}
		// DMA app types return their own fixed menu, so none of the later conditions (virtual
		// parent, reference copy, replication) apply to them.
		if( GUIMessage.isDMA(getAppTypeId()))
		{
			return new ArrayList<String>(Arrays.asList(new String[]{
					isMarkedForDelete() ?null :StringBank.MIGRATE_ALL_SUBCLIENTS_1.getI18n(),
							isMarkedForDelete() ?null :"",
									(getAppTypeId()!= 82 && GUIMessage.isSharePointDataMigratorIda(getAppTypeId())== false
									&& LicenseType.instance(getContext()).isSelectiveDeletionLicensed() 
									&& !isMarkedForDelete())
									?StringBank.ERASE_ALL_MIGRATED_DATA.getI18n() :null,
									StringBank.RESTORE.getI18n(),
									GUIMessage.isFileSystemLikeIDA(getAppTypeId())  ? StringBank.FIND.getI18n() :null,
									Util.isCIFindMenu( this ),
									(isDefault() || isSiloBackupSet())?null: StringBank.DELETE.getI18n(),
											(isMarkedForDelete() || getAppTypeId() == 82
											|| GUIMessage.isSharePointDataMigratorIda(getAppTypeId())) ? null : StringBank.CONFIGURE.getI18n(),
											GUIMessage.isFileSystemIDA(getAppTypeId())?null: Utilities.getFindMediaMenuString(),
											"",
											StringBank.NEW_SUBCLIENT.getI18n(),	
											isArchivingSubclientApplicable() ? StringBank.NEW_ARCHIVE_SUBCLIENT.getI18n() : null,
													Utilities.getOperationWindowsMenu()
			}));
		}

		// A node counts as under a virtual client only when its grandparent is a ClientNode that
		// reports virtual; any missing ancestor leaves this false.
		boolean isVirtualParent = false;
		if(getParent()!=null && getParent().getParent() != null && getParent().getParent() instanceof ClientNode)
			isVirtualParent  = ((ClientNode)getParent().getParent()).isVirtual();

		// App type 88 has its own fixed menu; RESTORE appears twice in it, so edits should keep
		// the list order in mind.
		if(88 == getAppTypeId())
		{
			return new ArrayList<String>(Arrays.asList(new String[]{
					isMarkedForDelete() ?null :StringBank.BACKUP_ALL_SUBCLIENTS.getI18n(),
							isMarkedForDelete() ?null :"",
									StringBank.RESTORE.getI18n(),
									GUIMessage.isFileSystemLikeIDA(getAppTypeId()) ? StringBank.FIND.getI18n() :null,
									Util.isCIFindMenu( this ),
									StringBank.RESTORE.getI18n(),
									!GUIMessage.isIndexFreeRestoreSupported(getContext(), getAppTypeId(), getClientId()) ? null : StringBank.RESTORE_BY_JOB.getI18n(),
											(isDeleteMenuExists() && !isSiloBackupSet()) ? Utilities.DELETE: null,
													(isSystemDataPre70() && !isMarkedForDelete() && !isOnDemand() && !isVirtualParent)?StringBank.FULL_IDA_RESTORE.getI18n():null,
															GUIMessage.isFileSystemIDA(getAppTypeId())?null: Utilities.getFindMediaMenuString(),
																	Utilities.getOperationWindowsMenu()
			}));
		}

		// cliNode can be null when the client is not found in ClientsNode, and most entries guard
		// for that; the iSeries and NFS object store checks below call it without a guard.
		ClientNode cliNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(getClientId() );
		boolean isRefCopy = cliNode == null ? false : cliNode.isRefrenceCopyClient();
		Utilities.isCopyToSupported(getContext(), this);
		// Entry order is menu order; empty strings act as separators, "->" and "<-" open and close
		// submenus, and nulls are omitted entries.
		ArrayList <String>menuList = new ArrayList<String>(Arrays.asList(new String[]{
				(isOnDemand() || hasFlrReplicationSet())?null: (cliNode!=null && cliNode.isEdgeDriveClient() ? null : (bIndexingV2DiscoveredVMInstance ? TreenodeStringBank.BACKUP_SUBCLIENT.getI18n() :getBackupTaskString())),
						(isMarkedForDelete() || hasFlrReplicationSet())?null:"",
								(GUIMessage.isSAPApptype(getAppTypeId()) && !is90OrRecent())?null :(cliNode!=null && cliNode.isEdgeDriveClient() ? null : StringBank.RESTORE.getI18n()),
								cliNode.isiSeriesClient()?ClientStringBank.Full_Data_Recovery.getI18n():null,
										isReplicationSupported() ?getReplicationString() + "->" : null,
												isReplicationConfigureSupported()?getReplicateVMString():null,
														isReplicationSupported() ?getReplicationMonitorString() : null,
																isReplicationSupported() ? "<-": null,
																		is3dfsShareSupported()?Dialog2StringBank.MANAGE_3DFS_SHARE.getI18n():null,
																				isVMWareBlockLevelReplicationAllowed() ?getBlockReplicationString() + "->" : null,
																						isVMWareBlockLevelReplicationAllowed() ?getBlockReplicationMonitorString() : null,
																								isVMWareBlockLevelReplicationAllowed() ? "<-": null,
																										(GUIMessage.isOracleAppType(getAppTypeId()) || SapHanaUtils.isCloneSupported(getContext(),this))? getCloneEnvMenu(getClientId(), getContext()):null,
																										getMigrateToCloudMenu(getContext(), getClientId(), getAppTypeId()),
																										(cliNode!=null) && (isFileArchivingSupported || cliNode.isEdgeDriveClient() 
																										|| GUIMessage.isCloudConnectorAppType(getAppTypeId())) 
																										? null :(GUIMessage.isXPublicFolderAppType(getAppTypeId()) || GUIMessage.isSharePointDoc(getAppTypeId()) ||
																												3  == getAppTypeId() || snapnotSupported(getAppTypeId(), getClientId(), getContext())||
																												(128 == getAppTypeId()) || isVSASnapAllowed() == false)?null:getBrowseSnapsMenu(getClientId(), getContext()),
																												isADAppwareBackupSet()&& Utilities.enableRecoverADobjects() ? DatabrowseStringBank.ListRecoveryPoints.getI18n():null,
																														GUIMessage.isFileSystemLikeIDA(getAppTypeId()) ? 
																																(cliNode != null && cliNode.isEdgeDriveClient() ? null : StringBank.FIND.getI18n()) : null,
																																		Util.isCIFindMenu( this ),
																																		!GUIMessage.isIndexFreeRestoreSupported(getContext(), getAppTypeId(), getClientId()) ? null :
																																			(( cliNode!= null && cliNode.isEdgeDriveClient()) ?null: (GUIMessage.isDMA(getAppTypeId()) ? TreenodeStringBank.Recover_by_Jobs.getI18n() : StringBank.RESTORE_BY_JOB.getI18n())),
																																			(isActuallyInstance())? IdaUtils.getDeconfigureOrReconfigureMenu(getAppTypeId(), isMarkedForDelete()): null,
																																					(isDeleteMenuExists()&&!hasFlrReplicationSet()&& !isSiloBackupSet()&& !cliNode.isNFSObjectStoreClient() ) ?Utilities.DELETE : null,
																																							(isSystemDataPre70() && !isMarkedForDelete() && !isOnDemand() && !hasFlrReplicationSet()&& !isVirtualParent && isSystemDataPre70()) ? StringBank.FULL_IDA_RESTORE.getI18n() : null,
																																									GUIMessage.isFileSystemIDA(getAppTypeId())?null: Utilities.getFindMediaMenuString(),
																																									( cliNode!= null && cliNode.isEdgeDriveClient()) ? null : Utilities.getOperationWindowsMenu(),
																																									(cliNode!= null && !cliNode.isEdgeDriveClient() && GUIMessage.isSelectiveDeletionSupported(getAppTypeId()) 
																																											&& 91 != getAppTypeId() && !GUIMessage.isNasAppType(getAppTypeId()))
																																											|| GUIMessage.isXPublicFolderAppType(getAppTypeId())
																																											|| GUIMessage.isSharePointDoc(getAppTypeId()) || (getAppTypeId() == 66)?StringBank.ERASE_BACKUP_DATA_1.getI18n():null,
																																											"",
																																											(isMarkedForDelete() || hasSubclientPolicy() || hasFlrReplicationSet()|| isRefCopy || (cliNode!= null &&cliNode.isEdgeDriveClient()) || !isNewVSASubclientSupported() || isADAppwareBackupSet()) ?null:StringBank.NEW_SUBCLIENT.getI18n(),
																																													Utilities.isOpenVmsClient(getContext(), getAppTypeId(), getClientId())?StringBank.New_On_Demand_Subclient.getI18n():null,
																																													isLogicalDumpSubclientApplicable() ? StringBank.NEW_LOGICAL_DUMP_SUBCLIENT.getI18n() : null,
																																															isArchivingSubclientApplicable() ? StringBank.NEW_ARCHIVE_SUBCLIENT.getI18n() : null
		}));
		// The advanced subclient submenu is always appended after the main list, so it appears at
		// the end of the menu.
		List list1 = getAdvanceSubclientMenu();
		List list = new ArrayList();
		list.addAll(menuList);
		list.addAll(list1);
		return list;
	}

	/**
	 * A node acts as an instance when its app type has no backup sets or its backup set id is 0;
	 * only then are deconfigure and reconfigure offered and acted on.
	 */
	protected boolean isActuallyInstance() 
	{
		return !Utilities.isBackupsetSupported(getAppTypeId()) || (getBackupSetId() == 0) ;
	}

	protected void deconfigureAction() 
	{
		if(isActuallyInstance())
			IdaUtils.deconfigureInstance(getContext(), getEntity(), BackupSetNode.this);
	}

	protected void reconfigureAction() 
	{
		if(isActuallyInstance())
		{
			IdaUtils.reconfigureInstance(getContext(), getEntity(), BackupSetNode.this);
		}
	}

	/**
	 * Non-VSA app types (anything but 106) always allow new subclients; VSA needs an entity with a
	 * nonzero client id and must not be a discovered Indexing V2 instance.
	 */
	private boolean isNewVSASubclientSupported()
	{
		if(getAppTypeId() != 106)
			return true;
		CvEntity backupset = getEntity();
		if(backupset == null || backupset.getClientId() == 0)
			return false;
		if(bIndexingV2DiscoveredVMInstance)			// Cannot create subclient on discovered Indexing V2 App	
			return false;
		return true;
	}

	/**
	 * Snap browsing is allowed for all non-VSA types; for VSA it depends on the vendor of the
	 * resolved instance node.
	 */
	private boolean isVSASnapAllowed()
	{
		if(getAppTypeId() != 106)
			return true;
		if(bIndexingV2DiscoveredVMInstance)			// Cannot snap discovered Indexing V2 App	
			return false;
		CvEntity backupset = getEntity();
		if(backupset == null)
			return false;	

		GenericEntity entity_dst = new GenericEntity();		// Resolve the VSA instance node by looking up ClientsNode with this node's client, app and instance
		entity_dst.setClientId(backupset.getClientId());
		entity_dst.setApplicationId(backupset.getApplicationId());
		entity_dst.setInstanceId(backupset.getInstanceId());
		CommNetTreeNode vsa_instance = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(entity_dst);
		// If no matching node is found, or it is not a VSInstanceNode, snap is refused.
		if(vsa_instance instanceof VSInstanceNode == false) 
			return false;
		// Amazon instances depend on the EC2 snap setting; Xen Server, Red Hat, OpenStack, Oracle
		// Cloud, Alibaba Cloud and a null vendor never allow snap.
		if(((VSInstanceNode)vsa_instance).getInstanceVendor() != null && ((VSInstanceNode)vsa_instance).getInstanceVendor() == VSVendor.AMAZON)
		{
			if(Utilities.isAmazonEC2SnapEnabled())
				return true;
			else
				return false;
		}
		else if(((VSInstanceNode)vsa_instance).getInstanceVendor()!= null && ((VSInstanceNode)vsa_instance).getInstanceVendor() != VSVendor.XEN_SERVER && ((VSInstanceNode)vsa_instance).getInstanceVendor() != VSVendor.REDHAT 
				&& ((VSInstanceNode)vsa_instance).getInstanceVendor() != VSVendor.OPENSTACK && ((VSInstanceNode)vsa_instance).getInstanceVendor() != VSVendor.ORACLE_CLOUD 
				&& ((VSInstanceNode)vsa_instance).getInstanceVendor() != VSVendor.ALIBABA_CLOUD)
		{
			return true;
		}
		else
		return false;
	}

	/**
	 * Reference copy subclients are offered only on Indexing V2 clients that are not themselves
	 * reference copy clients, for supported app types, and when the feature setting is on.
	 */
	private boolean isRefCopySubclientApplicable() 
	{
		if (getEntity() == null)
			return false;
		ClientNode client_node = (ClientNode) ClientsNode.instance(getContext())
				.getChildOfId(getEntity().getClientId());
		if (client_node != null && client_node.getClient().isIndexingV2()) {
			return !client_node.isRefrenceCopyClient()
					&& GUIMessage.isRefCopySubclientApplicable(getAppTypeId())
					&& Utilities.isNewRefCopyScStubDeletedItemsEnabled();
		}
		return false;
	}

	private List getAdvanceSubclientMenu()
	{
		List advSubclientMenu = new ArrayList();
		ClientNode cliNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(getClientId() );	
		boolean isRefCopy = cliNode == null ? false : cliNode.isRefrenceCopyClient();
		// A reference copy client gets only the smart copy entry, with no submenu markers.
		if(isRefCopy)
		{
			advSubclientMenu.add(StringBank.SMART_COPY.getI18n());
		}
		else if(GUIMessage.isFileSystemLikeIDA(getAppTypeId()) 	|| (GUIMessage.isSharePointDoc(getAppTypeId())) || ClientsUtil.getInstance(getContext()).isNasClient(getClientId()))
		{
			// Items between "->" and "<-" form a submenu; both markers must stay paired or the
			// menu nesting breaks.
			advSubclientMenu.add(StringBank.New_Advance_subclient.getI18n() + "->");
			// The DDB entry needs a media agent default file system backup set on a recent client
			// with advanced options, and either no DDB subclient yet or the setting that allows
			// more.
			if(isRefCopy == false && isMediaAgentType() && is90OrRecent() && isDefault() && (GUIMessage.isFileSystemLikeIDA(getAppTypeId())  && isFSadvancedOptionInstalledOnFileSystemAgent()) &&( !hasDDBSubclient() || telnerex.mediamanagement.Util.isConfigureDDBSubclientsEnabled(getContext())))

				advSubclientMenu.add(StringBank.DDB.getI18n());
			if(isRefCopySubclientApplicable()) {
			advSubclientMenu.add(StringBank.SMART_COPY.getI18n());
			}
			advSubclientMenu.add("<-");
			// Size 2 means only the submenu open "->" and close "<-" markers were added, so an
			// empty submenu is dropped entirely instead of showing with no items.
			if(advSubclientMenu.size() == 2)
				advSubclientMenu.clear();
		}
		return advSubclientMenu;

	}

	private boolean hasDDBSubclientCalledForMenuCreation = false;	
	protected boolean hasDDBSubclient()
	{
		//called for the menus creation
		hasDDBSubclientCalledForMenuCreation = true;
		// The flag is raised only while getChildrens() runs so that call can tell it is being made
		// for menu creation; it is cleared before iterating, so it never stays set past the
		// lookup.
		Iterator itr = getChildrens().iterator();
		hasDDBSubclientCalledForMenuCreation = false;
		for(;itr.hasNext();)
		{
			// Every child is cast to SubClientNode; a child of any other type would throw
			// ClassCastException here.
			SubClientNode scNode = (SubClientNode) itr.next();
			if(scNode.isEnableDdbBackup())
			{
				return true;
			}
		}
		return false;
	}

	boolean isMarkedForDelete = false;

	/**
	 * VSA (app type 106) is always treated as having advanced options installed, with no client
	 * lookup.
	 */
	public boolean isFSadvancedOptionInstalledOnFileSystemAgent() {
		if(getAppTypeId() == 106)
			return true;
		return ClientsUtil.getInstance(getContext()).isAdvancedFSOptionsInstalled(getClientId());
	}

	protected boolean isMediaAgentType()
	{		
		// True only for file system app types on a client that is also a media agent.
		return ClientsUtil.getInstance(getContext()).isMediaAgent(getClientId()) && GUIMessage.isFileSystemIDA(getAppTypeId());	
	}

	protected boolean is90OrRecent()
	{
		return ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getClientId());
	}

	private boolean isNetWareorLinuxorNDSFS(int appTypId)	{
		return ( (GUIMessage.isNetwareOrLinuxOesFileSystem(appTypId)|| appTypId == 10) ? true : false) ;
	}

	public boolean isOnCommcell()
	{
		return ClientsUtil.getInstance(getContext()).isCommCell(getClientId());
	}

	protected boolean isDMA()
	{
		return GUIMessage.isDMA(getAppTypeId());
	}

	/**
	 * Special users get no views menu at all.
	 */
	protected List getViewsMenu()
	{
		if (GUIMessage.isSpecialUser())
			return null;
		ClientNode cliNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(getClientId() );
		// History entries depend on edge drive: backup history is hidden for edge drive clients
		// when edge drive is disabled, restore history when it is enabled; a missing client is
		// treated like an edge drive client.
		return new ArrayList<String>(Arrays.asList(new String[]{
				isDMA() ? StringBank.MIGRATION_HISTORY.getI18n() :
					((!Utilities.isEdgeDriveEnabled() && (cliNode == null || cliNode.isEdgeDriveClient())) ? null : StringBank.VIEW_BACKUP_HISTORY.getI18n()),
				(Utilities.isEdgeDriveEnabled() && (cliNode == null || cliNode.isEdgeDriveClient())) ? null :
					(isDMA() ? StringBank.RECOVERY_HISTORY.getI18n() : StringBank.VIEW_RESTORE_HISTORY.getI18n()),
				isLegalHoldBKSet() ? INFORMATION_MANAGEMENT_HISTORY : null,
				(!GUIMessage.isDMA(getAppTypeId()) && 88 != getAppTypeId())
					? ((!isMarkedForDelete() && !hasFlrReplicationSet()) ? StringBank.VIEW_SCHEDULES.getI18n() : null)
					: (isMarkedForDelete() ? null : StringBank.VIEW_SCHEDULES.getI18n())
		}));
	}

	/**
	 * Special users get no properties entry.
	 */
	protected String getPropertyMenu()
	{
		if (GUIMessage.isSpecialUser())
			return null;
		return Utilities.PROPERTIES;
	}

}
