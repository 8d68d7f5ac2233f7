package telnerex.reports.treenode;

// SKELETON
public class ScratchPoolReportTreeNode extends ReportTreeNode {
}
