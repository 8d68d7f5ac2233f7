package telnerex.ida.fsdm;

public class HSMSubClientNode extends telnerex.treenode.SubClientNode {
}
