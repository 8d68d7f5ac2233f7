package telnerex.reports;

// SKELETON
public class MediaInformationReportTaskItem extends telnerex.reports.ReportTaskItem {
}
