package telnerex.reports.treenode;

// SKELETON
public class JobSummaryReportTreeNode extends ReportTreeNode {
}
