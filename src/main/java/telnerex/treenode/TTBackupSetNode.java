package telnerex.treenode;

public class TTBackupSetNode extends telnerex.treenode.CommNetTreeNode {
}
