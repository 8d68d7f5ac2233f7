package telnerex.reports.treenode;

// SKELETON
public class CommCellGrowthReportTreeNode extends ReportTreeNode {
}
