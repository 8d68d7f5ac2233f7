package telnerex.reports;

// SKELETON
public class LicenseRptTaskItem extends telnerex.reports.ReportTaskItem {
}
