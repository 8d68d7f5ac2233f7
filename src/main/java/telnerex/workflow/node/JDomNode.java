package telnerex.workflow.node;

public class JDomNode extends telnerex.treenode.CommNetTreeNode {
}
