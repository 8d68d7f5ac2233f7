package telnerex.treenode;

public class MailBoxNode extends telnerex.treenode.CommNetTreeNode {
}
