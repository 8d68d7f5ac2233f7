/*
 * Root tree-table node that browses one client's data, or the data behind an archive device, and
 * turns the returned items into typed child nodes. Its column headers, path separator and root
 * source path are all chosen from the application type. loadChildren picks one request path, and
 * the first matching branch wins. Asynchronous replies come back through update, which passes each
 * BrowseItem to handleItemType; on the completion message it releases the lock, adds extra nodes,
 * sorts the children, notifies explorers and re-browses queued unknown items one at a time through
 * handleUnknown. The node also keeps a check-box state that it pushes down to its children and
 * recomputes from them, so a selection can be collected with getBrowseNodes or
 * getSelectedChildren.
 */
package telnerex.client.clientbrowse;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.components.ADPath;
import telnerex.components.JExplorer;
import telnerex.components.NotesDBDatabaseObject;
import telnerex.components.NotesDocDatabaseObject;
import telnerex.components.SlashStringPath;
import telnerex.components.StringBank;
import telnerex.components.UnknownBrowseInfoHolder;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.util.Logger;
import telnerex.databrowse.TriStateNode;
import telnerex.ida.NDS.NDSDirNode;
import telnerex.ida.NDS.NDSFileNode;
import telnerex.ida.SDM.ServerlessBrowseVolumeNode;
import telnerex.ida.activeDirectory.ADDirNode;
import telnerex.ida.activeDirectory.ADFileNode;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.common.MonikerUtils;
import telnerex.ida.notes.db.NotesDBBrowseDatabaseNode;
import telnerex.ida.notes.db.NotesDBBrowseDirNode;
import telnerex.ida.notes.doc.NotesDocBrowseDBNode;
import telnerex.ida.notes.doc.NotesDocBrowseDirNode;
import telnerex.ida.sharepoint.SPDBrowseFolderNode;
import telnerex.ida.unixfs.UnixBrowseSymNode;
import telnerex.ida.xChange.XmbMailboxName;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.ida.xChange.pb.XPBBrowseFolderNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.App.BrowseLevelInGUI;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.MachineBrowseFileType;
import telnerex.msgs.App.MachineBrowseItem;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.SharePointItem;
import telnerex.msgs.databrowse.ApplicationMining;
import telnerex.msgs.databrowse.BrowseError;
import telnerex.msgs.databrowse.BrowseErrorCode;
import telnerex.msgs.databrowse.BrowseOperation;
import telnerex.msgs.databrowse.BrowsePath;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.BrowseResponse;
import telnerex.msgs.databrowse.BrowseResponseType;
import telnerex.msgs.databrowse.SPDataPathContents;
import telnerex.msgs.databrowse.SharepointBrowseType;
import telnerex.net.BrowseItem;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.schedule.restore.GDriveRestoreOptionsPanel;
import telnerex.schedule.restore.RestoreDestinationPanel;
import telnerex.schedule.restore.xchange.ExchangeRestoreOptionPanel;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.toolbar.LocationBar;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.FileExtenstionNode;
import telnerex.treenode.FolderNode;
import telnerex.treenode.GDriveUserNode;
import telnerex.treenode.MailBoxNode;
import telnerex.treenode.NSDirNode;
import telnerex.treenode.PFFolderNode;
import telnerex.treenode.SymNode;
import telnerex.treenode.TreenodeStringBank;
import telnerex.treenode.TriStateNodeInterface;

import java.io.IOException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;

/**
 * Implements ObserverEx so the GUI server can deliver browse messages to update, and
 * TriStateNodeInterface so the node can take part in check-box selection with its parent and
 * children.
 */
public class ClientRootNode extends CommNetTreeRootNode implements ObserverEx, TriStateNodeInterface {
	/**
	 * Browse parameters that setOptions overwrites and that every browse request reads; refTime,
	 * backupSetId and instanceId start at zero until setOptions runs.
	 */
	int refTime = 0;
	
	/**
	 * Starts at 0x01; handleUnknown adds 8192 to it for re-browses, and a value with bit 0x400 set
	 * makes setOptions mark the root as a client browse.
	 */
	int option = 0x01;
	
	int backupSetId = 0;
	
	int instanceId = 0;
	
	/**
	 * Holds the folderOnly flag from setOptions; update passes it to handleItemType, which then
	 * skips file-like items.
	 */
	boolean folderOnly = false;
	
	/**
	 * When true, handleItemType builds DriveNode objects through the constructor overload that
	 * takes an extra false argument, and for appTypes 58 and 83 it adds them as logical children.
	 */
	boolean m_drivesOnly = false;
	
	/**
	 * Drives nearly every branch in this class: the column set, separator, source path and the
	 * node type each item becomes. It starts at 1 and the constructors overwrite it.
	 */
	int appType = 1;
	
	/**
	 * Chooses between two path styles for the isOracleAppType group and appTypes 61 and 79; in
	 * getSeparator a value of 2 yields "/" and 1 yields "\\". It stays 1 unless the main
	 * constructor fetches a value from the client node, or appType 80 on a Unix client sets it to
	 * 2.
	 */
	int oracleBrowseAppType = 1;
		
	IdNameItem archiveIdName = null;
	
	/**
	 * Queue of items flagged unknown during a browse; handleItemType creates it on first use and
	 * handleUnknown takes items from the front.
	 */
	private Vector unknownChildren = null;
	
	/**
	 * The unknown item being re-browsed right now; while it is set, the next matching item in
	 * handleItemType takes its name from U.string instead of the returned name, and then U is
	 * cleared.
	 */
	private UnknownBrowseInfoHolder U = null;
	
	/**
	 * Credentials passed to the GUI-server browse calls and to the automount temp browse; they
	 * stay null unless a credential-taking constructor sets them.
	 */
	private String password;
	private String userName;
	public String getPassword() {
		return password;
	}

	public String getUserName() {
		return userName;
	}

	/** flag to check whether the browse is from content browse folder **/
	public boolean browseFromContent = false; 
	/**
	 * Set once in the constructors; it decides whether a Selected column is inserted at index 0
	 * and whether new children receive this node's check state.
	 */
	private boolean isTriStateTree = false;
	
	/**
	 * When non-null, loadChildren shows only this mailbox, and handleItemType keeps only the
	 * matching item for the isArchiver group.
	 */
	private XmbArchiverApplicationNode.MailboxRecord targetMailbox;
	
	/**
	 * Starts as a backslash. The main constructors replace it with the client's separator, and
	 * getSeparator replaces it with a plugin's "separator" option; it is the last fallback of both
	 * getSeparator and getSourcePath.
	 */
	private String pathSeparator = "\\";
	
	private ClientNode clientNode;
	
	private IContext context;

	/**
	 * Switches which OS test isMonikorsSupported applies.
	 */
	public boolean ShowLapTopDirsForSubclientOfSubPolicy = false;
	
	private BrowseInformation browseInformation;
	
	/**
	 * When false, the completion step in update adds neither moniker nodes nor the extension group
	 * node.
	 */
	public boolean showMonikorsNode = true;

	/**
	 * Sends loadChildren to the XML machine browse, or, for types without XML support, to an empty
	 * result.
	 */
	private boolean isMachineBrowse = false;
	
	BrowseXMLRequestGenerator reqGen = null;
	
	/**
	 * Stays -1 until setSharePointAgentVersion runs; it goes into the appType 78 request and into
	 * each SPDBrowseFolderNode built from that request.
	 */
	private int sharepointAgentVersion = -1; 
	
	/**
	 * Zero means no destination client. Only the sqlClientId constructor sets it, and
	 * browseDelegate uses it to pick the browse overload.
	 */
	private int destClientId = 0;
	
	public int getDestClientId() {
		return destClientId;
	}

	/**
	 * Builds a two-column (name, type) root for an archive item; clientNode stays null here, so
	 * methods that dereference it, such as getClientId, cannot be used on this root.
	 */
	public ClientRootNode(IContext context, IdNameItem archiveIdName){
		super(context,"", true);
		this.context = context;
	
		setUserObject(MessageFormat.format( ClientStringBank.MediaAgent_of_SP3100124.getI18n(), archiveIdName.getName() ));
		
		this.archiveIdName = archiveIdName;
		
		columnNames.addElement( StringBank.NAME.getI18n() );
		columnNames.addElement( StringBank.TYPE.getI18n() );
		
		// DevicesNode must hold a DeviceNode under archiveIdName's id, since its copy OS is read
		// at once; a Unix copy OS switches appType from 1 to 19.
		DeviceNode deviceNode = (DeviceNode)DevicesNode.instance(getContext()).getChildOfId(this.archiveIdName.getId());
		if ( GUIMessage.isUnixOS( deviceNode.getCopyOSId() ) )
			appType = 19;
	}
	
	/**
	 * Chains through the two-argument constructor to the main constructor with a plain,
	 * non-tri-state tree, then stores the credentials that later browse calls send.
	 */
	public ClientRootNode(ClientNode clientNode, int appType, String userName, String password) {
		this(clientNode, appType);
		context = clientNode.getContext();
		this.userName = userName;
		this.password = password;
	}
	
	/**
	 * Constructor for the ClientRootNode object
	 * 
	 */
	public ClientRootNode(ClientNode clientNode, int appType) {
		
		// Chains to the main constructor as a non-tri-state, non-machine browse; the context read
		// afterwards is the same client context the main constructor already stored.
		this(clientNode, appType, false); 
		context = clientNode.getContext();
	}

	public ClientRootNode(ClientNode clientNode, int appType, boolean isTriStateTree, BrowseInformation browseInformation) {
		this (clientNode, appType, isTriStateTree);
		context = clientNode.getContext();
		// browseFromContent is true only when browseInformation is non-null and its level is
		// CONTENT; with null information both fields keep their defaults.
		this.browseFromContent = (browseInformation != null)? ((browseInformation.getBrowseLevelInGUI() == BrowseLevelInGUI.CONTENT)? true: false) : false;
		this.browseInformation = browseInformation;
	}
	
	public ClientRootNode(ClientNode clientNode, int appType, int destClientId, boolean isTriStateTree, BrowseInformation browseInformation, String userName, String password) {
		this(clientNode, destClientId, isTriStateTree);
		context = clientNode.getContext();
		// This variant stores browseInformation and credentials without computing
		// browseFromContent, which therefore stays false whatever the browse level.
		this.browseInformation = browseInformation;
		this.userName = userName;
		this.password = password;
	}
	
	
	/**
	 * Constructor for the ClientRootNode object
	 * 
	 */
	public ClientRootNode(ClientNode clientNode, int appType, boolean isTriStateTree, BrowseInformation browseInformation,
			XmbArchiverApplicationNode.MailboxRecord targetMailbox) {
		// Goes through the main constructor, so the default column logic has already run before
		// the target mailbox is recorded; a null target leaves the field null.
		this(clientNode, appType, isTriStateTree, browseInformation); 
		context = clientNode.getContext();
		if (targetMailbox != null)
			this.targetMailbox = targetMailbox;
	}

	/**
	 * Constructor for the ClientRootNode object
	 * 
	 */
	public ClientRootNode(ClientNode clientNode, int appType, boolean isTriStateTree, BrowseInformation browseInformation,
			XmbArchiverApplicationNode.MailboxRecord targetMailbox, int sqlClientId) {
		// Delegates to the five-argument constructor, which skips the default column set,
		// setUserObject and the oracleBrowseAppType lookup, and stores sqlClientId as
		// destClientId.
		this(clientNode, appType, isTriStateTree, false, sqlClientId); 
		context = clientNode.getContext();
		this.browseInformation = browseInformation;
		
		// For appType 53 with getIsPFRestore, only a DISPLAY_NAME_1 column remains;
		// removeAllElements also drops the Selected column that the delegate inserts for a
		// tri-state tree.
		if((appType == 53) && browseInformation != null && browseInformation.getIsPFRestore()) {
			columnNames.removeAllElements();
			columnNames.addElement( StringBank.DISPLAY_NAME_1.getI18n()); 
		}
		
		if (targetMailbox != null)
			this.targetMailbox = targetMailbox;
	}
	
	/**
	 * Constructor for the ClientRootNode object
	 * 
	 */
	
	public ClientRootNode(ClientNode clientNode, int appType, boolean isTriStateTree, BrowseInformation browseInformation, boolean isContactRestoreOfList ) {
		this( clientNode, appType, isTriStateTree, browseInformation );
		context = clientNode.getContext();
		// Both branches clear all columns first, including a Selected column added for a tri-state
		// tree. appType 137 gets display name, alias and SMTP columns; every other type gets email
		// address, then display name.
		if( appType == 137 ) {
			columnNames.removeAllElements();
			columnNames.addElement( StringBank.DISPLAY_NAME_1.getI18n()); 
			columnNames.addElement( StringBank.ALIAS_NAME_1.getI18n() ); 
			columnNames.addElement( StringBank.SMTP_ADDRESS_1.getI18n() ); 
		}
		else {
			columnNames.removeAllElements();
			columnNames.addElement(StringBank.EmailAddress.getI18n()); 
			columnNames.addElement(StringBank.DISPLAY_NAME_1.getI18n());
		}
	}
	
	/**
	 * Defaults isMachineBrowse to false.
	 */
	public ClientRootNode(ClientNode clientNode, int appType, boolean isTriStateTree){
		this(clientNode, appType, isTriStateTree, false);
	}
	/**
	 * Constructor for the ClientRootNode object
	 * 
	 */
	public ClientRootNode(ClientNode clientNode, int appType, boolean isTriStateTree, boolean isMachineBrowse) {
		// Main constructor. The node is named after the client, and the columns start as NAME,
		// SIZE, TYPE, MODIFIED, with Selected inserted in front for a tri-state tree; appType then
		// trims or replaces them.
		super(clientNode.getContext(),clientNode.toString(), true);
		context = clientNode.getContext();
		pathSeparator = clientNode.getSeparator();
		context = clientNode.getContext();
		this.clientNode = clientNode;
		this.isMachineBrowse = isMachineBrowse;
		// The client id becomes the node id, and browse requests send it as the source client.
		Id = clientNode.getId();
		setUserObject( ClientsUtil.getClientNameEx( clientNode.getClient() ) );
		/*
		 * All trees are not TriState trees, unless it is specified. If it is a
		 * TriState tree, add a "Selected" column
		 */
		setTriStateTree(isTriStateTree);
		columnNames.addElement(StringBank.NAME.getI18n()); 
		columnNames.addElement(StringBank.SIZE.getI18n());
		columnNames.addElement(StringBank.TYPE.getI18n()); 
		columnNames.addElement(StringBank.MODIFIED.getI18n()); 		
		// addSelectableColumn has to run after the four defaults so that Selected lands at index
		// 0, which the index arithmetic in the else branch below depends on.
		if (isTriStateTree())
			addSelectableColumn();
		properties = clientNode.getProperties();
		/*
		 * The visible columns depend on the application type: mailbox, Notes
		 * and volume browses get their own column sets, while database and
		 * file system like types drop two of the default columns.
		 */
		if (!(GUIMessage.isSqlAppType(appType))&& !(GUIMessage.isSqlServerAppType(appType))
				&& appType != 15 && appType != 9 && appType != 53
				&& appType != 25 && appType != 76 && appType != 87 && appType != 41
				&& appType != 1 && !GUIMessage.isW2KFileSystemAppType(appType) && appType != 106 && appType != 12
				&& (!GUIMessage.isOracleAppType(appType) || getOracleBrowseAppType() != 1) && appType != 61
				&& !GUIMessage.isHSMFs( appType) && appType != 79)
		{
			// This branch is reached only when appType is outside the exclusion list; a type that
			// matches none of the inner branches keeps the four default columns, plus Selected in
			// a tri-state tree.
			if (appType == 8 || appType == 14 || appType == 54 || GUIMessage.isArchiver(appType)
					|| GUIMessage.isXchangeDataMigrator(appType)) {
				columnNames.removeAllElements();
				columnNames.addElement(StringBank.DISPLAY_NAME_1.getI18n());
				columnNames.addElement(StringBank.ALIAS_NAME_1.getI18n());
				columnNames.addElement(StringBank.SMTP_ADDRESS_1.getI18n());
			} else if (GUIMessage.isNotesDb(appType) || GUIMessage.isNotesDoc(appType)) {
				columnNames.removeAllElements();
				columnNames.addElement(NotesDBDatabaseObject.DATABASE_TITLE_COL_NAME);
				columnNames.addElement(NotesDBDatabaseObject.FILE_NAME_COL_NAME);
				if (GUIMessage.isNotesDb(appType))
					columnNames.addElement(NotesDBDatabaseObject.DBIID_COL_NAME);
			} else if (appType == 24 || appType == 48) {
				columnNames.removeAllElements();
				columnNames.addElement(StringBank.VOLUME_1.getI18n());
			} else if (appType == 35 || appType == 55 || appType == 44 || appType == 82) {
				// These four appTypes show no columns at all, and in a tri-state tree they lose
				// the Selected column as well.
				columnNames.removeAllElements();
			} else if (GUIMessage.isSharePointDoc(appType)) {
				columnNames.removeAllElements();
				columnNames.addElement(StringBank.NAME.getI18n());
			} else if (appType == 607) {
				columnNames.removeAllElements();
				columnNames.addElement(StringBank.NAME.getI18n());
			} else if (GUIMessage.isExchangeOnePassAppType(appType)) {
				columnNames.removeAllElements();
				columnNames.addElement(StringBank.DISPLAY_NAME_1.getI18n());
				columnNames.addElement(StringBank.ALIAS_NAME_1.getI18n());
				columnNames.addElement(StringBank.SMTP_ADDRESS_1.getI18n());
				columnNames.addElement(StringBank.MODIFIED.getI18n());
			}
		} else {
			/* In a TriState tree "Selected" is the first column, so the indexes shift by one */
			if (isTriStateTree())
				columnNames.removeElementAt(4);
			else
				columnNames.removeElementAt(3);
			// The higher index is removed first so the lower one still points at the same column.
			// For example, a plain tree NAME, SIZE, TYPE, MODIFIED loses index 3 and then index 1,
			// leaving NAME, TYPE; a tri-state tree SELECTED, NAME, SIZE, TYPE, MODIFIED loses 4
			// and then 2, leaving SELECTED, NAME, TYPE.
			if (isTriStateTree())
				columnNames.removeElementAt(2);
			else
				columnNames.removeElementAt(1);
			// Windows file system types then gain disk size and free space columns, which
			// getColumnClass maps to Capacity.
			if (GUIMessage.isWindowsFileSystemIDA(appType)) {
				columnNames.add(StringBank.DISK_SIZE.getI18n()); 
				columnNames.add(StringBank.DISK_FREE_SPACE.getI18n()); 
			}
		}

		if ( GUIMessage.isOracleAppType( appType )
		        || appType == 61
		        || appType == 79 )
		{
			// The client node supplies the path-style value for these types; getSeparator,
			// getSourcePath and handleItemType read it later.
			this.oracleBrowseAppType = clientNode.getOracleClientBrowseAppTypeId( appType );
		}

		// Sets oracleBrowseAppType to 2 for appType 80 on a Unix client, replacing any value
		// fetched above.
		if(appType == 80 && clientNode.isUnixOS())
			this.oracleBrowseAppType = 2;
		
		// appType is stored last: the checks above use the parameter, but getOracleBrowseAppType
		// in the exclusion test reads the field, which still holds its default of 1 at that point.
		this.appType = appType;
	}
	
	
	/**
	 * Constructor for the ClientRootNode object
	 * 
	 */
	public ClientRootNode(ClientNode clientNode, int appType, boolean isTriStateTree, boolean isMachineBrowse, int sqlClientId) {
		// A lighter constructor: it never adds the default columns or calls setUserObject, and it
		// leaves oracleBrowseAppType at 1. appType 53 gets display name, alias, SMTP and modified
		// columns, and Selected is placed in front of them afterwards for a tri-state tree.
		super(clientNode.getContext(),clientNode.toString(), true);
		context = clientNode.getContext();
		pathSeparator = clientNode.getSeparator();
		context = clientNode.getContext();
		this.clientNode = clientNode;
		this.isMachineBrowse = isMachineBrowse;
		Id = clientNode.getId();
		setTriStateTree(isTriStateTree);
		if (appType == 53)
		{
			columnNames.removeAllElements();
			columnNames.addElement( StringBank.DISPLAY_NAME_1  .getI18n());
			columnNames.addElement(  StringBank.ALIAS_NAME_1.getI18n() );
			columnNames.addElement( StringBank.SMTP_ADDRESS_1.getI18n());
			columnNames.addElement( StringBank.MODIFIED.getI18n() );
		}
		/*
		 * All trees are not TriState trees, unless it is specified. If it is a
		 * TriState tree, add a "Selected" column
		 */
		if (isTriStateTree())
			addSelectableColumn();
		properties = clientNode.getProperties();
		this.appType = appType;
		// The SQL client id is stored as the destination client, which loadChildren and
		// browseDelegate pass on to the GUI server.
		destClientId = sqlClientId;
	}
	@Override
	public Class getColumnClass(int column) {
		// Size-like columns are recognised by their localized header text, so renaming a header in
		// StringBank changes the class returned; in a tri-state tree, column 0 is the Selected
		// column added by addSelectableColumn.
		if (!isTriStateTree()) 
		{
			if (StringBank.DISK_SIZE.getI18n().equals(getColumnName(column)) || StringBank.SIZE.getI18n().equals(getColumnName(column))
					|| StringBank.DISK_FREE_SPACE.getI18n().equals(getColumnName(column))) {
				return Capacity.class;
			} else {
				return super.getColumnClass(column);
			}
		} else 
		{
			if (0 == column)
				return TriStateNodeInterface.class;
			else {
				if (StringBank.DISK_SIZE.getI18n().equals(getColumnName(column)) || StringBank.SIZE.getI18n().equals(getColumnName(column))
						|| StringBank.DISK_FREE_SPACE.getI18n().equals(getColumnName(column))) {
					return Capacity.class;
				}
				else
					return super.getColumnClass(column);
			}
		}
	}
	
	public int getOracleBrowseAppType()
	{
		return this.oracleBrowseAppType;
	}
	
	public String getSeparator() {
		// A plugin's "separator" control option wins, and it is also written into pathSeparator,
		// so it remains the fallback for later calls and for getSourcePath; a null options map or
		// a non-string value falls through to the appType checks.
		if (null != browseInformation && null != browseInformation.getCustomizeBrowseRequestPlugin()) {
			HashMap controlOptions = browseInformation.getCustomizeBrowseRequestPlugin().getBrowseControlOptions();
			Object object = null;
			if (null != controlOptions) {
				object = controlOptions.get("separator");
			}
			
			if (object instanceof String) {
				pathSeparator = object.toString();
				return pathSeparator;
			}
		}
		
		// The checks run in order, so a type that matches an earlier test never reaches a later
		// one; for example, appType 3 yields a backslash on a Windows client and "/" when the
		// client node is missing or not Windows.
		if (appType == 10)
			return ".";
		else if (appType == 41)
			return ",";
		else if ( appType == 605 )
			return "/";
		else if( (appType == 134 && CloudAppClientUtils.isUseCustomSeperator( getContext(),getClientId(),getInstanceId())))
			return CloudAppClientUtils.getSeparator( getContext(),getClientId(),getInstanceId());
		else if (GUIMessage.isUnixAppType( appType )
		        || GUIMessage.isLinuxOESFileSystem( appType )
		        || appType == 51
		        || appType == 77
		        || appType == 52
				|| appType == 48
				|| appType == 13
		        || appType == 88
		        || appType == 75
				|| appType == 87
				|| appType == 66) {
			return "/";
		}
		else if (GUIMessage.isOracleAppType( appType )
		        || appType == 61
		        || appType == 79 )
		{
			// An oracleBrowseAppType other than 1 or 2 falls through to pathSeparator.
			if ( getOracleBrowseAppType()== 2 )
				return "/";
			else if ( getOracleBrowseAppType()== 1 )
				return "\\";
		}
		else if ( appType == 3)
		{
		    if ( clientNode != null && clientNode.isWindowsOS() )
				return "\\";
		    else return "/" ;
		}
		// Reached for every type not listed above, and for matched cases whose inner test found
		// nothing.
		return pathSeparator;
	}
	
	public String getSourcePath()
	{
	    // Gives the root path that browse requests start from; unlike getSeparator, it ignores the
	    // plugin option. appType 12 with a user name roots at a backslash followed by the node's
	    // display text.
	    if ( appType == 12 && userName != null)
	    	return "\\" + toString();
		if (appType == 10)
			return ".";
		else if (appType == 41)
			return ",";
		else if ( appType == 605 )
			return "/";
		else if( appType == 134 && CloudAppClientUtils.isUseCustomSeperator( getContext(),getClientId(),getInstanceId()) )
			return CloudAppClientUtils.getSourcePath( getContext(),getClientId(),getInstanceId()); 
		else if (GUIMessage.isUnixAppType( appType )
		        || GUIMessage.isLinuxOESFileSystem( appType )
		        || appType == 51
		        || appType == 77
				|| appType == 52
				|| appType == 48
		        || appType == 13
		        || appType == 88
				|| appType == 75
		        || appType == 87
		        || appType == 66) {
			return "/";
		}
		else if (appType == 8 || appType == 14 || appType == 54 ||
				appType == 35 || appType == 55 || GUIMessage.isSharePointDoc(appType) || appType == 45
				|| GUIMessage.isArchiver(appType) || appType == 44 || appType == 56 || appType == 57 || appType == 82 ||
				appType == 607 || appType == 105 || appType == 137) {
			// Each type in this list browses from the root "\\MB".
			return "\\MB";
		}
		else if ( appType == 53 && browseInformation!=null && browseInformation.isExDbMining())
		{
			// appType 53 with isExDbMining starts at "\\PF" for getIsPFRestore and at "\\MB"
			// otherwise; appType 53 without mining falls through to pathSeparator.
			if (browseInformation.getIsPFRestore()){
				return "\\PF";
			}
			return "\\MB";
		}
		else if(GUIMessage.isOracleAppType( appType ) && isClientBrowse == true)
		{
			// The isOracleAppType group uses its path-style value only after isClientBrowse has
			// been set through option bit 0x400; otherwise it ends at pathSeparator.
			if ( getOracleBrowseAppType()== 2 )
				return "/";
			else if ( getOracleBrowseAppType()== 1 )
				return "\\";
		}
		else if ( appType == 61
		        || appType == 79 )
		{
			if ( getOracleBrowseAppType()== 2 )
				return "/";
			else if ( getOracleBrowseAppType()== 1 )
				return "\\";
		}
		else if ( appType == 3)
		{
		    if ( clientNode != null && clientNode.isWindowsOS() )
				return "\\";
		    else return "/" ;
		}
		return pathSeparator;
	}
	
	/**
	 * Explorer passed to the message dialogs that update raises; it stays null until setExplorer
	 * runs.
	 */
	private JExplorer jexplorer = null;
	
	public void setExplorer(JExplorer explorer) {
		jexplorer = explorer;
	}
	
	void handleUnknown()
	{
		// Requires a non-empty queue, which update checks before calling. U is set before the
		// request so that handleItemType can name the reply after it.
		U = (UnknownBrowseInfoHolder)unknownChildren.remove(0);
		// The re-browse adds 8192 to the current option.
		int option1 = getOption()+8192;
		// The item name is appended directly to the root; for example, a root of "/" and an item
		// "data" give "/data".
		String sourcePath = getSourcePath()+U.string;
		// With this node as observer, the reply returns to update, whose completion step calls
		// handleUnknown again while the queue is non-empty, so unknown items are re-browsed one at
		// a time.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().browse(this.Id,sourcePath,
			    option1,getRefTime(),getAppTypeId(),getInstanceId(), 
			    getBackupSetId(), this);
	}
	
	/**
	 * Load children for this node at level = 0
	 * 
	 */
	public void loadChildren() {
		// Branches are tried in this order and each one returns, so an earlier match wins:
		// automount temp browse, target mailbox, customizing plugin, machine browse, PF restore,
		// the appType 78 request, then the default browse.
		if (null != browseInformation && browseInformation.isNSAutoMountBrowse()) {
			// The header carries the same option, time, app, instance and backup set values that
			// setOptions stored, plus the destination and source clients.
			BrowseRequestHeaderItem brhi = new BrowseRequestHeaderItem();

			brhi.destClientId = destClientId;
			brhi.sourceClientId = this.Id;
			brhi.option = this.getOption();
			brhi.refTime = this.getRefTime();
			brhi.appTypeId = this.getAppTypeId();
			brhi.instanceId = this.getInstanceId();
			brhi.backupSetId = this.getBackupSetId();
			Vector paths = new Vector();

			// The path list depends on the client OS; a client that is neither Windows nor Unix
			// sends an empty list.
			if (GUIMessage.isWindowsOS(clientNode.getOSType())) {
				paths.add(this.getSourcePath() + this.getSourcePath());
			} else if (GUIMessage.isUnixOS(clientNode.getOSType())) {
				paths.add(this.getSourcePath());
			}
			// The reply is delivered to update, since this node is passed as observer.
			CommCellRuntimeContext.instance(getContext()).getGUIServer().tempRestoreOrBrowse(brhi, paths, null, userName, password,
			    0, false, "", "", "", null, 0, browseInformation, this);
			return;
		}
	        
		// With a target mailbox, show only that mailbox under the client node
		// instead of browsing the server.
		if (targetMailbox != null) {
			add( new MailBoxNode( getContext(), new XmbMailboxName(getTargetSourcePath()),
                    0, StringBank.MAILBOX_1.getI18n(), 0) );
		            // No server request is made on this path, so the loading flags are cleared
		            // here; otherwise the node would stay in its loading state.
		            isLoading = false;
		            isVirgin = false;
			return ; 
		}		
		
		// The plugin supplies the items itself through customizeBrowseRequest, which clears the
		// loading flags in its finally block.
		if (null != browseInformation && null != browseInformation.getCustomizeBrowseRequestPlugin()) {
			customizeBrowseRequest();
			return;
		}
		
		if (isMachineBrowse) {
			// Without XML support no children are loaded, and the loading flags are simply
			// cleared.
			if (isXMLBrowseSupported()) {
				loadXMLFromServer();
			} else
			/** these server side functionalities are not supported **/
            { 
				isLoading = false;
	            isVirgin = false;
	    
			}
			return;
		}
		if (browseInformation != null && browseInformation.getIsPFRestore())
		{
		    // A PF restore shows one fixed folder root, named from
		    // TreenodeStringBank.Public_Folders, instead of browsing the server.
		    add( new PFFolderNode( getContext(), new SlashStringPath(TreenodeStringBank.Public_Folders.getI18n(),
                                                    TreenodeStringBank.Public_Folders.getI18n()), 0,
                                                    StringBank.FOLDER.getI18n(), 0, false) );
		            isLoading = false;
		            isVirgin = false;
			return ;
		}
		
		// This request needs a client of version 110 or later at version 5a or above, appType 78
		// and non-null browseInformation; other cases fall to the default browse.
		if (clientNode != null && clientNode.is110OrMoreRecentClient() && (getAppTypeId() == 78) && 
				browseInformation != null && (clientNode.isEqualOrHigherThanVersion("5a"))){
			BrowseRequest browseRequest = new BrowseRequest();
			GenericEntity entity = new GenericEntity();

			entity.setClientId(Id);
			entity.setApplicationId(getAppTypeId());
			entity.setInstanceId(getInstanceId());
			entity.setBackupsetId(getBackupSetId());
			browseRequest.setEntity(entity);

			BrowsePath bp = new BrowsePath();

			bp.setPath(this.getSourcePath());
			List<BrowsePath> paths = new ArrayList<BrowsePath>();
			paths.add(bp);
			browseRequest.setPaths(paths);
			browseRequest.setOpType(BrowseOperation.Browse);
			/** sp options**/
			browseRequest.getAdvOptions().getAdvConfig().getApplicationMining().setAppType(78);
			// Sends the value set by setSharePointAgentVersion, which stays -1 if that method was
			// never called.
			browseRequest.getAdvOptions().getAdvConfig().getApplicationMining().setAgentVersion(sharepointAgentVersion);
			browseRequest.getAdvOptions().getAdvConfig().getApplicationMining().setIsApplicationMiningReq(true);
			browseRequest.getAdvOptions().getAdvConfig().getApplicationMining().getBrowseReq().getSpBrowseReq().setSpBrowseType(SharepointBrowseType.ContentBrowse);
			browseRequest.getAdvOptions().getAdvConfig().getApplicationMining().getBrowseReq().getSpBrowseReq().setSpBrowseLevel(browseInformation.getBrowseLevelInGUI());
			// The tenant URL, and the Office365 user when one is present, are sent only at the
			// RESTORE_DESTINATION level.
			if (browseInformation.getBrowseLevelInGUI() == BrowseLevelInGUI.RESTORE_DESTINATION && browseInformation.getTenantAdminUrl() != null){
				 browseRequest.getAdvOptions().getAdvConfig().getApplicationMining().getBrowseReq().getSpBrowseReq().setOopTenantUrl(browseInformation.getTenantAdminUrl());
				 if( browseInformation.getOffice365User() != null)
				 browseRequest.getAdvOptions().getAdvConfig().getApplicationMining().getBrowseReq().getSpBrowseReq().setOffice365Credentials(browseInformation.getOffice365User());
			}
			Object response = null;
			try {
				// The request is sent on the calling thread and its reply is read straight away; a
				// RemoteException leaves response null after releasing the lock, so none of the
				// branches below runs.
				response = XMLServerObject.getInstance(getContext()).sendXMLRequestToServer(browseRequest);
			} catch (RemoteException exc) {
				exc.printStackTrace();
				this.releaseLock();
			}

			if (response != null && response instanceof BrowseResponse){
				BrowseResponseType type = ((BrowseResponse)response).getRespType();
				// The session id is kept as the browse GUID when the response carries a session.
				if(((BrowseResponse)response).getSession(false) != null)
					setBrowseGUID(((BrowseResponse)response).getSession().getSessionId());
				if (type == BrowseResponseType.End) {
					// Only an End response whose result holds ApplicationMining data produces
					// nodes, and each one comes from an SPDataPathContents entry.
					if (((BrowseResponse)response).getBrowseResult().getAdvConfig().getApplicationMining(false) != null){
						ApplicationMining appMining = ((BrowseResponse)response).getBrowseResult().getAdvConfig().getApplicationMining();
						if (appMining.getBrowseResp().getSpBrowseResp(false) != null){
							GenericEntity entity1 = new GenericEntity();
							// entity1 identifies this client and appType for every
							// SPDBrowseFolderNode built below.
							entity1.setClientId(getClientId());
							entity1.setApplicationId(appType);
							Object obj = null;
							List<SPDataPathContents> sharePointdItems = (List) appMining.getBrowseResp().getSpBrowseResp().getDataPathContents();
							for (SPDataPathContents s : sharePointdItems) {
								String currentSharePoint = s.getContent();
								String xmlString = currentSharePoint;
								// Null or empty contents are skipped and produce no node.
								if (currentSharePoint != null && !currentSharePoint.isEmpty()) {
									try {
										obj = XMLDecoder.decode(currentSharePoint);
									} catch (Exception exception) {
										Logger.instance().println(new Object[] { "Unable to parse string into XML structure SharePointItem: " + currentSharePoint });
										exception.printStackTrace();
									}

									// A decoded SharePointItem supplies its relative path as the
									// node name; otherwise the raw content string is used as the
									// name.
									if (obj instanceof SharePointItem) {
										xmlString = ((SharePointItem)obj).getRelativePath();
									}

									SPDBrowseFolderNode sharePointDBDocNode = new SPDBrowseFolderNode(getContext(), false, xmlString, null, obj, entity1);
									sharePointDBDocNode.setSpBrowseType(SharepointBrowseType.ContentBrowse);
									sharePointDBDocNode.setSpBrowseLevel(browseInformation.getBrowseLevelInGUI());
									sharePointDBDocNode.setAgentVersion(sharepointAgentVersion);
									if (browseInformation.getBrowseLevelInGUI() == BrowseLevelInGUI.RESTORE_DESTINATION && browseInformation.getTenantAdminUrl() != null){
										 sharePointDBDocNode.setTenantAdminUrl(browseInformation.getTenantAdminUrl());
										 if( browseInformation.getOffice365User() != null)
											 sharePointDBDocNode.setOffice365User(browseInformation.getOffice365User());
									}
									add(sharePointDBDocNode);
								}
							}
						}

						// The lock is released before the sort and the table and explorer
						// notifications.
						this.releaseLock();
						sortChildren(MonikerUtils.COMPARATOR);
						fireTableRowsInserted(0, getRowCount());
						notifyAllExplorers(-1);
					}
				} else if (type == BrowseResponseType.Error){
					// Only the first error whose code is not NOERROR and that has a message is
					// shown, and the lock is released at that point.
					for (Object message : ((BrowseResponse)response).getMessages()) {
						BrowseError error = (BrowseError) message;
						if(error.getErrorCode() != BrowseErrorCode.NOERROR && (error.getErrorMessage(false) != null)){
						Utilities.showErrorMessage(error.getErrorMessage());
						this.releaseLock();
						break;
						}
					}
				}
			}else if (response != null && response instanceof GenericResp){
				// A GenericResp means the server answered with an error of its own, which is shown
				// before the lock is released.
				Utilities.showErrorMessage(((GenericResp)response).getErrorMessage());
				this.releaseLock();

			}else if (response != null) this.releaseLock();

			return;
		}
		
		// Default path: an asynchronous browse whose items arrive in update; destClientId is zero
		// unless the sqlClientId constructor set it.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().browse(
		            	this.Id, getSourcePath(),
		        this.getOption(),this.getRefTime(), this.getAppTypeId(),this.getInstanceId(),this.getBackupSetId() ,this.getArchiveIdName(), userName, password, browseInformation, this, destClientId);	
	}
	
	public boolean isXMLBrowseSupported() {
		// appType 134 supports XML browse only when CloudAppClientUtils says so for this client
		// and instance; appType 64 always does, and every other type does not.
		if(appType == 134 && 
				CloudAppClientUtils.isXmlBrowseSupported(getContext(), getClientId(), getInstanceId()))
					return true;
		
		if(appType == 64)
			return true; 
		else
			return false;
	}
	
	private void loadXMLFromServer() {
		ChildNodeGeneratorXML childNodeGeneratorXML = new ChildNodeGeneratorXML() {
			public CommNetTreeNode createNode(MachineBrowseItem item) {
				// A directory is recognised when the item's file type plus the THRESHOLD value
				// equals the DIRECTORY_NODE value; every other item becomes a FileNode.
				if (item.getFileType()+MachineBrowseFileType.THRESHOLD.getEnumValue()==MachineBrowseFileType.DIRECTORY_NODE.getEnumValue()) {
					return new DirNode(getContext(), item.getName(), item.getFileSize(), 
							StringBank.DIRECTORY.getI18n(), (int) item.getUtime(), false, 
							 false, getColumnNames(), true) {
						 public String getSourcePath() {
                            	// Directory children build their path from the root separator and
                            	// the trimmed node name, so with "/" a node named "logs" gives
                            	// "/logs".
                            	return getSeparator() + super.toString().trim();
						 }

					};

				} else {
					return new FileNode(getContext(), false, item.getName(), item.getFileSize(), 
							StringBank.FILE.getI18n(), (int) item.getUtime(), false);
				}
			}
		};

		// Items are read from the root's source path, and the generator above turns each one into
		// a node.
		BrowseXML browseXML = new BrowseXML(getContext(), this, getSourcePath(), childNodeGeneratorXML);
		browseXML.loadFromServer();
		
		// The loading flag and lock are cleared, and the children sorted and announced, once
		// loadFromServer returns.
		isLoading = false;
		releaseLock();
		
		sortChildren(MonikerUtils.COMPARATOR);
		fireTableRowsInserted(0, getRowCount());
		notifyAllExplorers(-1);
	}
	
	private void customizeBrowseRequest() {
		try {
			// Guard that repeats the check already made in loadChildren.
			if (null == browseInformation || null == browseInformation.getCustomizeBrowseRequestPlugin())
				return;
			
			HashMap controlOptions = new HashMap();
			// The plugin receives the root path under the key "browseSourcePath".
			controlOptions.put("browseSourcePath", getSourcePath());
			
			final List items = browseInformation.getCustomizeBrowseRequestPlugin().requestServer(controlOptions);
			
			controlOptions = browseInformation.getCustomizeBrowseRequestPlugin().getBrowseControlOptions();
			Object object = controlOptions.get("folderOnly");
			// This local folderOnly comes from the plugin's options and hides the field, which
			// stays unchanged; anything but a Boolean counts as false.
			boolean folderOnly = (object instanceof Boolean)? ((Boolean)object).booleanValue(): false;
			
			for (int i=0; i<items.size(); i++)
				handleItemType((BrowseItem)items.get(i), folderOnly, true);
			
			// The plugin path uses the default ordering, while the other load paths sort with
			// MonikerUtils.COMPARATOR.
			sortChildren();
			fireTableRowsInserted(0, getRowCount());
			notifyAllExplorers(-1);
		} catch (BrowseInformation.CustomizeBrowseInformationException customizeBrowseInformationException) {
			Utilities.showErrorMessage(customizeBrowseInformationException.getMessage());
		} finally {
			// The finally block clears the loading flags even when the plugin throws
			// CustomizeBrowseInformationException.
			isLoading = false;
			isVirgin = false;			
		}
	}
	
	private String getTargetSourcePath()
	{
		if (targetMailbox!=null)
			return targetMailbox.displayName+'\u0012'+targetMailbox.aliasName+'\u0012'+targetMailbox.smtpAddress;
		return getSourcePath();
	}
	
	public IdNameItem getArchiveIdName()
	{
		return archiveIdName;
	}
	
	
	public int getRefTime()
	{
		return refTime;
	}
	public boolean isFolderOnly()
	{
		return folderOnly;
	}	
	public boolean isBackupData()
	{
	    // Returns true in every case; the value is passed into the drive, directory and folder
	    // nodes this class builds.
	    return true;
	}
	public void setOptions(int option, int instanceId,int backupSetId, int refTime, boolean folderOnly)
	{
	    // The shorter overloads default drivesOnly to false and populate to true.
	    setOptions(option, instanceId, backupSetId, refTime, folderOnly, false, true);
	}
	
    public void setOptions(int option, int instanceId,int backupSetId, int refTime, boolean folderOnly, boolean drivesOnly)
    {
        setOptions(option, instanceId, backupSetId, refTime, folderOnly, drivesOnly, true);
    }
    
    public void setOptions(int option, int instanceId, int backupSetId, int refTime, boolean folderOnly, boolean drivesOnly, boolean populate) {
		// All fields are assigned before populate runs, so the load it starts sees the new values.
		this.refTime = refTime;
		this.option = option;
		this.backupSetId = backupSetId;
		this.instanceId = instanceId;
		this.folderOnly = folderOnly;
		this.m_drivesOnly = drivesOnly;
		// Option bit 0x400 sets isClientBrowse, and nothing in this class clears it again.
		if((option & 0x400 ) != 0)
			isClientBrowse=true;
		if (populate)
		populate();
	}
	
	/**
	 * Set only by setOptions; it changes getSourcePath for the isOracleAppType group and how Notes
	 * document names are split.
	 */
	boolean isClientBrowse = false;
	/**
	 * Message kept from a 15918 item for appType 13; getDisplayError returns it.
	 */
	private String errorString;

	public int getOption()
	{
		return option;
	}
	
	public int getBackupSetId()
	{
		return backupSetId;
	}
	
	public int getInstanceId()
	{
		return instanceId;
	}

	public int getAppTypeId()
	{
		return appType;
	}
	
	public int getClientId(){
		// Needs a client node, so it fails on a root built by the archive constructor.
		return clientNode.getId();
	}
	
	public boolean handleItemType(BrowseItem bItem, boolean folderOnly, boolean isFromCustomizeRequest) {
		// appType 134 from a plugin becomes a GDriveUserNode whose subclient entity comes from
		// whichever plugin class is present; with any other plugin nothing is added, but true is
		// still returned.
		if (appType == 134 && isFromCustomizeRequest) {
			if (browseInformation.getCustomizeBrowseRequestPlugin() instanceof GDriveRestoreOptionsPanel) {
				add(new GDriveUserNode(getContext(), bItem.getName(), bItem.getDisplayName(),
						((GDriveRestoreOptionsPanel) browseInformation.getCustomizeBrowseRequestPlugin()).getSubClientEntity(),
						((GDriveRestoreOptionsPanel) browseInformation.getCustomizeBrowseRequestPlugin()).isGMail()));
			} else if (browseInformation.getCustomizeBrowseRequestPlugin() instanceof RestoreDestinationPanel) {
				add(new GDriveUserNode(getContext(), bItem.getName(), bItem.getDisplayName(),
						((RestoreDestinationPanel) browseInformation.getCustomizeBrowseRequestPlugin()).getOneDriveSubclientEntity(), false));
			}
			return true;
		} else if (appType == 137 && isFromCustomizeRequest) {
			// The plugin must be an ExchangeRestoreOptionPanel, otherwise the cast throws; the
			// node also carries the parent GUID from the item's Exchange metadata.
			add(new MailBoxNode(getContext(), new XmbMailboxName(bItem.getName()), bItem.getSize(),
					StringBank.MAILBOX_1.getI18n(), bItem.getModificationTime(), true,
					((ExchangeRestoreOptionPanel) browseInformation.getCustomizeBrowseRequestPlugin()).getSubClientEntity(),
					bItem.getBrowseMetaData().getExchData().getParentGuid()));
			return true;
		}

		// Every other case goes to the two-argument version.
		return handleItemType(bItem, folderOnly);
	}
	
	/**
	 * Adds the node matching the browsed item for the current application type
	 * 
	 * @return false if browsing should stop after this item
	 */
	public boolean handleItemType(BrowseItem bItem, boolean folderOnly)
	{
		/* if ProxyNode */
		if((appType == 24) || ( appType == 48))
		{
			// The volume path is converted before the node is added as a logical child.
			ServerlessBrowseVolumeNode V = new ServerlessBrowseVolumeNode(getContext(), bItem.getName());
			V.convertPath();
			this.addLogicalChild(V);
		}
		else if (appType == 91)
		{
			/* the item name holds a parent and a child name separated by a backslash */
			StringTokenizer tokenizer = new StringTokenizer(bItem.getName(), "\\");
			// The name has to contain a backslash; without a second token, nextToken throws
			// NoSuchElementException.
			String parentName = tokenizer.nextToken();
			String childName = tokenizer.nextToken();
			CommNetTreeNode parentNode = null;
			// An existing child whose text equals the parent name is reused, so "A\\x" and "A\\y"
			// end up under one node A.
			for (int i = 0; i < getChildCount(); i++) {
				if (getChildAt(i).toString().equals(parentName)) {
					parentNode = (CommNetTreeNode) getChildAt(i);
					break;
				}
			}
			if (parentNode == null) {
				parentNode = new CommNetTreeNode(getContext(), parentName);
				add(parentNode);
			}
			// The child name gets a trailing backslash appended.
			parentNode.add(new CommNetTreeNode(getContext(), childName + "\\"));
			return true;
		}
		else if (GUIMessage.isSqlAppType(appType) || GUIMessage.isSqlServerAppType(appType) || appType == 15
				|| (appType == 53 && !(browseInformation != null && browseInformation.isExDbMining())) || appType == 9
				|| GUIMessage.isWindowsImageIDA(appType) || appType == 25 || appType == 76 || appType == 87
				|| appType == 1 || appType == 12 || GUIMessage.isW2KFileSystemAppType(appType)
				|| (GUIMessage.isOracleAppType(appType) && getOracleBrowseAppType() == 1)
				|| (appType == 61 && getOracleBrowseAppType() == 1)
				|| (appType == 79 && getOracleBrowseAppType() == 1) || appType == 73 || appType == 106
				|| appType == 600
				|| (appType == 84 && clientNode != null && GUIMessage.isWindowsOS(clientNode.getOSType()))
				|| appType == 37 || appType == 125 || appType == 104 || appType == 135 || appType == 5
				|| appType == 134)
		{
			// In this group files become logical children unless folderOnly is set; non-file items
			// go to the directory, drive or NWFS branches below.
			if (bItem.getFlags().getFile()) {
				if (!folderOnly)
					addLogicalChild(new FileNode( getContext(), true, bItem.getName(), bItem.getSize(), StringBank.FILE.getI18n(),
							bItem.getModificationTime(), isTriStateTree) );
			}
			else if (appType == 106 && getId() == -1 && bItem.getFlags().getDirectory()) {
				// appType 106 directories at a root with id -1 are labelled as deleted or plain
				// folders according to the item's deleted flag.
				String key = "";
				if (bItem.getFlags().getDeleted())
					key = StringBank.DELETED_FOLDER .getI18n();
				else
					key = StringBank.FOLDER.getI18n();

				// A pending unknown item supplies the name and is then cleared; with no pending
				// item, an EZ operation adds nothing for this directory.
				if (U != null) {
					this.add(new DirNode( getContext(), U.string, bItem.getSize(), key,
							bItem.getModificationTime(), isBackupData(), isTriStateTree(), getColumnNames()) );
					U = null;
				} else if (!isEZOperation()) {
					this.add(new DirNode( getContext(), bItem.getName(), bItem.getSize(), key,
							bItem.getModificationTime(), isBackupData(), isTriStateTree(), getColumnNames()) );
				}
			}
			else if (appType == 12) {
				// Outside an EZ operation, appType 12 items become NWFS drive nodes directly under
				// this root.
				if (!isEZOperation()) {
					add(new NWFSDriveNode( getContext(), bItem.getName(), bItem.getSize(), StringBank.DRIVE.getI18n(),
							bItem.getModificationTime(), isBackupData()) );
				} else {
					// In an EZ operation the node goes under each logical child whose id passes
					// isFileSystemIDA, one copy per matching child.
					for (int i = 0; i < getLogicalChildCount(); i++) {
						CommNetTreeNode logicalChild = getLogicalChildAt(i);
						if (GUIMessage.isFileSystemIDA(logicalChild.getId()))
							logicalChild.add(new NWFSDriveNode( getContext(), bItem.getName(), bItem.getSize(),
									StringBank.DRIVE.getI18n(), bItem.getModificationTime(), isBackupData()) );
					}
				}
			}
			else if (!isEZOperation()) {
				// drivesOnly selects the DriveNode overload with the extra false argument.
				if (m_drivesOnly)
					add(new DriveNode( getContext(), bItem.getName(), bItem.getSize(), StringBank.DRIVE.getI18n(),
							bItem.getModificationTime(), isBackupData(), false, isTriStateTree()) );
				else
					add(new DriveNode( getContext(), bItem.getName(), bItem.getSize(), StringBank.DRIVE.getI18n(),
							bItem.getModificationTime(), isBackupData(), isTriStateTree()) );
			}
			else {
				for (int i = 0; i < getLogicalChildCount(); i++) {
					CommNetTreeNode logicalChild = getLogicalChildAt(i);
					if (GUIMessage.isFileSystemIDA(logicalChild.getId()))
						logicalChild.add(new DriveNode( getContext(), bItem.getName(), bItem.getSize(),
								StringBank.DRIVE.getI18n(), bItem.getModificationTime(), isBackupData(),
								isTriStateTree()) );
				}
			}
		}
		else if (appType == 58 || appType == 83)
		{
			// For appTypes 58 and 83 files are logical children; everything else becomes a
			// DriveNode, added as a logical child when drivesOnly is set and as a direct child
			// otherwise.
			if (bItem.getFlags().getFile()) {
				if (!folderOnly)
					addLogicalChild(new FileNode( getContext(), true, bItem.getName(), bItem.getSize(), StringBank.FILE.getI18n(),
							bItem.getModificationTime(), isTriStateTree()) );
			} else {
				DriveNode driveNode;
				if (m_drivesOnly) {
					driveNode = new DriveNode( getContext(), bItem.getName(), bItem.getSize(), StringBank.DRIVE.getI18n(),
							bItem.getModificationTime(), isBackupData(), false);
					addLogicalChild(driveNode);
				} else {
					driveNode = new DriveNode( getContext(), bItem.getName(), bItem.getSize(), StringBank.DRIVE.getI18n(),
							bItem.getModificationTime(), isBackupData(), isTriStateTree);
					add(driveNode);
				}
				// The item's error code is stored as the drive's version, and the drive is told
				// its appType.
				driveNode.setVersion(bItem.getErrorCode());
				driveNode.setAppTypeOfNode(appType);
			}
		}
		else if (GUIMessage.isUnixAppType(appType) || appType == 103 || appType == 62 || appType == 605
				|| GUIMessage.isLinuxOESFileSystem(appType)
				|| (GUIMessage.isOracleAppType(appType) && getOracleBrowseAppType() == 2) || appType == 66
				|| GUIMessage.isUnixImageIDA(appType) || appType == 75 || appType == 87 || appType == 3
				|| appType == 128 || (appType == 61 && getOracleBrowseAppType() == 2)
				|| (appType == 79 && getOracleBrowseAppType() == 2)
				|| (appType == 84 && clientNode != null && GUIMessage.isUnixOS(clientNode.getOSType())))
		{
			// Flags are tested in a fixed order (unknown, symlink, file, stub, raw device, deleted
			// directory, deleted file, directory), and the first one that matches decides the node
			// type.
			if (bItem.getFlags().getUnknown()) {
				/* unknown items are browsed again one by one in handleUnknown() */
				if (unknownChildren == null)
					unknownChildren = new Vector();
				// Unknown items are not shown yet; they are queued with name, size and time for
				// handleUnknown.
				unknownChildren.addElement(new UnknownBrowseInfoHolder(bItem.getName(), bItem.getSize(),
						bItem.getModificationTime()));
			}
			else if (bItem.getFlags().getSymLink()) {
				if (!folderOnly) {
					// Each branch that finds U set uses the name requested in handleUnknown and
					// then clears U, so only the first matching reply takes that name.
					if (U != null) {
						addLogicalChild(new SymNode( getContext(), false, U.string, bItem.getSize(),
								UnixBrowseSymNode.SYMLINK, bItem.getModificationTime(), isTriStateTree()) );
						U = null;
					} else {
						addLogicalChild(new SymNode( getContext(), false, bItem.getName(), bItem.getSize(),
								UnixBrowseSymNode.SYMLINK, bItem.getModificationTime(), isTriStateTree()) );
					}
				}
			}
			else if (bItem.getFlags().getFile()) {
				if (!folderOnly) {
					if (U != null) {
						addLogicalChild(new FileNode( getContext(), false, U.string, bItem.getSize(),
								StringBank.FILE.getI18n(), bItem.getModificationTime(), isTriStateTree()) );
						U = null;
					} else {
						addLogicalChild(new FileNode( getContext(), false, bItem.getName(), bItem.getSize(),
								StringBank.FILE.getI18n(), bItem.getModificationTime(), isTriStateTree()) );
					}
				}
			}
			else if (bItem.getFlags().getStub()) {
				if (!folderOnly) {
					if (U != null) {
						addLogicalChild(new FileNode( getContext(), false, U.string, bItem.getSize(),
								StringBank.STUB.getI18n(), bItem.getModificationTime(), isTriStateTree()) );
						U = null;
					} else {
						addLogicalChild(new FileNode( getContext(), false, bItem.getName(), bItem.getSize(),
								StringBank.STUB.getI18n(), bItem.getModificationTime(), isTriStateTree()) );
					}
				}
			}
			else if (bItem.getFlags().getRawDevice()) {
				if (!folderOnly) {
					if (U != null) {
						addLogicalChild(new FileNode( getContext(), false, U.string, bItem.getSize(),
								StringBank.RAW_DEVICE_FILE.getI18n(), bItem.getModificationTime(), isTriStateTree()) );
						U = null;
					} else {
						addLogicalChild(new FileNode( getContext(), false, bItem.getName(), bItem.getSize(),
								StringBank.RAW_DEVICE_FILE.getI18n(), bItem.getModificationTime(), isTriStateTree()) );
					}
				}
			}
			else if (bItem.getFlags().getDeleted() && bItem.getFlags().getDirectory()) {
				if (U != null) {
					add(new DirNode( getContext(), U.string, bItem.getSize(), "Deleted_Folder",
							bItem.getModificationTime(), isBackupData(), isTriStateTree()) );
					U = null;
				} else {
					add(new DirNode( getContext(), bItem.getName(), bItem.getSize(), "Deleted_Folder",
							bItem.getModificationTime(), isBackupData(), isTriStateTree()) );
				}
			}
			else if (bItem.getFlags().getDeleted() && bItem.getFlags().getFile()) {
				if (!folderOnly) {
					if (U != null) {
						addLogicalChild(new FileNode( getContext(), false, U.string, bItem.getSize(),
								"Deleted_File", bItem.getModificationTime(), isTriStateTree()) );
						U = null;
					} else {
						addLogicalChild(new FileNode( getContext(), false, bItem.getName(), bItem.getSize(),
								"Deleted_File", bItem.getModificationTime(), isTriStateTree()) );
					}
				}
			}
			else if (bItem.getFlags().getDirectory()) {
				// Directories are labelled DIRECTORY on a Unix client and FOLDER otherwise; in an
				// EZ operation without a pending unknown they are added as drives under each file
				// system logical child.
				if (U != null) {
					add(new DirNode( getContext(), U.string, bItem.getSize(),
							clientNode.isUnixOS() ? StringBank.DIRECTORY.getI18n() : StringBank.FOLDER.getI18n(),
							bItem.getModificationTime(), isBackupData(), isTriStateTree()) );
					U = null;
				} else if (!isEZOperation()) {
					add(new DirNode( getContext(), bItem.getName(), bItem.getSize(),
							clientNode.isUnixOS() ? StringBank.DIRECTORY.getI18n() : StringBank.FOLDER.getI18n(),
							bItem.getModificationTime(), isBackupData(), isTriStateTree()) );
				} else {
					for (int i = 0; i < getLogicalChildCount(); i++) {
						CommNetTreeNode logicalChild = getLogicalChildAt(i);
						if (GUIMessage.isFileSystemIDA(logicalChild.getId()))
							logicalChild.add(new DriveNode( getContext(), bItem.getName(), bItem.getSize(),
									StringBank.DRIVE.getI18n(), bItem.getModificationTime(), isBackupData(),
									isTriStateTree()) );
					}
				}
			}
		}
		else if (appType == 13 || appType == 88)
		{
			// Every item for appTypes 13 and 88 becomes an NSDirNode folder, whatever its flags.
			add( new NSDirNode( getContext(),false,bItem.getName(), bItem.getSize(), StringBank.FOLDER.getI18n(), 
					bItem.getModificationTime(), isBackupData()) );
		}
		else if (appType == 41) {
			if (bItem.getFlags().getFile())
				{
				// The display name goes through ADPath.replacecvgxCommaWithComma while the raw
				// name is passed alongside it; files are attributes kept as logical children.
				this.addLogicalChild(new ADFileNode(getContext(), ADPath.replacecvgxCommaWithComma(bItem.getName()),
						bItem.getName(), bItem.getSize(), StringBank.ATTRIBUTE_1.getI18n(), 
				bItem.getModificationTime()));
				}
			else
				{
				this.add(new ADDirNode(getContext(), false, ADPath.replacecvgxCommaWithComma(bItem.getName()), 
						bItem.getName(), bItem.getSize(), StringBank.OBJECT.getI18n(), 
						bItem.getModificationTime(), isBackupData()));
				}
		}
		else if (appType == 10) {
			// Files become NDS objects kept as logical children, and everything else becomes a
			// container child.
			if (bItem.getFlags().getFile())
				this.addLogicalChild(new NDSFileNode( getContext(),bItem.getName(), bItem.getSize(), StringBank.OBJECT.getI18n(), bItem.getModificationTime()) );
			else
				this.add(new NDSDirNode( getContext(), false, bItem.getName(), bItem.getSize(), StringBank.CONTAINER_1.getI18n(), bItem.getModificationTime(), isBackupData()));
		}
		else if (appType == 8 || appType == 14 || appType == 54 || appType == 56 || appType == 45
				|| GUIMessage.isArchiver( appType ) || appType == 57 || appType == 105 || appType == 137
				|| (appType == 53 && browseInformation != null && browseInformation.isExDbMining())) {
	    	// With a target mailbox, an isArchiver type keeps only the item equal to
	    	// getTargetSourcePath, and non-matching items are dropped.
	    	if (GUIMessage.isArchiver( appType ) && targetMailbox!=null)
	    	{
	    		if (getTargetSourcePath().equals(bItem.getName()))
	    		{
	    			Object[] args = { "newMailBoxNode, string = ", bItem.getName() };
	    			Logger.instance().println(args);
	    			
	    			this.add(new MailBoxNode(getContext(), new XmbMailboxName(bItem.getName()), bItem.getSize(),
	    					StringBank.MAILBOX_1.getI18n(), bItem.getModificationTime()));
	    			// The only false return in this method: update stops reading further items
	    			// once the target mailbox has been added.
	    			return false;
	    		}
	    	}
	    	else if (browseInformation!=null && browseInformation.getIsPFRestore())
    		{
		    	Object[] args = { "newFolderNode, string = ", bItem.getName() };
		    	Logger.instance().println(args);
		    	
                // For a PF restore each item becomes a FolderNode whose path and display name are
                // both the item name.
                this.add( new FolderNode( getContext(), new SlashStringPath(bItem.getName(), bItem.getName()), bItem.getSize(),
                        StringBank.FOLDER.getI18n(), 
                        bItem.getModificationTime(), false) );
    		}
    		else
    		{
	    		Object[] args = { "newMailBoxNode, string = ", bItem.getName() };
	    		Logger.instance().println(args);
	    		
	    		this.add(new MailBoxNode(getContext(), new XmbMailboxName(bItem.getName()), bItem.getSize(),
	    				StringBank.MAILBOX_1.getI18n(), bItem.getModificationTime()));
    		}
		}
		else if (GUIMessage.isNotesDb(appType))
		{
		    // A name without the separator becomes a directory node in the tree only; otherwise it
		    // is split as server, separator, database name, separator, instance id.
		    if ( bItem.getName().indexOf( NotesDBDatabaseObject.DB_SEPARATOR) == -1 )
		        this.addTreeNodeChildOnly(new NotesDBBrowseDirNode( getContext(),bItem.getName()) );

		    else{
			    int sepIndex = bItem.getName().indexOf( NotesDBDatabaseObject.DB_SEPARATOR) ;
			    String serverName = bItem.getName().substring( 0,sepIndex);
			    int sep2Index = bItem.getName().indexOf( NotesDBDatabaseObject.DB_SEPARATOR,sepIndex+1);
			    // A name with only one separator is dropped, but true is returned so browsing
			    // continues.
			    if ( sep2Index == -1 )
			        return true;
			    String dbName = bItem.getName().substring(sepIndex+1,sep2Index);
			    String dbIID = bItem.getName().substring(sep2Index+1);
			    this.addLogicalChild( new NotesDBBrowseDatabaseNode( getContext(),serverName,dbName,dbIID) );
		    }
		}
		else if (GUIMessage.isNotesDoc(appType))
		{
		    if ( bItem.getName().indexOf( NotesDocDatabaseObject.DB_SEPARATOR) == -1 )
		        this.addTreeNodeChildOnly(new NotesDocBrowseDirNode( getContext(),bItem.getName()) );

		    else{
			    int sepIndex = bItem.getName().indexOf( NotesDocDatabaseObject.DB_SEPARATOR) ;
			    // In a client browse the name is split at the first separator into server and
			    // database path; otherwise the whole name is passed with true.
			    if ( isClientBrowse)
			    {
				    String serverName = bItem.getName().substring( 0,sepIndex);
					String dataBasePath  = bItem.getName().substring(sepIndex+1);
				    this.addLogicalChild( new NotesDocBrowseDBNode( getContext(),serverName,dataBasePath) );
			    }
			    else
			    {
			        this.add( new NotesDocBrowseDBNode( getContext(),bItem.getName(),true) );
			    }

		    }
		}
		else if (appType == 35 || appType == 44 || appType == 55 || appType == 82)
		{
		    // Each item for these four appTypes becomes an XPBBrowseFolderNode named after the
		    // item.
		    this.add( new XPBBrowseFolderNode( getContext(),false,bItem.getName() ) );
		}
		else if (GUIMessage.isSharePointDoc(appType))
		{
			String name = bItem.getName();
			System.out.println("XML SHAREPOINT: " + name);
			String relativePath = name;
			Object sharePointObject = null;
			GenericEntity entity = new GenericEntity();
			entity.setClientId(getClientId());
			entity.setApplicationId(appType);
			// Only a client of version 100 or later with a SharePoint server type sends XML in the
			// item name; a decode failure keeps the raw name and a null object.
			if (clientNode.is100OrMoreRecentClient() && GUIMessage.isSharePointServer(appType)) {
				try {
					if (!name.isEmpty()) {
						sharePointObject = XMLDecoder.decode(name);
						if (sharePointObject instanceof SharePointItem)
							relativePath = ((SharePointItem) sharePointObject).getRelativePath();
					}
				} catch (Exception exception) {
					Logger.instance().println(new Object[] { "Unable to parse string into XML structure SharePointItem: " + name });
					exception.printStackTrace();
				}
			}
			// The node takes the relative path as its name, plus the decoded object and an entity
			// for this client and appType.
			add(new SPDBrowseFolderNode(getContext(), false, relativePath, null, sharePointObject, entity));
		}
		return true;
	}

	/**
	 * Handles the browse messages sent by the server.
	 */
	public void update(Observable o, Object arg) {
		// The argument is expected to be a GUIMessageIterator; only message types 9 (items) and 8
		// (completion) are acted on, and any other type is ignored.
		GUIMessageIterator iter = (GUIMessageIterator) arg;
		// One BrowseItem is refilled for each item, so handleItemType reads its fields before the
		// next getBrowseItem overwrites them.
		BrowseItem bItem = new BrowseItem();
		
		switch (iter.getType()) {
			

			case 9 :

				try {
					int browseResultCount = iter.getNoOfItems();
					Object[] args = { "noOfElements=", new Integer(browseResultCount) };
					Logger.instance().println(args);
					

					while (iter.next()) {
						int itemType = iter.getItemType();

						// Item type 2051 ends the browse: progress is reset, the lock released and
						// explorers notified, and when the next int is 0 the following string is
						// shown as an error.
						if (itemType == 2051) {
							RuntimeContext.instance().getStatusBar().setProgress(0);
							this.releaseLock();
							notifyAllExplorers(-1);
							if (iter.readInt() == 0) {
								final String errorString = iter.getUTFString();
								// The dialog is shown from a shared thread pool job, so update
								// returns without waiting for it.
								ThreadPoolManager.runJobInSharedInstance(new Runnable() {
									public void run() {
										Utilities.showErrorMessage(jexplorer, errorString);
									}
								});
							}
							return;
						}
						// For appType 89 a 15918 item shows an info message and reading goes on
						// with the next item.
						if (itemType == 15918 && appType == 89) {
							RuntimeContext.instance().getStatusBar().setProgress(0);
							this.releaseLock();
							notifyAllExplorers(-1);
							final String errorString = iter.getUTFString();
							ThreadPoolManager.runJobInSharedInstance(new Runnable() {
								public void run() {
									Utilities.showInfoMessage(jexplorer, errorString, ClientStringBank.Restart_IIS.getI18n());
								}
							});
							continue;
						}
						// For appType 13 a 15918 item stores its string in errorString for
						// getDisplayError and reading goes on.
						if (itemType == 15918 && appType == 13) {
							
							RuntimeContext.instance().getStatusBar().setProgress(0);
							this.releaseLock();
							errorString = iter.getUTFString();
							notifyAllExplorers(-1);
							continue;
						}

						iter.getBrowseItem(bItem, true);

						// A false result ends reading; only the archiver target-mailbox match in
						// handleItemType returns false.
						if (!(handleItemType(bItem, isFolderOnly())))
							break;
					}

				} catch (IOException ex) {
					// An IOException while reading is only logged, and the lock is not released in
					// this branch.
					Object[] args = { "ClientRootNode.update(): IOException" };
					Logger.instance().println(args);
				}
				break;

			case 8 :
				// Completion: the lock is released before the extra nodes are added and the
				// children sorted.
				this.releaseLock();
				if(showMonikorsNode && isMonikorsSupported()) {
					MonikerUtils.addMonikerNodes(getContext(), this);
					}
				// The extension group node is added for file system types except OpenVMS, at the
				// content or FILTER browse level, and only for clients of version 100 or later.
				if( showMonikorsNode && GUIMessage.isFileSystemIDA( appType ) 
					&& ! GUIMessage.isOpenVMS( appType )
					&& ( browseFromContent || (browseInformation != null && browseInformation.getBrowseLevelInGUI() == BrowseLevelInGUI.FILTER) )) {
					FileExtenstionNode extenstionNode = new FileExtenstionNode(getContext(), 
						TreenodeStringBank.extensionGroups.getI18n(), TreenodeStringBank.extensionGroups.getI18n());
					if (clientNode.is100OrMoreRecentClient()) {
						addTreeNodeChildOnly(extenstionNode);
					}
				}
				// Sorting with MonikerUtils.COMPARATOR runs after all children, moniker nodes
				// included, are in place.
				sortChildren(MonikerUtils.COMPARATOR);
				fireTableRowsInserted(0, getRowCount());
				
				notifyAllExplorers(-1);
				// Starts the next queued unknown re-browse; its own completion message brings
				// control back here until the queue is empty.
				if(unknownChildren!=null&&unknownChildren.size()>0)
					handleUnknown();
				return;
		}
	}
	
	private boolean isMonikorsSupported() {

		// With the subpolicy flag, Linux, Mac and Windows clients qualify; without it, any
		// non-Unix client does. In both cases the type must be a file system type and the browse
		// must come from content.
		if (ShowLapTopDirsForSubclientOfSubPolicy) {
			if ((GUIMessage.isLinuxOS(clientNode.getOSType())
					|| GUIMessage.isMacOs(clientNode.getOSType()) || GUIMessage.isWindowsOS(clientNode.getOSType())) && GUIMessage.isFileSystemIDA(appType) && browseFromContent)
				return true;
		}else {
			if (!GUIMessage.isUnixOS(clientNode.getOSType()) && GUIMessage.isFileSystemIDA( appType ) && browseFromContent)
				return true;
		}
		return false;
	}

	/**
	 * Returns true if client browse
	 * 
	 * @return boolean
	 */
	public boolean isClientBrowse() {
		return isClientBrowse;
	}

	// implementation of the TriState interface
	/**
	 * States CheckBox - 0 is un-selected, 1 is hybrid state (some items are
	 * checked and some are un-checked), 2 is checked and 3 is not selectable
	 */
	protected byte triState = 0;

	protected boolean isClick = false;

	/**
	 * return whether this node is part of TriState Tree or not
	 * 
	 * @return boolean
	 */
	public boolean isTriStateTree() {
		return isTriStateTree;
	}

	/**
	 * Set whther this node is in TriState tree
	 * 
	 */
	public void setTriStateTree(boolean isTriStateTree) {
		this.isTriStateTree = isTriStateTree;
	}

	/**
	 * Sets the triState attribute of the CommNetTriStateTreeNode object
	 * 
	 */
	public void deSelect() {
		// After clearing its own state and its children's, the node asks its parent, which must
		// implement TriStateNodeInterface, to recompute.
		setTriState((byte) 0);
		if (parent != null) {
			((TriStateNodeInterface) parent).notifyFromChild();
		}
	}

	// isClick is set true when an event check or uncheck
	// happen.
	/**
	 * Determines whether if item is being clicked/selected
	 * 
	 * @return boolean
	 */
	public boolean isClick() {
		// An unselected node never reports a click, whatever the flag holds.
		if (triState == 0)
			return false;
		else
			return (isClick);
	}

	/**
	 * This method is used to set the selection state to all of its children
	 * 
	 */
	public void setTriState(byte state) {
		// State 3 (not selectable) is sticky: new states are ignored. Otherwise the state is
		// pushed into the logical children counted by getRowCount, each of which must implement
		// TriStateNodeInterface.
		if (triState == 3) {
			return;

		}
		triState = state;
		for (int i = 0; i < getRowCount(); i++)
			((TriStateNodeInterface) this.getLogicalChildAt(i)).setTriState(state);
	}

	/**
	 * This method to return the current state of the node from this can be
	 * NOT_SELECTED or SELECTED or SOME_SELECTED
	 * 
	 * @return byte
	 */
	public byte getTriState() {
		return triState;

	}

	/**
	 * This is special method used to notify the parent from the children
	 * 
	 */
	public void notifyFromChild() {
		// Counts child states; children in state 1 add to neither count, so they force the mixed
		// state.
		int unselectedCount = 0;
		int selectedCount = 0;
		int notSelectableNode = 0;

		int childCount = getRowCount();
		for (int i = 0; i < childCount; i++) {
			byte childState = ((TriStateNodeInterface) this.getLogicalChildAt(i)).getTriState();
			if (childState == 0) {
				unselectedCount++;
			} else if (childState == 2) {
				selectedCount++;
			} else if (childState == 3) {
				notSelectableNode++;
			}
		}

		// Not-selectable children are left out of the comparison. For example, 5 children with 1
		// not selectable and 4 checked give 4 == 5 - 1, so the state is 2; with no children, 0 ==
		// 0 also gives state 2.
		if (selectedCount == getRowCount() - notSelectableNode) {
			triState = 2;
		} else if (unselectedCount == getRowCount() - notSelectableNode) {
			triState = 0;
		} else {
			triState = 1;
		}

		// The recomputation walks up through every ancestor.
		if (parent != null) {
			((TriStateNodeInterface) parent).notifyFromChild();
		}
	}

	public Icon getTreeIcon() {
		if (isTriStateTree()) {
			// States 0 and 3 both fall to the empty icon.
			switch (getTriState()) {
			case 1:
				return ImageManager.getInstance().getIcon("halfIcon");
			case 2:
				return ImageManager.getInstance().getIcon("fullIcon");
			default:
				return ImageManager.getInstance().getIcon("emptyIcon");
			}
		} else {
			return super.getTreeIcon();
		}
	}

	 /**
		 * This method returns true if this node or one of its parents was clicked
		 * 
		 * @return boolean
		 */
		public boolean isClickSelected() {
			// Ancestors are checked first, so a click on any ancestor marks this node as
			// click-selected.
			boolean isSelected = false;
			
			if (parent != null) {
				isSelected= ((TriStateNodeInterface) parent).isClickSelected();
			}
			/* If parent is already isSelected , no need to check check its children*/
			if (!isSelected)
				isSelected = isClick;
					
			return isSelected;
		}

	
	/**
	 * This method to fill in the clients that need to get backed up
	 * 
	 */
	public Vector getBrowseNodes(Vector browseNodes) {
		// A clicked node stands for its whole subtree; a node that was selected through its
		// children hands the call down to each child instead.
		if (triState == 0) {
			return browseNodes;
		} else {
			if (isClick) {
				browseNodes.addElement(this);
			} else {
				TriStateNodeInterface childNode = null;
				for (int i = 0; i < this.getRowCount(); i++) {
					childNode = (TriStateNodeInterface) this.getLogicalChildAt(i);
					browseNodes = childNode.getBrowseNodes(browseNodes);
				}
			}
		}
		return browseNodes;
	}

	/**
	 * Checked children are returned as nodes, mixed children contribute their own selected
	 * children, and unchecked or not-selectable children are skipped.
	 */
	public Vector getSelectedChildren() {
		Vector vector = new Vector();
		int count = getLogicalChildCount();
		TriStateNodeInterface childNode = null;
		for (int i = 0; i < count; i++) {
			childNode = (TriStateNodeInterface) this.getLogicalChildAt(i);
			switch (childNode.getTriState()) {
			case 1:
				Enumeration enumeration = childNode.getSelectedChildren().elements();
				while (enumeration.hasMoreElements())
					vector.add(enumeration.nextElement());
				break;
			case 2:
				vector.add(childNode);
				break;
			}
		}
		return vector;
	}
	
	public void toggleCheck() {
		// Not-selectable nodes ignore clicks; any state other than checked toggles to checked, and
		// checked toggles to unchecked.
		if (triState == 3)
			return;
		isClick = true;

		if (triState != 2) {
			setTriState((byte) 2);
		} else {
			setTriState((byte) 0);
		}
		if (parent != null) {
			((TriStateNodeInterface) parent).notifyFromChild();
		}
		// Explorers are notified with -2 after the parent chain has been recomputed, and with -7
		// after the location bar refresh.
		notifyAllExplorers(-2);
		// isClick is cleared once the node ends up unchecked, so isClickSelected on descendants
		// stops counting this node.
		if (triState == 0) {
			isClick = false;
		}
		
		LocationBar.instance().refresh();
		
		notifyAllExplorers(-7);
	}
	
	/**
	 * Adds the "Selected" column as the first column
	 * 
	 */
	public void addSelectableColumn() {
		// Inserted at index 0, shifting the other columns right; the main constructor's removal
		// indexes depend on this.
		columnNames.insertElementAt(StringBank.SELECTED.getI18n(), 0);
	}
	
		/**
	 * Adds direct child to this node through the parent class implementation
	 * 
	 * @param newChild
	 *            The child to be added or inserted
	 */
	public void superAdd(CommNetTreeNode newChild)
	{
		// Bypasses this class's add override, so the child gets neither the check state nor the
		// setParent call made below.
		super.add(newChild);
	}

	public void addUnsorted(CommNetTreeNode newChild)
	{
		super.addUnsorted(newChild);
		// A new child copies the state only when this node is fully checked (2); a mixed or
		// unchecked parent leaves the child alone, and setParent runs in every case.
		if (newChild instanceof TriStateNode && triState == 2)

			((TriStateNode) newChild).setTriState(triState);
			newChild.setParent(this);
	}

    /**
	 * Adds direct child to this node. Depending on the parent's current sort status,
	 * the child is inserted at the proper place. In other words, if the parent is
	 * sorted, this child added in the proper sorted place.
	 * 
	 * @param newChild
	 *            The child to be added or inserted
	 */
    @Override
	public void add(CommNetTreeNode newChild)
    {
		// Same rule as addUnsorted, applied after the superclass's sorted insertion.
		super.add(newChild);
	    if (newChild instanceof TriStateNode && triState == 2)
		    ((TriStateNode) newChild).setTriState(triState);
	    newChild.setParent(this);
	}

	/**
	 * Adds new children to the logical children list through the parent class implementation
	 * 
	 * @param newChild
	 *            The child to be added
	 */
	public void superAddLogicalChild(CommNetTreeNode newChild) 
	{
		// Bypasses the state and parent handling of addLogicalChild.
		super.addLogicalChild(newChild);
	}

	public void addLogicalChildUnsorted(CommNetTreeNode newChild)
	{
		super.addLogicalChildUnsorted(newChild);
		// setParent is not part of the if, so it runs for every child, checked or not.
		if (newChild instanceof TriStateNode && triState == 2)
			((TriStateNode) newChild).setTriState(triState);
			newChild.setParent(this);
	}

	public void addLogicalChild(CommNetTreeNode newChild)
	{
		super.addLogicalChild(newChild);
		// Used for file-like items in handleItemType; only a fully checked root passes its state
		// on.
		if (newChild instanceof TriStateNode && triState == 2)
			((TriStateNode) newChild).setTriState(triState);
			newChild.setParent(this);
	}

	public void addTreeNodeChildOnly(CommNetTreeNode newChild)
	{
		super.addTreeNodeChildOnly(newChild);
		// Used for Notes directory nodes and the extension group node; the same state and parent
		// rules apply.
		if (newChild instanceof TriStateNode && triState == 2)
			((TriStateNode) newChild).setTriState(triState);
			newChild.setParent(this);
	}

	public void  addTreeNodeChildAt(CommNetTreeNode newChild,int index){
		  // A null child is ignored; nodeBeingAdded is called before the child is inserted at the
		  // index.
		  if ( newChild != null){
		      newChild.nodeBeingAdded(this);
			  super.insert(newChild,index);
			  if(newChild instanceof TriStateNode && triState == 2)
			  ((TriStateNode) newChild).setTriState(triState);
			  newChild.setParent(this);
		  }
		}
	
	public IContext getContext() {
		return context;
	}
	
	public boolean isBrowseFromContent() {
		return browseFromContent;
	}

	public BrowseInformation getBrowseInformation() {
		// Returns the field either way, null included.
		if (null != browseInformation) {
			return browseInformation;
		}
		return null;
	}
	
	@Override
	public ClientNode getClientNode() {
		return clientNode;
	}
	
	public String getDisplayError(){
		return errorString;
	}
	
	public boolean isNewMonikerSetRequired() {
		// Without browse information, a new moniker set is reported as required.
		if (null != browseInformation) {
			return browseInformation.isNewMonikerSetRequired();
		}
		return true;
	}

	public BrowseXMLRequestGenerator getReqGen()
	{
		return reqGen ;
	}
	
	public void setReqGen(BrowseXMLRequestGenerator reqGen)
	{
		this.reqGen = reqGen; 
	}
	
	public void setSharePointAgentVersion(int agentVersion) {
		// Maps the reported version into the value sent with requests: for example, 23 or above
		// gives 2013, 20 to 22 gives 0, and anything lower gives -1.
		if (agentVersion >= 23){
			sharepointAgentVersion = 2013;
		} else if (agentVersion >= 20){
			sharepointAgentVersion = 0;
		} else {
			sharepointAgentVersion = -1;
		}
	}
	
	public void browseDelegate(String path, ObserverEx observerEx) {
		// A non-zero destination uses the overload that carries credentials, browseInformation and
		// the destination client, while zero uses the short form; replies go to the supplied
		// observer, not to this node.
		if (destClientId != 0) {
			CommCellRuntimeContext.instance(getContext()).getGUIServer().browse(Id, path, getOption(), getRefTime(), getAppTypeId(),
					getInstanceId(), getBackupSetId(), getArchiveIdName(), userName, password, browseInformation, observerEx, destClientId);
		} else {
			CommCellRuntimeContext.instance(getContext()).getGUIServer().browse(getId(), path, getOption(), getRefTime(), getAppTypeId(),
					getInstanceId(), getBackupSetId(), observerEx);
		}
	}
}
