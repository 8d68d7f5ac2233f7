package telnerex.mediamanagement.vaulttracker.treenode;

public class MovementPolicyNode extends telnerex.treenode.CommNetTreeNode {
}
