package telnerex.mediamanagement.vaulttracker.treenode;

public class ContainersNode extends telnerex.treenode.CommNetTreeNode {
}
