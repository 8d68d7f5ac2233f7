package telnerex.ida.imagelevel;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of an image level agent: one node per backup set.
 */
public class ImageFSBrowseAppTypeNode extends AgentBrowseNode {

	/**
	 * Children are built as soon as the node is made, each one through newChildBrowseNode.
	 */
	public ImageFSBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	/**
	 * Each child of the agent is shown as an FsBrowseBackupSetNode.
	 */
	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new FsBrowseBackupSetNode(child);
	}

}
