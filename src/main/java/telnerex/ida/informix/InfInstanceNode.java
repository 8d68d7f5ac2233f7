package telnerex.ida.informix;

public class InfInstanceNode extends telnerex.treenode.InstanceNode {
}
