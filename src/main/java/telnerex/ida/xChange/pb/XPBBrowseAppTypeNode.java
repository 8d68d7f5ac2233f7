package telnerex.ida.xChange.pb;

public class XPBBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
