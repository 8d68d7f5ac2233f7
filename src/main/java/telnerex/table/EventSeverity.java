package telnerex.table;

import telnerex.components.StringBank;

/**
 * The severity of an event as a table cell: critical (9 and up), major (6-8), minor (3-5) or
 * information; ordered by level.
 */
public class EventSeverity implements Comparable<EventSeverity> {
	private final int level;

	private EventSeverity(int level) {
		this.level = level;
	}

	public static EventSeverity getEventSeverity(int level) {
		// A new object per call; equals and hashCode go by level only.
		return new EventSeverity(level);
	}

	public int getLevel() {
		return level;
	}

	/** @return The name of the icon of the severity. */
	public String getIconName() {
		// Uses the same thresholds as toString, so change both together. Level 7 gives majorIcon;
		// level 2 and negative levels give infoIcon.
		return level >= 9 ? "criticalIcon" : level >= 6 ? "majorIcon" : level >= 3 ? "minorIcon" : "infoIcon";
	}

	public int compareTo(EventSeverity other) {
		return Integer.compare(level, other.level);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof EventSeverity && ((EventSeverity) o).level == level;
	}

	@Override
	public int hashCode() {
		return level;
	}

	@Override
	public String toString() {
		return (level >= 9 ? StringBank.Severity_Critical : level >= 6 ? StringBank.Severity_Major
				: level >= 3 ? StringBank.Severity_Minor : StringBank.Severity_Information).getI18n();
	}
}
