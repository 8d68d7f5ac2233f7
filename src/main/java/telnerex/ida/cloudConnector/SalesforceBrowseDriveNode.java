package telnerex.ida.cloudConnector;

public class SalesforceBrowseDriveNode extends telnerex.treenode.BrowseDriveNode {
}
