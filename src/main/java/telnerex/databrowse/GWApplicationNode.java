package telnerex.databrowse;

public class GWApplicationNode extends telnerex.treenode.CommNetTreeNode {
}
