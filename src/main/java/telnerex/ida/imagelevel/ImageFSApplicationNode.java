package telnerex.ida.imagelevel;

public class ImageFSApplicationNode extends telnerex.treenode.ApplicationNode {
}
