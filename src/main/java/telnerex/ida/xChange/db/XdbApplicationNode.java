package telnerex.ida.xChange.db;

public class XdbApplicationNode extends telnerex.treenode.ApplicationNode {
}
