package telnerex.reports;

// SKELETON
public class UserCapabilityRptTaskItem extends telnerex.reports.ReportTaskItem {
}
