package telnerex.mediamanagement.treenode;

public class ShelfLibraryNode extends telnerex.treenode.CommNetTreeNode {
}
