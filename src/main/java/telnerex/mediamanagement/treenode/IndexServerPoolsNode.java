package telnerex.mediamanagement.treenode;

public class IndexServerPoolsNode extends telnerex.treenode.CommNetTreeNode {
}
