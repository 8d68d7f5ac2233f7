package telnerex.ida.netwareFS;

public class NWBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
