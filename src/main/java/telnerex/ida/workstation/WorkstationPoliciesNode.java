package telnerex.ida.workstation;

public class WorkstationPoliciesNode extends telnerex.treenode.CommNetTreeNode {
}
