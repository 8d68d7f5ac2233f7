package telnerex.reports.treenode;

// SKELETON
public class MediaForRecoveryReportTreeNode extends ReportTreeNode {
}
