package telnerex.ida.informix;

public class InfApplicationNode extends telnerex.treenode.ApplicationNode {
}
