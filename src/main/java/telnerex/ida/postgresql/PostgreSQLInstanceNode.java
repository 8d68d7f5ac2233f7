package telnerex.ida.postgresql;

public class PostgreSQLInstanceNode extends telnerex.treenode.InstanceNode {
}
