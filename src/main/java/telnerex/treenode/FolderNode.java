package telnerex.treenode;

public class FolderNode extends telnerex.treenode.CommNetTreeNode {
}
