package telnerex.ida.sharepointV2;

public class SharePointV2BrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
