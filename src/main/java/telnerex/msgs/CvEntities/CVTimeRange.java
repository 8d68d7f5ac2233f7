package telnerex.msgs.CvEntities;

/**
 * Message class CVTimeRange of the CvEntities subsystem.
 */
public class CVTimeRange {
	private Integer toTime;

	public int getToTime() {
		return toTime != null ? toTime : 0;
	}

	public void setToTime(Integer toTime) {
		this.toTime = toTime;
	}
}
