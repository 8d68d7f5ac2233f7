package telnerex.mediamanagement.vaulttracker.treenode;

public class ContainerNode extends telnerex.treenode.CommNetTreeNode {
}
