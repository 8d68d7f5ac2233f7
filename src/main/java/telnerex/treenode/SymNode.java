package telnerex.treenode;

public class SymNode extends telnerex.treenode.CommNetTreeNode {
}
