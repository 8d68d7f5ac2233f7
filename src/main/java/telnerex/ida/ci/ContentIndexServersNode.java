package telnerex.ida.ci;

public class ContentIndexServersNode extends telnerex.treenode.CommNetTreeNode {
}
