package telnerex.treenode;

public class SubclientBrowseBackupSetNode extends telnerex.treenode.CommNetTreeNode {
}
