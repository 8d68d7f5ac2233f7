/*
 * Models one file entry in a restore browse tree. Its constructors fill the table row: name, size,
 * type label, modified and backup times, plus optional extra columns. Its other methods build
 * browse requests and restore tasks for that file. Viewing all versions clears the node's
 * children, opens an AllVersionsDialog and starts a browse; each non-directory item that comes
 * back through handleItem becomes a VersionNode child, and handleCDREnd releases the lock and
 * refreshes the dialog. The restore methods turn the source path, plus chosen child indices for
 * versions, into source paths, then open the old restore dialog or fill a CVTask and submit it
 * when TaskDialog returns OK. Time ranges come from a ClientRootNode2 root when present, otherwise
 * from findFromTime and findRefTime, while client, app type and backup set ids are read from the
 * parent chain.
 */
package telnerex.treenode;

import telnerex.components.SetTriStateInterface;
import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.BrowseFileInfoHolder;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.dialog.AllVersionsDialog;
import telnerex.features.supersearch.ViewAllVersionAction;
import telnerex.frame.BaseFrame;
import telnerex.ida.imagelevel.ImageFSBrowseDriveNode;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.Ida.DatabaseType;
import telnerex.msgs.IdxMetadata.DocumentAttributes;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.msgs.TMMsg.DB2RestoreType;
import telnerex.msgs.TMMsg.DocumentumSourcePath;
import telnerex.msgs.TMMsg.StripLevelType;
import telnerex.msgs.TMMsg.VolumeLevelRestoreType;
import telnerex.msgs.databrowse.BrowseItem;
import telnerex.msgs.databrowse.BrowseOperation;
import telnerex.msgs.databrowse.BrowseOptions;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.BrowseSession;
import telnerex.msgs.databrowse.BrowseTimeRange;
import telnerex.msgs.databrowse.Query;
import telnerex.msgs.databrowse.QueryType;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessage;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.TaskDialog;
import telnerex.schedule.restore.RestoreTaskUtil;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.tree.TreeNode;

public class BrowseFileNode extends AbstractBrowseNode implements SetTriStateInterface
{

	/**
	 * Returned by getDefaultString unless the app type is 10 or the browse chart is enabled.
	 * Nothing shown reassigns it.
	 */
	private static String defaultString = UTF8String.emptyString;
	/**
	 * Assigned only by the BrowseFileInfoHolder constructors and handed back by
	 * getBrowseFileInfoHolder. The constructors that take a raw size put it only into the Capacity
	 * property, so this field keeps its default there.
	 */
	protected long		size;
	/**
	 * Chooses the label returned by getTypeName and is copied into the holder built by
	 * getBrowseFileInfoHolder. The constructors taking a boolean notDelete pass it straight to
	 * getTypeName and do not store it here.
	 */
	protected boolean notDelete = true;
	/**
	 * Raw name, which may carry a suffix after the character with code 0x13. Only the
	 * eight-argument constructor stores it, and toString uses it to cut that suffix off.
	 */
	String nodeName = null;

	/**
	 * When non-empty, getTypeName returns this instead of the file or deleted label. The
	 * BrowseFileInfoHolder constructors copy it from infoObj.type before calling getTypeName, so
	 * the holder's type wins.
	 */
	public String browseFlagType = new String("");

	/**
	 * Time range used by the restore methods when the root is not a ClientRootNode2. Callers must
	 * set these through the setters first; otherwise the task gets from 0 and to -1.
	 */
	private int findRefTime = -1;
	private int findFromTime = 0;

	public int getFindFromTime()
	{
		return findFromTime;
	}

	public void setFindFromTime(int findFromTime)
	{
		this.findFromTime = findFromTime;
	}

	public void setIsClickTrue()
	{
		isClick = true;
	}

	/**
	 * Used only by setExtendedOptionsVSA when it is called without a root, which is the
	 * AllVersionNode path. There it supplies the media agent id and copy precedence. If it was
	 * never set, those two values are left untouched.
	 */
	private ClientRootNode2 clientrootNode2;

	public void setClientRootNode2(ClientRootNode2 clientrootNode)
	{
		this.clientrootNode2 = clientrootNode;
	}

	public ClientRootNode2 getSetClientRootNode()
	{
		return clientrootNode2;
	}

	/**
	 * Goes through the six-argument constructor with an empty type, then overwrites property 3
	 * with the real label. That is the same index getBrowseFileInfoHolder reads as the type when
	 * there is no status column.
	 */
	protected BrowseFileNode(IContext context, String nodeName, long size, boolean notDelete, int mTime, int backupTime)
	{
		this(context, nodeName, size, "", mTime, backupTime);
		// browseFlagType still holds its initial empty string here, so getTypeName picks between
		// the FILE label and "Delete_File" purely from notDelete.
		properties.set(3, getTypeName(notDelete));
	}	

	public BrowseFileNode(IContext context, String nodeName, boolean isMailBox)
	{
		super(context, nodeName, isMailBox);
	}

	/**
	 * Constructor for BrowseFileNode. Not supported for display options.
	 * 
	 * @param context
	 * @param nodeName
	 */
	protected BrowseFileNode(IContext context, String nodeName)
	{
		this(context, nodeName, false);
	}

	/**
	 * Constructor for BrowseFileNode. Not supported for display options.
	 * 
	 * @param context
	 * @param nodeName
	 * @param size
	 * @param type
	 * @param mTime
	 * @param backupTime
	 */
	public BrowseFileNode(IContext context, String nodeName, long size, String type, int mTime, int backupTime)
	{
		this(context, nodeName, size, -1, type, mTime, backupTime, null);
	}

	/**
	 * Constructor for BrowseFileNode. Not supported for display options.
	 * 
	 * @param context
	 * @param nodeName
	 * @param size
	 * @param provSize
	 * @param type
	 * @param mTime
	 * @param backupTime
	 * @param node
	 */
	public BrowseFileNode(IContext context, String nodeName, long size, long provSize, String type, int mTime, int backupTime, TreeNode node)
	{
		// Replaces the inherited column names, then appends name, Capacity(size), an optional
		// provisioned size, type, modified time, backup time and a trailing text column. The fixed
		// indices used elsewhere (type at 3, times at 4 and 5) expect one element ahead of the
		// name. The optional provisioned-size column shifts every later index by one.
		super(context, nodeName, false);
		this.nodeName = nodeName;

		columnNames.removeAllElements(); // removing the old column names
		columnNames.addElement(StringBank.STATUS.getI18n());
		columnNames.addElement(StringBank.MODIFIED.getI18n());
		columnNames.addElement(StringBank.VERSION.getI18n());
		columnNames.addElement(StringBank.SIZE.getI18n());
		columnNames.addElement(StringBank.BACKUP_TIME.getI18n());
		int splitOn = 0x13;
		int splitIndex = -1;
		if (nodeName != null)
			splitIndex = nodeName.indexOf(splitOn);

		if (splitIndex != -1)
			properties.addElement(nodeName.substring(0, splitIndex));
		else
			properties.addElement(nodeName);

		properties.addElement(new Capacity(size));
		// Added only for an ImageFSBrowseDriveNode that reports provisioned size as applicable. A
		// negative provSize, such as the -1 passed by the six-argument constructor, adds null so
		// the column count still stays the same.
		if ((node != null) && ((node instanceof ImageFSBrowseDriveNode)) && (((ImageFSBrowseDriveNode) node).isProvisionedSizeApplicable()))
			properties.addElement(provSize >= 0 ? new Capacity(provSize) : null);
		properties.addElement(type);
		properties.addElement(new SortedDateTime(mTime));
		properties.addElement(new SortedDateTime(backupTime));
		// This trailing element is always appended, with the suffix or an empty string, so every
		// row built here has the same number of properties.
		if (splitIndex != -1)
		{
			String tootItem = nodeName.substring(splitIndex + 1, nodeName.length());

			properties.addElement(tootItem);
		}
		else
		{
			properties.addElement(UTF8String.emptyString);
		}
	}

	/**
	 * Shows the part of nodeName before the first 0x13 character, matching the name column the
	 * constructor stored. For names without it, and for nodes built by the constructors that leave
	 * nodeName null, the superclass text is used.
	 */
	public String toString()
	{
		int splitOn = 0x13;
		int splitIndex = -1;
		if (nodeName != null)
		{
			splitIndex = nodeName.indexOf(splitOn);

			if (splitIndex != -1)
				return nodeName.substring(0, splitIndex);
			else
				return super.toString();
		}
		else
		{
			return super.toString();
		}
	}

	/**
	 * Constructor for BrowseFileNode. Not supported for display options.
	 * 
	 * @param context
	 * @param isMounted
	 * @param nodeName
	 * @param size
	 * @param type
	 * @param mTime
	 * @param isMailArch
	 * @param backupTime
	 */
	public BrowseFileNode(IContext context, boolean isMounted, String nodeName, long size, String type, int mTime, boolean isMailArch, int backupTime)
	{
		this(context, nodeName, size, type, mTime, backupTime);
		// The backup time column is removed before the type column on purpose. Removing index 3
		// first would shift the backup time from index 5 to 4, so the second call would then drop
		// the wrong column.
		properties.remove(5); // removing the backup time column
		properties.remove(3); // removing the TYPE column		
	}

	/**
	 * Constructor for BrowseFileNode. Not supported for display options.
	 * 
	 * @param context
	 * @param nodeName
	 * @param size
	 * @param notDelete
	 * @param mTime
	 * @param inPath
	 * @param backupTime
	 */
	public BrowseFileNode(IContext context, String nodeName, long size, boolean notDelete, int mTime, boolean inPath, int backupTime)
	{
		this(context, nodeName, size, notDelete, mTime, backupTime);
		// Drops the first property and forces triState to 2 for items outside the path. Every
		// later fixed index therefore moves down by one for such nodes.
		if (!inPath)
		{
			properties.remove(0);
			triState = 2;
		}
	}

	/**
	 * Builds the row from a BrowseFileInfoHolder, the reverse of getBrowseFileInfoHolder. No
	 * trailing text column is added here. The tri-state and click flags are restored from the
	 * holder, so a rebuilt node keeps its selection.
	 */
	public BrowseFileNode(IContext context, BrowseFileInfoHolder infoObj)
	{
		super(context, infoObj.string, false);
		browseFlagType = infoObj.type;
		columnNames.removeAllElements(); // removing the old column names
		columnNames.addElement(StringBank.STATUS.getI18n());
		columnNames.addElement(StringBank.MODIFIED.getI18n());
		columnNames.addElement(StringBank.VERSION.getI18n());
		columnNames.addElement(StringBank.SIZE.getI18n());
		columnNames.addElement(StringBank.BACKUP_TIME.getI18n());
		size = infoObj.size;
		notDelete = infoObj.notDelete;

		properties.addElement(infoObj.string);
		properties.addElement(new Capacity(infoObj.size));
		properties.addElement(getTypeName(notDelete));
		properties.addElement(new SortedDateTime(infoObj.modified));
		properties.addElement(new SortedDateTime(infoObj.backup));
		triState = infoObj.triState;
		isClick = infoObj.isClick;
	}

	/**
	 * Chooses which cloud metadata title the five-argument constructor reads for cloud connector
	 * app types.
	 */
	private boolean	isOneDriveClient	= false;

	/**
	 * @param context
	 * @param infoObj
	 * @param appTypeId
	 */
	public BrowseFileNode(IContext context, BrowseFileInfoHolder infoObj, int appTypeId)
	{
		this(context, infoObj, appTypeId, false);
	}
	
    public BrowseFileNode(IContext context, BrowseFileInfoHolder infoObj, int appTypeId, boolean isMsgBrowse)
	{
		this(context, infoObj, appTypeId, isMsgBrowse, false);

	}

    /**
     * Same layout as the two-argument holder constructor. For cloud connector app types, the name
     * column shows the title from the item's browse metadata (getOneDriveData when
     * isOneDriveClient, otherwise the drive metadata under getGoogleData). It falls back to
     * infoObj.string when that title is null.
     */
    public BrowseFileNode(IContext context, BrowseFileInfoHolder infoObj, int appTypeId, boolean isMsgBrowse, boolean isOneDriveClient)
	{
        super(context, infoObj.string, false);
		browseFlagType = infoObj.type;
		columnNames.removeAllElements(); // removing the old column names
		columnNames.addElement(StringBank.STATUS.getI18n());
		columnNames.addElement(StringBank.MODIFIED.getI18n());
		columnNames.addElement(StringBank.VERSION.getI18n());
		columnNames.addElement(StringBank.SIZE.getI18n());
		columnNames.addElement(StringBank.BACKUP_TIME.getI18n());
		size = infoObj.size;
		notDelete = infoObj.notDelete;
		this.isOneDriveClient = isOneDriveClient;
		BrowseItem bi = infoObj.getBrowseItem();
		String nodeName = infoObj.string;
		if (GUIMessage.isCloudConnectorMediaAppType(appTypeId))
		{
			String title = null;
			String filePath = null;
			if (isOneDriveClient == true)
			{
				filePath = bi.getBrowseMetaData().getCloudconnectorData().getOneDriveData().getTitle(false);
			}
			else
			{
				filePath = bi.getBrowseMetaData().getCloudconnectorData().getGoogleData().getDriveMetadata().getTitle(false);
			}
			if (filePath != null)
			{
				nodeName = filePath;
			}
		}
		
		properties.addElement(nodeName);
		properties.addElement(new Capacity(infoObj.size));
		properties.addElement(getTypeName(notDelete));
		properties.addElement(new SortedDateTime(infoObj.modified));
		properties.addElement(new SortedDateTime(infoObj.backup));
		triState = infoObj.triState;
		isClick = infoObj.isClick;
	}

	/**
	 * Returns the type name shown for the BrowseFileNode.
	 * 
	 * @returns the type name
	 */
	protected String getTypeName(boolean notDelete)
	{
		// Returns browseFlagType when it is non-empty. Otherwise it returns the localized FILE
		// string for a normal entry, or "Delete_File" when notDelete is false.
		if (browseFlagType.length() > 0)
		{
			return browseFlagType;
		}
		else
		{
			if (notDelete)
			{
				return StringBank.FILE.getI18n();

			}
			else
				return "Delete_File";
		}
	}

	public Vector getBrowseNodes(Vector inVector)
	{
		// Collects this node into inVector unless triState is 0, and returns the same vector so
		// calls can be chained over a tree.
		if (triState == 0)
		{
			return inVector;
		}
		inVector.addElement(this);
		return inVector;
	}

	
	public BrowseFileInfoHolder getBrowseFileInfoHolder()
	{
		// populateFlags inserts a status column at index 1 when isSupportStatusColumn holds,
		// shifting type and times by one. So type, modified and backup are read from 4, 5 and 6 in
		// that case and from 3, 4 and 5 otherwise.
		if (isSupportStatusColumn(getAppTypeId()))
		{
			return new BrowseFileInfoHolder(properties.elementAt(4).toString(), toString(), size, ((SortedDateTime) properties.elementAt(5)).getTimeStamp(), triState, notDelete,
					((SortedDateTime) properties.elementAt(6)).getTimeStamp());
		}
		else
		{
			return new BrowseFileInfoHolder(properties.elementAt(3).toString(), toString(), size, ((SortedDateTime) properties.elementAt(4)).getTimeStamp(), triState, notDelete,
					((SortedDateTime) properties.elementAt(5)).getTimeStamp());
		}
	}

	public void showAllVersionAction()
	{ // view action

		// Children are cleared first so only versions added by handleItem for this request are
		// listed. The busy cursor set here is reset in receivedEndMessage once the end message
		// arrives.
		childVector.removeAllElements();
		allVersionsDialog = new AllVersionsDialog(this, getAppTypeId());
		allVersionsDialog.setFullBusyCursor();
		viewAllVersion(0L);
		allVersionsDialog.setVisible(true);

	}

	public void setTriState(byte newState)
	{
		// State 3 is a lock: populateFlags sets it together with the disabled icon, and afterwards
		// this method ignores every change.
		if (triState == 3)
			return;
		triState = newState;		
	}

	protected AllVersionsDialog	allVersionsDialog	= null;

	public void menuAction(String menuString)
	{
		// Handles the two version menu entries offered by getPopupStrings; any other text goes to
		// the superclass.
		if (menuString.equals(StringBank.VIEW_ALL_VERSIONS.getI18n()))
		{
			showAllVersionAction();
		}
		else if (menuString.equals(StringBank.RESTORE_ALL_VERSIONS_1.getI18n()))
		{ // restore all versions
			restoreAllVersionAction(false);
		}
		else
		{
			super.menuAction(menuString);
		}
	}

	public void restoreAllVersionAction(boolean fromBI)
	{
		// This is the equivalent of a search restore. The user has
		// somehow focused on the specific job that he wants to restore.
		// Show the request without the usual browse options
		long oldOption = 0;
		// ORs bit 8L into the client root's browse option for the duration of this method, keeping
		// the old value. The same value is written back at the end, so later browses from that
		// root are unaffected.
		if (getRoot() instanceof ClientRootNode2)
		{
			oldOption = getClientRootNode2().getOption();
			long option = 8L | getClientRootNode2().getOption();
			getClientRootNode2().setBrowseOption(option);
		}
		Vector srcPaths = new Vector();
		Vector filterPaths = new Vector();
		srcPaths.addElement(getSourcePath());
		// Now get the restore option from the parent.
		RestoreOptionsItem rsi = getRestoreOptionsItem();
		// add the versions option to the restore option
		rsi.option |= 8L;
		Object[] object = { "Calling from BrowseFileNode...........restoreAllVersionAction()" };
		Logger.instance().println(object);
		RestoreOptionsArgument roa = new RestoreOptionsArgument(rsi);
		roa.setSrcPaths(srcPaths);
		roa.setFilterPaths(filterPaths);
		roa.setPathEditable(false);

		if (UserPreferences.instance().isOldRestoreScheduler())
		{
			RestoreOptionFactory.getRestoreOptionDialog(getContext(), roa).setVisible(true);
		}
		else
		{

			// New-scheduler path: the CVTask is built from this node and then filled with source
			// paths, the all-versions flag, the time range and the browse options before the
			// dialog is shown.
			CVTask rTask = RestoreTaskUtil.createTask(this);
			
			// DBArchive browse handling
			if(this instanceof telnerex.ida.oracle.tablebrowse.DBArchiveTabelBrowseNode || this instanceof DBArchiveTabelBrowseNode)
			{
				rTask.getRestoreOptions().getCommonOptions().setIsDBArchiveRestore(true);
				// The destination client id and name come from the root, cast to ClientRootNode2,
				// so this branch relies on that root type.
				rTask.getRestoreOptions().getDestination().getDestClient().setClientId(((ClientRootNode2) this.getRoot()).getId());
				rTask.getRestoreOptions().getDestination().getDestClient().setClientName(((ClientRootNode2) this.getRoot()).getIdNameItem().getName());
				rTask.getRestoreOptions().getDestination().getDestClient().set_type_(EntityType.CLIENT_ENTITY);
			}
			rTask.getRestoreOptions().getFileOption().setSourceItem(srcPaths);
			rTask.getRestoreOptions().getFileOption().setFilterItem(filterPaths);
			rTask.getRestoreOptions().getCommonOptions().setAllVersion(true);
			int copyID = 0;
			int fromTime = 0;
			int refTime = 0;
			// Example: under a ClientRootNode2 with from 100 and ref 200, the task's time range
			// becomes 100..200. Otherwise findFromTime and findRefTime are used, which default to
			// 0 and -1.
			if (getRoot() instanceof ClientRootNode2)
			{
				fromTime = getClientRootNode2().getFromTime();
				refTime = getClientRootNode2().getRefTime();
			}
			else
			{
				fromTime = findFromTime;
				refTime = findRefTime;
			}

			TreeNode root = getRoot();
			if (root instanceof ClientRootNode2)
			{
				ClientRootNode2 clientRoot = (ClientRootNode2) root;
				// Only ClientRootNode2 roots carry the dump view, option bits, extended options
				// and copy precedence that are copied into the task's browse options here.
				if (clientRoot.getLogicalDumpView())
					rTask.getRestoreOptions().getDbDumpOptions().setEnabled(true);
				// populate the browse options
				if ((clientRoot.getOption() & 0x10L) == 0x10L)
				{
					rTask.getRestoreOptions().getBrowseOption().setNoImage(true);
				}
				if (clientRoot.getExtendedOptions().isExtendedOptionExists(90))
				{
					rTask.getRestoreOptions().getBrowseOption().setIncludeMetaData(true);
				}
				if (clientRoot.getExtendedOptions().isExtendedOptionExists(88))
				{
					rTask.getRestoreOptions().getBrowseOption().setLiveBrowse(true);
				}

				rTask.getRestoreOptions().getBrowseOption().getMediaOption().setCopyPrecedence(RestoreTaskUtil.getCopyPrecedenceFromInteger(clientRoot.getCopyPrecedence()));
				setExtendedOptionsVSA(rTask, (ClientRootNode2) root);

			}
			else if (root instanceof ViewAllVersionAction.AllVersionNode)
			{
				// For an AllVersionNode root, copy precedence comes from the
				// RestoreOptionsArgument's copy id rather than from a client root.
				rTask.getRestoreOptions().getBrowseOption().getMediaOption().setCopyPrecedence(RestoreTaskUtil.getCopyPrecedenceFromInteger(roa.getCopyID()));
				if ((((ViewAllVersionAction.AllVersionNode) root).getRestoreOption() & 0x10L) == 0x10L)
				{
					rTask.getRestoreOptions().getBrowseOption().setNoImage(true);
				}
				setExtendedOptionsVSA(rTask, null);
			}
			rTask.getRestoreOptions().getBrowseOption().getTimeRange().setFromTime(fromTime);
			rTask.getRestoreOptions().getBrowseOption().getTimeRange().setToTime(refTime);

			if (rsi != null)
			{
				rTask.getRestoreOptions().getBrowseOption().getBackupset().setClientId(rsi.srcClientId);
			}
			// For application id 128, the source paths move from the file option into
			// DocumentumOption entries, and the file option's source and filter are set to null.
			// Strip level 2 with REMOVE_LEVEL is applied, and fromBI is passed on as the
			// from-all-versions flag.
			if (rTask.getSourceAppId() != null && rTask.getSourceAppId().getApplicationId() == 128)
			{
				rTask.getRestoreOptions().getDocumentumOption().setFromAllVersions(fromBI);
				rTask.getRestoreOptions().getCommonOptions().setStripLevel(2);
				rTask.getRestoreOptions().getCommonOptions().setStripLevelType(StripLevelType.REMOVE_LEVEL);
				rTask.getRestoreOptions().getFileOption().setSourceItem(null);
				rTask.getRestoreOptions().getFileOption().setFilterItem(null);
				if (srcPaths != null && srcPaths.size() > 0)
				{
					rTask.getRestoreOptions().getDocumentumOption().getSourcePaths().clear();
					for (int i = 0; i < srcPaths.size(); i++)
					{
						DocumentumSourcePath code = new DocumentumSourcePath();
						code.setPaths(srcPaths.get(i).toString());
						rTask.getRestoreOptions().getDocumentumOption().getSourcePaths().add(code);
						// A path is tested against its own first character followed by
						// "+CVDOCVIEW". For example, "/+CVDOCVIEW/doc" starts with "/+CVDOCVIEW",
						// so the doc view flag is set.
						if (srcPaths.get(i).toString().startsWith((srcPaths.get(i).toString().substring(0, 1) + "+CVDOCVIEW")))
						{
							rTask.getRestoreOptions().getDocumentumOption().setDocViewRestore(true);
						}
					}
				}
				for (int i = 0; i < roa.getFilterPaths().size(); i++)
				{
					DocumentumSourcePath filterPath = new DocumentumSourcePath();
					filterPath.setPaths(roa.getFilterPaths().get(i).toString());
					rTask.getRestoreOptions().getDocumentumOption().getFilterPaths().add(filterPath);
				}
				fillDocumentumOptions(rTask);
			}
			// The entity's subclient is set first and then copied to the source app id, so both
			// carry the subclient id taken from the parent.
			rTask.getEntity().setSubclientId(getSubclientIdForBrowseFromParent());
			rTask.getSourceAppId().setSubclientId(rTask.getEntity().getSubclientId());
			
			// Both stub flags are set on every all-versions restore. restoreAction(int[]) sets
			// them only when asked to or when the dialog is open.
			rTask.getRestoreOptions().getCommonOptions().setRestoreDataInsteadOfStub(true);
			rTask.getRestoreOptions().getCommonOptions().setDisableStubRestore(true);
			
			int result = TaskDialog.showDialog(rTask);
			if (result == TaskDialog.OK)
			{
				RestoreTaskUtil.submitTask(rTask);
			}
		}

		// This runs after the dialog has been shown, so it changes only the RestoreOptionsArgument
		// and not the CVTask already handled above.
		if (GUIMessage.isNasAppType(rsi.appTypeId))
		{
			roa.getJobRetryOptions().setHideNumberOfRetryOption(true);
		}
		// Puts back the browse option saved at the start, undoing the temporary 8L bit.
		if (getRoot() instanceof ClientRootNode2)
			getClientRootNode2().setBrowseOption(oldOption);

	}

	/**
	 * These getters all delegate to the parent node, so a file node must be attached to a parent
	 * before any browse or restore request is built.
	 */
	public int getFromTime()
	{
		return parent.getFromTime();
	}

	public int getRefTime()
	{
		return parent.getRefTime(getClientId());
	}

	public int getClientId()
	{
		return parent.getClientId();
	}

	public int getAppTypeId()
	{
		return parent.getAppTypeId();
	}

	public long getRestoreOption()
	{
		return parent.getRestoreOption();
	}

	public RestoreOptionsItem getRestoreOptionsItem()
	{
		// When this node is itself the tree root, the options are built from this node's own
		// browse request header and subclient. Otherwise the superclass builds them.
		if (getRoot() instanceof BrowseFileNode)
		{

			BrowseRequestHeaderItem brhi = getBrowseRequestHeaderItem();
			RestoreOptionsItem rsi = new RestoreOptionsItem(getContext(), brhi);
			rsi.setSubClientId(brhi.getSubclientIdForBrowse());
			return rsi;
		}
		else
		{
			return super.getRestoreOptionsItem();
		}
	}

	public Vector getAllVersionSourcePaths(int[] children)
	{

		// The first path is this file's source path, followed by one path per selected child. With
		// separator "/" and child version 3 the entry is "/" + VERSION_DILIMETER + "/3". A
		// DocumentumVersionNode uses its own separator and the version from its attributes.
		Vector paths = new Vector();
		paths.addElement(getSourcePath());
		for (int i = 0; i < children.length; i++)
		{
			String path = "";
			VersionNode vn = (VersionNode) getLogicalChildAt(children[i]);

			if(vn instanceof DocumentumVersionNode)
			{
				path = (vn.getSeparator() + VERSION_DILIMETER + vn.getSeparator() + ((DocumentumVersionNode)vn).getAttribute().getVersion());
			}
			else
			{
				path = (getSeparator() + VERSION_DILIMETER + getSeparator() + vn.getVersion());
			}

			paths.addElement(path);
		}
		return paths;
	}

	/**
	 * Marker placed between separators in version paths built by getAllVersionSourcePaths: the
	 * text "vErSiOnS" wrapped in two characters of code 0x15.
	 */
	public static final String	VERSION_DILIMETER	= (new String(new char[] { '\u0015' }))
			+ "vErSiOnS"
			+ (new String(new char[] { '\u0015' }));

	public void restoreAction(int[] children, boolean restoreAllFiles)
	{
		// Restores the versions picked by child index. The old-scheduler argument gets bit 8L with
		// both times zeroed, while the CVTask below still takes its time range from the root or
		// the find fields.
		Vector srcPaths = getAllVersionSourcePaths(children);
		Vector filterPaths = new Vector();
		// Now get the restore option from the parent.
		RestoreOptionsItem rsi = getRestoreOptionsItem();
		// add the versions option to the restore option
		rsi.option |= 8L;
		rsi.fromTime = 0;
		rsi.refTime = 0;
		Object[] object = { "Calling from BrowseFileNode...............................restoreAction(int[] p_children)" };
		Logger.instance().println(object);
		RestoreOptionsArgument roa = new RestoreOptionsArgument(rsi);
		roa.setSrcPaths(srcPaths);
		roa.setFilterPaths(filterPaths);
		roa.setPathEditable(false);

		if (UserPreferences.instance().isOldRestoreScheduler())
		{
			RestoreOptionFactory.getRestoreOptionDialog(getContext(), roa).setVisible(true);
		}
		else
		{
			CVTask rTask = RestoreTaskUtil.createTask(this);
			rTask.getRestoreOptions().getFileOption().setSourceItem(srcPaths);
			rTask.getRestoreOptions().getFileOption().setFilterItem(filterPaths);
			rTask.getRestoreOptions().getCommonOptions().setAllVersion(false);
			int copyID = 0;
			int fromTime = 0;
			int refTime = 0;
			if (getRoot() instanceof ClientRootNode2)
			{
				fromTime = getClientRootNode2().getFromTime();
				refTime = getClientRootNode2().getRefTime();
			}
			else
			{
				fromTime = findFromTime;
				refTime = findRefTime;
			}
			TreeNode root = getRoot();
			
			// DBArchive browse handling
			if(this instanceof telnerex.ida.oracle.tablebrowse.DBArchiveTabelBrowseNode || this instanceof DBArchiveTabelBrowseNode)
			{
				rTask.getRestoreOptions().getCommonOptions().setIsDBArchiveRestore(true);
				rTask.getRestoreOptions().getDestination().getDestClient().setClientId(((ClientRootNode2) this.getRoot()).getId());
				rTask.getRestoreOptions().getDestination().getDestClient().setClientName(((ClientRootNode2) this.getRoot()).getIdNameItem().getName());
				rTask.getRestoreOptions().getDestination().getDestClient().set_type_(EntityType.CLIENT_ENTITY);
				if (GUIMessage.isSqlServerAppType(getAppTypeId()))
				{
					// For the app types accepted by isSqlServerAppType, this uses the parent's
					// browse subclient id when it is positive, otherwise this node's own subclient
					// id.
					rTask.getEntity().setSubclientId(getSubclientIdForBrowseFromParent() <= 0 ? getSubclientId() : getSubclientIdForBrowseFromParent());
				}
				// A DBArchiveBrowseNode parent overrides both backup set and subclient with its
				// own values; this runs after the subclient choice above, so it wins.
				if(getParentNode() instanceof telnerex.ida.oracle.tablebrowse.DBArchiveBrowseNode)
				{
					rTask.getEntity().setBackupsetId(getParentNode().getBackupSetId());
					rTask.getEntity().setSubclientId(getParentNode().getSubClientIdForBrowse());
				}
			}
			if (root instanceof ClientRootNode2)
			{
				ClientRootNode2 clientRoot = (ClientRootNode2) root;
				// populate the browse options
				if ((clientRoot.getOption() & 0x10L) == 0x10L)
				{
					rTask.getRestoreOptions().getBrowseOption().setNoImage(true);
				}
				if (clientRoot.getExtendedOptions().isExtendedOptionExists(90))
				{
					rTask.getRestoreOptions().getBrowseOption().setIncludeMetaData(true);
				}
				if (clientRoot.getExtendedOptions().isExtendedOptionExists(88))
				{
					rTask.getRestoreOptions().getBrowseOption().setLiveBrowse(true);
				}				
				setExtendedOptionsVSA(rTask, (ClientRootNode2) root);
			}
			else if (root instanceof ViewAllVersionAction.AllVersionNode)
			{
				if ((((ViewAllVersionAction.AllVersionNode) root).getRestoreOption() & 0x10L) == 0x10L)
				{
					rTask.getRestoreOptions().getBrowseOption().setNoImage(true);
				}				
				setExtendedOptionsVSA(rTask, null);
			}
			rTask.getRestoreOptions().getBrowseOption().getTimeRange().setFromTime(fromTime);
			rTask.getRestoreOptions().getBrowseOption().getTimeRange().setToTime(refTime);

			if (rsi != null)
			{
				rTask.getRestoreOptions().getBrowseOption().getBackupset().setClientId(rsi.srcClientId);
			}

			if (rTask.getSourceAppId() != null && rTask.getSourceAppId().getApplicationId() == 128)
			{
				rTask.getRestoreOptions().getDocumentumOption().setFromAllVersions(true);
				rTask.getRestoreOptions().getCommonOptions().setStripLevel(2);
				rTask.getRestoreOptions().getCommonOptions().setStripLevelType(StripLevelType.REMOVE_LEVEL);
				rTask.getRestoreOptions().getDocumentumOption().getSourcePaths().clear();
				if (srcPaths != null && srcPaths.size() > 0)
				{
					for (int i = 0; i < srcPaths.size(); i++)
					{
						if (srcPaths.get(i).toString().startsWith((srcPaths.get(i).toString().substring(0, 1) + "+CVDOCVIEW")))
						{
							rTask.getRestoreOptions().getDocumentumOption().setDocViewRestore(true);
						}
						DocumentumSourcePath code = new DocumentumSourcePath();
						code.setPaths(srcPaths.get(i).toString());
						rTask.getRestoreOptions().getDocumentumOption().getSourcePaths().add(code);
					}
					rTask.getRestoreOptions().getDocumentumOption().setFilterPaths(filterPaths);
					rTask.getRestoreOptions().getFileOption().setSourceItem(null);
					rTask.getRestoreOptions().getFileOption().setFilterItem(null);
				}

				fillDocumentumOptions(rTask);

			}
			// The stub flags are set when restoreAllFiles is true or after the all-versions dialog
			// has been opened for this node.
			if (restoreAllFiles || allVersionsDialog != null)
			{
				rTask.getRestoreOptions().getCommonOptions().setDisableStubRestore(true);
				rTask.getRestoreOptions().getCommonOptions().setRestoreDataInsteadOfStub(true);
			}
			// For the app types accepted by isFileSystemIDA, the subclient comes from the restore
			// options item built by getRestoreOptionsItem.
			if (GUIMessage.isFileSystemIDA(getAppTypeId()))
			{
				rTask.getEntity().setSubclientId(rsi.subClientId);
			}
			int result = TaskDialog.showDialog(rTask);
			if (result == TaskDialog.OK)
			{
				RestoreTaskUtil.submitTask(rTask);
			}
		}

		if (GUIMessage.isNasAppType(rsi.appTypeId))
		{
			roa.getJobRetryOptions().setHideNumberOfRetryOption(true);
		}
	}

	public void restoreAction(int[] children)
	{
		restoreAction(children, false);
	}

	public RestoreOptionsArgument restoreAction(int refTime)
	{
		return restoreAction(refTime, null);

	}

	public RestoreOptionsArgument restoreAction(int refTime, String destPath)
	{
		return restoreAction(refTime, destPath, false);

	}

	/**
	 * Restores the current file at refTime. destPath, when non-empty, is appended as a second
	 * source path. A restore dialog or task is produced only once allVersionsDialog exists;
	 * otherwise the prepared RestoreOptionsArgument is just returned for the caller to use.
	 */
	public RestoreOptionsArgument restoreAction(int refTime, String destPath, boolean restoreAllFiles)
	{
		Vector srcPaths = new Vector();
		Vector filterPaths = new Vector();
		srcPaths.addElement(getSourcePath());
		if (destPath != null && destPath.length() > 0)
		{
			srcPaths.addElement(destPath);
		}
		// Now get the restore option from the parent.
		RestoreOptionsItem rsi = getRestoreOptionsItem();
		rsi.refTime = refTime;
		Object[] object = { "Calling from BrowseFileNode...............................restoreAction(int p_refTime)" };
		Logger.instance().println(object);
		RestoreOptionsArgument roa = new RestoreOptionsArgument(rsi);
		roa.setSrcPaths(srcPaths);
		roa.setFilterPaths(filterPaths);
		roa.setPathEditable(false);
		// Gate for the whole restore: showAllVersionAction creates the dialog, so before the first
		// "view all versions" no task is built here.
		if (allVersionsDialog != null)
		{
			int copyID = 0;
			int fromTime = 0;
			int reftime = 0;
			if (getRoot() instanceof ClientRootNode2)
			{
				fromTime = getClientRootNode2().getFromTime();
				reftime = getClientRootNode2().getRefTime();
			}
			else
			{
				fromTime = findFromTime;
				reftime = findRefTime;
			}

			if (UserPreferences.instance().isOldRestoreScheduler())
			{
				RestoreOptionFactory.getRestoreOptionDialog(getContext(), roa).setVisible(true);
			}
			else
			{
				CVTask rTask = RestoreTaskUtil.createTask(this);
				rTask.getRestoreOptions().getFileOption().setSourceItem(srcPaths);
				rTask.getRestoreOptions().getFileOption().setFilterItem(filterPaths);
				if (rsi != null)
				{
					rTask.getRestoreOptions().getBrowseOption().getBackupset().setClientId(rsi.srcClientId);
				}
				rTask.getRestoreOptions().getBrowseOption().getTimeRange().setFromTime(fromTime);
				rTask.getRestoreOptions().getBrowseOption().getTimeRange().setToTime(reftime);

				TreeNode root = getRoot();
				
				// DBArchive browse handling
				if (this instanceof DBArchiveTabelBrowseNode || this instanceof telnerex.ida.oracle.tablebrowse.DBArchiveTabelBrowseNode)
				{
					rTask.getRestoreOptions().getCommonOptions().setIsDBArchiveRestore(true);
					rTask.getRestoreOptions().getDestination().getDestClient().setClientId(((ClientRootNode2) this.getRoot()).getId());
					rTask.getRestoreOptions().getDestination().getDestClient().setClientName(((ClientRootNode2) this.getRoot()).getIdNameItem().getName());
					rTask.getRestoreOptions().getDestination().getDestClient().set_type_(EntityType.CLIENT_ENTITY);
				}
				if (root instanceof ClientRootNode2)
				{
					ClientRootNode2 clientRoot = (ClientRootNode2) root;
					if (clientRoot.getLogicalDumpView())
						rTask.getRestoreOptions().getDbDumpOptions().setEnabled(true);
					// populate the browse options
					if ((clientRoot.getOption() & 0x10L) == 0x10L)
					{
						rTask.getRestoreOptions().getBrowseOption().setNoImage(true);
					}
					if (clientRoot.getExtendedOptions().isExtendedOptionExists(90))
					{
						rTask.getRestoreOptions().getBrowseOption().setIncludeMetaData(true);
					}
					if (clientRoot.getExtendedOptions().isExtendedOptionExists(88))
					{
						rTask.getRestoreOptions().getBrowseOption().setLiveBrowse(true);
					}					
					setExtendedOptionsVSA(rTask, (ClientRootNode2) root);
					// Copy precedence from the client root is applied only when restoreAllFiles is
					// set, which is how restoreAction(int[]) and this overload diverge.
					if (restoreAllFiles)
						rTask.getRestoreOptions().getBrowseOption().getMediaOption().setCopyPrecedence(RestoreTaskUtil.getCopyPrecedenceFromInteger(clientRoot.getCopyPrecedence()));
				}
				else if (root instanceof ViewAllVersionAction.AllVersionNode)
				{
					if ((((ViewAllVersionAction.AllVersionNode) root).getRestoreOption() & 0x10L) == 0x10L)
					{
						rTask.getRestoreOptions().getBrowseOption().setNoImage(true);
					}					
					setExtendedOptionsVSA(rTask, null);
				}
				if (rTask.getSourceAppId() != null && rTask.getSourceAppId().getApplicationId() == 128)
				{
					rTask.getRestoreOptions().getDocumentumOption().setFromAllVersions(true);
					rTask.getRestoreOptions().getCommonOptions().setStripLevel(2);
					rTask.getRestoreOptions().getCommonOptions().setStripLevelType(StripLevelType.REMOVE_LEVEL);
					rTask.getRestoreOptions().getDocumentumOption().getSourcePaths().clear();
					if (srcPaths != null && srcPaths.size() > 0)
					{
						for (int i = 0; i < srcPaths.size(); i++)
						{
							if (srcPaths.get(i).toString().startsWith((srcPaths.get(i).toString().substring(0, 1) + "+CVDOCVIEW")))
							{
								rTask.getRestoreOptions().getDocumentumOption().setDocViewRestore(true);
							}
							DocumentumSourcePath code = new DocumentumSourcePath();
							code.setPaths(srcPaths.get(i).toString());
							rTask.getRestoreOptions().getDocumentumOption().getSourcePaths().add(code);
						}
						rTask.getRestoreOptions().getDocumentumOption().setFilterPaths(filterPaths);
						rTask.getRestoreOptions().getFileOption().setSourceItem(null);
						rTask.getRestoreOptions().getFileOption().setFilterItem(null);
					}
					fillDocumentumOptions(rTask);

				}
				// The parent's browse subclient id is used when it is positive, else this node's
				// own. The choice is then copied to the source app id.
				rTask.getEntity().setSubclientId(getSubclientIdForBrowseFromParent() <= 0 ? getSubclientId() : getSubclientIdForBrowseFromParent());
				rTask.getSourceAppId().setSubclientId(rTask.getEntity().getSubclientId());

				if (restoreAllFiles)
				{
					rTask.getRestoreOptions().getCommonOptions().setDisableStubRestore(true);
					rTask.getRestoreOptions().getCommonOptions().setRestoreDataInsteadOfStub(true);
				}
				
				
				int result = TaskDialog.showDialog(rTask);
				if (result == TaskDialog.OK)
				{
					RestoreTaskUtil.submitTask(rTask);
				}
					
			}

		}
		if (GUIMessage.isNasAppType(rsi.appTypeId))
		{
			roa.getJobRetryOptions().setHideNumberOfRetryOption(true);
		}

		// Repaints the open versions dialog after the restore request has been handled.
		if (allVersionsDialog != null)
		{
			allVersionsDialog.repaint();
		}

		return roa;

	}

	public void setExtendedOptionsVSA(CVTask rTask, ClientRootNode2 clientRoot)
	{
			// Does nothing unless the task's application is a virtual server IDA and the new
			// browse options are allowed. With a root, the browse kind and volume restore type
			// come from its extended options. Without one, the clientrootNode2 field supplies the
			// media agent and copy precedence, and file browse is forced.
			if (rTask.getSourceAppId() != null && GUIMessage.isVirtualServerIDA(rTask.getSourceAppId().getApplicationId()) && Utilities.isVSANewBrowseOptionsAllowed())
			{
				if (clientRoot == null)
				{
					if (clientrootNode2 != null)
					{
						rTask.getRestoreOptions().getBrowseOption().getMediaOption().getMediaAgent().setMediaAgentId(clientrootNode2.getMediaAgentId());
						rTask.getRestoreOptions().getBrowseOption().getMediaOption().setCopyPrecedence(RestoreTaskUtil.getCopyPrecedenceFromInteger(clientrootNode2.getCopyPrecedence()));
					}
					rTask.getRestoreOptions().getVirtualServerRstOption().setIsFileBrowse(true);
				}
				else
				{					
					RestoreTaskExtendedOptions extndOption = clientRoot.getExtendedOptions();
					rTask.getRestoreOptions().getBrowseOption().getMediaOption().getMediaAgent().setMediaAgentId(clientRoot.getMediaAgentId());
					rTask.getRestoreOptions().getBrowseOption().getMediaOption().setCopyPrecedence(RestoreTaskUtil.getCopyPrecedenceFromInteger(clientRoot.getCopyPrecedence()));

					if(extndOption != null)
					{					
		
						// Extended options 59, 61 and 60 turn on the file, volume and disk browse
						// flags respectively.
						rTask.getRestoreOptions().getVirtualServerRstOption().setIsFileBrowse(extndOption.isExtendedOptionExists(59));
						rTask.getRestoreOptions().getVirtualServerRstOption().setIsVolumeBrowse(extndOption.isExtendedOptionExists(61));
						rTask.getRestoreOptions().getVirtualServerRstOption().setIsDiskBrowse(extndOption.isExtendedOptionExists(60));
		
						VolumeLevelRestoreType type = null;
						// Checked in order 91, 92, 93, 101 and the first match wins. Options 91
						// and 101 both give VIRTUAL_MACHINE. When none match, the volume restore
						// type is left unchanged.
						if (extndOption.isExtendedOptionExists(91))
						{
							type = VolumeLevelRestoreType.VIRTUAL_MACHINE;
						} else if (extndOption.isExtendedOptionExists(92))
						{
							type = VolumeLevelRestoreType.VMDK_FILES;
						} else if (extndOption.isExtendedOptionExists(93))
						{
							type = VolumeLevelRestoreType.DISK_ATTACH;
						} else if (extndOption.isExtendedOptionExists(101))
						{
							type = VolumeLevelRestoreType.VIRTUAL_MACHINE;
						}
						if (type != null)
						{
							rTask.getRestoreOptions().getVolumeRstOption().setVolumeLevelRestoreType(type);
						}
		
						// If no browse option is set, fall back to file browse.
						if ((!rTask.getRestoreOptions().getVirtualServerRstOption().getIsFileBrowse())
								&& (!rTask.getRestoreOptions().getVirtualServerRstOption().getIsVolumeBrowse())
								&& (!rTask.getRestoreOptions().getVirtualServerRstOption().getIsDiskBrowse()))
						{
							rTask.getRestoreOptions().getVirtualServerRstOption().setIsFileBrowse(true);
						}
					}
					// In case of File browse option, get the Image FS browse node on the pane.
					if (rTask.getRestoreOptions().getVirtualServerRstOption().getIsFileBrowse())
					{
						// Walks up the parent chain to the nearest ImageFSBrowseDriveNode. When
						// found, it becomes the task's user object and supplies the VM name and
						// the VM guid (its user object as text). If none is found, the loop ends
						// at null and nothing is set.
						CommNetBrowseTreeNode tempNode = this;
						while ((tempNode != null) && !(tempNode instanceof ImageFSBrowseDriveNode))
						{
							tempNode = tempNode.parent;
						}
	
						if (tempNode instanceof ImageFSBrowseDriveNode)
						{
							rTask.setUserObject(tempNode);
						}
	
						if (tempNode instanceof ImageFSBrowseDriveNode)
						{
							rTask.getRestoreOptions().getVirtualServerRstOption().getFileLevelVMRestoreOption().setVmName(((ImageFSBrowseDriveNode) tempNode).getDisplayName());
							rTask.getRestoreOptions().getVirtualServerRstOption().getFileLevelVMRestoreOption().setVmGuid(((ImageFSBrowseDriveNode) tempNode).getUserObject().toString());
						}
					}
				}
		}

	}
	/**
	 * Create a browse request header item for the BrowseFileNode.
	 * 
	 * @return the browse request header item
	 */
	public BrowseRequestHeaderItem getBrowseRequestHeaderItem()
	{
		// Fills the header from the parent chain: client, option, times, app type, backup set and
		// subclient.
		Object root = getRoot();
		BrowseRequestHeaderItem BrowseRequestHeaderItem = new BrowseRequestHeaderItem();
		BrowseRequestHeaderItem.sourceClientId = getClientId();
		BrowseRequestHeaderItem.option = getRestoreOption();
		BrowseRequestHeaderItem.fromTime = getFromTime();
		BrowseRequestHeaderItem.refTime = getRefTime();
		BrowseRequestHeaderItem.appTypeId = getAppTypeId();

		// Instance id is sent only for the app types accepted by isSharePointDoc or isNotesDb, and
		// for ids 58 and 128; every other app type gets 0.
		if (GUIMessage.isSharePointDoc(BrowseRequestHeaderItem.appTypeId) || 58 == BrowseRequestHeaderItem.appTypeId
				|| GUIMessage.isNotesDb(BrowseRequestHeaderItem.appTypeId)
				|| BrowseRequestHeaderItem.appTypeId == 128)
		{
			BrowseRequestHeaderItem.instanceId = getInstanceId();
		} // Always set 0 for the other app types
		else
		{
			BrowseRequestHeaderItem.instanceId = 0;
		}
		BrowseRequestHeaderItem.backupSetId = getBackupSetId();
		BrowseRequestHeaderItem.subclientIdForBrowse = getSubclientId();
		return BrowseRequestHeaderItem;

	}

	public BrowseRequest getBrowseRequestXML(long browseOption)
	{
		// Builds one DATA query with id "0" for this node's client, app type, instance, backup set
		// and subclient, over the parent's time range. The session id comes from
		// getBrowseGUIDFromParent.
		BrowseSession brsess = new BrowseSession();
		brsess.setSessionId(getBrowseGUIDFromParent());
		BrowseRequest browseRequest = new BrowseRequest();
		GenericEntity treq = new GenericEntity();
		treq.setClientId(getClientId());
		BrowseTimeRange btr = new BrowseTimeRange();
		btr.setFromTime(getFromTime());
		btr.setToTime(getRefTime());
		treq.setApplicationId(getAppTypeId());

		{
			// Unlike getBrowseRequestHeaderItem, the instance id is set here for every app type.
			treq.setInstanceId(getInstanceId());
		}
		treq.setBackupsetId(getBackupSetId());
		treq.setSubclientId(getSubclientId());

		BrowseOptions browseOptions = new BrowseOptions();

		// Each option bit is tested on its own: 0x10 turns on deleted files, 0x8000000000 turns on
		// restore index, and 0x4000000000 sets the IndexPrediction operation.
		if ((browseOption & 0x10L) == 0x10L)
		{
			browseOptions.setShowDeletedFiles(true);
		}

		if ((browseOption & 0x8000000000L) == 0x8000000000L)
		{
			browseOptions.setRestoreIndex(true);
		}

		if ((browseOption & 0x4000000000L) == 0x4000000000L)
		{
			browseRequest.setOpType(BrowseOperation.IndexPrediction);

		}

		// Checked after the prediction bit, so when both bits are set the operation ends as
		// Versions. It also clears the session id, so a versions browse does not reuse the
		// parent's session.
		if ((browseOption & 8L) == 8L)
		{
			browseRequest.setOpType(BrowseOperation.Versions);
			brsess.setSessionId("");
		}
		int qId = 0;
		Query q = new Query();
		q.setQueryId(String.valueOf(qId));
		q.setType(QueryType.DATA);
		browseRequest.setSession(brsess);
		browseRequest.getQueries().add(q);
		browseRequest.setOptions(browseOptions);
		browseRequest.setEntity(treq);
		browseRequest.setTimeRange(btr);

		String filePath = toString();
		// isMetadata is true only for names beginning "/Metadata", and is handed on with the
		// finished request.
		boolean isMetadata = filePath != null && filePath.startsWith("/Metadata");
		setViewForSalesforce(browseRequest, isMetadata);

		return browseRequest;

	}

	public String getSourcePath()
	{
		// For app type 106, when the parent path has no delimiter of code 18 the path is built
		// from the parent path, the separator and the user object; once one is present the
		// superclass builds it.
		if (getAppTypeId() == 106)
		{
			Vector inStrings = new Vector(2);
			splitIntoNameAndFRN(parent.getSourcePath(), inStrings);
			if (inStrings.size() == 0)
			{
				// no FRN yet -
				return parent.getSourcePath() + getSeparator() + getUserObject();
			}
			else
			{
				return super.getSourcePath();
			}
		}
		else if (parent.getSourcePath().endsWith(getSeparator()))
		{
			return parent.getSourcePath() + toString();

		}
		else
		{
			return super.getSourcePath();
		}
	}

	public String getDisplaySourcePath()
	{
		// Recursively joins every ancestor's display path with the separator and the visible name;
		// a node with no parent yields separator + name.
		if (parent != null)
		{
			return parent.getDisplaySourcePath() + getSeparator() + toString();
		}
		else
		{
			return getSeparator() + toString();
		}
	}

	/**
	 * Returns the restore check postition for the BrowseFileNode.
	 * 
	 * @return the restore check postition
	 */
	public int getRestoreCheckPosition()
	{
		return 0;
	}

	/**
	 * Returns the popup menu strings for the BrowseFileNode.
	 * 
	 * @returns the popup menu strings
	 */
	public String[] getPopupStrings()
	{
		// Returns an empty array while the browse chart is on, null for an EZ-operation root, and
		// a single empty entry when the client root is set to erase backup data; only otherwise
		// are the restore entries built.
		if (isEnableBrowseChart())
		{
			return new String[] {};
		}

		Object root = getRoot();
		if (root instanceof CommNetTreeNode && (((CommNetTreeNode) root).isEZOperation()))
		{
			return null;
		}
		if (root != null && root instanceof ClientRootNode2 && ((ClientRootNode2) root).isEraseBackupData())
		{
			return new String[] { "" };
		}
		ArrayList popupStrings = new ArrayList();
		popupStrings.add(StringBank.RESTORE_CURRENT_SELECTED.getI18n());
		popupStrings.add(StringBank.RESTORE_ALL_SELECTED.getI18n());
		// Predict Media is left out for app types in APPGRP_LIST_MEDIA_NOT_SUPPORTED and for a
		// live browse on the client root.
		if (!AppTypes.APPGRP_LIST_MEDIA_NOT_SUPPORTED.isIdExists(getAppTypeId()) && (getClientRootNode2() == null || !getClientRootNode2().getLiveBrowse()))
		{
			popupStrings.add(StringBank.PREDICT_MEDIA.getI18n());
		}
		if (!AppTypes.APPGRP_VIEW_ALL_VERSION_NOT_SUPPORTED.isIdExists(getAppTypeId()) && !GUIMessage.isOpenVMS(getAppTypeId()))
		{
			popupStrings.add("");
			popupStrings.add(StringBank.VIEW_ALL_VERSIONS.getI18n());
			popupStrings.add(StringBank.RESTORE_ALL_VERSIONS_1.getI18n());

		}
		return (String[]) popupStrings.toArray(new String[popupStrings.size()]);
	}

	/**
	 * Returns the default string for the BrowseFileNode.
	 * 
	 * @returns the default string
	 */
	public String getDefaultString()
	{
		// App type 10 and chart mode return the empty string directly; every other case returns
		// defaultString.
		if (getAppTypeId() == 10)
		{
			return UTF8String.emptyString;
		}

		if (isEnableBrowseChart())
		{
			return UTF8String.emptyString;
		}

		return defaultString;
	}

	/**
	 * This returns the BackupSetId from the parent node.
	 * 
	 * @return backupset Id
	 */
	public int getBackupSetId()
	{
		// Delegates to the parent, as getClientId and the other id getters do; the node must be
		// attached first.
		return parent.getBackupSetId();
	}

	protected void handleItem(telnerex.net.BrowseItem browseItem)
	{
		// Directory items are skipped, so only file entries become version children. For app 128
		// under a doc-view path, a DocumentumVersionNode is added only when the item carries
		// attributes. Every other app type always gets a plain VersionNode.
		if (!browseItem.getFlags().getDirectory())
		{
			if (getAppTypeId() == 128 && getSourcePath().startsWith((getSourcePath().substring(0, 1) + "+CVDOCVIEW")))
			{
				DocumentAttributes oDA = browseItem.getBrowseMetaData().getDocumentum();

				if (oDA != null)
				{
					// The error code passed to the version node is the item's error reason code,
					// or 0 when the item has no error reason.
					VersionNode v = new DocumentumVersionNode(getContext(), browseItem.getBrowseMetaData().getErrReason() != null ? browseItem
							.getBrowseMetaData().getErrReason().getErrCode() : 0, oDA, browseItem.getReferenceTime(), true);
					addLogicalChild(v);
				}
			}

			else
			{
				VersionNode versionNode = new VersionNode(getContext(), browseItem.getBrowseMetaData().getErrReason() != null ? browseItem.getBrowseMetaData().getErrReason()
						.getErrCode() : 0, browseItem.getVersion(), browseItem.getSize(), browseItem.getModificationTime(), browseItem.getReferenceTime());
				addLogicalChild(versionNode);
			}

		}
	}

	protected void receivedEndMessage()
	{
		// When a versions dialog is open, it is refreshed from the collected children and the busy
		// cursor set in showAllVersionAction is cleared.
		if (allVersionsDialog != null)
		{
			allVersionsDialog.updateFromFileNode();
			allVersionsDialog.resetFullBusyCursor();
		}

	}

	public RestoreOptionsArgument restoreAction()
	{
		return restoreMenuAction();
	}

	protected void handleCDREnd()
	{
		// Releases the lock, resets the frame cursor and progress, then lets receivedEndMessage
		// refresh the dialog, in that order.
		releaseLock();
		BaseFrame.instance().resetCursor();
		RuntimeContext.instance();
		RuntimeContext.setProgress(0);
		receivedEndMessage();
	}

	public int getFindRefTime()
	{
		return findRefTime;
	}

	public void setFindRefTime(int findRefTime)
	{
		this.findRefTime = findRefTime;
	}

	/**
	 * Single-version restore: builds paths for the one child index col, so srcPaths holds this
	 * file's path plus one version path. Unlike restoreAction(int[]), it sets no DBArchive, browse
	 * option or subclient values on the task.
	 */
	public void restoreOneVersionAction(int col)
	{
		Vector srcPaths = getAllVersionSourcePaths(new int[] { col });
		Vector filterPaths = new Vector();
		// Now get the restore option from the parent.
		RestoreOptionsItem rsi = getRestoreOptionsItem();
		// add the versions option to the restore option
		rsi.option |= 8L;
		// Only the RestoreOptionsItem times are zeroed; the task below still gets its time range
		// from the root or the find fields.
		rsi.fromTime = 0;
		rsi.refTime = 0;
		Object[] object = { "Calling from BrowseFileNode...............................restoreOneVersionAction(int p_children)" };
		Logger.instance().println(object);
		RestoreOptionsArgument roa = new RestoreOptionsArgument(rsi);
		roa.setSrcPaths(srcPaths);
		roa.setFilterPaths(filterPaths);
		roa.setPathEditable(false);

		if (UserPreferences.instance().isOldRestoreScheduler())
		{
			RestoreOptionFactory.getRestoreOptionDialog(getContext(), roa).setVisible(true);
		}
		else
		{
			CVTask rTask = RestoreTaskUtil.createTask(this);
			rTask.getRestoreOptions().getFileOption().setSourceItem(srcPaths);
			rTask.getRestoreOptions().getFileOption().setFilterItem(filterPaths);
			int copyID = 0;
			int fromTime = 0;
			int refTime = 0;
			if (getRoot() instanceof ClientRootNode2)
			{
				fromTime = getClientRootNode2().getFromTime();
				refTime = getClientRootNode2().getRefTime();
			}
			else
			{
				fromTime = findFromTime;
				refTime = findRefTime;
			}

			rTask.getRestoreOptions().getBrowseOption().getTimeRange().setFromTime(fromTime);
			rTask.getRestoreOptions().getBrowseOption().getTimeRange().setToTime(refTime);

			if (rsi != null)
			{
				rTask.getRestoreOptions().getBrowseOption().getBackupset().setClientId(rsi.srcClientId);
			}
			if (rTask.getSourceAppId() != null && rTask.getSourceAppId().getApplicationId() == 128)
			{
				rTask.getRestoreOptions().getDocumentumOption().setFromAllVersions(true);
				rTask.getRestoreOptions().getCommonOptions().setStripLevel(2);
				rTask.getRestoreOptions().getCommonOptions().setStripLevelType(StripLevelType.REMOVE_LEVEL);
				rTask.getRestoreOptions().getDocumentumOption().getSourcePaths().clear();
				if (srcPaths != null && srcPaths.size() > 0)
				{
					for (int i = 0; i < srcPaths.size(); i++)
					{
						if (srcPaths.get(i).toString().startsWith((srcPaths.get(i).toString().substring(0, 1) + "+CVDOCVIEW")))
						{
							rTask.getRestoreOptions().getDocumentumOption().setDocViewRestore(true);
						}
						DocumentumSourcePath code = new DocumentumSourcePath();
						code.setPaths(srcPaths.get(i).toString());
						rTask.getRestoreOptions().getDocumentumOption().getSourcePaths().add(code);
					}
					rTask.getRestoreOptions().getDocumentumOption().setFilterPaths(filterPaths);
					rTask.getRestoreOptions().getFileOption().setSourceItem(null);
					rTask.getRestoreOptions().getFileOption().setFilterItem(null);
				}
				fillDocumentumOptions(rTask);

			}
			int result = TaskDialog.showDialog(rTask);
			if (result == TaskDialog.OK)
			{
				RestoreTaskUtil.submitTask(rTask);
			}
		}

	}

	public void populateFlags()
	{
		// Inserting at index 1 shifts type and times by one, which getBrowseFileInfoHolder
		// compensates for through the same isSupportStatusColumn test.
		if (isSupportStatusColumn(getAppTypeId()))
		{
			properties.add(1, AbstractBrowseNode.FileOrFolderStatus.getFileOrFolderStatus(getFailedIemSeverity()));
		}

		TreeNode tn = getRoot();
		if (tn != null && (tn instanceof ClientRootNode2)
				&& ((ClientRootNode2) getRoot()).getExtendedOptions().isExtendedOptionExists(91))
		{
			// With extended option 91 on the client root, the first property becomes the disabled
			// icon and the node is locked at tri-state 3, which setTriState then refuses to
			// change.
			properties.set(0, ImageManager.getInstance().getIcon("emptyDisabledIcon"));
			setTriState((byte) 3);
		}

	}

	protected long getOption(ClientRootNode2 root)
	{
		// Every browse issued through this node adds bit 8L to the root's option.
		return super.getOption(root) | 8L;
	}

	// Splits the name at the last FRN delimiter into the name and the FRN.
	protected boolean splitIntoNameAndFRN(String oldName, Vector splitString)
	{
		int index = oldName.lastIndexOf(18);
		if (index != -1)
		{
			splitString.add(oldName.substring(0, index));
			/**
			 * TODO -
			 *  Handle case where the next string is not parsable to long !!
			 */
			splitString.add(new Long(Long.parseLong(oldName.substring(index + 1, oldName.length()))));
			return true;
		}

		return false;
	}

	protected void handleSession(BrowseSession session)
	{
		// Stores the session id from a browse response as this node's browse GUID.
		setBrowseGUID(session.getSessionId());
	}

	private DocumentumBrowseInstanceNode getDocumentumBrowseInstanceNode()
	{
		// Climbs parents until a DocumentumBrowseInstanceNode is found, returning null if the root
		// is passed without finding one.
		AbstractBrowseNode docbase = this;
		while (docbase != null && !(docbase instanceof DocumentumBrowseInstanceNode))
		{
			docbase = (AbstractBrowseNode) docbase.getParent();
		}
		
		DocumentumBrowseInstanceNode docbrowseInstNode = null;
		if (docbase != null && docbase instanceof DocumentumBrowseInstanceNode)
		{
			docbrowseInstNode = (DocumentumBrowseInstanceNode) docbase;
		}
		return docbrowseInstNode;
	}

	private void fillDocumentumOptions(CVTask rTask)
	{
		DocumentumBrowseInstanceNode docbrowseInstNode = getDocumentumBrowseInstanceNode();
		if (docbrowseInstNode != null )
		{
			// Only a DatabaseType.DB2 instance changes the task. The database name serves both as
			// backup set name and target database, and isPartial picks PARTIALDB over ENTIREDB.
			DatabaseType dbType = docbrowseInstNode.getDatabaseType();
			if ((dbType != null) &&(dbType== DatabaseType.DB2))
			{
				String backupsetName = docbrowseInstNode.getDb2DatabaseName();
				String clientName = docbrowseInstNode.getAppId().getClientName();
				String targetDb = docbrowseInstNode.getDb2DatabaseName();
				boolean isPartialDb = docbrowseInstNode.isPartial();

				rTask.getRestoreOptions().getDocumentumOption().setDatabaseType(dbType.ordinal());
				rTask.getSourceAppId().setBackupsetName(backupsetName);
				rTask.getSourceAppId().setClientName(clientName);
				rTask.getRestoreOptions().getDb2Option().setTargetDb(targetDb);
				rTask.getRestoreOptions().getDb2Option().setRestoreType(isPartialDb ? DB2RestoreType.PARTIALDB : DB2RestoreType.ENTIREDB);
			}
		}		
	}
}
