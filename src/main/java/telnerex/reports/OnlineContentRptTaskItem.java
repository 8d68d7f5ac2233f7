package telnerex.reports;

// SKELETON
public class OnlineContentRptTaskItem extends telnerex.reports.ReportTaskItem {
}
