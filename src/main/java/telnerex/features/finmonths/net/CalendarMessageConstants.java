package telnerex.features.finmonths.net;

/**
 * Items of the custom (financial) calendar messages; named here so that the message log shows
 * their names ({@link telnerex.net.ClassConstantsMapsCollection}).
 */
public interface CalendarMessageConstants {
	/** Operation (GUIServer operation request) listing the calendars of the CommCell. */
	String GET_CUSTOM_CALENDARS_OPERATION = "getCustomCalendars";
	/** One calendar of the answer: id and name. */
	int CUSTOM_CALENDAR_ITEM = 30620;
	/** Flags of the calendar before it (bit 1: the default calendar). */
	int CUSTOM_CALENDAR_FLAGS_ITEM = 30621;
	/** Id of the standard (Gregorian) calendar, which always exists. */
	int STANDARD_CALENDAR_ID = 1;
	/**
	 * Bit tested in the flags item; it marks the calendar that is the CommCell's default.
	 */
	int CUSTOM_CALENDAR_DEFAULT_FLAG = 1;
}
