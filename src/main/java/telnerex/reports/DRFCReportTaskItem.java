package telnerex.reports;

// SKELETON
public class DRFCReportTaskItem extends telnerex.reports.ReportTaskItem {
}
