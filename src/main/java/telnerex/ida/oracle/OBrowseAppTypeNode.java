package telnerex.ida.oracle;

public class OBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
