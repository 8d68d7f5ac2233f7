/*
 * A folder node in a backup browse tree that takes browse results for one directory and builds its
 * child rows and its context menu. handleItem2 sorts each returned BrowseItem by its flags into a
 * file holder, a child folder node, or a queue of unknown entries; handleCDREnd then browses
 * queued unknowns one at a time before sorting the children. Child files are kept in childVector
 * either as lightweight BrowseFileInfoHolder entries or as BrowseFileNode objects, and
 * switchToNode converts between the two forms in place. Source paths are built by recursing
 * through parent nodes, with special forms for cloud, DC2-suffixed and find-result nodes.
 */
package telnerex.treenode;

import telnerex.components.SetTriStateInterface;
import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.components.UnknownBrowseInfoHolder;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.util.UTF8String;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.BrowseFileInfoHolder;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.databrowse.PagedBrowseNode;
import telnerex.features.supersearch.SearchContext;
import telnerex.features.supersearch.SearchInputPanel;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.unixfs.UnixBrowseDirNode;
import telnerex.ida.unixfs.UnixBrowseSymNode;
import telnerex.ida.unixfs.UnixFsBrowseRootNode;
import telnerex.net.BrowseItem;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessage;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.sys.RuntimeContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.tree.TreeNode;

public class BrowseDirNode extends PagedBrowseNode implements SetTriStateInterface {
	/**
	 * Context menu labels; slot 0 is blank here, and the restore-mode constructors and
	 * getPopupStrings may replace the whole array.
	 */
	private String[] popupStrings = {
		"",
		StringBank.RESTORE_CURRENT_SELECTED.getI18n(),
		StringBank.RESTORE_ALL_SELECTED.getI18n(),
		StringBank.FIND.getI18n(),
	};
    private String defaultString = Utilities.EXPLORE;
	private boolean sysComp = false;
    /**
     * Queue of UnknownBrowseInfoHolder entries, created lazily by handleItem2 and drained one
     * entry per handleUnknown call.
     */
    Vector unknownChildren;
    /**
     * Set by handleUnknown while the single entry being re-browsed is pending; the next typed item
     * takes this entry's name and then clears it.
     */
    protected UnknownBrowseInfoHolder unknownHolder;
    /**
     * Path of this node relative to where browsing began; newBrowseDirNode derives each child's
     * value from it.
     */
    String relativePath = UTF8String.emptyString;
    /**
     * -1 means no find reference time, so getSourcePath returns the plain name instead of the
     * ":time:name" form.
     */
    private int findRefTime = -1;

    public BrowseDirNode(IContext context) {
        super(context);
    }

    /**
     * Short form that fills only the name and time properties, with no size or date columns.
     */
    public BrowseDirNode(IContext context,
            boolean legacy, String name, long size, String time, int iBackupTime) {
        super(context, name, true);
        addColumns(false);
        properties.addElement(name);
        properties.addElement(time);
    }

    /**
     * Builds through the time-less constructor and then overwrites the fourth property with the
     * type label from getTypeName.
     */
    protected BrowseDirNode(IContext context,
            String name, long size, boolean includeTriState, int lastModified, int iBackupTime) {
        this(context, name, size, null, lastModified, iBackupTime);
        properties.set(3, getTypeName(includeTriState));
    }

    /**
     * Walks up the parent chain until it reaches a backup set, UNC share, drive or Unix root node;
     * any other parent is cast to BrowseDirNode, so a parent of another type throws
     * ClassCastException.
     */
    public final AbstractBrowseNode getBrowseBackupSetNode() {
        return (getParent() instanceof UnixFsBrowseRootNode) ? ((UnixFsBrowseRootNode)getParent()).getBrowseBackupSetNode() :
            (getParent() instanceof FsBrowseBackupSetNode) ?
                    (FsBrowseBackupSetNode)getParent() :
            (getParent() instanceof UncShareNameNode ? (UncShareNameNode)getParent() :
            (getParent() instanceof BrowseDriveNode) ?
                    ((BrowseDriveNode)getParent()).getBrowseBackupSetNode() :
                    ((BrowseDirNode)getParent()).getBrowseBackupSetNode());
    }

	public void menuAction(String command) {
		if (command.equals(StringBank.FIND.getI18n())) {
		}

		// Every command, including Find, is passed on to the superclass.
		super.menuAction(command);
	}

	public void findAction() {
    	SearchInputPanel.showFindDialog(SearchContext.createContext(this));
	}

    public BrowseDirNode(IContext context,
            String name, long size, String time, int lastModified, int iBackupTime) {
        this(context, name, size, time, lastModified, false, iBackupTime);
    }
    String cloudPath = null;
    private boolean isOneDriveClient;
    /**
     * Cloud folder form: the table shows displayName, while the raw name is kept in cloudPath so
     * getSourcePath can build the real path from it.
     */
    public BrowseDirNode(IContext context,
            String name, long size, String time, int lastModified, int iBackupTime, String displayName ) {
        super(context, displayName, true);
        this.cloudPath = name;
        addColumns(false);
        setSysComp(false);
        properties.addElement(displayName);
        properties.addElement(new Capacity(size));
        properties.addElement(time);
        properties.addElement(new SortedDateTime(lastModified));
        properties.addElement(new SortedDateTime(iBackupTime));
    }
    /**
     * Sets the headers to match the properties the constructors add; for a system component only
     * Selected, the optional Status and Name are kept, so sysComp rows show no size or date
     * columns.
     */
    private void addColumns(boolean sysComp) {
        columnNames.addElement(StringBank.SELECTED.getI18n());

        if (isSupportStatusColumn(getAppTypeId()))
            columnNames.addElement(StringBank.STATUS.getI18n());

        columnNames.addElement(StringBank.NAME.getI18n());

        if (!sysComp) {
            columnNames.addElement(StringBank.SIZE.getI18n());
            columnNames.addElement(StringBank.TYPE.getI18n());
            columnNames.addElement(StringBank.MODIFIED.getI18n());
            columnNames.addElement(StringBank.BACKUP_TIME.getI18n());
        }
    }

    public BrowseDirNode(IContext context,
            String name, long size, String time, int lastModified, boolean sysComp, int iBackupTime) {
        this(context, name, size, time, lastModified, sysComp, iBackupTime, false);
    }

    public BrowseDirNode(IContext context,
            String name, long size, String time, int lastModified, boolean sysComp, int iBackupTime, boolean isVersionChange, boolean isOneDriveClient ) {
        super(context, name, true);
        this.isOneDriveClient=isOneDriveClient;
        addColumns(sysComp);
        setSysComp(sysComp);
        properties.addElement(name);
        properties.addElement(new Capacity(size));
        properties.addElement(time);
        properties.addElement(new SortedDateTime(lastModified));
        properties.addElement(new SortedDateTime(iBackupTime));
    }

    public BrowseDirNode(IContext context,
            String name, long size, String time,
            int lastModified, boolean sysComp, int iBackupTime,boolean isVersionChange) {
        super(context, name, true);
        addColumns(sysComp);
        setSysComp(sysComp);
        properties.addElement(name);
        properties.addElement(new Capacity(size));
        properties.addElement(time);
        properties.addElement(new SortedDateTime(lastModified));
        properties.addElement(new SortedDateTime(iBackupTime));
    }
    
    public BrowseDirNode(IContext context,
            String name, long size, String time,
            int lastModified, boolean sysComp) {
        super(context, name, true);
        addColumns(sysComp);
        setSysComp(sysComp);
        properties.addElement(name);
        properties.addElement(new Capacity(size));
        properties.addElement(time);
        properties.addElement(new SortedDateTime(lastModified));
    }

    /**
     * Returns the last non-empty token between separators; with separator "\", "data\logs\" gives
     * "logs". Null or empty input gives "", but a path made only of separators gives null.
     */
    private String getDirectoryName(String path) {
        String name = null;

        if (path == null || path.equals("")) {
            return "";
        }
        StringTokenizer tok = new StringTokenizer(path, getSeparator());
        while (tok.hasMoreTokens()) {
            name = tok.nextToken();
        }
        return name;
    }

    /**
     * Child folders copy this node's sysComp flag; the child's relativePath is this node's
     * relativePath plus this node's own label, not the child's name.
     */
    protected BrowseDirNode newBrowseDirNode(String name, long size, String time, int lastModified,boolean includeTree, int iBackupTime)
    {
    	BrowseDirNode node = new BrowseDirNode(getContext(), name, size, time, lastModified, isSysComp(), iBackupTime);
        String relPath = getRelativePath();
        String nodePath;
        // Avoids a doubled separator: with separator "\" and relativePath "a\", the result is
        // "a\b"; with "a" it is also "a\b". An empty relativePath gives "\b".
        if (getRelativePath().endsWith(getSeparator()))
        	nodePath = relPath + toString();
        else {
        	nodePath = relPath + getSeparator() + toString();
        }

        node.setRelativePath(nodePath);
        return node;
    }

    /**
     * Columns are matched by localized header text, so the Size column is found even when the
     * optional Status column moves it.
     */
    public Class getColumnClass(int column) {
    	String sizeString = StringBank.SIZE.getI18n();
        if (sizeString.equals(getColumnName(column)))
            return Capacity.class;
        return super.getColumnClass(column);
    }

    public int[] getColumnSizeMap() {
    	// No fixed widths when browse chart mode is on.
    	if (isEnableBrowseChart())
    		return null;
        // One width for each of the six columns, including the Status slot.
        return new int[] {20, 0, 130, 100, 70, 180 };
    }

    protected int getEMFuction() {
    	if (isGettingSize)
    		return 1;
    	return 3;
    }

    /**
     * With useFullPath the properties are rebuilt as short name, full path, size, type, modified
     * and backup time, so the table gets an extra full-path column; one leading backslash is
     * dropped first, so "\data\x" becomes "data\x".
     */
    public BrowseDirNode(IContext context,
            String fullName, long size, boolean isFolder, int lastModified, boolean restoreMode, boolean useFullPath, int iBackupTime) {
        this(context, fullName, size, isFolder, lastModified, restoreMode, iBackupTime);
        if (useFullPath) {
            if (fullName.indexOf("\\") == 0) {
                fullName = fullName.substring(1);
            }
            this.getProperties().removeAllElements();
            properties.addElement(getDirectoryName(fullName));
            properties.addElement(fullName);
            properties.addElement(new Capacity(size));
            properties.addElement(getTypeName(isFolder));
            properties.addElement(new SortedDateTime(lastModified));
            properties.addElement(new SortedDateTime(iBackupTime));
        }
    }

    /**
     * Outside restore mode the name property is removed, the node starts fully selected (triState
     * 2), and the menu offers Restore and Predict Media, with Restore as the default action.
     */
    public BrowseDirNode(IContext context,
            String name, long size, boolean isFolder, int lastModified, boolean restoreMode, int iBackupTime) {
        this(context, name, size, isFolder, lastModified, iBackupTime);

        if (!restoreMode) {
            properties.remove(0); // column name
            triState = 2;
            popupStrings = new String[2];
            popupStrings[0] = StringBank.RESTORE.getI18n();
            popupStrings[1] = StringBank.PREDICT_MEDIA.getI18n();
            defaultString = StringBank.RESTORE.getI18n();
        } else {
            if (popupStrings.length < 4) {
                popupStrings = new String[4];
                popupStrings[0] = StringBank.EXPLORE.getI18n();
                popupStrings[1] = "";
                popupStrings[2] = StringBank.RESTORE_CURRENT_SELECTED.getI18n();
                popupStrings[3] = StringBank.RESTORE_ALL_SELECTED.getI18n();
                defaultString = StringBank.EXPLORE.getI18n();
            }
        }
    }
    /**
     * Records the last mode given to addObserver; addFile fires a table insert event only while
     * this is false.
     */
    boolean childrenState = false;
    public static final String D_FOLDER = "Deleted_Folder";
    public static final String D_DIRECTORY = "Deleted_Directory";

    /**
     * Converts the children to the requested form before registering with the superclass; a
     * failure during conversion is swallowed so registration still happens.
     */
    public void addObserver(boolean old) {
        this.childrenState = old;
        try {
            switchToNode(old);
        } catch (Exception e) {
        // do nothing.
        }
        super.addObserver(old);
    }

    /**
     * Counts raw childVector entries, holders and nodes alike.
     */
    public int getActualRowCount() {
        return childVector.size();
    }

    /**
     * Each entry is removed and reinserted at the same index, so the order and the size stay fixed
     * while the entry's form changes.
     */
    public synchronized void switchToNode(boolean toNode) {
        int size = childVector.size();
        // true turns every BrowseFileInfoHolder into a BrowseFileNode carrying the holder's
        // browse-chart flag; other entries are put back unchanged.
        if (toNode) {
            for (int i = 0; i < size; i++) {
                Object object = childVector.remove(i);
                if (object instanceof BrowseFileInfoHolder) {
                    BrowseFileInfoHolder item = (BrowseFileInfoHolder) object;
                    BrowseFileNode node = newBrowseFileNode(item);
                    node.setEnableBrowseChart(((BrowseFileInfoHolder)object).isEnableBrowseChart());
                    node.setParent(this);
                    if (node instanceof BrowseFileNode)
                        node.populateFlags();

                    childVector.insertElementAt(node, i);
                } else {
                    childVector.insertElementAt(object, i);
                }
            }
        } else {
            // false first copies each file node's browse item, selection state, chart flag and
            // click state back into its holder and then builds a new node from that holder, so the
            // rebuilt node starts from the saved state; Documentum file nodes are left in place.
            for (int i = 0; i < size; i++) {
                Object object = childVector.remove(i);
                if (object instanceof DocumentumBrowseFileNode) {
                    childVector.insertElementAt(object, i);
                } else if (object instanceof BrowseFileNode) {
                    BrowseFileNode node = (BrowseFileNode) object;
                    BrowseFileInfoHolder item = node.getBrowseFileInfoHolder();
                    item.setBrowseItem(node.getBrowseItem());
                    item.setTriState(node.getTriState());
                    item.setEnableBrowseChart(node.isEnableBrowseChart());
                    item.setIsClick(node.isClick());
                    node = newBrowseFileNode(item);
                    node.setParent(this);
                    // For app type 106 the rebuilt node takes its label from the browse item's
                    // display name.
                    if (getAppTypeId() == 106) {
                        node.setDisplayName(item.getBrowseItem().getDisplayName());    
                    }
                    if (node instanceof BrowseFileNode) {
                        node.populateFlags();
                    }
                    childVector.insertElementAt(node, i);
                } else {
                    childVector.insertElementAt(object, i);
                }
            }
        }
    }

    /**
     * Creates the OneDrive variant when this folder belongs to a OneDrive client; either way the
     * node's actual browse item is the holder's.
     */
    protected BrowseFileNode newBrowseFileNode(BrowseFileInfoHolder holder)
    {
        BrowseFileNode node = new BrowseFileNode(getContext(),holder, getAppTypeId());
        if(isOneDriveClient)
            node = new BrowseFileNode(getContext(),holder, getAppTypeId(), false , isOneDriveClient);

        node.setActualBrowseItem(holder.getBrowseItem());
        return node;
    }
    /**
     * Reads through getLogicalChildAt first, then falls back to casting the raw childVector entry,
     * and returns a single space if both fail, so a bad row or column never throws out to the
     * table.
     */
    public Object getValueAt(int row, int column) {
        try {
            return getLogicalChildAt(row).getProperties().elementAt(column);
        } catch (Exception e) {
            try {
                return ((CommNetTreeNode) childVector.elementAt(row)).getProperties().elementAt(column);
            } catch (Exception e2) {
                return " ";
            }
        }
    }

    /**
     * State 3 is sticky: once set, further calls change neither this node nor its children.
     */
    public void setTriState(byte TriState) {
        if (triState == 3) {
            return;
        }
        triState = TriState;
        lastFullOrNonTriState = TriState;

        // Every childVector entry is cast to SetTriStateInterface, so a child of another type
        // throws ClassCastException.
        for (int i = 0; i < getActualRowCount(); i++) {
            SetTriStateInterface child = getLogicalChildAt3(i);
            child.setTriState(TriState);
        }
    }

    /**
     * New children start fully selected (2) only when this folder is fully selected; any other
     * state gives 0.
     */
    private final byte getNewTriState() {
        if (triState != 2) {
            return 0;
        } else {
            return 2;
        }
    }

    public SetTriStateInterface getLogicalChildAt3(int index) {
        return (SetTriStateInterface) childVector.get(index);
    }

    /**
     * A holder entry gets a fresh BrowseFileNode on each call; it is not stored back into
     * childVector.
     */
    public CommNetTreeNode getLogicalChildAt2(int index) {
        Object o = childVector.get(index);
        if (o instanceof BrowseFileInfoHolder) {
            BrowseFileNode bn = newBrowseFileNode((BrowseFileInfoHolder) o);
            bn.setParent(this);

            return bn;
        } else {
            return (CommNetTreeNode) o;
        }
    }

    public String getSourcePath() {
        // the user object may carry a DC2-separated suffix; only the name part belongs in the path
        if (getAppTypeId() == 106) {
            Vector v = new Vector(2);
            splitIntoNameAndFRN(getUserObject().toString(), v) ;
            if (v.size() == 0) {
                return parent.getSourcePath() + getSeparator() + getUserObject();
            } else {
                return parent.getSourcePath() + getSeparator() + v.elementAt(0);
            }
        }
        // Only logs when there is no parent; the parent.getSourcePath() calls below still run.
        if(parent == null) {
            System.out.println(this.getUserObject() + "has no parent!");
        }
        // Cloud paths use the raw cloudPath name, not the label; it falls back to the label when
        // it was never set.
        if(GUIMessage.isCloudConnectorMediaAppType(getAppTypeId())){
            if(cloudPath == null) {
                cloudPath = this.toString();
            }
            String parentSourcePath = parent.getSourcePath();
                // A parent path ending in the separator gives "parent" + name + separator, so the
                // path keeps a trailing separator.
                if(parentSourcePath.endsWith(getSeparator()))
                    return parentSourcePath + cloudPath + getSeparator();
                else {
                    if(parent == null) {
                        return "";
                    } else {
                        return (parentSourcePath + getSeparator() + cloudPath);
                    }
                }
        }
        String parentSourcePath = parent.getSourcePath();
            if(parentSourcePath.endsWith(getSeparator()))
                return parentSourcePath + getUserObject() + getSeparator();
            else {
                // Documentum nodes, and nodes whose property count is not exactly four, use the
                // superclass path; the others return only their own name, prefixed with ":" +
                // findRefTime + ":" when a find time is set, for example ":1200:docs".
                if (this instanceof DocumentumBrowseDirNode || properties.size() != 4) {
                	return super.getSourcePath();
                } else {
                    if (getFindRefTime() == -1)
                        return this.toString();
                    return ":" + getFindRefTime() + ":" + this.toString();
                }
            }

    }

    /**
     * Display paths follow the parent chain like getSourcePath, but no separator is inserted after
     * a TTFs backup set node.
     */
    public String getDisplaySourcePath() {
        if (parent != null) {
        	if (parent instanceof TTFsBrowseBackupSetNode)
        		return ((TTFsBrowseBackupSetNode)parent).getDisplaySourcePath() + this.toString();
            return parent.getDisplaySourcePath() +
            		getSeparator() + this.toString();
        }
        return super.getSourcePath();
    }

	public long getRestoreOption() {
		return parent.getRestoreOption();
	}

	/**
	 * Every new file node takes this folder's browse-chart flag.
	 */
	private void addFile(BrowseFileInfoHolder holder) {
		BrowseFileNode fileNode = newBrowseFileNode(holder);
		fileNode.setEnableBrowseChart(isEnableBrowseChart());
		if (!childrenState) {
			fireTableRowsInserted(childVector.size()-1, childVector.size()-1);
		}
		addLogicalChildUnsorted(fileNode);
        // The parent is read after addLogicalChildUnsorted, since that call is what attaches the
        // node to this folder.
        if (((AbstractBrowseNode)fileNode.getParent()).getAppTypeId() == 106) {
            ((AbstractBrowseNode)fileNode).setDisplayName(holder.getBrowseItem().getDisplayName());
        }
	}

	/**
	 * True only for a folder labeled System State whose own parent is a file system backup set.
	 */
	private boolean isSystemStateFolder() {
		if ((getParent() != null) && (getParent().toString().equals(TreenodeStringBank.System_State.getI18n()))) {
			if (getParent().getParent() instanceof FsBrowseBackupSetNode) {
				return true;
			}
		}

		return false;
	}

	protected BrowseRequestHeaderItem getBrowseRequestHeaderItem(ClientRootNode2 client, long mode){
		// For the System State folder the request mode gets bit 0x10 set; getOption clears the
		// same bit for system component nodes.
		return 	super.getBrowseRequestHeaderItem(client,(isSystemStateFolder()) ? mode | 0x10L : mode);
	}
    /**
     * Flags are tested in a fixed order: symlink, file, stub, raw device, then directory or mount
     * point; an item with several flags is handled by the first match. Items with only the unknown
     * flag are queued for a later browse.
     */
    protected void handleItem2(BrowseItem item) {
        if (item.getFlags().getSymLink()) {
            // A pending unknown entry means this item is the answer to handleUnknown's re-browse,
            // so the holder takes the queued name instead of the item's name and the pending entry
            // is cleared.
            if (unknownHolder != null) {
                BrowseFileInfoHolder holder = new BrowseFileInfoHolder(
                        UnixBrowseSymNode.SYMLINK, unknownHolder.string, item.getSize(),
                        item.getModificationTime(), getNewTriState(), true, item.getBackupTime());
                holder.setBrowseItem(item);
                addFile(holder);
                unknownHolder = null;
            } else {
            BrowseFileInfoHolder holder = new BrowseFileInfoHolder(
            		UnixBrowseSymNode.SYMLINK, item.getName(), item.getSize(),
                    item.getModificationTime(), getNewTriState(), true, item.getBackupTime());
            holder.setBrowseItem(item);
            addFile(holder);
            }
        }
        else if (item.getFlags().getFile()) {
            if (unknownHolder != null) {
                BrowseFileInfoHolder holder = new BrowseFileInfoHolder(
                        StringBank.FILE.getI18n(), unknownHolder.string, item.getSize(),
                        item.getModificationTime(), getNewTriState(), true, item.getBackupTime());
                holder.setBrowseItem(item);
                addFile(holder);
                unknownHolder = null;
            } else {
            	handleFile(item);
            }
        } else if (item.getFlags().getStub()) {
            if (unknownHolder != null) {
                BrowseFileInfoHolder holder = new BrowseFileInfoHolder(StringBank.STUB.getI18n(),
                        unknownHolder.string, item.getSize(), item.getModificationTime(),
                        getNewTriState(), true, item.getBackupTime());
                holder.setBrowseItem(item);
                addFile(holder);
                unknownHolder = null;
            } else {
            	handleStub(item);
            }
        } else if (item.getFlags().getRawDevice()) {
            if (unknownHolder != null) {
                BrowseFileInfoHolder holder = new BrowseFileInfoHolder(StringBank.RAW_DEVICE.getI18n(),
                        unknownHolder.string, item.getSize(), item.getModificationTime(),
                        getNewTriState(), true, item.getBackupTime());
                holder.setBrowseItem(item);
                addFile(holder);
                unknownHolder = null;
            } else {
            	handleRawDevice(item);
            }
        } else if (item.getFlags().getDirectory() || item.getFlags().getMountPoint()) {
            BrowseDirNode dirNode = null;
            if (unknownHolder != null) {
                dirNode = newBrowseDirNode(unknownHolder.string, item.getSize(), getFolderNameBasedOnFileType(item),
                        item.getModificationTime(), true, item.getBackupTime());
                unknownHolder = null;

            } else {

            	   // Folder size comes from the indexing metadata when it is present, otherwise
            	   // from the item size.
            	   long mode = 0;
	        	    String displayname = null;
	            	if (item.getBrowseMetaData(false)!=null && item.getBrowseMetaData().getIndexing(false) != null) {
	            		mode = item.getBrowseMetaData().getIndexing().getFolderSize();
	            	} else {
	            		mode =   item.getSize();
	            	}
	        	// for cloud node show folder display name instead of GUID in column Name
	               	if (GUIMessage.isCloudConnectorMediaAppType(getAppTypeId()) &&
	            					(!CloudAppClientUtils.isSalesforceCloudAppInstance(getContext(), getClientId(), getAppTypeId(), getInstanceId())))
	            	{
	               		// Cloud folders other than Salesforce show the OneDrive or Google Drive
	               		// title in the Name column and fall back to the item name when no title is
	               		// set.
	               		if(this.isOneDriveClient){
	               		displayname= item.getBrowseMetaData().getCloudconnectorData().getOneDriveData().getTitle(false);
	                   	}else{
	               		displayname= item.getBrowseMetaData().getCloudconnectorData().getGoogleData().getDriveMetadata().getTitle(false);
	                   	}
	               		if(displayname == null)
	               			displayname = item.getName();
		               	   dirNode = new BrowseDirNode(getContext(), item.getName(), mode,  getFolderNameBasedOnFileType(item), item.getModificationTime(),
		                           item.getBackupTime(), displayname);
	               	
	            	}
	            	else if (getClientNode() != null && GUIMessage.isISeriesClient(getClientNode().getOSType())) {
	            		dirNode = newBrowseDirNode(item.getName(), mode, getTypeForIBMi(item), item.getModificationTime(), true, item.getBackupTime());
	            	} else {
	            		dirNode = newBrowseDirNode(item.getName(), mode, getFolderNameBasedOnFileType(item), item.getModificationTime(), true ,item.getBackupTime());
	            	}
	                	
	            	}

            dirNode.setBrowseItem(item);
            dirNode.setEnableBrowseChart(isEnableBrowseChart());
            // A non-empty indexing display name takes priority over the item's own display name.
            if((item.getBrowseMetaData().getIndexing().getDisplayName(false) != null)&&!item.getBrowseMetaData().getIndexing().getDisplayName(false).equals("")){
            	dirNode.setDisplayName(item.getBrowseMetaData().getIndexing().getDisplayName());
            }
            else{
            	dirNode.setDisplayName(item.getDisplayName()); 
            }
            // System component folders are added as logical children with a blank default action;
            // other folders go through addUnsorted.
            if (!isSysComp()) {
                addUnsorted(dirNode);
            } else {
                addLogicalChildUnsorted(dirNode);
                dirNode.defaultString = "";
            }

        } else {
            if (item.getFlags().getUnknown()) {
                if (unknownChildren == null) {
                    unknownChildren = new Vector();
                }
                unknownChildren.addElement(
                        new UnknownBrowseInfoHolder(item.getName(), item.getSize(),
                        item.getModificationTime()));
            }
        }
    }

    /**
     * Items flagged as deleted are labeled Deleted File; all others are labeled File.
     */
    private String getFileType(BrowseItem item) {
        if (item.getFlags().getDeleted()) {
        	return StringBank.Deleted_File.getI18n();
        }
        return StringBank.FILE.getI18n();
    }
    
    protected void handleFile(BrowseItem item) {
    	BrowseFileInfoHolder holder = null;
        // IBM i clients get the path-based type from getTypeForIBMi instead of the File or Deleted
        // File label.
        if(getClientNode()!=null && GUIMessage.isISeriesClient(getClientNode().getOSType())) {
        	holder = new BrowseFileInfoHolder(getTypeForIBMi(item), item.getName(), item.getSize(),
                    item.getModificationTime(), getNewTriState(), true, item.getBackupTime());
        } else {
            holder = new BrowseFileInfoHolder(getFileType(item), item.getName(), item.getSize(),
                    item.getModificationTime(), getNewTriState(), true, item.getBackupTime());
        }
        holder.setBrowseItem(item);
        addFile(holder);
    }
    
    protected void handleRawDevice(BrowseItem item) {
        BrowseFileInfoHolder holder = new BrowseFileInfoHolder(StringBank.RAW_DEVICE.getI18n(),
                item.getName(), item.getSize(), item.getModificationTime(),
                getNewTriState(), true, item.getBackupTime());
        holder.setBrowseItem(item);
        addFile(holder);
    }
    
    protected void handleStub(BrowseItem item) {
    	BrowseFileInfoHolder holder = new BrowseFileInfoHolder(StringBank.STUB.getI18n(),
                item.getName(), item.getSize(), item.getModificationTime(),
                getNewTriState(), true, item.getBackupTime());
        holder.setBrowseItem(item);
        addFile(holder);
    }

    /**
     * While unknown entries are queued, each end of a data pass resets progress and browses the
     * next entry; sorting and the superclass end handling run only once the queue is empty.
     */
    protected void handleCDREnd() {
        if (unknownChildren != null && unknownChildren.size() != 0) {
            RuntimeContext.instance().setProgress(0);
            handleUnknown();
        } else {
            sortChildrens();
            super.handleCDREnd();
        }
    }
    
    protected void handleGettingDataEnd(int dataMoverReturnCode) {
    	super.handleGettingDataEnd(dataMoverReturnCode);
        // Sorts only after the page count has gone below zero.
        if(populateRemaining<0) {
            sortChildrens();
        }
    }

	public int getRestoreCheckPosition() {
		return 0;
	}

	/**
	 * With more than two path segments, a first or second segment that matches the QSYS or object
	 * prefixes gives a type from the name's last extension, so "PAYROLL.FILE" becomes "*FILE"; a
	 * name with no dot falls through to Directory or File.
	 */
	private String getTypeForIBMi(BrowseItem item){
		String typeI18N = null;
		// An absolute path starts with "/", so index 0 is empty and the first real segment is at
		// index 1.
		String splitedPaths[] = item.getPath().split("/");
		if (splitedPaths.length > 2) {
			if (splitedPaths[1].equals(StringBank.IBMiQSYS.getI18n()) || splitedPaths[1].equals(StringBank.IBMiConfigObjectPrefix.getI18n()) || splitedPaths[1].equals(StringBank.IBMiSecurityObjectPrefix.getI18n())
					|| splitedPaths[2].equals(StringBank.IBMiQSYS.getI18n())) {
				String nameSplited[] = item.getName().split("\\.");
				if (nameSplited.length > 1) {
					typeI18N = "*" + nameSplited[nameSplited.length - 1];
					return typeI18N;
				}
			} else if (splitedPaths[1].equals(StringBank.QDLS.getI18n())) {
				if(item.getFlags().getDirectory()) {
					return StringBank.FOLDER.getI18n();
				}
				return StringBank.DOCUMENT.getI18n();
			}
		}
		if(item.getFlags().getDirectory()){
			typeI18N = StringBank.DIRECTORY.getI18n();
		} else {
			typeI18N = StringBank.FILE.getI18n();
		}
		return typeI18N;
	}

    /**
     * Unix clients say Directory and others say Folder; a false argument gives the fixed
     * D_DIRECTORY or D_FOLDER marker, which is not localized.
     */
    protected String getTypeName(boolean isTriState) {
        boolean isUnix = (getClientNode() != null) ? getClientNode().isUnixOS() : false;
        if (isTriState == true) {
            return isUnix ? StringBank.DIRECTORY.getI18n() : StringBank.FOLDER.getI18n();
        } else {
            return isUnix ? D_DIRECTORY : D_FOLDER;
        }
    }

    protected String dFolderName() {
        return D_FOLDER;
    }

    /**
     * Takes the oldest queued unknown entry and starts a browse of its path; handleItem2 then
     * labels the reply with that entry's name.
     */
    protected void handleUnknown() {
        unknownHolder = (UnknownBrowseInfoHolder) unknownChildren.remove(0);
        dotBrowse(getSourcePath() + getSeparator() + unknownHolder.string);
    }

    /**
     * Menus are resolved against the tree root: null for EZ operations, a single blank entry for
     * erase mode, and an empty menu in chart mode.
     */
    public String[] getPopupStrings() {
        TreeNode root = getRoot();
        if(root instanceof CommNetTreeNode && ((CommNetTreeNode)root).isEZOperation())
        	 return null;
        if((root != null) && (root instanceof ClientRootNode2 && ((ClientRootNode2)root).isEraseBackupData())){
        	return new String[] { "" };
        }
        if (isEnableBrowseChart())
        	return new String[] {};
        
        // In a volume-level file system browse, Find is removed and the trimmed array replaces
        // popupStrings, so the removal stays for later calls.
        if ((root != null) && (root instanceof ClientRootNode2) && ((ClientRootNode2)root).isVolumeLevelBrowse() && GUIMessage.isFileSystemIDA(getAppTypeId())) {
               List removeMenu = new ArrayList();
               Collections.addAll(removeMenu, popupStrings);
               removeMenu.remove(StringBank.FIND.getI18n());
               popupStrings = (String[]) removeMenu.toArray(new String[removeMenu.size()]);
        }
		return popupStrings;
	}

    public String getDefaultString() {
        return defaultString;
    }

    public RestoreOptionsArgument restoreAction() {
        return restoreMenuAction();
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String path) {
        this.relativePath = path;
    }
    public int getFindRefTime() {
        return findRefTime;
    }
    public void setFindRefTime(int findRefTime) {
        this.findRefTime = findRefTime;
    }

	public boolean isSysComp() {
		return sysComp;
	}

	public void setSysComp(boolean b) {
		sysComp = b;
	}

    /**
     * (option | 0x10) ^ 0x10 always clears bit 0x10: 0x13 gives 0x03, and 0x03 also stays 0x03.
     */
    protected long getOption(ClientRootNode2 rootNode) {
    	long option = super.getOption(rootNode);
    	if(isSysComp()){
    		option = (option | 0x10L) ^ 0x10L;
    	}
        return option;
    }

    public void revalidateColumnsAndValues() {
    	
    	// App type 41 never gets the Status column.
    	if(getAppTypeId() == 41)
    		return;
        
        // Inserts the Status header and this node's status value at index 1, so both lists shift
        // right by one together.
        if (isSupportStatusColumn(getAppTypeId())) {
            columnNames.add( 1, StringBank.STATUS.getI18n());
            properties.add(1, AbstractBrowseNode.FileOrFolderStatus.getFileOrFolderStatus(getFailedIemSeverity()));
        }
    }

    public void add(CommNetBrowseTreeNode node) {
        super.add(node);
        if (node instanceof BrowseFileNode)
            ((BrowseFileNode) node).populateFlags();
    }

    /**
     * Runs after the child is attached: files fill in their flags, and folders add the Status
     * column when their app type supports it.
     */
    public void addLogicalChildUnsorted(CommNetBrowseTreeNode node) {
        super.addLogicalChildUnsorted(node);
        if (node instanceof BrowseFileNode) {
            ((BrowseFileNode) node).populateFlags();
        } else if(node instanceof BrowseDirNode) {
            ((BrowseDirNode)node).revalidateColumnsAndValues();
        } else if(node instanceof UnixBrowseDirNode) {
            ((UnixBrowseDirNode) node).revalidateColumnsAndValues();
        } 
    }

    public void addUnsorted(CommNetBrowseTreeNode node) {
        super.addUnsorted(node);
        if (node instanceof BrowseFileNode) {
            ((BrowseFileNode) node).populateFlags();
        } else if(node instanceof BrowseDirNode) {
            ((BrowseDirNode)node).revalidateColumnsAndValues();
        } else if(node instanceof UnixBrowseDirNode) {
            ((UnixBrowseDirNode) node).revalidateColumnsAndValues();
        }
    }
    
    /**
     * Splits at the last DC2 character: "docs" + DC2 + "123" adds "docs" and "123" and returns
     * true. Without DC2 the vector is left unchanged and false is returned.
     */
    protected boolean splitIntoNameAndFRN (String label, Vector<String> v) {
        
        int index = label.lastIndexOf((char) 18);  // Check for 'DC2' character
        if (index != -1) {
            v.add(label.substring(0, index));
            v.add(label.substring(index + 1, label.length()));
            return true;
        }
        
        return false;
        
    }
}
