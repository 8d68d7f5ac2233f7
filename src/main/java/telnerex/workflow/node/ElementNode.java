package telnerex.workflow.node;

public class ElementNode extends telnerex.treenode.CommNetTreeNode {
}
