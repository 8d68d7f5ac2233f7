package telnerex.mediamanagement.vaulttracker.treenode;

public class ShelfManagementNode extends telnerex.treenode.CommNetTreeNode {
}
