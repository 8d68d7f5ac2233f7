package telnerex.ida.sql;

public class CVSqlBrowseDatabaseNode extends telnerex.treenode.BrowseDirNode {
}
