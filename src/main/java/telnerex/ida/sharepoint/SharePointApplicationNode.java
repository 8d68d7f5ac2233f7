package telnerex.ida.sharepoint;

public class SharePointApplicationNode extends telnerex.treenode.ApplicationNode {
}
