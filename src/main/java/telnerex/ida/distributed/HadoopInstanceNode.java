package telnerex.ida.distributed;

public class HadoopInstanceNode extends telnerex.treenode.InstanceNode {
}
