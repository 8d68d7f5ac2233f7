package telnerex.ida.xChange.db;

public class XdbBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
