package telnerex.cte.util;

import telnerex.controlpanel.userprefs.UserPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date and time formats of the console: the system's, or those the user chose in the user
 * preferences (written in the Windows style, e.g. "dddd, MMMM, dd, yyyy" or "hh:mm tt"), and
 * the time zone dates are shown in.
 */
public class DateUtilities {
	/** Which zone dates are shown in. */
	public enum UserTimeZone {
		CS_TimeZone, Sys_TimeZone, User_TimeZone
	}

	/** The user preferences offer their own date and time formats. */
	public static boolean useUserDateFormat = true;

	/**
	 * Read once when the class loads, from the default locale at that time; empty when the
	 * platform's format is not a SimpleDateFormat.
	 */
	public static final String systemShortDateFormat = pattern(DateFormat.getDateInstance(DateFormat.SHORT));
	public static final String systemLongDateFormat = pattern(DateFormat.getDateInstance(DateFormat.LONG));
	public static final String systemTimeFormat = pattern(DateFormat.getTimeInstance(DateFormat.SHORT));
	public static final String systemLongTimeFormat = pattern(DateFormat.getTimeInstance(DateFormat.MEDIUM));

	private static final Pattern DAY_RUN = Pattern.compile("d+");
	private static DateUtilities instance;

	private DateUtilities() {
	}

	public static synchronized DateUtilities instance() {
		if (instance == null) {
			instance = new DateUtilities();
		}
		return instance;
	}

	private static String pattern(DateFormat format) {
		return format instanceof SimpleDateFormat ? ((SimpleDateFormat) format).toPattern() : "";
	}

	/** A Windows-style date format as a Java pattern: "dddd" is the day name, "ddd" its short form. */
	public static String processDateFormat(String format) {
		Matcher m = DAY_RUN.matcher(format);
		StringBuffer result = new StringBuffer();
		while (m.find()) {
			int length = m.group().length();
			// Shorter runs stay: "d" and "dd" mean the day of month in both styles. E.g. "dddd,
			// MMMM, dd, yyyy" becomes "EEEE, MMMM, dd, yyyy".
			m.appendReplacement(result, length >= 4 ? "EEEE" : length == 3 ? "EEE" : m.group());
		}
		m.appendTail(result);
		return result.toString();
	}

	/** A Windows-style time format as a Java pattern: "tt" (or "t") is the AM/PM marker. */
	public static String processTimeFormat(String format) {
		// Every run of t becomes one "a", e.g. "hh:mm tt" gives "hh:mm a".
		return format.replaceAll("t+", "a");
	}

	/** The zone the user chose to see dates in. */
	public static TimeZone getTimeZone() {
		UserPreferences prefs = UserPreferences.instance();
		// Any other choice, CS_TimeZone or null, shows dates in the CommServe's zone.
		if (prefs.getUserTimeZone() == UserTimeZone.Sys_TimeZone) {
			return TimeZone.getDefault();
		} else if (prefs.getUserTimeZone() == UserTimeZone.User_TimeZone) {
			// An id missing from the CommServe's table gives the CommServe's own zone.
			return Application.instance().getTimzone(prefs.getUserdefinedTimeZone());
		}
		return Application.commServerTimeZone;
	}

	/** The time seconds since the epoch, in pattern and zone. */
	public static String getFormattedDate(long seconds, String pattern, TimeZone zone) {
		// A new format per call, since a SimpleDateFormat must not be shared between threads.
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(zone);
		// Seconds to milliseconds, e.g. 1000000000 gives 1000000000000.
		return format.format(new Date(seconds * 1000));
	}

	/** The user chose their own date and time formats in the user preferences. */
	public boolean isUseUserdefinedDateTimeFormat() {
		// Both must hold: the global switch and the user's own choice in the preferences.
		return useUserDateFormat && UserPreferences.instance().isUseUserdefinedDateTimeFormat();
	}

	/** The user's short date format as written in the preferences (Windows style). */
	public String getUserdefinedShortDateFormat() {
		return UserPreferences.instance().getUserdefinedShortDateFormat();
	}

	/** The user's time format as written in the preferences (Windows style). */
	public String getUserdefinedTimeFormat() {
		return UserPreferences.instance().getUserdefinedTimeFormat();
	}

	public String getUserSpecificLongDateFormat() {
		return isUseUserdefinedDateTimeFormat()
				? processDateFormat(UserPreferences.instance().getUserdefinedLongDateFormat())
				: systemLongDateFormat;
	}

	public String getUserSpecificShortDateFormat() {
		return isUseUserdefinedDateTimeFormat() ? processDateFormat(UserPreferences.instance().getUserdefinedShortDateFormat())
				: systemShortDateFormat;
	}

	public String getUserSpecificTimeFormat() {
		return isUseUserdefinedDateTimeFormat() ? processTimeFormat(UserPreferences.instance().getUserdefinedTimeFormat())
				: systemTimeFormat;
	}

	public String getUserSpecificLongTimeFormat() {
		return isUseUserdefinedDateTimeFormat() ? processTimeFormat(UserPreferences.instance().getUserdefinedLongTimeFormat())
				: systemLongTimeFormat;
	}

	public String getUserSpecificDateAndTimeFormat() {
		// Short date and time joined by one space, e.g. "dd/MM/yyyy hh:mm a".
		return getUserSpecificShortDateFormat() + " " + getUserSpecificTimeFormat();
	}

	public String getUserShortDateAndLongTimeFormat() {
		return getUserSpecificShortDateFormat() + " " + getUserSpecificLongTimeFormat();
	}
}
