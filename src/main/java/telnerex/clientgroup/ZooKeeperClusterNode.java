package telnerex.clientgroup;

public class ZooKeeperClusterNode extends telnerex.treenode.CommNetTreeNode {
}
