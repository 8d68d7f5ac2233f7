package telnerex.features.scheduleFilter;

public class ViewScheduleFilterPanel {
}
