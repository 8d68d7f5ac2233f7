package telnerex.ida.informix;

public class InfBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
