package telnerex.treenode;

public class WorkflowNode extends telnerex.treenode.CommNetTreeNode {
}
