package telnerex.mediamanagement.treenode;

public class StoragePoolsNode extends telnerex.treenode.CommNetTreeNode {
}
