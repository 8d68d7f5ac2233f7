package telnerex.ida.activeDirectory;

public class ADMiningRootNode extends telnerex.treenode.CommNetTreeNode {
}
