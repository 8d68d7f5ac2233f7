package telnerex.ida.oracle.tablebrowse;

public class DBArchiveBrowseNode extends telnerex.treenode.BrowseDirNode {
}
