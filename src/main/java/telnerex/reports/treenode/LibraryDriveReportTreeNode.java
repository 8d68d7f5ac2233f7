package telnerex.reports.treenode;

// SKELETON
public class LibraryDriveReportTreeNode extends ReportTreeNode {
}
