package telnerex.reports;

// SKELETON
public class JobsInCopyRptTaskItem extends telnerex.reports.ReportTaskItem {
}
