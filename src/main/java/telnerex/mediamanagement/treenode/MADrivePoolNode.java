package telnerex.mediamanagement.treenode;

public class MADrivePoolNode extends telnerex.treenode.CommNetTreeNode {
}
