package telnerex.ida.unixfs;

public class UnixBrowseFileNode extends telnerex.treenode.BrowseFileNode {
}
