package telnerex.treenode;

public class WorkflowInteractionsNode extends telnerex.treenode.CommNetTreeNode {
}
