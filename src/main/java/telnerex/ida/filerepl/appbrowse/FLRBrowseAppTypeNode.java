package telnerex.ida.filerepl.appbrowse;

public class FLRBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
