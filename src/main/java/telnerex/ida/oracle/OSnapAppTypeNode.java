package telnerex.ida.oracle;

public class OSnapAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
