package telnerex.ida.oracle;

public class OTableSpaceNode extends telnerex.treenode.CommNetTreeNode {
}
