package telnerex.ida.oracle;

public class OSubClientNode extends telnerex.treenode.SubClientNode {
}
