package telnerex.reports;

// SKELETON
public class JobSchRptTaskItem extends telnerex.reports.ReportTaskItem {
}
