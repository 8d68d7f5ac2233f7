package telnerex.ida.xChange.op;

public class XopBrowseFolderNode extends telnerex.treenode.BrowseFolderNode {
}
