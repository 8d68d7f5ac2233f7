package telnerex.ida.idas.vmw;

import telnerex.databrowse.CommNetBrowseTreeNode;

import javax.swing.tree.TreeNode;

/**
 * Finds the node an application aware restore starts from.
 */
public class VSAppAwareClientRootNode2 {

	private VSAppAwareClientRootNode2() {
	}

	/**
	 * The application aware browse node above the node selected (the restore covers the
	 * application's backup), or the selected node itself outside such a browse.
	 */
	public static CommNetBrowseTreeNode getAppAwareRestoreNode(CommNetBrowseTreeNode node, telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions options) {
		// The walk starts at the node itself, so the nearest application aware node wins, which
		// may be the node. A null node returns null.
		for (TreeNode n = node; n != null; n = n.getParent()) {
			if (n instanceof VSAppAwareBrowseAppTypeNode) {
				return (CommNetBrowseTreeNode) n;
			}
		}
		return node;
	}
}
