package telnerex.reports;

// SKELETON
public class DMRecoveryRptTaskItem extends telnerex.reports.ReportTaskItem {
}
