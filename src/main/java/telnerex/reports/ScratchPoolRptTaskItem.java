package telnerex.reports;

// SKELETON
public class ScratchPoolRptTaskItem extends telnerex.reports.ReportTaskItem {
}
