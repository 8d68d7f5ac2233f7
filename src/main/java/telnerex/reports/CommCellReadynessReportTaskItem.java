package telnerex.reports;

// SKELETON
public class CommCellReadynessReportTaskItem extends telnerex.reports.ReportTaskItem {
}
