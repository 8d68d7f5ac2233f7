/*
 * Reads the default locale's AM and PM texts, entries 0 and 1 of the format symbols' am/pm array.
 */
package telnerex.cte.component.calender;

import java.text.DateFormatSymbols;

/**
 * Locale texts of the calendar.
 */
public class CalendarUtilities {

	private CalendarUtilities() {
	}

	public static String getAMString() {
		return DateFormatSymbols.getInstance().getAmPmStrings()[0];
	}

	public static String getPMString() {
		return DateFormatSymbols.getInstance().getAmPmStrings()[1];
	}
}
