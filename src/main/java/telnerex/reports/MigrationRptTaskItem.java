package telnerex.reports;

// SKELETON
public class MigrationRptTaskItem extends telnerex.reports.ReportTaskItem {
}
