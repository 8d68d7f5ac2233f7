/*
 * Carries a time number, a time zone id and a time string; both Integer getters return 0 until
 * set, so an unset field and 0 cannot be told apart through them.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class CVDate of the CvEntities subsystem.
 */
public class CVDate {
	private Integer time;
	private Integer timeZoneID;
	private String timeValue;

	public int getTime() {
		return time != null ? time : 0;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getTimeZoneID() {
		return timeZoneID != null ? timeZoneID : 0;
	}

	public void setTimeZoneID(int timeZoneID) {
		this.timeZoneID = timeZoneID;
	}

	public String getTimeValue() {
		return timeValue;
	}

	public void setTimeValue(String timeValue) {
		this.timeValue = timeValue;
	}
}
