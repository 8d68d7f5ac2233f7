package telnerex.ida.db2dpf;

public class Db2DpfTreeNode extends telnerex.treenode.CommNetTreeNode {
}
