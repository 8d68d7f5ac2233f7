package telnerex.ida.mySql;

public class MySqlBrowseDatabaseNode extends telnerex.treenode.BrowseDirNode {
}
