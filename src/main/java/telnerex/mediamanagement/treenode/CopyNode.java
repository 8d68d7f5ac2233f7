package telnerex.mediamanagement.treenode;

public class CopyNode extends telnerex.treenode.CommNetTreeNode {
}
