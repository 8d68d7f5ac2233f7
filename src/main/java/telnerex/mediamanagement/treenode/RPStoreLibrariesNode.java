package telnerex.mediamanagement.treenode;

public class RPStoreLibrariesNode extends telnerex.treenode.CommNetTreeNode {
}
