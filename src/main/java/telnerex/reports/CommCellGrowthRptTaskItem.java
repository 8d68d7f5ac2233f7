package telnerex.reports;

// SKELETON
public class CommCellGrowthRptTaskItem extends telnerex.reports.ReportTaskItem {
}
