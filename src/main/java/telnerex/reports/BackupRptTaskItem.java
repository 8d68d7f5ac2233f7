package telnerex.reports;

// SKELETON
public class BackupRptTaskItem extends telnerex.reports.ReportTaskItem {
}
