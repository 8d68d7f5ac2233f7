package telnerex.treenode;

public class GDriveUserNode extends telnerex.treenode.CommNetTreeNode {
}
