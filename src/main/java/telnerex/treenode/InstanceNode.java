package telnerex.treenode;

public class InstanceNode extends telnerex.treenode.CommNetTreeNode {
}
