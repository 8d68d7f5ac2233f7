package telnerex.ida.unixfs;

public class UnixBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
