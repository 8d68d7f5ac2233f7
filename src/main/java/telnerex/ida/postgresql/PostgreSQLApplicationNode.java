package telnerex.ida.postgresql;

public class PostgreSQLApplicationNode extends telnerex.treenode.ApplicationNode {
}
