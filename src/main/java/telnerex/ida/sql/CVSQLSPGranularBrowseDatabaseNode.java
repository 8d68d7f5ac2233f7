package telnerex.ida.sql;

public class CVSQLSPGranularBrowseDatabaseNode extends telnerex.treenode.BrowseDirNode {
}
