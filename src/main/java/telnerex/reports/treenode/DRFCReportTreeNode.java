package telnerex.reports.treenode;

// SKELETON
public class DRFCReportTreeNode extends ReportTreeNode {
}
