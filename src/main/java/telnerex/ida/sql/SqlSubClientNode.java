package telnerex.ida.sql;

public class SqlSubClientNode extends telnerex.treenode.SubClientNode {
}
