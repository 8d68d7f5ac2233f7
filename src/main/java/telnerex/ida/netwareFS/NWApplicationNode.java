package telnerex.ida.netwareFS;

public class NWApplicationNode extends telnerex.treenode.ApplicationNode {
}
