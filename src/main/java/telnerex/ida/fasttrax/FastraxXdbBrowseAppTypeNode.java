package telnerex.ida.fasttrax;

public class FastraxXdbBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
