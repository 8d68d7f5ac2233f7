package telnerex.clientgroup;

public class AbstractClientGroupNode extends telnerex.treenode.CommNetTreeNode {
}
