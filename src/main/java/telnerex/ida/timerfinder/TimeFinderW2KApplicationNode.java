package telnerex.ida.timerfinder;

public class TimeFinderW2KApplicationNode extends telnerex.treenode.ApplicationNode {
}
