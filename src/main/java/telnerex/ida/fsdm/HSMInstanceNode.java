package telnerex.ida.fsdm;

public class HSMInstanceNode extends telnerex.treenode.InstanceNode {
}
