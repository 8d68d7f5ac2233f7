package telnerex.ida.unixfs;

public class UnixBrowseDirNode extends telnerex.treenode.BrowseDirNode {
}
