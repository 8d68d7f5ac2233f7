package telnerex.reports.util;

import java.text.DateFormat;
import java.util.Date;

/**
 * A time stamp of the server (seconds since 1970) shown as the local date and time.
 */
public class DateClass {

	private final long timeStamp;

	public DateClass(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Date getDate() {
		// Seconds to milliseconds: 1 becomes 1000 ms, one second past 1970 UTC.
		return new Date(timeStamp * 1000L);
	}

	public String toString() {
		// Short date and medium time, in the default locale and time zone.
		return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(getDate());
	}

}
