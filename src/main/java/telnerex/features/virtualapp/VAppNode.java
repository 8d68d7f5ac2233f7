package telnerex.features.virtualapp;

public class VAppNode extends telnerex.treenode.CommNetTreeNode {
}
