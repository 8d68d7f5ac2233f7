package telnerex.databrowse;

public class GWAppTypeBrowseNode extends telnerex.treenode.CommNetTreeNode {
}
