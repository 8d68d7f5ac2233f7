package telnerex.reports;

// SKELETON
public class AdminRptTaskItem extends telnerex.reports.ReportTaskItem {
}
