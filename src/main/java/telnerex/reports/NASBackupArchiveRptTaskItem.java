package telnerex.reports;

// SKELETON
public class NASBackupArchiveRptTaskItem extends telnerex.reports.ReportTaskItem {
}
