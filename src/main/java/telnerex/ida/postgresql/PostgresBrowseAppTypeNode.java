package telnerex.ida.postgresql;

public class PostgresBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
