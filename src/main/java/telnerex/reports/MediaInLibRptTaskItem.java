package telnerex.reports;

// SKELETON
public class MediaInLibRptTaskItem extends telnerex.reports.ReportTaskItem {
}
