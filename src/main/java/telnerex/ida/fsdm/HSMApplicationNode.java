package telnerex.ida.fsdm;

public class HSMApplicationNode extends telnerex.treenode.ApplicationNode {
}
