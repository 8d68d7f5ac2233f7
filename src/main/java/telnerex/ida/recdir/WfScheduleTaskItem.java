package telnerex.ida.recdir;

public class WfScheduleTaskItem {
}
