package telnerex.treenode;
import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.databrowse.DatabrowseStringBank;
import telnerex.dialog.Dialog2StringBank;
import telnerex.features.remotebrowse.RemotebrowseStringBank;
import telnerex.frame.BaseFrame;
import telnerex.ida.IdaStringBank;
import telnerex.ida.xChange.mailbox.XmbBackupSetNode;
import telnerex.jobmanager.BackupJobHistoryFilterDialog;
import telnerex.msgs.App.RDSSubclient;
import telnerex.msgs.App.VirtualServerSubclientProp;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.net.AppToDataPathItems;
import telnerex.net.CvEntity;
import telnerex.net.EnableSubclientActivityAfterDelay;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

public class BackupSetNode extends CommNetTreeNode implements ObserverEx
{
	private static final String INFORMATION_MANAGEMENT_HISTORY = TreenodeStringBank.Information_Management_History.getI18n();
	
	public static final String BROWSE_SNAPS_DURING_BACKUP = TreenodeStringBank.List_Snaps.getI18n();
	public static final String DELETE_BACKUPSET_WARNING = TreenodeStringBank.treenode_BackupSetNode_key17.getI18n();
	public static final String DECONFIGURE = StringBank.DECONFIGURE.getI18n();
    public static final String RECONFIGURE = ComponentsStringBank.ReConfigure.getI18n();

	public boolean isNasTurboBackupset = false;
	private IdNameItem selectedSubclient;
	
	private boolean isCopyToOperation = false;
    
	int m_instanceId = 0;
	
	String preIfind = null;
	String postIfind = null;
	String preBackup = null;
	String postBackup = null;
	String preSnap = null;
	String postSnap = null;
	String uncUser = "";
	String dataStoragePolicy = UTF8String.emptyString;
	String indexStoragePolicy = UTF8String.emptyString;
	
	int lastFullBackupTime = -1;
	int lastIncrBackupTime = -1;
	int lastDiffBackupTime = -1;
	int lastSynFullTime = 0;
	
	String subClientName = null;
	int    subClientId   = -1;	
	
	SubClientNode newNode = null;
	boolean isMarkedForDelete = false;
	boolean xQTree=false;
	int systemState=0;
	int systemStateOnFullBackup = 0;	
	int bkpDeletedFiles=0;
	int srFlag = 0;
	IdNameItem bootServerName = new IdNameItem(0, "");
	String bootServerDir = UTF8String.emptyString;
	long propertiesFlags = 0;
	boolean ddbBackupFlagItem =false;
	boolean isRefCopy=false;
	boolean isRefCopyBackupDone=false;
	AppToDataPathItems appToDataPathItemsFromServer = new AppToDataPathItems();
	
	IdNameItem proxyHost = new IdNameItem(-1, "");
	IdNameItem snapshotVolumeUnit= null;
	boolean useHotspot = false;
	IdNameItem prepostUser = new IdNameItem(0,"");
	
	int compression_where_item = 4;
	int singleInstncingWhere = 1;
	protected int activityControll = 1;
    private EnableSubclientActivityAfterDelay enableSubclientActivityAfterDelay;
	protected int encryptType = 2;
	int networkAgents = 2;
	int networkThrottle = 0;
	protected int    defaultFlagItem = 0;
	
	
	IdIdNameItem m_department = null;
	
	int useSourceForSnap = 0;
	int snapFailureAction = 0;
	int isSnapEnabled = 0;
	int snapEngineId = 0;
	int numberofStreamsforSnapBackup = 0;
	IdNameItem snapProxyIdName = new IdNameItem(0,"");
	
	int CIEngineId;
	List<IdNameItem> snapProxyHostsIdNames = new ArrayList<IdNameItem>();   
	
	protected String CIEngineName = UTF8String.emptyString;
	
	private String commBaseFolderForDDRSnap;
	private int minSizeForHash;
	private int blockSizeForHash;
	private boolean verifyDataBeforeSync;
	private boolean genDataVerificationAfterBackupCompletes;
	
	protected String esxServerName = UTF8String.emptyString;
	protected String esxServerUserName = UTF8String.emptyString;
	protected String esxServerPassword = UTF8String.emptyString;
	protected String virtualServerHostName = "";
	
	private VirtualServerSubclientProp virtualServerSubclientProp;	
	
	int useNasCatalog=0;
	int honorArchiverRet=0;
	IdNameItem nasBackupsetItem = new IdNameItem(0,"");
	
	private IdNameItem subclientPolicy;
	
	private RDSSubclient rdsScInfo = new RDSSubclient();

	/**
	 * Handles the reply to a request sent for this backup set: type 9 carries the items, other
	 * types are ignored.
	 */
	private void handleResponseReturn(GUIMessageIterator it)
	{
		switch(it.getType())
		{
			case 9:			
				try
				{
					while(it.next())				
					{
						int itemType = it.getItemType();		

						// The size is read and thrown away, apparently so that the iterator's
						// position stays in step before the item body is read or discarded.
						it.getItemSize();				
						if(itemType == 2051)
						{
							IdNameItem item = it.getIdNameItem();
							// An id of 0 in the reply carries an error text in its name; the tree
							// is refreshed whether or not an error was shown.
							if(item.getId() == 0)
								Utilities.showErrorMessage(item.getName());
							
							// Refresh runs on the Swing event thread because this handler is
							// called from the message thread.
							SwingUtilities.invokeLater(
									new Runnable()
									{
										public void run()
										{
											gumRefresh();
										}
									}
									);	
						}
						else
						{
							it.discard();
						}
					}
				}
				catch(IOException ex)
				{
					ex.printStackTrace();
				}
				break;
		}
	}
	
	/**
	 * Reads the instance id out of a server reply and drives the status bar; type 8 marks the end
	 * of the reply and wakes whoever waits on this node.
	 */
	private void handleInstanceReturn(GUIMessageIterator it)
	{
		switch(it.getType())
		{
		case 9:			
			try
			{
				int count = 0;
				int MAXNOOFTHREADS = it.getNoOfItems();
				Object args[] = { "Number of items=" + MAXNOOFTHREADS };
				Logger.instance().println(args);
				while(it.next())				
				{
					int itemType = it.getItemType();		

					it.getItemSize();				
					// Only the last 2011 item in the message decides m_instanceId; earlier ones
					// are overwritten.
					if(itemType == 2011)
					{
						IdNameItem instance = it.getIdNameItem();
						m_instanceId = instance.getId();
						Object parameters[] = { "INSTANCE_ITEM Id = " + instance.getId() + " " + "Name = " + instance.getName() };
						Logger.instance().println(parameters);
					}
					else if(itemType == 2052)
					{
						it.discard();
					}
					// Progress is the share of items already read, taken before this item is
					// counted: with 4 items the bar shows 0, 25, 50, 75 and never reaches 100
					// inside the loop. A message reporting zero items would divide by zero; the
					// catch below swallows the ArithmeticException and leaves the bar where it
					// was.
					int status = (count++*100)/MAXNOOFTHREADS;
					RuntimeContext.instance().getStatusBar().setProgress(status);
				}
				
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			break;
		case 8:	
			// notify() needs this node's monitor; if the caller does not hold it,
			// IllegalMonitorStateException is thrown and the status bar is not reset to 0.
			notify();
			RuntimeContext.instance().getStatusBar().setProgress(0);
			break;
		}
	}
	
	/**
	 * Clears every subclient property before the next one is loaded, so nothing carries over from
	 * the previous subclient. Several fields end up different from their declared starting values:
	 * the backup times become 0 instead of -1, and compression, single instancing, activity
	 * control, encryption and network agents all drop to 0.
	 */
	private void resetValues()
	{
		numberofStreamsforSnapBackup = 0;
		snapEngineId = 0;
		isSnapEnabled = 0;
		if (snapProxyHostsIdNames != null)
		{
			snapProxyHostsIdNames.clear();
		}
		snapProxyIdName = new IdNameItem();
		snapFailureAction = 0;
		useSourceForSnap = 0;						
		CIEngineId = 0;
		CIEngineName = "";
		lastSynFullTime = 0;
		lastDiffBackupTime = 0;
		lastIncrBackupTime = 0;
		lastFullBackupTime = 0;
		postSnap = "";
		preSnap = "";
		postBackup = "";
		preBackup = "";
		postIfind = "";
		preIfind = "";
		indexStoragePolicy = "";
		dataStoragePolicy = "";
		subClientName = "";
		subClientId   = 0;	
		honorArchiverRet = 0;
		nasBackupsetItem = new IdNameItem(0,"");
		useNasCatalog=0;
		virtualServerHostName = "";
		esxServerPassword = "";
		esxServerUserName = "";
		esxServerName = "";
		minSizeForHash = 0;
		blockSizeForHash = 0;
		genDataVerificationAfterBackupCompletes = false;
		verifyDataBeforeSync = false;
		commBaseFolderForDDRSnap = "";
		prepostUser = new IdNameItem(0,"");
		useHotspot = false;
		uncUser = "";
		isMarkedForDelete = false;
		bootServerDir = "";
		bootServerName = new IdNameItem(0, "");
		srFlag = 0;		
		appToDataPathItemsFromServer = new AppToDataPathItems();
		isRefCopy=false;
		isRefCopyBackupDone=false;
		ddbBackupFlagItem =false;
		propertiesFlags = 0;
		encryptType = 0;
		activityControll = 0;
		enableSubclientActivityAfterDelay = null;
		bkpDeletedFiles=0;
		systemStateOnFullBackup = 0;
		systemState=0;
		xQTree=false;
		singleInstncingWhere = 0;
		compression_where_item = 0;
		networkThrottle = 0;
		networkAgents = 0;
		defaultFlagItem = 0;
		snapshotVolumeUnit = null;
		proxyHost = new IdNameItem(-1,"");
		m_department = null;
		subclientPolicy = null;
		virtualServerSubclientProp = null;
		rdsScInfo = new RDSSubclient();
	}
	
	/**
	 * True for app type 106, or for app type 13 when the set is not NAS turbo and the NAS
	 * minimum-properties switch is on.
	 */
	private boolean isSomePropertiesApplicable()
	{
		if (getAppTypeId() == 106)
			return true;
		else if (getAppTypeId() == 13 && isNasTurboBackupset() == false && Utilities.isEnableNasMinProperties())
			return true;
		else
			return false;	
	}
	
	/**
	 * An existing child node is reused only when the limited-properties mode applies and a
	 * subclient has been selected.
	 */
	private boolean isLoadingSelectedNode()
	{
		return (isSomePropertiesApplicable() && selectedSubclient != null);
	}
	
	/**
	 * Returns the child that matches the loaded subclient, or builds a new node for it; the result
	 * is also kept in newNode. For 106 the lookup uses the id and name just loaded; otherwise it
	 * uses the selected subclient.
	 */
	private SubClientNode getNode()
	{
		if (isLoadingSelectedNode())
		{
			if (getAppTypeId() == 106)
				newNode = (SubClientNode)getLogicalChild(new IdNameItem(subClientId, subClientName));
			else
				newNode = (SubClientNode)getLogicalChild(selectedSubclient);
		}
		else
		{
			newNode = newSubClientNode(subClientName, subClientId);
		}
		
		return newNode;
	}
	
	/**
	 * Fixed list of property headings for content display, in this order.
	 */
	public static DefaultMutableTreeNode getContentNode()
	{
		DefaultMutableTreeNode node = new DefaultMutableTreeNode();		

		node.add(new DefaultMutableTreeNode(StringBank.STORAGE_POLICY_DATA_1.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.STORAGE_POLICY_INDEX_1.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.CONTENT.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.FILTER_INCLUDED_1.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.FILTER_EXCLUDED_1.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.SYMBOLIC_LINKING.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.LOCAL_CONTENT.getI18n()));	
		return node;
	}
	
	/**
	 * Dispatches a menu label to its action by comparing it with localized strings, so the first
	 * match wins and the order of the branches matters. Unmatched labels go to the parent class.
	 */
	@Override
	public void menuAction(final String s)
	{
		// For a Google Cloud virtual server, nothing runs, including the parent's actions, while
		// the Google Cloud switch is off.
		if (GUIMessage.isVirtualServerIDA(getAppTypeId()))
		{
			if (Utilities.getVirtualServerVendor(getEntity()) == VSVendor.GOOGLE_CLOUD)
			{
				if (!Utilities.isGoogleCloudOperationEnabled())
				{
					Utilities.showInfoMessage(ClientStringBank.Google_Cloud_Warning.getI18n());
					return;
				}
			}
		}
		
		if (s.equals(Utilities.VIEW_SCHEDULES))
		{
			scheduledJobAction();
		}		
		else if(s.equals(IdaStringBank.MIGRATE_TO_CLOUD.getI18n()))
		{
			openMigrateToCloudWizard();
		}
		else if(s.equals(Utilities.DELETE))
		{
			// A set already marked for deletion goes through the typed-confirmation delete rather
			// than the normal one.
			if(isMarkedForDelete())
			{
				mDeleteAction();
			}
			else
			{
				deleteAction();
			}
		}
		else if(s.equals(Utilities.PROPERTIES)) 
		{
		     executePropertyActionInNewThread();
		}
		else if(s.equals(StringBank.NEW_SUBCLIENT.getI18n()))		
		{
			executeNewActionInNewThread();
		}				
		else if(s.equals(StringBank.New_On_Demand_Subclient.getI18n()))		
		{
			executeNewOnDemandActionInNewThread();
		}				
		else if(s.equals(StringBank.SMART_COPY.getI18n()))		
		{
			executeNewSmartCopyActionInNewThread();
		}				
		else if(s.equals(StringBank.DDB.getI18n()))		
		{
			executeNewDDBActionInNewThread();
		}					
		else if (s.equals(StringBank.FULL_IDA_RESTORE.getI18n()) || s.equals(StringBank.FULL_TREE_RESTORE_1.getI18n()))
		{
			restoreAction();
		}		
		else if ((s.equals(StringBank.RESTORE.getI18n()))||
				 (s.equals(StringBank.RECOVER.getI18n()))||
				 (s.equals(StringBank.BROWSE.getI18n()))||
				 (s.equals(StringBank.BROWSE_BACKUP_DATA.getI18n())) )
		{
			browseAction(false, false, true);
		}
		else if (s.equals(ClientStringBank.Full_Data_Recovery.getI18n()))
		{
			ClientNode.drDataRestoreAction(getContext());
		}
		else if (s.equals(StringBank.FIND.getI18n()))
		{
			   browseAction(false, false, false);
		}
		else if (s.equals(getReplicateVMString()))
		{
			replicationAction(false, false,TaskOperationType.SITE_REPLICATION);		
		}		
		else if (s.equals(getReplicationMonitorString()))
		{
			replicationMonitorAction();
		}
		else if (s.equals(StringBank.Block_Replication_Status.getI18n()))
		{
			blockReplicationMonitorAction();
		}
		else if(s.equals(StringBank.RESTORE_BY_JOB.getI18n())|| s.equals(StringBank.RECOVER_BY_JOBS.getI18n()))
		{	
			restoreByJobs();		    
		}
		else if(s.equals(StringBank.RUN_FLA.getI18n()))
		{
			createContextIndexingJobAsFla();
		} 
		else if (s.equals(BROWSE_SNAPS_DURING_BACKUP))
		{
			new BrowseSnaps(getEntity(), 0,0,0,0,CommCellRuntimeContext.DEFAULT_DOMAIN_ID).actionPerformed(null);
		}
		else if(s.equals(Utilities.EXPLORE))		
		{
			exploreAction();
		}
		else if(s.equals(Utilities.VIEW_BACKUP_HISTORY) || s.equals(StringBank.MIGRATION_HISTORY.getI18n()))
    	{
    		viewBackupHistoryAction();
    	}
		else if(s.equals(INFORMATION_MANAGEMENT_HISTORY))
    	{
    		viewIMJobHistoryAction();
    	}
		else if(s.equals(Utilities.VIEW_RESTORE_HISTORY) || s.equals(StringBank.RECOVERY_HISTORY.getI18n()))
    	{
    		viewRestoreHistoryAction();
    	}								
		
		else if(s.equals(XmbBackupSetNode.ERASE_ALL_MIGRATED_DATA))
    	{
			prunData();
    	}		
		else if((UserPreferences.instance().isOldScheduler()) && (s.equals(StringBank.BACKUP_ALL_SUBCLIENTS.getI18n()) || 
				s.equals(StringBank.MIGRATE_ALL_SUBCLIENTS_1.getI18n()) || 
				s.equals(StringBank.BACKUP.getI18n()) ||
				s.equals(StringBank.MIGRATE_1.getI18n()) ||
				s.equals(StringBank.ARCHIVE_1.getI18n()) ||
				s.equals(TreenodeStringBank.Backup_Now.getI18n())))
		{
			backupAction();
		}		
		else if (s.equals(StringBank.ERASE_BACKUP_DATA_1.getI18n()))
		{
			ThreadPoolManager.runJobInSharedInstance(new Runnable()
			{
				@Override
				public void run()
				{
					new EraseAction().actionPerformed(null);
				}

				
			});
		}
        else if(s.equals(RemotebrowseStringBank.Office365_Migration.getI18n()))
        {
            offlineBrowseAction();
        }
		else if (s.equals(getCopyToString()))
		{
			// The flag is set before the browse starts so the browse can tell a copy-to from a
			// plain restore.
			this.isCopyToOperation = true;
			browseAction(false, false, true);
		}
		else if(s.equals(DatabrowseStringBank.ListRecoveryPoints.getI18n()) && isADAppwareBackupSet())
		{
			CvEntity entity = getEntity();
			// This changes the application id on the entity returned by getEntity(), and the
			// recovery-point browse uses that entity.
			entity.setApplicationId(41);
			new BrowseRecoveryPoints(getContext(), entity, this).actionPerformed(null);
		}        
        else if (s.equals(DECONFIGURE))
        {
            deconfigureAction();
        }
        else if (s.equals(RECONFIGURE))
        {
            reconfigureAction();
        }
        else if (s.equals(Dialog2StringBank.MANAGE_3DFS_SHARE.getI18n()))
        {
            open3dfsShare();
        }
		else
		{
			super.menuAction(s);
		}
	}

	/**
	 * Default title is the erase-backup-data text; the DMA check comes after the public-folder
	 * check, so for DMA types the selections title wins.
	 */
	public String getEraseDataDialogTitle(int appTypeId)
	{
		String modifiedTitle = new String(StringBank.ERASE_BACKUP_DATA_1.getI18n());
		
		if(GUIMessage.isXPublicFolderAppType(appTypeId))
		{
			modifiedTitle = StringBank.ERASE_BACKUP_DATA_1.getI18n();
		}
		if(GUIMessage.isDMA(appTypeId))
		{
			modifiedTitle = StringBank.ERASE_SELECTIONS.getI18n();
		}
		if(GUIMessage.isExchangeMailboxAppType(appTypeId))
		{
			modifiedTitle = StringBank.ERASE_BACKUP_DATA_1.getI18n();
		}
		return modifiedTitle;
	}
	
	protected void mDeleteAction()
	{
		// A 0 return means the first confirmation was answered yes.
		if( 0 == Utilities.showYesNoMessage( MessageFormat.format(DELETE_BACKUPSET_WARNING,  toString()), StringBank.CONFIRM_DELETE.getI18n()) )		
		{
			// Keep asking until the user types the confirmation text or cancels.
			String warningMessage = TreenodeStringBank.treenode_BackupSetNode_key18.getI18n();
			String userInput = StringBank.ERASE_AND_REUSE_MEDIA_1.getI18n();
			warningMessage = MessageFormat.format(warningMessage, toString(), userInput);
			while(true)
			{
				String confirmation = Utilities.showInputDialog(getContext(), BaseFrame.instance(), 
						warningMessage,
						StringBank.ENTER_CONFIRMATION_TEXT_1.getI18n(), 
						2, 
						0);
				// Null means the user cancelled, so deletion is abandoned.
				if (confirmation == null)
					return;
				// The comparison ignores surrounding spaces and case; an empty or wrong entry
				// shows an error and asks again.
				if (confirmation.length() != 0 && confirmation.trim().equalsIgnoreCase(userInput))
				{
					Object args[] = {"Delete Confirmed by user : " + confirmation};
					Logger.instance().println(args);
					deleteBackupset();
					return;
				}
				Utilities.showErrorMessage(TreenodeStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
			}
		}
   }
	
	protected void restoreByJobs()
   {
		// Opens the job filter in restore mode for this set, with the default instance and this
		// node's Id.
		new BackupJobHistoryFilterDialog(true, this, getClientId(), getAppTypeId(), getDefaultInstanceId(), Id, 0).showDialogForRestore();
     }
}
