package telnerex.ida.unixfs;

public class UnixApplicationNode extends telnerex.treenode.ApplicationNode {
}
