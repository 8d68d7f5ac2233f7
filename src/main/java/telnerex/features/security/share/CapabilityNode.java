package telnerex.features.security.share;

public class CapabilityNode extends telnerex.treenode.CommNetTreeNode {
}
