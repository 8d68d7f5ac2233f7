package telnerex.treenode;

public class MessageNode extends telnerex.treenode.CommNetTreeNode {
}
