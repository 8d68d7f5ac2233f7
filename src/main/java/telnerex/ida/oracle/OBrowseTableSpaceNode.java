package telnerex.ida.oracle;

public class OBrowseTableSpaceNode extends telnerex.treenode.BrowseDirNode {
}
