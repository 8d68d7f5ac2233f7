package telnerex.ida.oracle;

public class OApplicationNode extends telnerex.treenode.ApplicationNode {
}
