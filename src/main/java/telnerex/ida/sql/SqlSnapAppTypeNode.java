package telnerex.ida.sql;

public class SqlSnapAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
