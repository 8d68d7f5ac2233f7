package telnerex.ida.xChange.db;

public class XdbBrowseIndexNode extends telnerex.treenode.BrowseDirNode {
}
