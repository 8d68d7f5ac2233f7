package telnerex.ida.sql;

public class SqlApplicationNode extends telnerex.treenode.ApplicationNode {
}
