package telnerex.reports.treenode;

// SKELETON
public class JobsOnMediaReportTreeNode extends ReportTreeNode {
}
