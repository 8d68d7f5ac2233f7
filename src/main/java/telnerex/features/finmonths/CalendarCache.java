package telnerex.features.finmonths;

public class CalendarCache {
}
