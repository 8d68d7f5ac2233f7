package telnerex.reports.treenode;

// SKELETON
public class EventReportTreeNode extends ReportTreeNode {
}
