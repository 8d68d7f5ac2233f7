package telnerex.reports;

// SKELETON
public class SearchRestoreRptTaskItem extends telnerex.reports.ReportTaskItem {
}
