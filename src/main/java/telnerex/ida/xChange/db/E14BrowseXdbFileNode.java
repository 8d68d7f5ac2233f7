package telnerex.ida.xChange.db;

public class E14BrowseXdbFileNode extends telnerex.treenode.BrowseFileNode {
}
