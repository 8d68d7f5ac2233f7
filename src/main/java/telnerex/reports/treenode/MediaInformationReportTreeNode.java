package telnerex.reports.treenode;

// SKELETON
public class MediaInformationReportTreeNode extends ReportTreeNode {
}
