package telnerex.reports.treenode;

// SKELETON
public class LicenseSummaryReportTreeNode extends ReportTreeNode {
}
