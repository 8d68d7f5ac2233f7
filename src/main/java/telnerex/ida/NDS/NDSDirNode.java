package telnerex.ida.NDS;

public class NDSDirNode extends telnerex.treenode.BrowseDirNode {
}
