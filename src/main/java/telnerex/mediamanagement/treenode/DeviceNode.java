package telnerex.mediamanagement.treenode;

public class DeviceNode extends telnerex.treenode.CommNetTreeNode {
}
