package telnerex.ida.xChange.db;

public class W2KXdbSubClientNode extends telnerex.treenode.SubClientNode {
}
