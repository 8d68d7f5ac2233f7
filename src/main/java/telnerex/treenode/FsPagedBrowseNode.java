package telnerex.treenode;

public class FsPagedBrowseNode extends telnerex.treenode.CommNetTreeNode {
}
