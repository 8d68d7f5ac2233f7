package telnerex.treenode;

public class ReportsNode extends telnerex.treenode.CommNetTreeNode {
}
