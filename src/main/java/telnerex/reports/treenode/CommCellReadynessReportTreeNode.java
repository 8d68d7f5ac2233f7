package telnerex.reports.treenode;

// SKELETON
public class CommCellReadynessReportTreeNode extends ReportTreeNode {
}
