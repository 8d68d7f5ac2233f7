package telnerex.reports;

// SKELETON
public class BackupsOnMediaRptTaskItem extends telnerex.reports.ReportTaskItem {
}
