package telnerex.ida.filerepl;

public class ReplicationSetNode extends telnerex.treenode.CommNetTreeNode {
}
