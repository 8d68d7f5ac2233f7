package telnerex.treenode;

public class DefaultInstanceNode extends telnerex.treenode.CommNetTreeNode {
}
