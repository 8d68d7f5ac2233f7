package telnerex.ida.xChange.db;

public class XdbBrowseDatabaseNode extends telnerex.treenode.BrowseXdbDatabaseNode {
}
