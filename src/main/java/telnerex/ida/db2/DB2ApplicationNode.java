package telnerex.ida.db2;

public class DB2ApplicationNode extends telnerex.treenode.ApplicationNode {
}
