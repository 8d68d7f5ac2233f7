package telnerex.mediamanagement.treenode;

public class OrphanedMediaNode extends telnerex.treenode.CommNetTreeNode {
}
