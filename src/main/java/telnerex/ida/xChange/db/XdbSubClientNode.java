package telnerex.ida.xChange.db;

public class XdbSubClientNode extends telnerex.treenode.SubClientNode {
}
