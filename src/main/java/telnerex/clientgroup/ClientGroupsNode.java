package telnerex.clientgroup;

public class ClientGroupsNode extends telnerex.treenode.CommNetTreeNode {
}
