package telnerex.cte.component.calender;

/**
 * A duration in seconds written as days, hours, minutes and seconds.
 */
public class TimeUtil {
	private final long seconds;

	public TimeUtil(long seconds) {
		this.seconds = seconds;
	}

	/** @return The duration as [d day(s) ]hh:mm:ss. */
	public String getFormatedString() {
		// The sign is kept apart so negatives format like positives: -90061 gives "-1 day
		// 01:01:01".
		long s = Math.abs(seconds);
		long days = s / 86400;
		// Whole days are taken out first, so the hours stay below 24.
		String hms = String.format("%02d:%02d:%02d", (s % 86400) / 3600, (s % 3600) / 60, s % 60);
		return (seconds < 0 ? "-" : "") + (days > 0 ? days + (days == 1 ? " day " : " days ") : "") + hms;
	}

	@Override
	public String toString() {
		return getFormatedString();
	}
}
