package telnerex.ida.common;

public class ConfigurationPoliciesNode extends telnerex.treenode.CommNetTreeNode {
}
