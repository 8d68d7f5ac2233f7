package telnerex.ida.sybase;

public class SybaseIQInstanceNode extends telnerex.treenode.InstanceNode {
}
