package telnerex.ida.sql;

public class SqlInstanceNode extends telnerex.treenode.InstanceNode {
}
