package telnerex.ida.nas;

public class NasBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
