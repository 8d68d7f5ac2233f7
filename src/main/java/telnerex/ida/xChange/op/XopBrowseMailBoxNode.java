package telnerex.ida.xChange.op;

public class XopBrowseMailBoxNode extends telnerex.treenode.BrowseMailBoxNode {
}
