package telnerex.ida.activeDirectory;

public class ADMiningNode extends telnerex.treenode.CommNetTreeNode {
}
