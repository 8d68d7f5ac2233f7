package telnerex.newreports.treenode;

// SKELETON
public interface GetReportPanelInterface {
}
