package telnerex.reports;

// SKELETON
public class DefaultRptTaskItem extends telnerex.reports.ReportTaskItem {
}
