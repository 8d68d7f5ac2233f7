package telnerex.reports;

// SKELETON
public class MediaForRecoveryTaskItem extends telnerex.reports.ReportTaskItem {
}
