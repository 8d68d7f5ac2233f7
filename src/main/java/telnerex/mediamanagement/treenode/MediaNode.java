package telnerex.mediamanagement.treenode;

public class MediaNode extends telnerex.treenode.CommNetTreeNode {
}
