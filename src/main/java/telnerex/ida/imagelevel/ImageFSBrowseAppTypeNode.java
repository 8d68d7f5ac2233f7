package telnerex.ida.imagelevel;

public class ImageFSBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
