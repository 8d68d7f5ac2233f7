package telnerex.ida.sharepoint;

public class SharePointBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
