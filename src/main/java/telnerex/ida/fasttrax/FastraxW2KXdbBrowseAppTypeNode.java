package telnerex.ida.fasttrax;

public class FastraxW2KXdbBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
