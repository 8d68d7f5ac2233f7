package telnerex.ida.sql;

public class CVSqlSubclientNode extends telnerex.treenode.SubClientNode {
}
