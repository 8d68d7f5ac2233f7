package telnerex.scp;

public class CalendarTogglePanel {
}
