package telnerex.mediamanagement.treenode;

public class LibrariesNode extends telnerex.treenode.CommNetTreeNode {
}
