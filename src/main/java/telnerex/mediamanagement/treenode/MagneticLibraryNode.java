package telnerex.mediamanagement.treenode;

public class MagneticLibraryNode extends telnerex.treenode.CommNetTreeNode {
}
