package telnerex.mediamanagement.treenode;

public class LDriveNode extends telnerex.treenode.CommNetTreeNode {
}
