/*
 * Holds a from time and a to time as nullable integers; each getter reads 0 when unset, so an
 * untouched range reads from 0 to 0.
 */
package telnerex.msgs.databrowse;

/**
 * Message class BrowseTimeRange of the databrowse subsystem.
 */
public class BrowseTimeRange {
	private Integer fromTime;
	private Integer toTime;

	public int getFromTime() {
		return fromTime != null ? fromTime : 0;
	}

	public void setFromTime(int fromTime) {
		this.fromTime = fromTime;
	}

	public int getToTime() {
		return toTime != null ? toTime : 0;
	}

	public void setToTime(int toTime) {
		this.toTime = toTime;
	}
}
