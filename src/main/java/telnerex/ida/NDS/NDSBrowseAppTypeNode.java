package telnerex.ida.NDS;

public class NDSBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
