package telnerex.reports;

// SKELETON
public class NoCriteriaRptTaskItem extends telnerex.reports.ReportTaskItem {
}
