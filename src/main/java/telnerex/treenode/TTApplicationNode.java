package telnerex.treenode;

public class TTApplicationNode extends telnerex.treenode.CommNetTreeNode {
}
