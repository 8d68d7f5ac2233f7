package telnerex.ida.unixfs;

public class UnixBrowseSymNode extends telnerex.treenode.BrowseDirNode {
}
