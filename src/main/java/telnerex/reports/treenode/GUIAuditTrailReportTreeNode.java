package telnerex.reports.treenode;

// SKELETON
public class GUIAuditTrailReportTreeNode extends ReportTreeNode {
}
