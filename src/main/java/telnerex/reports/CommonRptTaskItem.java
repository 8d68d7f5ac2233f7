package telnerex.reports;

// SKELETON
public class CommonRptTaskItem extends telnerex.reports.ReportTaskItem {
}
