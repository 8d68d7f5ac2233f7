package telnerex.reports;

// SKELETON
public class QRCreationRptTaskItem extends telnerex.reports.ReportTaskItem {
}
