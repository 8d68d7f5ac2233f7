package telnerex.ida.distributed;

public class DistributedInstanceNode extends telnerex.treenode.InstanceNode {
}
