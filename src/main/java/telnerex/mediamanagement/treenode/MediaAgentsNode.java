package telnerex.mediamanagement.treenode;

public class MediaAgentsNode extends telnerex.treenode.CommNetTreeNode {
}
