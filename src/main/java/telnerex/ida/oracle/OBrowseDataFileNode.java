package telnerex.ida.oracle;

public class OBrowseDataFileNode extends telnerex.treenode.BrowseFileNode {
}
