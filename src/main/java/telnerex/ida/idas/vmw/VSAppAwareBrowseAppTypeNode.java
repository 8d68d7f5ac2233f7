package telnerex.ida.idas.vmw;

public class VSAppAwareBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
