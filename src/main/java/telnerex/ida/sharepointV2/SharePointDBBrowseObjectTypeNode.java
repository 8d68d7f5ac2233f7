package telnerex.ida.sharepointV2;

public class SharePointDBBrowseObjectTypeNode extends telnerex.treenode.BrowseDirNode {
}
