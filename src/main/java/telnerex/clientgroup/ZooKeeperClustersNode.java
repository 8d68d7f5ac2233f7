package telnerex.clientgroup;

public class ZooKeeperClustersNode extends telnerex.treenode.CommNetTreeNode {
}
