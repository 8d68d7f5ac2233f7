package telnerex.reports;

// SKELETON
public class EventRptTaskItem extends telnerex.reports.ReportTaskItem {
}
