package telnerex.reports;

// SKELETON
public class MediaExportReportTaskItem extends telnerex.reports.ReportTaskItem {
}
