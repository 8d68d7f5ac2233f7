package telnerex.ida.SDM;

public class ServerlessBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
