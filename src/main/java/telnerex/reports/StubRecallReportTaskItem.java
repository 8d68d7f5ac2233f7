package telnerex.reports;

// SKELETON
public class StubRecallReportTaskItem extends telnerex.reports.ReportTaskItem {
}
