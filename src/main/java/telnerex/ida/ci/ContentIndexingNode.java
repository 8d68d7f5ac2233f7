package telnerex.ida.ci;

public class ContentIndexingNode extends telnerex.treenode.CommNetTreeNode {
}
