package telnerex.reports.treenode;

// SKELETON
public class JobsInSPCReportTreeNode extends ReportTreeNode {
}
