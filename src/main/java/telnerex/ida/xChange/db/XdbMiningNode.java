package telnerex.ida.xChange.db;

public class XdbMiningNode extends telnerex.treenode.CommNetTreeNode {
}
