package telnerex.treenode;

public class SubclientPolicyClientsRootNode extends telnerex.treenode.CommNetTreeNode {
}
