package telnerex.cte.util;

import java.util.Date;
import java.util.TimeZone;

/**
 * A time zone of the CommServe's table: its CommServe id and display name, with the rules of
 * the Java zone it stands for.
 */
public class CVTimezone extends TimeZone {
	private static final long serialVersionUID = 1L;
	private final int tzId;
	private final String name;
	private final TimeZone zone;

	public CVTimezone(int tzId, String name, TimeZone zone) {
		this.tzId = tzId;
		this.name = name;
		this.zone = (TimeZone) zone.clone();
		setID(zone.getID());
	}

	/** The CommServe's id of this zone. */
	public int getTZId() {
		return tzId;
	}

	@Override
	public int getOffset(int era, int year, int month, int day, int dayOfWeek, int milliseconds) {
		return zone.getOffset(era, year, month, day, dayOfWeek, milliseconds);
	}

	@Override
	public int getOffset(long date) {
		return zone.getOffset(date);
	}

	@Override
	public void setRawOffset(int offsetMillis) {
		zone.setRawOffset(offsetMillis);
	}

	@Override
	public int getRawOffset() {
		return zone.getRawOffset();
	}

	@Override
	public boolean useDaylightTime() {
		return zone.useDaylightTime();
	}

	@Override
	public boolean inDaylightTime(Date date) {
		return zone.inDaylightTime(date);
	}

	/** The CommServe's display name of the zone. */
	@Override
	public String toString() {
		return name;
	}
}
