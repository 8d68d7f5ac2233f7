package telnerex.reports;

// SKELETON
public class JobsRptTaskItem extends telnerex.reports.ReportTaskItem {
}
