package telnerex.commcell.operationwindow;

public class DaysOfWeekPanel {
}
