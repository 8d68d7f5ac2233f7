package telnerex.cte.component.calender;

import java.util.TimeZone;

/**
 * Told when the time zone chosen in a TimeZonePanel changes.
 */
public interface ChangeTimeZoneInterface {
	/**
	 * The choosers shown ignore a null zone and keep their current one.
	 */
	void setTimeZone(TimeZone tz);
}
