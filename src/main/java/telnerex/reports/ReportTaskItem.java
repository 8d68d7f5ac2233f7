package telnerex.reports;

// SKELETON
public class ReportTaskItem extends telnerex.oldschedule.TaskItem {
}
