package telnerex.features.complience;

public class CompliancePolicyNode extends telnerex.treenode.CommNetTreeNode {
}
