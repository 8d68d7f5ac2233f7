package telnerex.mediamanagement.treenode;

public class MediaGroupNode extends telnerex.treenode.CommNetTreeNode {
}
