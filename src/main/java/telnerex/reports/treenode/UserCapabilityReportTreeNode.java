package telnerex.reports.treenode;

// SKELETON
public class UserCapabilityReportTreeNode extends ReportTreeNode {
}
