package telnerex.treenode;

public class QPSNode extends telnerex.treenode.CommNetTreeNode {
}
