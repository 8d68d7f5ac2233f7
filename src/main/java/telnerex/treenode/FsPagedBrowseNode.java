package telnerex.treenode;

import telnerex.cte.component.dock.IContext;

/**
 * A file system browse node whose folders are read from the server a page at a time (the
 * browse of agents with very large folders, such as Documentum docbases). It browses like
 * {@link FsBrowseBackupSetNode}; the paging of the folder contents is done by the browse
 * requests of {@link telnerex.databrowse.AbstractBrowseNode}.
 */
public class FsPagedBrowseNode extends FsBrowseBackupSetNode {
	private static final long serialVersionUID = 1L;

	public FsPagedBrowseNode(IContext context) {
		super(context);
	}

	public FsPagedBrowseNode(CommNetTreeNode node) {
		super(node);
	}

	/**
	 * The page and user id are passed unchanged to FsBrowseBackupSetNode.
	 */
	public FsPagedBrowseNode(IContext context, String page, int userId) {
		super(context, page, userId);
	}

	/**
	 * Whether only part of the data can be restored from this browse (for example a partial
	 * backup of a docbase); the restore then offers only what the backup holds.
	 */
	public boolean isPartial() {
		// Always false for this class. A browse that returns true limits the restore to what the
		// backup holds.
		return false;
	}
}
