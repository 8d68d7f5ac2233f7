package telnerex.reports.treenode;

// SKELETON
public class MediaInLibraryReportTreeNode extends ReportTreeNode {
}
