package telnerex.ida.sql;

public class CVSqlBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
