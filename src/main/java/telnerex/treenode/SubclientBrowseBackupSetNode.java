package telnerex.treenode;

import telnerex.cte.component.dock.IContext;

/**
 * The browse of one subclient: the backup set level of the browse tree restricted to the data
 * of a subclient (its id goes into the browse requests). With the metadata browse included,
 * the properties of archived items are listed too, and the restore then checks the selection
 * as for a mailbox browse.
 */
public class SubclientBrowseBackupSetNode extends FsBrowseBackupSetNode {
	private static final long serialVersionUID = 1L;

	/**
	 * This stays false until it is set, so a new browse leaves out the properties of archived
	 * items.
	 */
	private boolean includeMetaDataBrowse;

	public SubclientBrowseBackupSetNode(IContext context) {
		super(context);
	}

	/** @param subclientNode the subclient (or its backup set) the browse is for */
	public SubclientBrowseBackupSetNode(CommNetTreeNode subclientNode) {
		super(subclientNode);
	}

	public boolean isIncludeMetaDataBrowse() {
		return includeMetaDataBrowse;
	}

	public void setIncludeMetaDataBrowse(boolean include) {
		includeMetaDataBrowse = include;
	}
}
