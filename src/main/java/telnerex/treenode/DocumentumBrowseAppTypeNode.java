package telnerex.treenode;

public class DocumentumBrowseAppTypeNode extends telnerex.treenode.CommNetTreeNode {
}
