package telnerex.ida.xChange.pb;

public class XPBBrowseFolderNode extends telnerex.treenode.BrowseFolderNode {
}
