package telnerex.treenode;

public class FilterNode extends telnerex.treenode.CommNetTreeNode {
}
