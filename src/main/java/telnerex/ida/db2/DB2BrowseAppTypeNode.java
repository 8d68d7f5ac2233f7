package telnerex.ida.db2;

public class DB2BrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
