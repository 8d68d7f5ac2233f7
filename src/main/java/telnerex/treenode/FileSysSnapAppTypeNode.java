package telnerex.treenode;

public class FileSysSnapAppTypeNode extends telnerex.treenode.CommNetTreeNode {
}
