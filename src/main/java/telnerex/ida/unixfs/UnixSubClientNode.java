package telnerex.ida.unixfs;

public class UnixSubClientNode extends telnerex.treenode.SubClientNode {
}
