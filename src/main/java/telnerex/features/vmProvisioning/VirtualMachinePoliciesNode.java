package telnerex.features.vmProvisioning;

public class VirtualMachinePoliciesNode extends telnerex.treenode.CommNetTreeNode {
}
