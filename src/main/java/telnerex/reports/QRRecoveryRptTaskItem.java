package telnerex.reports;

// SKELETON
public class QRRecoveryRptTaskItem extends telnerex.reports.ReportTaskItem {
}
