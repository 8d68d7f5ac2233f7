package telnerex.ida.timerfinder;

public class TimeFinderW2KBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
