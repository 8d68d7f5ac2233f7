package telnerex.ida.oraclerac;

public class RACTreeNode extends telnerex.treenode.CommNetTreeNode {
}
