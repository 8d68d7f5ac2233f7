package telnerex.features.vmProvisioning;

public class VMLabPoliciesNode extends telnerex.treenode.CommNetTreeNode {
}
