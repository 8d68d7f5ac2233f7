package telnerex.cte.util;

import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.zone.ZoneOffsetTransitionRule;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * A time zone of the CommServe's table: its CommServe id and display name, with the rules of
 * the Java zone it stands for (its present daylight saving rule as a SimpleTimeZone's).
 */
public class CVTimezone extends SimpleTimeZone {
	private static final long serialVersionUID = 1L;
	private final int tzId;
	private final String name;
	private final TimeZone zone;

	public CVTimezone(int tzId, String name, TimeZone zone) {
		// The raw offset and ID only set up SimpleTimeZone's own state; offsets are answered by
		// the copied zone below.
		super(zone.getRawOffset(), zone.getID());
		this.tzId = tzId;
		this.name = name;
		// A copy, so later changes to the caller's zone do not reach this one.
		this.zone = (TimeZone) zone.clone();
		List<ZoneOffsetTransitionRule> rules;
		try {
			rules = zone.toZoneId().getRules().getTransitionRules();
		} catch (DateTimeException e) {
			// a zone of an own name (a fixed offset): no daylight saving rules
			rules = Collections.emptyList();
		}
		// Only a zone with a yearly start and end of daylight time gets SimpleTimeZone rules;
		// other zones keep none.
		if (rules.size() == 2) {
			// The rule that raises the offset starts daylight time, whichever order the two rules
			// come in.
			ZoneOffsetTransitionRule start = rules.get(0).getOffsetAfter().getTotalSeconds() > rules.get(0).getOffsetBefore().getTotalSeconds() ? rules.get(0) : rules.get(1);
			ZoneOffsetTransitionRule end = start == rules.get(0) ? rules.get(1) : rules.get(0);
			int[] s = ruleOf(start);
			int[] e = ruleOf(end);
			setStartRule(s[0], s[1], s[2], s[3]);
			setEndRule(e[0], e[1], e[2], e[3]);
			// Savings in milliseconds, e.g. +01:00 to +02:00 gives 3600 * 1000 = 3600000.
			setDSTSavings((start.getOffsetAfter().getTotalSeconds() - start.getOffsetBefore().getTotalSeconds()) * 1000);
		}
	}

	/** Month, day, day of week and wall time of a transition in SimpleTimeZone's rule form. */
	private static int[] ruleOf(ZoneOffsetTransitionRule r) {
		// Java months run from 1 to 12, SimpleTimeZone's from 0 to 11.
		int month = r.getMonth().getValue() - 1;
		int day = r.getDayOfMonthIndicator();
		DayOfWeek dow = r.getDayOfWeek();
		// the time of the rule as wall time before the change, the form SimpleTimeZone's rules take
		LocalDateTime base = LocalDateTime.of(2001, 1, 2, 0, 0);
		// The rule's time, which may be given in UTC, standard or wall time, converted to wall
		// time with the offset before the change; a midnight end-of-day rule adds 24 hours.
		LocalDateTime wall = r.getTimeDefinition().createDateTime(base.plusSeconds(r.getLocalTime().toSecondOfDay()
				+ (r.isMidnightEndOfDay() ? 86400 : 0)), r.getStandardOffset(), r.getOffsetBefore());
		// Clamped to 0..86400000, the range SimpleTimeZone accepts. E.g. a UTC 01:00 rule with
		// +01:00 before the change gives 7200000.
		int time = (int) Math.max(0, Math.min(86400000, Duration.between(base, wall).toMillis()));
		if (dow == null) {
			return new int[] { month, day, 0, time };
		}
		// DayOfWeek counts Monday=1 to Sunday=7, Calendar Sunday=1 to Saturday=7: MONDAY gives 1 %
		// 7 + 1 = 2, SUNDAY gives 7 % 7 + 1 = 1.
		int calendarDow = dow.getValue() % 7 + 1;
		if (day == -1) {
			// the last such day of the month
			return new int[] { month, -1, calendarDow, time };
		}
		if (day < 0) {
			// on or before the day counted from the month's end
			return new int[] { month, -(r.getMonth().minLength() + 1 + day), -calendarDow, time };
		}
		// on or after the day
		return new int[] { month, day, -calendarDow, time };
	}

	/** The CommServe's id of this zone. */
	public int getTZId() {
		return tzId;
	}

	/**
	 * Offsets, raw offset and daylight state come from the copied Java zone, not from the
	 * SimpleTimeZone rules.
	 */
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
		// Changes only the copied zone that answers offsets.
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
