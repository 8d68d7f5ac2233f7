package telnerex.mediamanagement.treenode;

public class MALibraryNode extends telnerex.treenode.CommNetTreeNode {
}
