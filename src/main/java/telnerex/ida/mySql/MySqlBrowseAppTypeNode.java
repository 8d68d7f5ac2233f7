package telnerex.ida.mySql;

public class MySqlBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
