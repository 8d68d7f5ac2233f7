package telnerex.mediamanagement.vaulttracker.treenode;

public class LocationsNode extends telnerex.treenode.CommNetTreeNode {
}
