package telnerex.features.logMonitoring;

public class MonitoringPoliciesNode extends telnerex.treenode.CommNetTreeNode {
}
