package telnerex.ida.xChange.db;

public class W2KXdbBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
