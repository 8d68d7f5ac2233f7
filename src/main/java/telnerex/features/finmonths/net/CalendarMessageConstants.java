package telnerex.features.finmonths.net;

public class CalendarMessageConstants {
}
