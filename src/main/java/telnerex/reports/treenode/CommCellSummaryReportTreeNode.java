package telnerex.reports.treenode;

// SKELETON
public class CommCellSummaryReportTreeNode extends ReportTreeNode {
}
