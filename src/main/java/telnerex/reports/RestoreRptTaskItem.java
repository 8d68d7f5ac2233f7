package telnerex.reports;

// SKELETON
public class RestoreRptTaskItem extends telnerex.reports.ReportTaskItem {
}
