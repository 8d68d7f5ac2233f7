package telnerex.ida.db2;

public class DB2SubClientNode extends telnerex.treenode.SubClientNode {
}
