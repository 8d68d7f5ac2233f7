/*
 * Represents a folder in a browse tree and turns server browse replies into child rows. The
 * constructor lays out the table row, and loadChildren either runs an XML browse that finishes
 * inline, or sends a GUI server request with this node as the observer. Replies come back through
 * update(), which turns each item into a child in handleItemType. Entries flagged unknown are
 * queued and browsed again one at a time. Each re-browse ends with another end-of-browse message,
 * and only when the queue is empty are the lock released, the children sorted and the explorers
 * notified.
 */
package telnerex.client.clientbrowse;

import telnerex.client.ClientNode;
import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.components.UnknownBrowseInfoHolder;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.databrowse.TriStateNode;
import telnerex.ida.unixfs.UnixBrowseSymNode;
import telnerex.msgs.App.MachineBrowseFileType;
import telnerex.net.BrowseItem;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SymNode;
import telnerex.treenode.TriStateNodeInterface;

import java.io.IOException;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Registered as the observer of its own browse requests, so the GUI server calls update() with a
 * GUIMessageIterator for each reply message.
 */
public class DirNode extends TriStateNode implements ObserverEx
{
	/**
	 * Queue of entries that came back flagged unknown. handleUnknown takes one from the front on
	 * each end-of-browse message until the queue is empty.
	 */
	private Vector unknownChildren = null;
	/**
	 * Entry currently being browsed again. When it is set, the next classified item takes this
	 * name instead of the name in the reply, and the field is then cleared.
	 */
	private UnknownBrowseInfoHolder unknownInfo = null;
	int m_version = 0;
	int m_appTypeOfThisNode = 0;
	/**
	 * Reset by message type 7 and set by type 9. If it is still false at type 8, the "no items"
	 * text is placed in displayInfo.
	 */
	private boolean isCDRDataMessageReceived = false;
	private boolean isXMLBrowse = false;
	
    /**
     * These values match the codes 1, 2 and 3 that update() reads from a 2327 message item.
     */
    public static final int OP_POP_UP = 1;
    public static final int OP_TAKE_DOWN = 2;
    public static final int OP_DISPLAY = 3;	
	
	DirNode(IContext ic, String name)
	{
		super(ic, name, true);
	}

	public DirNode(IContext ic, String name, long length, 
		String modifiedDate, int md, boolean folderOnly, boolean triStateTree)
	{
		this(ic, name, length, modifiedDate, md, folderOnly, triStateTree, null);
	}
    
    public DirNode(IContext ic, String name, long length, 
        String modifiedDate, int md, boolean folderOnly, boolean triStateTree, 
        Vector visibleColumns) {
        this(ic, name, length, modifiedDate, md, folderOnly, triStateTree, 
            visibleColumns, false);
    }
    
	/**
	 * The properties vector mirrors the column headers. In a tri-state tree it is [null check
	 * state, name, size, the modifiedDate argument, SortedDateTime]. Callers such as newDirNode
	 * pass the type label as modifiedDate, so it fills the Type column. The size slot is left out
	 * when visibleColumns is given without SIZE, and it is null for folderOnly.
	 */
	public DirNode(IContext ic, String name, long length,
		String modifiedDate, int md, boolean folderOnly, 
			boolean triStateTree, Vector visibleColumns, boolean isXMLBrowse)
	{
		super(ic, name, true);
        this.isXMLBrowse = isXMLBrowse;
        setTriStateTree(triStateTree);
		columnNames.addElement(StringBank.NAME.getI18n());		
		columnNames.addElement(StringBank.SIZE.getI18n());			
		columnNames.addElement(StringBank.TYPE.getI18n());			
		columnNames.addElement(StringBank.MODIFIED.getI18n());			

		if(isTriStateTree())
		    addSelectableColumn();
		// Initial capacity only: with SIZE hidden, a tri-state row holds 4 elements.
		properties = new Vector(isTriStateTree() ? 5 : 4);
		if(isTriStateTree())
		    properties.addElement(null);
		properties.addElement(name);
        if (visibleColumns == null ? true : visibleColumns.contains(
            StringBank.SIZE.getI18n()))
        {
            if (folderOnly)
                properties.addElement(null);
            else
                properties.addElement(new Capacity(length));
        }
		properties.addElement(modifiedDate);
		properties.addElement(new SortedDateTime(md));
	}

	public void setVersion(int version)
	{
		this.m_version = version;
	}

	public int getVersion()
	{
		return m_version;
	}

	public void setAppTypeOfNode(int appTypeId)
	{
		this.m_appTypeOfThisNode = appTypeId;
	}

	public int getAppTypeOfNode()
	{
		return m_appTypeOfThisNode;
	}

	public void loadChildren()
	{
		if (isXMLBrowse)
        {
			loadXMLFromServer();
        }
        else
        {
			loadFromServer();
        }
	}

	private void loadXMLFromServer() {
		// A child is a directory when its file type plus THRESHOLD equals DIRECTORY_NODE. Child
		// DirNodes are built with isXMLBrowse true, so their own loadChildren also takes this XML
		// path.
		ChildNodeGeneratorXML cng = (item) -> {
            if (item.getFileType() + MachineBrowseFileType.THRESHOLD.getEnumValue() == MachineBrowseFileType.DIRECTORY_NODE.getEnumValue()) {
                return new DirNode(getContext(), item.getName(), item.getFileSize(), StringBank.DIRECTORY.getI18n(), (int) item.getUtime(), false, false, getColumnNames(), true);
            }

            return new FileNode(getContext(), false, item.getName(), item.getFileSize(), StringBank.FILE.getI18n(), (int) item.getUtime(), false);
        };
		BrowseXML pm = new BrowseXML(getContext(), this, getSourcePath(), cng);
		pm.loadFromServer();

			// These finishing steps run right after pm.loadFromServer returns, not from update()
			// as in the non-XML path.
			isLoading = false;
			releaseLock();
			sortChildren();
			takeDownMessageDialog();
			notifyAllExplorers(-1);
		}

    public int[] getColumnSizeMap()
    {
        // Widths follow the column order; the tri-state tree puts a 30-pixel check column first.
        if (isTriStateTree())
        {
            return new int[] {30, 120, 90, 50, 160};
        }
        else
        {
            return new int[] {120, 90, 50, 160};
        }
    }
    
	public Class getColumnClass(int i)
	{
        if (isTriStateTree())
        {
		    // The size column is found by its localized header text, and its cells are Capacity
		    // objects from the constructor.
		    if (i == 0)
		    	return TriStateNodeInterface.class;
		    else if (StringBank.SIZE.getI18n().equals(getColumnName(i)))
		    	return Capacity.class;
		    else
		    	return super.getColumnClass(i);
        }
        else
        {
            if (StringBank.SIZE.getI18n().equals(getColumnName(i)))
                return Capacity.class;
            else
                return super.getColumnClass(i);
        }
	}

	public String getSourcePath()
	{
		// The path is built from the parent. Under a drive, the name is appended to the drive
		// path. Directly under a client root, a Unix client gets separator + name (with "/" and
		// "usr", "/usr"), and any other client gets name + separator (with "\" and "C:", "C:\").
		if(getParent() instanceof DriveNode)
		{
			return (((DriveNode)getParent()).getSourcePath() + toString());
		}
		else if(getParent() instanceof ClientRootNode)
		{
			ClientRootNode crn = (ClientRootNode)getParent();
			if(crn != null)
			{
				int clientID = crn.getId();
				ClientNode clientNode = (ClientNode) ClientsNode.instance(
				    getContext()).getChildOfId(clientID);
				if(clientNode !=null && clientNode.isUnixOS())
				{
					return getSeparator() + toString();
				}
				else
				{
					return toString() + getSeparator();
				}
			}
		}
		else if(getParent() instanceof DirNode && 
		((DirNode)getParent()).getParent() instanceof ClientRootNode)
		{	
			// The parent is a top-level folder directly under the client root
			DirNode d = (DirNode)getParent();
			if(d != null && d.getSourcePath().endsWith(getSeparator()))
			{
				return d.getSourcePath() + toString();
			}
		}

		return super.getSourcePath();
	}

	/**
	 * The order of the flag checks decides the node type when several flags are set. Raw device,
	 * symlink, deleted file, file and stub become logical children and are skipped when
	 * folderOnly. Directories are always added as tree children. Unknown entries are only queued,
	 * and an item matching none of the flags is dropped.
	 */
	public void handleItemType(BrowseItem b, boolean folderOnly, boolean
		folderOnlyForSize, boolean loadUntilFull)
	{
		DirNode dn = null;
		FileNode fn = null;
		SymNode sn = null;
		long size = b.getSize();
		String name = b.getName();
		int modTime = b.getModificationTime();

		if(b.getFlags().getRawDevice() && !folderOnly)
		{
			if ( unknownInfo!= null )
			{
				fn = newFileNode(unknownInfo.string, size, StringBank.RAW_DEVICE_FILE.getI18n(), modTime);
				unknownInfo = null;
			}
			else
				fn = newFileNode(name, size, StringBank.RAW_DEVICE_FILE.getI18n(), modTime);

			addLogicalChild(fn);
		}
		else if(b.getFlags().getSymLink() && !folderOnly)
		{
			if ( unknownInfo != null )
			{
				sn = new SymNode( getContext(), unknownInfo.string, size, UnixBrowseSymNode.SYMLINK,
						modTime, loadUntilFull );
				unknownInfo = null;
			}
			else
				sn = new SymNode( getContext(), name, size, UnixBrowseSymNode.SYMLINK, modTime, loadUntilFull );

			addLogicalChild(sn);
		}
		else if(b.getFlags().getDeleted() && b.getFlags().getFile() && !folderOnly)
		{
			if ( unknownInfo != null )
			{
				fn = newFileNode(unknownInfo.string, size, getDFileString(), modTime);
				unknownInfo = null;
			}
			else
				fn = newFileNode(name, size, getDFileString(), modTime);

			addLogicalChild(fn);
		}
		else if(b.getFlags().getFile() && !folderOnly)
		{
			String fileString = getFileString();
			
			// For IBM i clients the generic file label is replaced by getTypeForIBMi.
			ClientNode cn = getClientNode();
			if(cn != null && cn.isiSeriesClient())
			{
				// In case of IBMi clients, for QSYS object (except IFS) files, set 
				// the type as the extension of the file.
				fileString = getTypeForIBMi(b);
				
			}			
				
			if ( unknownInfo != null )
			{
				fn = newFileNode(unknownInfo.string, size, fileString, modTime);
				unknownInfo = null;
			}
			else
				fn = newFileNode(name, size, fileString, modTime);

			addLogicalChild(fn);
		}
		else if (b.getFlags().getStub() && !folderOnly)
		{
			if ( unknownInfo != null )
			{
				fn = newFileNode(unknownInfo.string, size, getStubString(), modTime);
				unknownInfo = null;
			}
			else
				fn = newFileNode(name, size, getStubString(), modTime);

			addLogicalChild(fn);

		}
		else if(b.getFlags().getDeleted() && b.getFlags().getDirectory())
		{
			if ( unknownInfo != null )
			{
				dn = newDirNode(unknownInfo.string, size,
					getDDirString(), modTime, folderOnlyForSize);
				unknownInfo = null;
			}
			else
				dn = newDirNode(name, size,
					getDDirString(), modTime, folderOnlyForSize);

			// Child folders inherit this node's version.
			dn.setVersion(getVersion());
			add(dn);
		}
		else if(b.getFlags().getDirectory())
		{
			String dirString = getDirString();
			ClientNode cn = getClientNode();
			// Unix clients label folders Directory, or the IBM i type on IBM i. Other clients keep
			// getDirString, which is Folder here.
			if(cn != null && cn.isUnixOS())
			{
				if(cn.isiSeriesClient())
					// In case of IBMi clients, for QSYS object set the type as 
					// the extension of the file.
					dirString = getTypeForIBMi(b);
				else	
					dirString = StringBank.DIRECTORY.getI18n();
			}
			
			if ( unknownInfo !=null )
			{
				dn = newDirNode(unknownInfo.string, size,
					dirString, modTime, folderOnlyForSize);
				unknownInfo = null;
			}
			else
				dn = newDirNode(name, size,
					dirString, modTime, folderOnlyForSize);

			dn.setVersion(getVersion());
			add(dn);
		}
		else if(b.getFlags().getUnknown())
		{
			// Only the name, size and time are kept; the node is built later, when handleUnknown
			// browses this name again.
			UnknownBrowseInfoHolder info = new UnknownBrowseInfoHolder(name, size, modTime);
			if ( unknownChildren == null )
				unknownChildren = new Vector();
			unknownChildren.addElement(info);
		}
	}
	
	// This method returns the type for IBM i clients
	private String getTypeForIBMi(BrowseItem b)
	{
		//For QSYS objects we return *type, for QDLS Folder and Document, otherwise Directory and File.
		
		boolean isFolder = b.getFlags().getDirectory();
		// Under the QSYS folder, the last dot-separated part of the name becomes the type, so
		// "MYLIB.LIB" gives "*LIB". A name with no dot falls through to Directory or File.
		if(isChildOfDirectory(StringBank.IBMiQSYS.getI18n()))
		{	
			String[] arr = b.getName().split("\\.");
			if(arr.length > 1)// if arr.length > 1, it is of the format *qsys.abc
				return "*" + arr[arr.length - 1];
		}
		else if(isChildOfDirectory(StringBank.QDLS.getI18n()))
		{	
			if(isFolder)
				return StringBank.FOLDER.getI18n();
			else
				return StringBank.DOCUMENT.getI18n();
		}
		
		if(isFolder)
			return StringBank.DIRECTORY.getI18n();
		else
			return StringBank.FILE.getI18n();			
	}
	
	private boolean isChildOfDirectory(String dirName)
	{
		// Walks from this node up to the root, including this node itself. The match is an exact,
		// case-sensitive equals on the node's own name, not on the full path.
		DefaultMutableTreeNode parent = this;
		while(parent != null)
		{
			if(parent instanceof DirNode)
			{
				if(((DirNode)parent).getIdNameItem().getName().equals(dirName))
					return true;
			}
			parent = (DefaultMutableTreeNode)parent.getParent();
		}		
		return false;	
	}
		   
	/**
	 * Takes one of three routes. A customize plugin takes over the request entirely. An NS
	 * auto-mount browse sends a temp restore-or-browse request built from the client root.
	 * Otherwise the request follows the root node type. In every server route, replies reach
	 * update() because this node is passed as the observer.
	 */
	public void loadFromServer()
	{
		browseInformation = getBrowseInformation();
        if(browseInformation != null && browseInformation.
            getCustomizeBrowseRequestPlugin() != null)
        {
			customizeBrowseRequest();
			return;
        }
		if((browseInformation != null) && browseInformation.isNSAutoMountBrowse())
		{
			ClientRootNode rootNode = getClientRootNode();
			BrowseRequestHeaderItem bhi = new BrowseRequestHeaderItem();
			bhi.destClientId = rootNode.getDestClientId();
			bhi.sourceClientId = rootNode.getId();
			bhi.option = rootNode.getOption();
			bhi.refTime = rootNode.getRefTime();
			bhi.appTypeId = rootNode.getAppTypeId();
			bhi.instanceId = rootNode.getInstanceId();
			bhi.backupSetId = rootNode.getBackupSetId();
			Vector destPaths = new Vector();
			int clientID = rootNode.getId();
			ClientNode clientNode = (ClientNode) ClientsNode.instance
			(getContext()).getChildOfId(clientID);
			// Unix clients send the source path as is; other clients get it prefixed with two
			// separators.
			if(clientNode.isUnixOS())
			{ 
				String srcPath = getSourcePath();
				destPaths.add(srcPath);
			}
			else
			{
				String srcPath = getSeparator() + getSeparator() + getSourcePath();
				destPaths.add(srcPath);
			}		
		    CommCellRuntimeContext.instance(getContext()).getGUIServer().
		        tempRestoreOrBrowse(bhi, destPaths, null,  
		        rootNode.getUserName(), rootNode.getPassword(),
				0, false, "", "", "", null, 0, 
				browseInformation, this);
			return;
		}
		CommNetTreeNode rootNode = (CommNetTreeNode)getRoot();
		if(rootNode instanceof ClientRootNode)
		{
			ClientRootNode crn = (ClientRootNode)getRoot();
			CommCellRuntimeContext.instance(getContext()).getGUIServer().
				browse(crn.getId(), getSourcePath(), crn.getOption(),
				crn.getRefTime(), ((ClientRootNode)getRoot()).getAppTypeId(), 0,
				crn.getBackupSetId(), crn.getArchiveIdName(), this);
		}
		else if(rootNode instanceof CommServerRootNode)
		{
			CommServerRootNode csn = (CommServerRootNode)getRoot();
			CommCellRuntimeContext.instance(getContext()).getGUIServer().
				optionalCommServeBrowse(getSourcePath(), this, 
			    csn.getOption());
		}
		else if(rootNode instanceof ClientsRootNode)
		{
			ClientRootNode clientRootNode = getClientRootNode();
			if(clientRootNode != null)
			{
				CommCellRuntimeContext.instance(getContext()).getGUIServer().
					browse(clientRootNode.getId(), getSourcePath(),
						clientRootNode.getOption(),
						clientRootNode.getRefTime(),
						clientRootNode.getAppTypeId(), 0,
						clientRootNode.getBackupSetId(),
						clientRootNode.getArchiveIdName(), this);
			}
		}

	}

	/**
	 * Package-level factories, so children share this node's triStateTree setting.
	 */
	DirNode newDirNode(String name, long size, String type, int md, boolean ft)
	{
		return(
			new DirNode(getContext(), name, size, type, md, ft, triStateTree));
	}

	FileNode newFileNode(String name, long size, String type, int md)
	{
		return(new FileNode(getContext(), name, size, type, md, triStateTree));
	}

	String getDirString()
	{
		return StringBank.FOLDER.getI18n();
	}

	String getDDirString()
	{
		return "Deleted_Folder";
	}

	String getFileString()
	{
		return StringBank.FILE.getI18n();
	}

	String getStubString()
	{
		return StringBank.STUB.getI18n();
	}

	String getDFileString()
	{
		return "Deleted_File";
	}

	private JDialog messageDialog = null;

    private JOptionPane pane = null;

    private String displayErrMessage = null;
    
    private String displayInfo;

	/**
	 * Shows msg as an error dialog only when no pane and dialog are held; when both are held,
	 * nothing happens.
	 */
	private void popupMessageDialog(String msg)
	{
		if ( pane != null && messageDialog != null )
		{
		}
		else
			Utilities.showErrorMessage(msg, StringBank.ERROR.getI18n());
	}

	private void takeDownMessageDialog()
	{
		// Both references are cleared even when no dialog exists, so the next popup starts fresh.
		if ( messageDialog != null )
		{
			messageDialog.setVisible( false );
			messageDialog.dispose();
		}
		messageDialog = null;
		pane = null;
	}

    /**
     * The message can be read through getDisplayError only while explorers handle the -30
     * notification; it is cleared as soon as they return.
     */
    private void displayErrorMsg(String msg) {
        this.displayErrMessage = msg;
        notifyAllExplorers(-30);
        this.displayErrMessage = null;
    }

    public String getDisplayError() {
        return displayErrMessage;
    }
    
    /**
     * Unlike the error text, displayInfo stays set after the notification.
     */
    void displayInfoMsg(String msg)
    {
    	this.displayInfo = msg;
    	notifyAllExplorers(-30);
    }
    
    public String getDisplayInfo()
    {
    	return displayInfo;
    }    
    
    public void update(Observable o, Object arg) 
    {
		// The message type drives the browse state. Type 7 opens a result set, type 9 carries
		// items, and type 8 ends the browse.
		GUIMessageIterator mi = (GUIMessageIterator)arg;
		switch(mi.getType())
		{
		case 7:
			// reset before a new set of results arrives
			isCDRDataMessageReceived = false;
			break;

		case 9:
			// browse results
			try
			{
				CommNetTreeNode rootNode = (CommNetTreeNode)getRoot();
				isCDRDataMessageReceived = true;
				// The folderOnly and size flags come from the root node type. Only a client root
				// supplies folderOnlyForSize, from isBackupData.
				boolean folderOnly = false;
				boolean folderOnlyForSize = false;
				if(rootNode instanceof ClientRootNode)
				{
					folderOnly = ((ClientRootNode)rootNode).isFolderOnly();
					folderOnlyForSize = ((ClientRootNode)rootNode).isBackupData();
				}
				else if(rootNode instanceof CommServerRootNode)
					folderOnly = ((CommServerRootNode)rootNode).isFolderOnly();
				else if(rootNode instanceof ClientsRootNode)
					folderOnly = ((ClientsRootNode)rootNode).isFolderOnly();
				
				mi.getNoOfItems();
				mi.getSize();
				while(mi.next())
				{
                    int type = mi.getItemType();
                    int psize = mi.getItemSize();
					Object[] __debug = new Object[1];
					__debug[0] = "Received type=" + type + "; size=" +psize;
					Logger.instance().println(__debug);
	
                    // error item
                    if(type == 2051) 
					{
						RuntimeContext.instance();
						RuntimeContext.setProgress(0);
						releaseLock();
						notifyAllExplorers(-1);
						// Both message item types hold a 4-byte int code followed by UTF-8 text.
						// For example, psize 20 leaves 16 bytes of text.
						int n = mi.readInt();
						byte[] message = new byte[psize - 4];
						mi.readFully(message);
						// The error text is shown only when the code is 0; the lock is released
						// and explorers notified either way.
						if(n == 0)
							Utilities.showErrorMessage(UTF8String.newString(message));
					}
                   
					// message item: 1 pops up, 2 takes down, 3 displays an error
					else if(type == 2327)
					{
						int n = mi.readInt();
						byte[] message = new byte[psize - 4];
						mi.readFully(message);
                         
						final String errMsg = UTF8String.newString(message);
                    	if(n == 1)
						{
							popupMessageDialog(errMsg);
						}
						else if(n == 2)
						{
							takeDownMessageDialog();
						}else if(n == 3 ) {
							displayErrorMsg(errMsg);
                        }
					}
                    // browse items
                    else if(type == 2004)
                    {
                        handleItemType(mi.getBrowseItem(),
                            folderOnly,
							folderOnlyForSize,
                            triStateTree);
                    }
                    else if(type == 2001)
					{
						handleItemType(mi.getBrowseItem(), 
							folderOnly, 
							folderOnlyForSize,
                            triStateTree);
                    }
					else
					{
						// Skipping the payload of any other item type keeps the iterator aligned
						// on the next item header.
						mi.skip(psize);
					}
				}
			}
			catch(IOException e)
			{
				e.printStackTrace();
				Object[] __debug = new Object[1];
				__debug[0] = "DirNode.update(): IOException";
				Logger.instance().println(__debug);
			}
			break;

		case 8:
			// end of browse
			if(unknownChildren != null && unknownChildren.size() > 0)
			{
				RuntimeContext.instance();
				RuntimeContext.setProgress(0);
				handleUnknown();
			}
			else
			{
				getClientRootNode();
		
				if(!isCDRDataMessageReceived)
				{
						// Only stored here; explorers see it through getDisplayInfo during the -1
						// notification below.
						displayInfo = StringBank.THERE_ARE_NO_ITEMS_1.getI18n();
				}
									
				releaseLock();
				sortChildren();
				takeDownMessageDialog();
                this.notifyAllExplorers(-1);
			}
			break;
		default:
			break;
        }
	}

	private void handleUnknown()
	{
		// Taking from the front handles unknown entries in arrival order. Setting unknownInfo lets
		// handleItemType rename the item that the re-browse returns.
		unknownInfo = (UnknownBrowseInfoHolder)unknownChildren.remove(0);

		getClientRootNode();
		// The re-browse path is this folder's path, a separator and the unknown name.
		dotBrowse(getSourcePath() + getSeparator() + unknownInfo.string);
	}

	protected void dotBrowse(String path)
	{
		ClientRootNode rootNode = getClientRootNode();

		// Adds 8192 to the client root's browse option for this re-browse.
		loadChildren(rootNode, path, (rootNode.getOption() + 8192));
	}

	protected void loadChildren(ClientRootNode node, String url, int option)
	{
		// The header fields all come from getClientRootNode(); option and url come from the
		// arguments.
		ClientRootNode rootNode = getClientRootNode();

		BrowseRequestHeaderItem breq = new BrowseRequestHeaderItem();
		breq.sourceClientId = rootNode.getId();
		breq.option = option;
		breq.refTime = rootNode.getRefTime();
		breq.appTypeId = rootNode.getAppTypeId();
		breq.instanceId = rootNode.getInstanceId();
		breq.backupSetId = rootNode.getBackupSetId();

		sendBrowseRequest(url, breq);
	}

	protected int sendBrowseRequest(String path, BrowseRequestHeaderItem bri)
	{
		// Fixed paging for this request: it starts at node 0 with no skip, and the page size is
		// the global page size for this context.
		bri.emFunction = 3;
		bri.emFirstNode = 0;
		bri.emSkipNodeCnt = 0;
		bri.emPageSize = GUIMessage.getGlobalPageSize(getContext());

		Vector destPaths = new Vector();
		destPaths.add(path);

		// Returns the GUI server's result; the reply data arrives later through update().
		return (CommCellRuntimeContext.instance(getContext()).getGUIServer().
		    tempRestoreOrBrowse( bri, destPaths, null, null, null, 0, this));
	}

}
