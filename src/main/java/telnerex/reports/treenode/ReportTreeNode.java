package telnerex.reports.treenode;

// SKELETON
public class ReportTreeNode {
}
