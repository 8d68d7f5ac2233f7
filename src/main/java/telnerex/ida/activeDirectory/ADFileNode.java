package telnerex.ida.activeDirectory;

public class ADFileNode extends telnerex.treenode.BrowseFileNode {
}
