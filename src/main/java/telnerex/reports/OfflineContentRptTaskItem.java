package telnerex.reports;

// SKELETON
public class OfflineContentRptTaskItem extends telnerex.reports.ReportTaskItem {
}
