package telnerex.ida.nas;

public class NasApplicationNode extends telnerex.treenode.ApplicationNode {
}
