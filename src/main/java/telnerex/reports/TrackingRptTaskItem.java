package telnerex.reports;

// SKELETON
public class TrackingRptTaskItem extends telnerex.reports.ReportTaskItem {
}
