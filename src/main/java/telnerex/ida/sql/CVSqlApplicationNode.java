package telnerex.ida.sql;

public class CVSqlApplicationNode extends telnerex.treenode.ApplicationNode {
}
