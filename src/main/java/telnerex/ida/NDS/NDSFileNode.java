package telnerex.ida.NDS;

public class NDSFileNode extends telnerex.treenode.BrowseFileNode {
}
