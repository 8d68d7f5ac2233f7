/*
 * Holds from and to times as boxed numbers that read 0 until set; the class keeps no ordering
 * between the two.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class CVTimeRange of the CvEntities subsystem.
 */
public class CVTimeRange {
	private Integer toTime;
	private Integer fromTime;

	public int getToTime() {
		return toTime != null ? toTime : 0;
	}

	public void setToTime(int toTime) {
		this.toTime = toTime;
	}

	public int getFromTime() {
		return fromTime != null ? fromTime : 0;
	}

	public void setFromTime(int fromTime) {
		this.fromTime = fromTime;
	}
}
