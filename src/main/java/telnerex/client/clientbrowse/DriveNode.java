/*
 * Represents a drive or folder entry in a client browse tree and fills in its children from server
 * browse replies. loadChildren picks one of several request routes based on the browse information
 * and the tree's root type, and registers this node as the observer. update then receives the
 * reply and turns each browse item into a FileNode or DirNode through handleItemType. Items
 * flagged unknown are queued in unknownChildren and, after each end-of-data message, resolved one
 * at a time by handleUnknown, whose reply names the next created child through pendingUnknown.
 * Column names and the properties vector are built in parallel in the constructors and read back
 * by the table column methods.
 */
package telnerex.client.clientbrowse;

import telnerex.client.ClientNode;
import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.components.UnknownBrowseInfoHolder;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.util.Logger;
import telnerex.databrowse.TriStateNode;
import telnerex.net.BrowseItem;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.TriStateNodeInterface;

import java.io.IOException;
import java.util.Observable;
import java.util.Vector;

public class DriveNode extends TriStateNode implements ObserverEx {

    /**
     * FIFO queue of UnknownBrowseInfoHolder entries collected during handleItemType. It is created
     * on the first unknown item and drained from the front by handleUnknown, one entry per
     * end-of-data message.
     */
    Vector unknownChildren = null;
    /**
     * Entry currently being re-browsed. While it is set, the next file, stub or folder item takes
     * this entry's name instead of its own, and creating that child sets this field back to null.
     */
    UnknownBrowseInfoHolder pendingUnknown = null;
    /**
     * Copied into every DirNode child that handleItemType creates, so subfolders carry this node's
     * version; file children do not receive it.
     */
    int m_version = 0;
    int m_appTypeOfThisNode = 0;

    /**
     * Constructor.
     * calls its parent constructor and interprets the properties.
     */
    DriveNode(IContext ctx, String drive,
              String drivetype, long freeSpace, long driveAvailable) {
        // Adds four column headers and four properties: the drive name, the drive type, then two
        // capacity cells. When driveAvailable is zero or negative, both capacity cells fall back
        // to the localized N/A text.
        super(ctx, drive, true);
        columnNames.addElement(StringBank.NAME.getI18n());
        columnNames.addElement(StringBank.SIZE.getI18n());
        columnNames.addElement(StringBank.TYPE.getI18n());
        columnNames.addElement(StringBank.MODIFIED.getI18n());
        properties.addElement(drive);
        properties.addElement(drivetype);
        if (driveAvailable > 0) {
            properties.addElement(new Capacity(freeSpace));
        } else {
            properties.addElement(StringBank.N_SLASH_A.getI18n());
        }
        if (driveAvailable > 0) {
            properties.addElement(new Capacity(driveAvailable));
        } else {
            properties.addElement(StringBank.N_SLASH_A.getI18n());
        }
    }

    /**
     * Only the superclass setup runs here; no column names or properties are added.
     */
    DriveNode(IContext ctx, String drive) {
        super(ctx, drive, true);
    }


    /**
     * Delegates with allowsChildren true, so the node can be expanded and loadChildren will issue
     * a request.
     */
    public DriveNode(IContext ctx, String sName, long nSize, String sType, int nModificationTime, boolean hideDetails, boolean triStateTree) {
        this(ctx, sName, nSize, sType, nModificationTime, hideDetails, true, triStateTree);
    }

    public DriveNode(IContext ctx, String sName, long nSize, String sType, int nModificationTime, boolean hideDetails, boolean allowsChildren, boolean triStateTree) {
        super(ctx, sName, allowsChildren);
        String sFinalName = sName;
        // Must run before the column and property setup below, because isTriStateTree() decides
        // whether a selection column and its placeholder are added.
        setTriStateTree(triStateTree);
        columnNames.addElement(StringBank.NAME.getI18n());
        columnNames.addElement(StringBank.SIZE.getI18n());
        columnNames.addElement(StringBank.TYPE.getI18n());
        columnNames.addElement(StringBank.MODIFIED.getI18n());
        if (isTriStateTree()) {
            // annotate selection column
            addSelectableColumn();
        }
        // This replaces the vector the superclass created. Capacity 5 in tri-state mode leaves
        // room for the null selection placeholder ahead of the four regular values.
        properties = new Vector(isTriStateTree() ? 5 : 4);
        if (isTriStateTree()) {
            // add dummy "selectable" property
            properties.addElement(null);
        }
        properties.addElement(sFinalName);
        // With hideDetails set, the size and modified values are left out, leaving the name and
        // type (plus the placeholder in tri-state mode).
        if (!hideDetails) {
            properties.addElement(new Capacity(nSize));
        }
        properties.addElement(sType);
        if (!hideDetails) {
            properties.addElement(new SortedDateTime(nModificationTime));
        }
    }

    public void setVersion(int nVersion) {
        m_version = nVersion;
    }

    public int getVersion() {
        return m_version;
    }

    /**
     * This will set the application type for this node,
     * which will be used while restoring the version.
     *
     * @param nAppType application type of the node.
     */
    public void setAppTypeOfNode(int nAppType) {
        m_appTypeOfThisNode = nAppType;
    }

    public int getAppTypeOfNode() {
        return m_appTypeOfThisNode;
    }

    /**
     * The size column is found by comparing its header text with the localized SIZE name rather
     * than by its index, because tri-state mode adds a selection column. In tri-state mode, column
     * 0 is always the selection cell.
     */
    public Class getColumnClass(int column) {
        if (isTriStateTree()) {
            if (column == 0) {
                return TriStateNodeInterface.class;
            } else if (StringBank.SIZE.getI18n().equals(getColumnName(column))) {
                return Capacity.class;
            } else {
                return super.getColumnClass(column);
            }
        } else {
            if (StringBank.SIZE.getI18n().equals(getColumnName(column))) {
                return Capacity.class;
            } else {
                return super.getColumnClass(column);
            }
        }
    }

    /**
     * The widths follow column order. Tri-state mode prepends a 30-wide selection column, so both
     * arrays end with the same four widths.
     */
    public int[] getColumnSizeMap() {
        if (isTriStateTree()) {
            return new int[]{30, 120, 90, 50, 160};
        } else {
            return new int[]{120, 90, 50, 160};
        }
    }


    /**
     * sending a Browse request to CommServe.
     */
    public void loadChildren() {
        // A node that cannot have children sends no request. Releasing the lock and notifying
        // explorers with -1 ends the load at once, the same signal update gives at end of data.
        if (!allowsChildren) {
            releaseLock();
            notifyAllExplorers(-1);
            return;
        }

        browseInformation = getBrowseInformation();

        // A request-customization plugin takes priority over the auto-mount browse and over the
        // root-type routes below.
        if (browseInformation != null && browseInformation.getCustomizeBrowseRequestPlugin() != null) {
            customizeBrowseRequest();
        }
        else if (browseInformation != null && browseInformation.isNSAutoMountBrowse()) {
            // The auto-mount route copies the client root's destination id, source id, options,
            // reference time, app type, instance and backup set into a request header. It sends
            // the path through tempRestoreOrBrowse with this node as observer.
            ClientRootNode rootNode = getClientRootNode();
            BrowseRequestHeaderItem headerItem = new BrowseRequestHeaderItem();
            headerItem.destClientId = rootNode.getDestClientId();
            headerItem.sourceClientId = rootNode.getId();
            headerItem.option = rootNode.getOption();
            headerItem.refTime = rootNode.getRefTime();
            headerItem.appTypeId = rootNode.getAppTypeId();
            headerItem.instanceId = rootNode.getInstanceId();
            headerItem.backupSetId = rootNode.getBackupSetId();

            Vector v = new Vector();
            int clientID = rootNode.getId();
            ClientNode clientRoot = (ClientNode) ClientsNode.instance(this.getContext()).getChildOfId(clientID);
            // The client is looked up among the clients by the root's id. Unix clients get the
            // plain source path; others get it prefixed with two separators, so separator \ and
            // path C:\ give \\C:\.
            if (clientRoot.isUnixOS()) {
                v.add(getSourcePath());
            } else {
                v.add(this.getSeparator() + this.getSeparator() + getSourcePath());
            }

            CommCellRuntimeContext.instance(this.getContext()).getGUIServer().tempRestoreOrBrowse(headerItem, v, null, rootNode.getUserName(),
                    rootNode.getPassword(), 0, false, "", "", "", null, 0, browseInformation, this);
        }
        else {
            // Otherwise the route depends on the tree root. A client root, or a clients root with
            // a client root found, sends a client browse; a CommServe root sends an optional
            // CommServe browse with its option. Replies arrive at update.
            CommNetTreeNode treeNode = (CommNetTreeNode) getRoot();
            if (treeNode instanceof ClientRootNode) {
                //find client root
                //send browse request
                ClientRootNode rootNode = getClientRootNode();
                CommCellRuntimeContext.instance(this.getContext()).getGUIServer().browse(rootNode.getId(),
                        getSourcePath(),
                        rootNode.getOption(),
                        rootNode.getRefTime(),
                        rootNode.getAppTypeId(),
                        rootNode.getInstanceId(),
                        rootNode.getBackupSetId(),
                        rootNode.getArchiveIdName(),
                        this);
            } else if (treeNode instanceof CommServerRootNode) {
                CommServerRootNode rootNode = (CommServerRootNode) getRoot();
                CommCellRuntimeContext.instance(this.getContext()).getGUIServer().optionalCommServeBrowse(
                        getSourcePath(), this, rootNode.getOption());
            } else if (treeNode instanceof ClientsRootNode) {
                ClientRootNode rootNode = getClientRootNode();
                // Under a clients root no request is sent when no client root is found, so the
                // lock is released and explorers are notified here instead.
                if (rootNode != null) {
                    CommCellRuntimeContext.instance(this.getContext()).getGUIServer().browse(rootNode.getId(),
                            getSourcePath(),
                            rootNode.getOption(),
                            rootNode.getRefTime(),
                            rootNode.getAppTypeId(),
                            rootNode.getInstanceId(),
                            rootNode.getBackupSetId(),
                            rootNode.getArchiveIdName(),
                            this);
                } else {
                    releaseLock();
                    notifyAllExplorers(-1);
                }
            }
        }

    }//end LoadChildren

    /**
     * With a \ separator the name comes before the separator; any other separator wraps the name
     * on both sides. For example, "C:" with \ gives C:\, and "usr" with / gives /usr/. File
     * children append their names directly to this result.
     */
    public String getSourcePath() {
        if (getSeparator().equals("\\")) {
            return toString() + getSeparator();
        } else {
            return getSeparator() + toString() + getSeparator();
        }
    }

    public String getShortSourcePath() {
        return toString();
    }

    /**
     * Message type 8 ends a reply and type 9 carries browse items; every other type is ignored.
     */
    public void update(Observable observ, Object obj) {

        GUIMessageIterator msgFifo = (GUIMessageIterator) obj;

        switch (msgFifo.getType()) {
            // end of data
            case 8:
                // The lock is released and explorers are notified on every end of data, including
                // replies to handleUnknown requests. A remaining unknown entry then starts another
                // request, whose reply comes back through this same method.
                releaseLock();

                notifyAllExplorers(-1);
                if (unknownChildren != null && unknownChildren.size() > 0) {

                    handleUnknown();

                }
                break;
            // browse items
            case 9:
                // The folder-only and backup-data flags come from the tree root. Both stay false
                // for any other root type, or when no client root is found under a clients root.
                ClientRootNode rootNode = null;
                CommNetTreeNode treeNode = (CommNetTreeNode) getRoot();
                boolean isFolderOnly = false;
                boolean isBackupData = false;
                if (treeNode instanceof ClientRootNode) {
                    rootNode = (ClientRootNode) treeNode;
                    isFolderOnly = rootNode.isFolderOnly();
                    isBackupData = rootNode.isBackupData();

                } else if (treeNode instanceof CommServerRootNode) {
                    CommServerRootNode commServerRootNode = (CommServerRootNode) treeNode;
                    isFolderOnly = commServerRootNode.isFolderOnly();
                } else if (treeNode instanceof ClientsRootNode) {
                    rootNode = getClientRootNode();
                    if (rootNode != null) {
                        isFolderOnly = rootNode.isFolderOnly();
                        isBackupData = rootNode.isBackupData();
                    }
                }
                try {

                    msgFifo.getSize();

                    while (msgFifo.next()) {
                        BrowseItem item = msgFifo.getBrowseItem();
                        // The triStateTree field is passed as the last argument, which becomes the
                        // tri-state flag of each created child.
                        handleItemType(item, isFolderOnly, isBackupData, triStateTree);
                    }
                } catch (IOException ie) {
                    // A read failure stops this message's loop and is only logged. Children added
                    // before the failure stay in the tree.
                    Object[] param = {"DirNode.update(): IOException"};
                    Logger.instance().println(param);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes the next pending unknown child and browses it with deleted items shown.
     */
    private void handleUnknown() {
        // Precondition: unknownChildren is non-empty, which update checks before calling. The
        // request path is this node's source path plus the entry's name, for example C:\ plus
        // report.doc; the options are the root's options plus 8192.
        pendingUnknown = (UnknownBrowseInfoHolder) unknownChildren.remove(0);
        String childPath = getSourcePath() + pendingUnknown.string;
        ClientRootNode rootNode = getClientRootNode();
        CommCellRuntimeContext.instance(this.getContext()).getGUIServer().browse(rootNode.getId(),
                childPath,
                rootNode.getOption() + 8192,
                rootNode.getRefTime(),
                rootNode.getAppTypeId(),
                rootNode.getInstanceId(),
                rootNode.getBackupSetId(),
                this);
    }

    /**
     * adds a child to this node depending on the BrowseItem type.
     */
    @Override
    protected void handleItemType(BrowseItem item, boolean isFolderOnly, boolean isBackupData, boolean isBackupset) {
        // Branch order decides the type label: deleted file, file, deleted stub, stub, deleted
        // folder, folder, then unknown. A file that is also flagged as a stub takes the file
        // branch. In folder-only mode, files are skipped while stubs and folders are still added,
        // and items matching no branch are dropped.
        long size = item.getSize();
        int modTime = item.getModificationTime();
        String itemName = item.getName();
        if (item.getFlags().getDeleted() && item.getFlags().getFile() && !isFolderOnly) {
            FileNode temp = null;
            if (pendingUnknown != null) {
                // The deleted-file label is a fixed string, not a localized one, as is
                // Deleted_Folder below.
                temp = new FileNode(getContext(), pendingUnknown.string, item.getSize(), "Deleted_File", modTime, isBackupset);
                pendingUnknown = null;
            } else {
                temp = new FileNode(getContext(), itemName, item.getSize(), "Deleted_File", modTime, isBackupset);
            }
            // Files are added through addLogicalChild, whereas the folder branches below use add.
            addLogicalChild(temp);
        } else if (item.getFlags().getFile() && !isFolderOnly) {
            FileNode temp = null;
            if (pendingUnknown != null) {
                temp = new FileNode(getContext(), pendingUnknown.string, item.getSize(), StringBank.FILE.getI18n(), item.getModificationTime(), isBackupset);
                pendingUnknown = null;
            } else {
                temp = new FileNode(getContext(), item.getName(), item.getSize(), StringBank.FILE.getI18n(), item.getModificationTime(), isBackupset);
            }
            addLogicalChild(temp);
        } else if (item.getFlags().getDeleted() && item.getFlags().getStub()) {
            FileNode temp = null;
            if (pendingUnknown != null) {
                temp = new FileNode(getContext(), pendingUnknown.string, item.getSize(), StringBank.DELETED_STUB.getI18n(), item.getModificationTime(), isBackupset);
                pendingUnknown = null;
            } else {
                temp = new FileNode(getContext(), item.getName(), item.getSize(), StringBank.DELETED_STUB.getI18n(), item.getModificationTime(), isBackupset);
            }
            addLogicalChild(temp);
        } else if (item.getFlags().getStub()) {
            FileNode temp = null;
            if (pendingUnknown != null) {
                temp = new FileNode(getContext(), pendingUnknown.string, item.getSize(), StringBank.STUB.getI18n(), item.getModificationTime(), isBackupset);
                pendingUnknown = null;
            } else {
                temp = new FileNode(getContext(), item.getName(), item.getSize(), StringBank.STUB.getI18n(), item.getModificationTime(), isBackupset);
            }
            addLogicalChild(temp);
        } else if (item.getFlags().getDeleted() && item.getFlags().getDirectory()) {
            DirNode temp = null;
            if (pendingUnknown != null) {
                temp = new DirNode(getContext(), pendingUnknown.string, size, "Deleted_Folder", modTime, isBackupData, isBackupset);
                pendingUnknown = null;
            } else {
                temp = new DirNode(getContext(), itemName, size, "Deleted_Folder", modTime, isBackupData, isBackupset);
            }
            // Each folder child gets this node's version before it is added.
            temp.setVersion(m_version);
            add(temp);
        } else if (item.getFlags().getDirectory()) {
            DirNode temp = null;
            if (pendingUnknown != null) {
                temp = new DirNode(getContext(), pendingUnknown.string, size, StringBank.FOLDER.getI18n(), modTime, isBackupData, isBackupset);
                pendingUnknown = null;
            } else {
                temp = new DirNode(getContext(), itemName, size, StringBank.FOLDER.getI18n(), modTime, isBackupData, isBackupset);
            }
            temp.setVersion(m_version);
            add(temp);
        } else if (item.getFlags().getUnknown()) {
            // An unknown item creates no child yet and leaves pendingUnknown untouched. It is
            // browsed on its own after the current reply ends.
            UnknownBrowseInfoHolder holder = new UnknownBrowseInfoHolder(itemName, size, modTime);
            if (unknownChildren == null) {
                unknownChildren = new Vector();
            }
            unknownChildren.addElement(holder);
        }
    }
}//end class
