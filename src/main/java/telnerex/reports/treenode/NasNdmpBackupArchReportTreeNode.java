package telnerex.reports.treenode;

// SKELETON
public class NasNdmpBackupArchReportTreeNode extends ReportTreeNode {
}
