package telnerex.mediamanagement.treenode;

public class DevicesNode extends telnerex.treenode.CommNetTreeNode {
}
