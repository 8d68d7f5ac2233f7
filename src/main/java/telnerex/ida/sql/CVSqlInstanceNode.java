package telnerex.ida.sql;

public class CVSqlInstanceNode extends telnerex.treenode.InstanceNode {
}
