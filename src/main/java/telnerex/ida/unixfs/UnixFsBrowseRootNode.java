package telnerex.ida.unixfs;

import telnerex.databrowse.AbstractBrowseNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * The root of a Unix browse below a backup set (the / directory): its browse backup set is its parent.
 */
public class UnixFsBrowseRootNode extends FsBrowseBackupSetNode {

	public UnixFsBrowseRootNode(CommNetTreeNode node) {
		super(node);
	}

	/** The backup set browsed: the nearest browse backup set above. */
	public AbstractBrowseNode getBrowseBackupSetNode() {
		javax.swing.tree.TreeNode p = getParent();
		while (p != null) {
			// Other root nodes are passed over, so a root below a root still finds the backup set
			// above both.
			if (p instanceof FsBrowseBackupSetNode && !(p instanceof UnixFsBrowseRootNode)) {
				return (AbstractBrowseNode) p;
			}
			p = p.getParent();
		}
		// With no backup set above, the root stands for its own backup set.
		return this;
	}
}
