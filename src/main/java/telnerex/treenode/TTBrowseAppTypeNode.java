package telnerex.treenode;

public class TTBrowseAppTypeNode extends telnerex.treenode.CommNetTreeNode {
}
