package telnerex.reports;

// SKELETON
public class CommCellSummaryReportTaskItem extends telnerex.reports.ReportTaskItem {
}
