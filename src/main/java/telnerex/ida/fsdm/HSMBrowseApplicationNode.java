package telnerex.ida.fsdm;

public class HSMBrowseApplicationNode extends telnerex.treenode.BrowseAppTypeNode {
}
