package telnerex.reports;

// SKELETON
public class AuditTrailRptTaskItem extends telnerex.reports.ReportTaskItem {
}
