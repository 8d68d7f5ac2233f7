package telnerex.ida.nas;

public class NasSubClientNode extends telnerex.treenode.SubClientNode {
}
