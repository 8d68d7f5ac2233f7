package telnerex.ida.xChange.db;

public class W2KBrowseXdbFileNode extends telnerex.treenode.BrowseFileNode {
}
