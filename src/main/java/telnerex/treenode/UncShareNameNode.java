/*
 * A paged browse node for one share under a UNC client. handleItem sorts each browse item by its
 * flags. Deleted files, plain files and stubs become logical children. Directories, mount points
 * and deleted directories are added with add. Unknown items are queued. When an end message
 * arrives, one queued item is browsed again by path, and the next item handled takes its name from
 * the queue entry instead of from the browse item.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.UnknownBrowseInfoHolder;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.databrowse.PagedBrowseNode;
import telnerex.net.BrowseItem;

import java.util.Vector;

import javax.swing.tree.TreeNode;

public class UncShareNameNode extends PagedBrowseNode {

	private static String[] popupStrings = new String[]{
		Utilities.EXPLORE,
		"",
		StringBank.RESTORE_CURRENT_SELECTED.getI18n(),
		StringBank.RESTORE_ALL_SELECTED.getI18n(),
		StringBank.FIND.getI18n()};

	/**
	 * A queue of unknown items, created on first use and taken from the front one at a time.
	 */
	private Vector unknownChildren;
        /**
         * Holds the unknown item being browsed again. The first item handled in any known category
         * is named from it and then clears it.
         */
        private UnknownBrowseInfoHolder unknownInfo;

        public static final String UNCSHARENAME = StringBank.SHARE_NAME.getI18n();

	private void addColumns() {
		this.columnNames.addElement(StringBank.SELECTED.getI18n());
		if(isSupportStatusColumn(getAppTypeId()))
			this.columnNames.addElement(StringBank.STATUS.getI18n());
		this.columnNames.addElement(StringBank.NAME.getI18n());
		this.columnNames.addElement(StringBank.SIZE.getI18n());
		this.columnNames.addElement(StringBank.TYPE.getI18n());
		this.columnNames.addElement(StringBank.MODIFIED.getI18n());
	}

        /**
         * Adds two properties: the share name and the share-name label.
         */
        public UncShareNameNode(IContext context, String shareName) {
            super(context, shareName, true);
            String displayString = shareName;
            addColumns();
            this.properties.addElement(displayString);
            this.properties.addElement(UNCSHARENAME);
        }

        public UncShareNameNode(IContext context) {
            super(context);
            addColumns();
        }

	public Class getColumnClass(int columnIndex) {
		// Finds the Size column by its localized header rather than by index, because the optional
		// Status column shifts the indexes.
		if(StringBank.SIZE.getI18n().equals(getColumnName(columnIndex)))
			return Capacity.class;
		return super.getColumnClass(columnIndex);
	}

	public int[] getColumnSizeMap()
	{
		// Gives six widths with the Status column and five without, one per column from
		// addColumns.
		if(isSupportStatusColumn(getAppTypeId()))
			return new int[] {20, 0, 130, 100, 70, 180};
		else
			return new int[] {280, 130, 100, 70, 180};
	}

	public String getSourcePath() {
		// Appends this node's text directly to the parent's source path with no separator of its
		// own. UncClientNode's path already ends in a backslash.
		return this.parent.getSourcePath() + toString();
	}

	public int getStripLayer() {
		return 0;
	}

	protected void handleItem(BrowseItem pi) {
		// Items that are both deleted and files are handled first, with type Deleted_File, and are
		// the only file nodes that get the browse item attached.
		if (pi.getFlags().getDeleted() && pi.getFlags().getFile()) {
                    if (this.unknownInfo != null) {
                        CommNetBrowseTreeNode child = newBrowseFileNode(this.unknownInfo.string, pi.getSize(),
                            "Deleted_File", pi.getModificationTime(), true, pi.getBackupTime());
                        child.setBrowseItem(pi);
                        addLogicalChild(child);
                        this.unknownInfo = null;
                    } else {
                        CommNetBrowseTreeNode child = newBrowseFileNode(pi.getName(), // DeletedItem Name
                            pi.getSize(), "Deleted_File", pi.getModificationTime(), true, pi.getBackupTime());
                        child.setBrowseItem(pi);
                        addLogicalChild(child);
                    }
                    notifyAllExplorers(getRowCount());
                } else if (pi.getFlags().getFile()) {
                    if (this.unknownInfo != null) {
                        addLogicalChild(newBrowseFileNode(this.unknownInfo.string, pi.getSize(), StringBank.FILE.getI18n(),
                            pi.getModificationTime(), true, pi.getBackupTime()));
                        this.unknownInfo = null;
                    } else {
                        addLogicalChild(newBrowseFileNode(pi.getName(), pi.getSize(), StringBank.FILE.getI18n(),
                            pi.getModificationTime(), true, pi.getBackupTime()));
                }
                notifyAllExplorers(getRowCount());
            } else if ((pi.getFlags().getDirectory() || pi.getFlags().getMountPoint())
                    && !(pi.getFlags().getDeleted() && pi.getFlags().getDirectory())) {
                if (this.unknownInfo != null) {
                    add(newBrowseDirNode(this.unknownInfo.string, pi.getSize(), StringBank.FOLDER.getI18n(),
                        pi.getModificationTime(), true, pi.getBackupTime()));
                    this.unknownInfo = null;
                } else {
                    long size = 0;
                    if(isEnableBrowseChart()) {
                        if(pi.getBrowseMetaData(false) != null && pi.getBrowseMetaData().getIndexing(false) != null)
                            size = pi.getBrowseMetaData().getIndexing().getFolderSize();
                    } else {
                        size = pi.getSize();
                    }
                    CommNetBrowseTreeNode child = newBrowseDirNode(pi.getName(),
                        size // browsedSize
                        , StringBank.FOLDER.getI18n(), pi.getModificationTime(), true, pi.getBackupTime());
                    child.setBrowseItem(pi);
                    child.setEnableBrowseChart(isEnableBrowseChart());
                    add(child);
                }
                notifyAllExplorers(getRowCount());
        } else if (pi.getFlags().getDeleted() && pi.getFlags().getDirectory()) {
            if (this.unknownInfo != null) {
                add(newBrowseDirNode(this.unknownInfo.string, pi.getSize(), "Deleted_Folder",
                    pi.getModificationTime(), true, pi.getBackupTime()));
                this.unknownInfo = null;
            } else {
                add(newBrowseDirNode(pi.getName(), pi.getSize(), "Deleted_Folder",
                    pi.getModificationTime(), true, pi.getBackupTime()));
            }
            notifyAllExplorers(getRowCount());
        } else if (pi.getFlags().getStub()) {
            if (this.unknownInfo != null) {
                addLogicalChild(newBrowseFileNode(this.unknownInfo.string, pi.getSize(), StringBank.STUB.getI18n(),
                    pi.getModificationTime(), true, pi.getBackupTime()));
                this.unknownInfo = null;
            } else {
                addLogicalChild(newBrowseFileNode(pi.getName(), pi.getSize(), StringBank.STUB.getI18n(),
                    pi.getModificationTime(), true, pi.getBackupTime()));
            }
            notifyAllExplorers(getRowCount());
        } else {
            // Only items flagged unknown are queued; an item matching no category and not flagged
            // unknown is dropped.
            if (pi.getFlags().getUnknown()) {
                if (this.unknownChildren == null) {
                    this.unknownChildren = new Vector();
                }
                this.unknownChildren.addElement(new UnknownBrowseInfoHolder(pi.getName(), pi.getSize(),
                    pi.getModificationTime()));
            }
        }
	}

        @Override
	protected void receivedEndMessage() {
		// Each end message starts a browse for one queued item; the rest wait for later end
		// messages.
		if (this.unknownChildren != null && this.unknownChildren.size() > 0) {
			handleUnknown();
		}
	}

	protected void handleUnknown() {
		// Removes the first queued entry and browses this node's text, a backslash and the entry's
		// name; for example share data and entry x browse the path data\x.
		this.unknownInfo = (UnknownBrowseInfoHolder)this.unknownChildren.remove(0);
		dotBrowse(toString() + "\\" + this.unknownInfo.string);
	}

	public int getRestoreCheckPosition() {
		return 0;
	}


	public String[] getPopupStrings() {
            TreeNode tn = getRoot();
            if ((tn instanceof CommNetTreeNode) && ((CommNetTreeNode) tn).isEZOperation()) {
                return null;
            }
            if (isEnableBrowseChart()) {
                return new String[0];
            } else {
                return popupStrings;
            }
	}

	public String getDefaultString() {
            return Utilities.EXPLORE;
	}

	protected BrowseFileNode newBrowseFileNode(String name, long size, String mimeType, int modTime, boolean isComplete, int appId) {
		// handleItem passes the backup time as the last argument, which is forwarded to the node
		// constructor.
		return new BrowseFileNode(getContext(), name, size, mimeType, modTime,appId);
	}

	protected CommNetBrowseTreeNode newBrowseDirNode(String name, long size, String mimeType, int modTime, boolean isComplete, int appId) {
		return new BrowseDirNode(getContext(), name, size, mimeType, modTime,appId);
	}

	public void revalidateColumnsAndValues() {
		this.columnNames.clear();
		addColumns();
		if(isSupportStatusColumn(getAppTypeId()))
			this.properties.add(1, AbstractBrowseNode.FileOrFolderStatus.getFileOrFolderStatus(getFailedIemSeverity()));
	}

	public void add(CommNetBrowseTreeNode child) {
		// After the superclass add, a directory child rebuilds its columns to match this node's
		// status support.
		super.add(child);
		if(child instanceof BrowseDirNode)
			((BrowseDirNode) child).revalidateColumnsAndValues();
	}

        public void addLogicalChild(CommNetBrowseTreeNode child) {
                // File children fill in their flags only after they are added as logical children.
                super.addLogicalChild(child);
                if(child instanceof BrowseFileNode)
                    ((BrowseFileNode) child).populateFlags();
	}
    @Override
    protected void handleItem2(BrowseItem pi) {
       handleItem(pi);
    }
}
