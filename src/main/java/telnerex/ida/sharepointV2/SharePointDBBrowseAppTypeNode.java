package telnerex.ida.sharepointV2;

public class SharePointDBBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
