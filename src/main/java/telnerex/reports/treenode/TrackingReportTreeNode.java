package telnerex.reports.treenode;

// SKELETON
public class TrackingReportTreeNode extends ReportTreeNode {
}
