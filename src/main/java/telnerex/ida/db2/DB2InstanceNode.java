package telnerex.ida.db2;

public class DB2InstanceNode extends telnerex.treenode.InstanceNode {
}
