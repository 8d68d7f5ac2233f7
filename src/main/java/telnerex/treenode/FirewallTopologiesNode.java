package telnerex.treenode;

public class FirewallTopologiesNode extends telnerex.treenode.CommNetTreeNode {
}
