package telnerex.ida.sharepoint;

public class SPDBrowseFolderNode extends telnerex.treenode.BrowseFolderNode {
}
