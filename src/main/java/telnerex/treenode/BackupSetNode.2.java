package telnerex.treenode;
import telnerex.bizdata.impl.scp.SubClientDataServiceXml;
import telnerex.bizdata.subclient.SubClientDataHelper;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.frame.BaseFrame;
import telnerex.ida.unixfs.HadoopBackupSetNode;
import telnerex.ida.unixfs.UnixSubClientNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.SubClientContents;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

public class BackupSetNode extends CommNetTreeNode implements ObserverEx
{
	private boolean isFileArchivingSupported = false;
	/** The selected subclient. */
	private IdNameItem selectedSubclient;
	private boolean				hasDDBSubclientCalledForMenuCreation			= false;
	int m_instanceId = 0;
	SubClientNode				newNode				= null;
	/**
	 * Blocks the caller until the instance reply reaches this observer through update (sub type
	 * 1009), which is expected to set m_instanceId and notify; a nonzero id is cached and returned
	 * at once without a server call.
	 */
	public synchronized int getOldDefaultInstanceId()
	{
		if (this.m_instanceId != 0)
		{
			return m_instanceId;
		}
		CvEntity cvEntity = ((CommNetTreeNode) getParent()).getEntity();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getInstance(0, 0,
				cvEntity.getClientId(), cvEntity.getApplicationId(), this);

		try
		{
			// Must run inside this synchronized method so the monitor is held; if the wait is
			// interrupted the stack trace is printed and whatever m_instanceId holds, possibly
			// still 0, is returned.
			this.wait();
		}
		catch (Exception excep)
		{
			excep.printStackTrace();
		}

		return m_instanceId;
	}


	/**
	 * Clears the selection first, then picks the subclient load path: the newer protocol fills
	 * children here in the same thread, while the older path returns its results through update.
	 */
	@Override
	public void loadFromServer()
	{
		selectedSubclient = null;

		if (SubClientDataHelper.isEnableSubclientNewProtocol(getContext(), getClientId(), getAppTypeId()))
		{
			populateSubClients();
		}
		else
		{
			// The flag value sent depends on isSomePropertiesApplicable; the same second value is
			// used by loadSelectedSubClientProperty.
			CommCellRuntimeContext.instance(getContext()).getGUIServer().getSubClients(0,
					(isSomePropertiesApplicable() ? 67108864
							: 536870912),
					getClientId(), getAppTypeId(), getDefaultInstanceId(), Id, this);
		}
	}


	/**
	 * Load selected sub client property.
	 * 
	 * @param selectedSubclient
	 *           the selected subclient
	 */
	public synchronized void loadSelectedSubClientProperty(IdNameItem selectedSubclient)
	{
		if (selectedSubclient != null)
		{

			this.selectedSubclient = selectedSubclient;
			resetValues();
			CommCellRuntimeContext
					.instance(getContext())
					.getGUIServer()
					.getSubClients(0, 536870912, getClientId(), getAppTypeId(),
							getDefaultInstanceId(), Id, this, selectedSubclient.getId());
			try
			{
				// The wait releases this node's monitor, which lets the synchronized update method
				// run on the reply thread.
				this.wait();
			}
			catch (Exception excep)
			{
				excep.printStackTrace();
			}
		}
	}


	/**
	 * Builds one child node per returned subclient; the finally block always refreshes the node,
	 * releases the lock and resets the cursor, even when the load throws.
	 */
	private void populateSubClients()
	{
		List<SubClientInfo> subClients = null;
		try
		{
			if(isRefCopySubclientApplicable()) {
				loadBackupSetProperties();
			}

			subClients = SubClientDataServiceXml.getInstance(getContext()).getSubClients(
					getEntity(), ListPropertyLevels.ExtentedProperties);
			
			// Hadoop backup sets build their own children, so the list is emptied to skip the
			// generic loop below.
			if (this instanceof HadoopBackupSetNode)
			{
				((HadoopBackupSetNode)this).populateHadoopSubclients(subClients);
				subClients.clear();	
			}
			
			if (subClients != null && subClients.size() > 0)
			{
				int val = 0;
				int size = subClients.size();
				for (SubClientInfo clientInfo : subClients)
				{
					if (clientInfo != null)
					{
						SubClientEntity entity = clientInfo.getSubClientEntity(false);
						
						if (entity == null)
							continue;

						// A subclient with a null or blank name is shown by its numeric id, for
						// example "42".
						newNode = newSubClientNode( (entity.getSubclientName() != null && entity.getSubclientName().trim().length() != 0)?entity.getSubclientName():(""+entity.getSubclientId()), entity.getSubclientId());

						// Special users still get each node's values set but never have the node
						// added as a child.
						if (!GUIMessage.isSpecialUser())
						{
							addLogicalChild(newNode);
						}
						setValue(newNode, clientInfo);
					}
					// Progress is computed before the counter is incremented, so with 4 subclients
					// it reports 0, 25, 50, 75 and never 100; null entries still count.
					RuntimeContext.instance().getStatusBar().setProgress(100 * val / size);
					val++;
				}
			}
		}
		finally
		{
			refreshNode();
			BaseFrame.instance().resetCursor();
		}
	} // populateSubClients method

	/**
	 * Copies server properties onto the node. The reference-copy check reads getCommonProperties
	 * before the null check below, and the lines after that block read it without a check.
	 */
	public void setValue(SubClientNode n, SubClientInfo si) {
		SubClientNode newSCl = n;
		if (si.getCommonProperties().getIsReferenceCopySubclient()) {
			newSCl.setSubClientExtendedPropertyFlag(si.getCommonProperties().getSubClientPropertiesFlag());
			newSCl.setTimeStamp(getTimeStamp());
			newSCl.setRefCopyBackup(true);
		}
		if (si.getCommonProperties() != null) {
			// Only storage policy ids greater than 1 get a policy name and device node.
			if (si.getCommonProperties().getStorageDevice() != null && si.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy() != null 
					&& si.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().getStoragePolicyId() > 1) {
				newSCl.setDataStoragePolicyName(si.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().getStoragePolicyName());
				newSCl.setDeviceNode(new DeviceNode(getContext(), new IdNameItem(si.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().getStoragePolicyId(), si.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().getStoragePolicyName())));
			}
			newSCl.setDescription(si.getCommonProperties().getDescription());
			newSCl.setSnapEnabledOption(si.getCommonProperties().getSnapCopyInfo().getIsSnapBackupEnabled());
			ClientNode clnt = ClientsNode.instance(getContext()).getClientForId(si.getCommonProperties().getSnapCopyInfo().getSnapToTapeProxyToUse().getClientId());
			if (clnt != null)
			{
				newSCl.setSnapProxyIdName(new IdNameItem(clnt.getId(), clnt.getName()));
			}
			boolean isDefaultDatasubclient = si.getCommonProperties().getIsDefaultSubclient();
			newSCl.setDefaultFlag(isDefaultDatasubclient ? 1 : 0);
			newSCl.setSnapshotVolumeUnit(new IdNameItem(si.getCommonProperties().getAssociatedSnapShotSCId().getSubclientId(),si.getCommonProperties().getAssociatedSnapShotSCId().getSubclientName()));
			newSCl.setIndexingBackupSubClient(si.getCommonProperties().getIndexingBackupSubClient());
		}
		newSCl.setBackupSystemState(si.getFsSubClientProp().getBackupSystemState()?1:0);
		newSCl.setIsVssSelected(si.getFsSubClientProp().getUseVSS());
		newSCl.setEnableDdbBackup(si.getFsSubClientProp().getIsDDBSubclient());
		newSCl.setIsSystemStateSubClient(si.getCommonProperties().getIsSystemStateSubclient());
		newSCl.setActivityControll(si.getCommonProperties().getEnableBackup()?1:0);
		newSCl.setUseBlockLevelBackups((si.getFsSubClientProp().getBlockLevelBackup() == 1) ? true : false);
		newSCl.setTurboSubClient(si.getFsSubClientProp().getEnableOnePass());
		newSCl.setSelectedSnapEngineId(si.getCommonProperties().getSnapCopyInfo().getSnapToTapeSelectedEngine().getSnapShotEngineId());
		newSCl.setMarkedForDelete(si.getCommonProperties().getIsSubclientUninstalled());
		newSCl.setOndemandSubclient(si.getCommonProperties().getOnDemandSubClient());
		newSCl.setOnePassFunctionalityEnabled(si.getFsSubClientProp().getDiskCleanupRules().getEnableArchivingWithRules());
		newSCl.setArchiverNativeSnapEnabled(si.getFsSubClientProp().getDiskCleanupRules().getUseNativeSnapshotToPreserveFileAccessTime());
		newSCl.setIsManualDDBSubclient(si.getFsSubClientProp().getIsManualDDBSubclient());
		// Only an automatic DDB subclient, never a manual one, marks this backup set as having a
		// default DDB subclient.
		if (si.getFsSubClientProp().getIsDDBSubclient() && !si.getFsSubClientProp().getIsManualDDBSubclient()) {
			setDefaultDDBSubClientExists(true);
		}
		if (si.getFsSubClientProp().getOneTouchSubclient() && newSCl instanceof UnixSubClientNode) {
			IdNameItem item = new IdNameItem(si.getFsSubClientProp().getOneTouchServer().getClientId(), si.getFsSubClientProp().getOneTouchServer().getClientName());
			((UnixSubClientNode)newSCl).setBootServerInfo(item, si.getFsSubClientProp().getOneTouchServerDirectory());
			((UnixSubClientNode)newSCl).setBMRSubClient(si.getFsSubClientProp().getOneTouchSubclient());
		}
		newSCl.setISeriesSubClientContentPropertiesFlags(si.getFsSubClientProp().getCustomSubclientContentFlags());
		newSCl.setBackupConfigNodes(si.getFsSubClientProp().getBackupConfiguration());
		newSCl.setNSAutoMountEnabled(si.getFsSubClientProp().getEnableNetworkShareAutoMount());
		newSCl.setFileArchivingSupported(isFileArchivingSupported());
	}
	/**
	 * Adds one child per content entry with a non-blank path, using folder type 1.
	 */
	public void setContent(DefaultMutableTreeNode node,List<SubClientContents> contentList) {
		List<SubClientContents> content = SubClientDataHelper.getContent(contentList);

		if (content != null && content.size() > 0)
		{
			String path = null;

			for (Iterator<SubClientContents> iterator = content.iterator(); iterator.hasNext();)
			{
				path = iterator.next().getPath();

				if (path != null && path.trim().length() > 0)
					node.add(newDefaultMutableTreeNode(path, 1));
			}
		}
	}

	/**
	 * Releases the lock first, and wakes threads waiting on DDB subclient menu creation only when
	 * that flag is set, then clears it so they are woken once.
	 */
	private void refreshNode()
	{
		releaseLock();

		if (hasDDBSubclientCalledForMenuCreation)
		{
			releaseWaitingThreads();
			hasDDBSubclientCalledForMenuCreation = false;
		}

		sortChildren();
		notifyAllExplorers(-1);

		RuntimeContext.instance().getStatusBar().setProgress(0);

		int count = getChildCount();
		int lcount = getLogicalChildCount();

		// The status text uses the child count and falls back to the logical count; when both are
		// 0 the message is not changed.
		if (count > 0)
			RuntimeContext
					.instance()
					.getStatusBar()
					.setStatusMessage(
							count + " " + " " + StringBank.OBJECTS_1.getI18n() + ""); // NOI18N

		else if (lcount > 0)
			RuntimeContext
					.instance()
					.getStatusBar()
					.setStatusMessage(
							lcount + " " + " " + StringBank.OBJECTS_1.getI18n() + ""); // NOI18N

		// The table event is queued on the Swing event thread, since this method can run on the
		// loader thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				fireTableRowsInserted(0, getRowCount());
			}
		});

		for (Iterator<CommNetTreeNodeStateChangeListener> it = CommNetTreeNode
				.getNodeStateChangeListeners().iterator(); it.hasNext();)
		{
			((CommNetTreeNodeStateChangeListener) it.next()).stateChanged(null, null,
					"ADD");
		}
	} // refreshNode method


	/**
	 * Creates the new default mutable tree node.
	 * 
	 * @param path
	 *           the path
	 * @param folderType
	 *           the folder type
	 * @return the default mutable tree node
	 */
	protected DefaultMutableTreeNode newDefaultMutableTreeNode(String path, int folderType)
	{
		// Folder type 15 marks a symbolic link, 18 marks local content plus a wildcard when the
		// path has one, and 1 leaves the path unchanged.
		StringPath stringPath = StringPath.getStringPath(getAppTypeId(), path, false);

		if (folderType == 15)
			stringPath.setSymbolicLink(true);
		else if (folderType == 1)
			;
		else if (folderType == 18)
		{
			if (stringPath.hasWildCard(stringPath.getPath()))
			{
				stringPath.setWildCard(true);
			}
		}
		if (folderType == 18)
		{

			stringPath.setLocalContent(true);
		}

		return new DefaultMutableTreeNode(stringPath);
	} // newDefaultMutableTreeNode method

	protected SubClientNode newSubClientNode(String path, int id)
	{
		return new SubClientNode(getContext(), path, id);
	}

	public String getBasePath()
	{
		return getSeparator();
	}

	/** Method to update data recieved from the server. */
	@Override
	public synchronized void update(Observable ob, Object obj)
	{
		GUIMessageIterator returnIter = (GUIMessageIterator) obj;
		if (returnIter.getSubType() == 1009)
		{
			handleInstanceReturn(returnIter);
		}
		else if (returnIter.getSubType() == 1024)
		{
			handleResponseReturn(returnIter);
		}
		else
			handleSubclientsReturn(returnIter);
	}

	
} // BackupSetNode class
