/*
 * Represents one drive in a backup browse tree and turns the browse items received for it into
 * file, stub and folder child nodes. Column names and property values come either from explicit
 * drive values or from a BrowseItem matched against a caller's column list. Items flagged unknown
 * create no node at first; they are queued, and when a browse ends each one is browsed in turn,
 * its queued name being given to the next node created. While subChildList is set, every add
 * method diverts new children into that list instead of the tree, which is how
 * reloadChildrenInList collects loaded children for a caller.
 */
package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.UnknownBrowseInfoHolder;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.component.table.decorator.ProgressValue;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.databrowse.PagedBrowseNode;
import telnerex.features.supersearch.Util;
import telnerex.ida.imagelevel.ImageFSBrowseDriveNode;
import telnerex.net.BrowseItem;
import telnerex.net.GUIMessage;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.sys.RuntimeContext;

import java.util.List;
import java.util.Vector;

import javax.swing.tree.TreeNode;

public class BrowseDriveNode extends PagedBrowseNode {

	/**
	 * Queue of UnknownBrowseInfoHolder entries, drained from the front by handleUnknown.
	 */
	private Vector unknownChildren;

	/**
	 * Non-null only inside reloadChildrenInList; while set, add, addLogicalChildUnsorted and
	 * addUnsorted append here instead of inserting into the tree.
	 */
	protected List<CommNetBrowseTreeNode> subChildList;

	/**
	 * Holds the unknown item now being browsed; the next node created takes its name, then this is
	 * cleared so only one node uses it.
	 */
	private UnknownBrowseInfoHolder unknownInfo;

	// Basic browse contructor
	public BrowseDriveNode(IContext context, String driveName, long capacity, String fileSystem, int backupTime,
			int modificationTime) {
		// Delegates with systemState false.
		this(context, driveName, capacity, fileSystem, backupTime, false, modificationTime);
	}

	public BrowseDriveNode(IContext context) {
		super(context);
	}

	public BrowseDriveNode(IContext context, String driveName, long capacity, String fileSystem, int backupTime,
			boolean systemState, int modificationTime) {
		super(context, driveName, true);

		// This item carries only a name, which addColumnNames uses to decide whether the size,
		// type and time columns exist.
		BrowseItem browseItem = new BrowseItem();

		String systemStateStr = "[System State]";
		browseItem.setName(systemState ? systemStateStr : "");

		addColumnNames(browseItem);

		// Properties are name, capacity, file system; a system-state drive shows NA for the last
		// two.
		properties.addElement(driveName);
		properties
				.addElement(systemState ? StringBank.NA.getI18n() : new Capacity(capacity));
		properties.addElement(systemState ? StringBank.NA.getI18n() : fileSystem);
	}
	
	public BrowseDriveNode(IContext context, BrowseItem browseItem, Vector colNames)
	{
		super(context, browseItem.getName(), true);
		this.setBrowseItem(browseItem);

		addColumnNames(browseItem);

		boolean isSystemStateItem = browseItem.getName().equals("[System State]");

		// Adds one value per recognised column name in colNames order; names outside the five
		// handled add nothing.
		for (int i = 0; i < colNames.size(); i++) {
			String columnName = (String) colNames.get(i);
			if (columnName.equals(StringBank.NAME.getI18n())) {
				properties.addElement(browseItem.getName());
			} else if (columnName.equals(StringBank.SIZE.getI18n())) {
				long size = 0;

				// Prefers the indexed folder size only when it is positive; e.g. an indexed size
				// of 0 falls back to the item size.
				if (browseItem.getBrowseMetaData(false) != null
						&& browseItem.getBrowseMetaData().getIndexing(false) != null
						&& browseItem.getBrowseMetaData().getIndexing().getFolderSize() > 0) {
					size = browseItem.getBrowseMetaData().getIndexing().getFolderSize();
				} else {
					size = browseItem.getSize();
				}
				properties.addElement(new Capacity(size));

			} else if (columnName.equals(StringBank.DISK_SIZE.getI18n())) {

				long diskSize = 0;

				// Prefers the file-system volume size when nonzero, else the item size.
				if (browseItem.getBrowseMetaData(false) != null
						&& browseItem.getBrowseMetaData().getFsData(false) != null
						&& browseItem.getBrowseMetaData().getFsData().getVolumeSize() != 0) {
					diskSize = browseItem.getBrowseMetaData().getFsData().getVolumeSize();
				} else {
					diskSize = browseItem.getSize();
				}
				properties.addElement(new Capacity(diskSize));

			} else if (columnName.equals(StringBank.FreeDiskSpace.getI18n())) {
				if (browseItem.getBrowseMetaData().getFsData(false) != null) {
					// Shows 100 minus the drive's free percentage; e.g. 30 becomes a ProgressValue
					// of 70. Without file-system data a ProgressValue(true) is added instead.
					int percFreeSpace = 100 - browseItem.getBrowseMetaData().getFsData().getDriveFreePercentage();

					properties.addElement(new ProgressValue(percFreeSpace));
				} else
					properties.addElement(new ProgressValue(true));
			}

			else if (columnName.equals(StringBank.TYPE.getI18n())) {
				// File flag gives File, otherwise Drive; the system-state item always shows N/A.
				String type = browseItem.getFlags().getFile() ? StringBank.FILE.getI18n()
						: StringBank.DRIVE.getI18n();
				properties.addElement((isSystemStateItem) ? StringBank.N_SLASH_A.getI18n() : type);
			}

		}

	}
	
	/**
	 * Order is Selected, Status when supported, Name, then for any item other than system state:
	 * Size, Provisioned Size when applicable, Type, Modified, Backup Time.
	 */
	private void addColumnNames(telnerex.msgs.databrowse.BrowseItem browseItem) {
		columnNames.addElement(StringBank.SELECTED.getI18n());
		if (isSupportStatusColumn(getAppTypeId())) {
			columnNames.addElement(StringBank.STATUS.getI18n());
		}
		columnNames.addElement(StringBank.NAME.getI18n());
		if (browseItem.getName().equals("[System State]") == false) {
			columnNames.addElement(StringBank.SIZE.getI18n());
			if (isProvisionedSizeApplicable()) {
				columnNames.addElement(StringBank.PROVISIONEDSIZE.getI18n());
			}
			columnNames.addElement(StringBank.TYPE.getI18n());
			columnNames.addElement(StringBank.MODIFIED.getI18n());
			columnNames.addElement(StringBank.BACKUP_TIME.getI18n());
		}
	}
	
	/**
	 * True only when the app type is a virtual server type, this node is an
	 * ImageFSBrowseDriveNode, is10OrMoreRecentClient holds for the client, and the ClientRootNode2
	 * root has extended option 60.
	 */
	public boolean isProvisionedSizeApplicable() {
		boolean isApplicable = false;
		if (GUIMessage.isVirtualServerIDA(getAppTypeId()) && 
				this instanceof ImageFSBrowseDriveNode) {
			ClientsUtil clientsUtil = ClientsUtil.getInstance(getContext());
			int clientId = getClientId();
			if (clientsUtil.is10OrMoreRecentClient(clientId)){
				TreeNode root = getRoot();
				if (root instanceof ClientRootNode2) {
					ClientRootNode2 browseRootNode = (ClientRootNode2) root;
					if (browseRootNode.getExtendedOptions() != null && browseRootNode.getExtendedOptions().isExtendedOptionExists(60)) {
						isApplicable  = true;
					}
				}
			}
		}
		return isApplicable;
	}

	private void addColumnNames() {
		addColumnNames(getBrowseItem());
	}
	public Class getColumnClass(int column) {
		// Lets the table handle the Size column as Capacity values.
		if (StringBank.SIZE.getI18n().equals(getColumnName(column))) {
			return Capacity.class;
		}
		return super.getColumnClass(column);
	}
	public final FsBrowseBackupSetNode getBrowseBackupSetNode() {
		// Casts the parent, so any other parent type throws ClassCastException.
		return (FsBrowseBackupSetNode)getParent();
	}

    private boolean isReferenceCopyClient() {
        // True only when the root is a ClientRootNode2 whose client node exists and reports a
        // reference copy.
        TreeNode root = getRoot();
        if (!(root instanceof ClientRootNode2)) {
            return false;
        }
        ClientNode cNode = ((ClientRootNode2) root).getClientNode();
        if (cNode != null && cNode.isRefrenceCopyClient()) {
            return true;
        }
        return false;
    }

    public boolean isEraseDataByBrowse() {
        TreeNode root = getRoot();
        if (root instanceof ClientRootNode2) {
            return ((ClientRootNode2) root).isEraseBackupData();
        }
        return false;
    }

	public int[] getColumnSizeMap() {
		// With the browse chart enabled no fixed widths are given.
		if( isEnableBrowseChart() )
			return null;
		
		return new int[] { 20, 0, 130, 100, 70, 180 };
	}

	public int getStripLayer() {
		return 0;
	}

	public String getSourcePath() {
		// E.g. a drive named C: gives \C:\.
		return getSeparator() + getUserObject() + getSeparator();
	}
	
	public String getDisplaySourcePath() {
	    // Erase-by-browse on a reference copy client puts the separator first (\C:); otherwise it
	    // trails (C:\).
	    if (isEraseDataByBrowse() && isReferenceCopyClient()){
	        return getSeparator() + toString();
	    }else {
	        return toString() + getSeparator();
	    }
	}

	private boolean isSystemState() {
		return toString().equals("[System State]");
	}

	protected long getOption(ClientRootNode2 rootNode) {
		long option = super.getOption(rootNode);
		// OR sets the bit and XOR then clears it, so it ends off whatever it was: 0x13 becomes
		// 0x03, and 0x03 stays 0x03.
		if (isSystemState()) {
			// clear the 0x10 option bit
			option = (option | 0x10L) ^ 0x10L;
		}
		return option;
	}

	public void reloadChildrenInList(List<CommNetBrowseTreeNode> childlist) {
		// A null list is ignored.
		if (childlist == null)
			return;
		// With no diversion active, childlist becomes the target, children load into it through
		// the add overrides, and the diversion ends after waitForIndexRestore; if a diversion is
		// already active, its pending children are appended to childlist instead.
		if (this.subChildList == null || this.subChildList.isEmpty()) {
			this.subChildList = childlist;
			if (this.subChildList != null) {
				super.loadChildren();
				waitForIndexRestore();
				this.subChildList = null;
			}
		} else {
			childlist.addAll(this.subChildList);
		}
	}

	protected void handleItem2(BrowseItem browseItem) {
		// Under the system-state drive, the Special Components item gets no node.
		if (isSystemState() && browseItem.getName().equals("Special Components")) {
			return;
		}

		CommNetBrowseTreeNode node = null;
		// When a status column is supported, deleted items are labelled plain File, Stub or Folder
		// instead of the deleted variants.
		boolean isSupportStatusColumn = AbstractBrowseNode.isSupportStatusColumn(getAppTypeId());
		
		// Deleted checks must precede the plain file, stub and directory checks, since a deleted
		// item also carries those flags.
		if (browseItem.getFlags().getDeleted() && browseItem.getFlags().getFile()) {
			// A pending unknownInfo means this item answers a browse of an unknown entry, so the
			// queued name replaces the item's own.
			if (this.unknownInfo != null) {

				node = newBrowseFileNode(unknownInfo.string, browseItem.getSize(),
						isSupportStatusColumn ? StringBank.FILE.getI18n() :StringBank.Deleted_File.getI18n(),
						browseItem.getModificationTime(), true, browseItem.getBackupTime());
				node.setBrowseItem(browseItem);
				node.setEnableBrowseChart(isEnableBrowseChart());
				addLogicalChildUnsorted(node);
				this.unknownInfo = null;
			} else {

				node = newBrowseFileNode(browseItem.getName(), browseItem.getSize(),
						isSupportStatusColumn ? StringBank.FILE.getI18n() : StringBank.Deleted_File.getI18n(),
						browseItem.getModificationTime(), true, browseItem.getBackupTime());
				node.setBrowseItem(browseItem);
				node.setEnableBrowseChart(isEnableBrowseChart());
				addLogicalChildUnsorted(node);
			}
		} else if (browseItem.getFlags().getFile()) {
			if (this.unknownInfo != null) {
				node = newBrowseFileNode(unknownInfo.string, browseItem.getSize(),
						StringBank.FILE.getI18n(), browseItem.getModificationTime(), true,
						browseItem.getBackupTime());
				node.setBrowseItem(browseItem);
				node.setEnableBrowseChart(isEnableBrowseChart());
				addLogicalChildUnsorted(node);
				this.unknownInfo = null;
			} else {
				node = newBrowseFileNode(browseItem.getName(), browseItem.getSize(),
						StringBank.FILE.getI18n(), browseItem.getModificationTime(), true,
						browseItem.getBackupTime());
				node.setBrowseItem(browseItem);
				node.setEnableBrowseChart(isEnableBrowseChart());
				addLogicalChildUnsorted(node);
			}
		} else if (browseItem.getFlags().getDeleted() && browseItem.getFlags().getStub()) {
			if (this.unknownInfo != null) {

				node = newBrowseFileNode(unknownInfo.string, browseItem.getSize(),
						isSupportStatusColumn ? StringBank.STUB.getI18n() : StringBank.DELETED_STUB.getI18n(),
						browseItem.getModificationTime(), true, browseItem.getBackupTime());
				node.setBrowseItem(browseItem);
				node.setEnableBrowseChart(isEnableBrowseChart());
				addLogicalChildUnsorted(node);
				this.unknownInfo = null;
			} else {

				node = newBrowseFileNode(browseItem.getName(), browseItem.getSize(),
						isSupportStatusColumn ? StringBank.STUB.getI18n() : StringBank.DELETED_STUB.getI18n(),
						browseItem.getModificationTime(), true,browseItem.getBackupTime());
				node.setBrowseItem(browseItem);
				node.setEnableBrowseChart(isEnableBrowseChart());
				addLogicalChildUnsorted(node);
			}
		} else if (browseItem.getFlags().getStub()) {
			if (this.unknownInfo != null) {

				node = newBrowseFileNode(unknownInfo.string, browseItem.getSize(),
						StringBank.STUB.getI18n(), browseItem.getModificationTime(), true, browseItem.getBackupTime());
				addLogicalChildUnsorted(node);
				this.unknownInfo = null;
			} else {

				node = newBrowseFileNode(browseItem.getName(), browseItem.getSize(),
						StringBank.STUB.getI18n(), browseItem.getModificationTime(), true, browseItem.getBackupTime());
				addLogicalChildUnsorted(node);
			}
		} else if (browseItem.getFlags().getDeleted() && browseItem.getFlags().getDirectory()) {
			// Unlike the constructor, any indexed folder size is used here, even zero, whenever
			// indexing metadata exists.
			long folderSize = 0;

			if (browseItem.getBrowseMetaData(false) != null
					&& browseItem.getBrowseMetaData().getIndexing(false) != null) {
				folderSize = browseItem.getBrowseMetaData().getIndexing().getFolderSize();
			} else {
				folderSize = browseItem.getSize();
			}

			if (this.unknownInfo != null) {

				node = newBrowseDirNode(unknownInfo.string, folderSize,
						isSupportStatusColumn ? StringBank.FOLDER.getI18n() : StringBank.DELETED_FOLDER.getI18n(),
						browseItem.getModificationTime(), true, browseItem.getBackupTime());
				node.setBrowseItem(browseItem);
				node.setEnableBrowseChart(isEnableBrowseChart());
				addUnsorted(node);
				this.unknownInfo = null;
			} else {

				node = newBrowseDirNode(browseItem.getName(), folderSize,
						isSupportStatusColumn ? StringBank.FOLDER.getI18n() : StringBank.DELETED_FOLDER.getI18n(),
						browseItem.getModificationTime(), true, browseItem.getBackupTime());
				node.setBrowseItem(browseItem);
				node.setEnableBrowseChart(isEnableBrowseChart());
				addUnsorted(node);
			}
		} else if (browseItem.getFlags().getDirectory() || browseItem.getFlags().getMountPoint()) {
			long folderSize = 0;
			if (browseItem.getBrowseMetaData(false) != null
					&& browseItem.getBrowseMetaData().getIndexing(false) != null) {
				folderSize = browseItem.getBrowseMetaData().getIndexing().getFolderSize();
			} else {
				folderSize = browseItem.getSize();
			}
			if (this.unknownInfo != null) {

				node = newBrowseDirNode(unknownInfo.string, folderSize, getFolderNameBasedOnFileType(browseItem),
						browseItem.getModificationTime(), true, browseItem.getBackupTime());
				node.setBrowseItem(browseItem);
				node.setEnableBrowseChart(isEnableBrowseChart());
				addUnsorted(node);
				this.unknownInfo = null;
			} else {

				node = newBrowseDirNode(browseItem.getName(), folderSize, getFolderNameBasedOnFileType(browseItem),
						browseItem.getModificationTime(), true, browseItem.getBackupTime());
				node.setBrowseItem(browseItem);
				node.setEnableBrowseChart(isEnableBrowseChart());
				addUnsorted(node);
			}
		} else if (browseItem.getFlags().getUnknown()) {
			// Unknown items are only queued here; they are browsed after the current browse ends.
			if (this.unknownChildren == null) {
				this.unknownChildren = new Vector();
			}
			this.unknownChildren.addElement(new UnknownBrowseInfoHolder(browseItem.getName(), browseItem.getSize(),
					browseItem.getModificationTime()));

		}

		// no node was created for this item (e.g. unknown items are browsed later)
		if (node == null) {
			// Items matching no flag, or queued as unknown, end here with no node.
			return;
		}
		
		// set the display name for the node
		if (((AbstractBrowseNode) node.getParent()).getAppTypeId() == 106) {
			((AbstractBrowseNode) node).setDisplayName(browseItem.getDisplayName());
		} else if( browseItem.getBrowseMetaData().getIndexing().getDisplayName(false) != null) {
			((AbstractBrowseNode) node).setDisplayName(browseItem.getBrowseMetaData().getIndexing().getDisplayName(false));
		}

	}

	protected void handleCDREnd() {
		// The superclass end handling runs only once the unknown queue is empty; otherwise
		// progress is reset to 0 and the next unknown item is browsed.
		if (this.unknownChildren == null || this.unknownChildren.size() == 0) {
			super.handleCDREnd();
		} else {
			RuntimeContext.instance();
			RuntimeContext.setProgress(0);
			handleUnknown();
		}
	}

	protected void receivedEndMessage() {
		// Sorts once after all unsorted adds.
		sortLogicalChildren();
	}

	protected void handleUnknown() {
		// Removes the head, so unknown items are browsed in arrival order.
		this.unknownInfo = (UnknownBrowseInfoHolder) this.unknownChildren.remove(0);

		// E.g. drive C: and item x browse the path C:\x.
		String absoule_path = toString() + "\\";
		dotBrowse(absoule_path + this.unknownInfo.string);
	}

	public int getRestoreCheckPosition() {
		return 0;
	}

	public String[] getPopupStrings() {
		TreeNode root = getRoot();

		// Same first two checks as BrowseAppTypeNode; after them, an enabled chart gives an empty
		// menu, and a volume-level browse of a file-system app drops the Find entry.
		if (root instanceof CommNetTreeNode) {
			if (((CommNetTreeNode) root).isEZOperation()) {
				return null;
			}
		}

		if (root != null && root instanceof ClientRootNode2) {
			if (((ClientRootNode2) root).isEraseBackupData()) {
				return new String[] { "" };
			}
		}

		if (isEnableBrowseChart()) {
			return new String[] {};
		} else {
			if (root != null && root instanceof ClientRootNode2 && ((ClientRootNode2) root).isVolumeLevelBrowse()
					&& GUIMessage.isFileSystemIDA(getAppTypeId())) {
				return new String[] { "", StringBank.RESTORE_CURRENT_SELECTED.getI18n(),
						StringBank.RESTORE_ALL_SELECTED.getI18n(), Util.isCIFindMenu(this) };
			} else {
				return new String[] { "", StringBank.RESTORE_CURRENT_SELECTED.getI18n(),
						StringBank.RESTORE_ALL_SELECTED.getI18n(), StringBank.FIND.getI18n(),
						Util.isCIFindMenu(this) };
			}
		}
	}

	public String getDefaultString() {
		return Utilities.EXPLORE;
	}

	protected BrowseFileNode newBrowseFileNode(String driveName, long capacity, String fileSystem, int backupTime,
			boolean flag, int modificationTime) {
		// The flag argument is ignored; callers pass the modification time fourth and the backup
		// time sixth, and both go through in those same positions.
		return new BrowseFileNode(getContext(), driveName, capacity, fileSystem, backupTime, modificationTime);
	}

	protected CommNetBrowseTreeNode newBrowseDirNode(String driveName, long capacity, String fileSystem, int backupTime,
			boolean flag, int modificationTime) {
		// Folder children inherit this drive's system-state status, and their relative path is
		// this drive's source path.
		BrowseDirNode node = new BrowseDirNode(getContext(), driveName, capacity, fileSystem, backupTime,
				isSystemState(), modificationTime);
		node.setRelativePath(getSourcePath());
		return node;
	}

	public RestoreOptionsArgument restoreAction() {
		return restoreMenuAction();
	}

	public void add(CommNetBrowseTreeNode newChild) {
		// While diverting, the child only gets its parent set and is appended; no tree insertion
		// or column revalidation happens until it is added normally.
		if (this.subChildList != null) {
			newChild.setParent((Object) this);
			this.subChildList.add(newChild);
		} else {
			super.add(newChild);
			if (newChild instanceof BrowseDirNode) {
				((BrowseDirNode) newChild).revalidateColumnsAndValues();
			}
		}
	}

	public void addLogicalChildUnsorted(CommNetBrowseTreeNode child) {
		if (this.subChildList != null) {
			child.setParent((Object) this);
			this.subChildList.add(child);
		} else {
			super.addLogicalChildUnsorted(child);
			// Folder children rebuild their columns and file children their flags only when
			// inserted into the tree.
			if (child instanceof BrowseDirNode) {
				((BrowseDirNode) child).revalidateColumnsAndValues();
			} else if (child instanceof BrowseFileNode) {
				((BrowseFileNode) child).populateFlags();
			}
		}
	}

	public void addUnsorted(CommNetBrowseTreeNode child) {
		if (this.subChildList != null) {
			child.setParent((Object) this);
			this.subChildList.add(child);
		} else {
			super.addUnsorted(child);
			if (child instanceof BrowseDirNode) {
				((BrowseDirNode) child).revalidateColumnsAndValues();
			}

		}
	}

	public void revalidateColumnsAndValues() {
		// Rebuilds the column names from this node's browse item.
		columnNames.clear();
		addColumnNames();
		if (isSupportStatusColumn(getAppTypeId())) {
			// Inserts the status at index 1, matching the Status column's place after Selected.
			properties.add(1,FileOrFolderStatus.getFileOrFolderStatus(getFailedIemSeverity()));
		}
	}
	
}
