package telnerex.treenode;

/**
 * The browse node of a TTApplicationNode (or of a virtual server or cloud agent) in the browse
 * tree.
 */
public class TTBrowseAppTypeNode extends BrowseAppTypeNode {

	public TTBrowseAppTypeNode(CommNetTreeNode node) {
		super(node);
	}

	public TTBrowseAppTypeNode(CommNetTreeNode node, boolean isVolumeBrowse) {
		super(node, isVolumeBrowse);
	}
}
