package telnerex.ida.oracle;

public class OInstanceNode extends telnerex.treenode.InstanceNode {
}
