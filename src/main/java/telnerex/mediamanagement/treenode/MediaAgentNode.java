package telnerex.mediamanagement.treenode;

public class MediaAgentNode extends telnerex.treenode.CommNetTreeNode {
}
