package telnerex.mediamanagement.vaulttracker.treenode;

public class LocationNode extends telnerex.treenode.CommNetTreeNode {
}
