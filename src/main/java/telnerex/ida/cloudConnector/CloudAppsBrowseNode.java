package telnerex.ida.cloudConnector;

public class CloudAppsBrowseNode extends telnerex.treenode.BrowseDirNode {
}
