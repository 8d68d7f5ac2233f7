package telnerex.reports.treenode;

// SKELETON
public class JobScheduleReportTreeNode extends ReportTreeNode {
}
