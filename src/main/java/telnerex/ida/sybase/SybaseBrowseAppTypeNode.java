package telnerex.ida.sybase;

public class SybaseBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
