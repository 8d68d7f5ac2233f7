package telnerex.clientgroup;

public class GroupNode extends telnerex.treenode.CommNetTreeNode {
}
