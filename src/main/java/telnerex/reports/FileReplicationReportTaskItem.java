package telnerex.reports;

// SKELETON
public class FileReplicationReportTaskItem extends telnerex.reports.ReportTaskItem {
}
