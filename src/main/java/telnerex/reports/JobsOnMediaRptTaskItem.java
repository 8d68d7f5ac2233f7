package telnerex.reports;

// SKELETON
public class JobsOnMediaRptTaskItem extends telnerex.reports.ReportTaskItem {
}
