package telnerex.reports;

// SKELETON
public class ReplicaRecoveryReportTaskItem extends telnerex.reports.ReportTaskItem {
}
