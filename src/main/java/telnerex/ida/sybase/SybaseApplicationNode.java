package telnerex.ida.sybase;

public class SybaseApplicationNode extends telnerex.treenode.ApplicationNode {
}
