package telnerex.ida.oracle;

public class OInstanceRootNode extends telnerex.treenode.CommNetTreeNode {
}
