package telnerex.ida.sybase;

public class SybaseInstanceNode extends telnerex.treenode.InstanceNode {
}
