package telnerex.reports;

// SKELETON
public class MediaInCopyRptTaskItem extends telnerex.reports.ReportTaskItem {
}
