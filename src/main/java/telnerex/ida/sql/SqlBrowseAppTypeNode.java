package telnerex.ida.sql;

public class SqlBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
