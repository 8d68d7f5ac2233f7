package telnerex.reports.treenode;

// SKELETON
public class PruneForeCastReportTreeNode extends ReportTreeNode {
}
