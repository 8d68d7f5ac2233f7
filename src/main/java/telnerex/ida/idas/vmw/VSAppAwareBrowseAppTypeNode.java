package telnerex.ida.idas.vmw;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

import javax.swing.tree.TreeNode;

/**
 * Browse of the application aware backups of a Virtual Server agent; restores of its items are made through the browse root it belongs to.
 */
public class VSAppAwareBrowseAppTypeNode extends AgentBrowseNode {

	public VSAppAwareBrowseAppTypeNode(CommNetTreeNode source) {
		super(source);
	}

	/**
	 * The tree root when it is a ClientRootNode2, otherwise null. Null includes a node not
	 * attached under such a root.
	 */
	public telnerex.databrowse.ClientRootNode2 getClientRootNode2() {
		TreeNode root = getRoot();
		return root instanceof telnerex.databrowse.ClientRootNode2 ? (telnerex.databrowse.ClientRootNode2) root : null;
	}
}
