package telnerex.mediamanagement.treenode;

public class LibraryNode extends telnerex.treenode.CommNetTreeNode {
}
