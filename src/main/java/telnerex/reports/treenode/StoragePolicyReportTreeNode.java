package telnerex.reports.treenode;

// SKELETON
public class StoragePolicyReportTreeNode extends ReportTreeNode {
}
