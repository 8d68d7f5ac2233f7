package telnerex.ida.xChange.db;

public class XdbMiningRootNode extends telnerex.treenode.CommNetTreeNode {
}
