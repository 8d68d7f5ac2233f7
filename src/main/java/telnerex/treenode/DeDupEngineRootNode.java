package telnerex.treenode;

public class DeDupEngineRootNode extends telnerex.treenode.CommNetTreeNode {
}
