package telnerex.ida.imagelevel;

public class ImageFSBrowseDriveNode extends telnerex.treenode.BrowseDriveNode {
}
