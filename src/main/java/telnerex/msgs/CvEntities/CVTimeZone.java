/*
 * Pairs a time zone id with its name; getTimeZoneID turns a null id into 0, and the name stays
 * null until set.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class CVTimeZone of the CvEntities subsystem.
 */
public class CVTimeZone {
	private Integer timeZoneID;
	private String timeZoneName;

	public int getTimeZoneID() {
		return timeZoneID != null ? timeZoneID : 0;
	}

	public void setTimeZoneID(int timeZoneID) {
		this.timeZoneID = timeZoneID;
	}

	public String getTimeZoneName() {
		return timeZoneName;
	}

	public void setTimeZoneName(String timeZoneName) {
		this.timeZoneName = timeZoneName;
	}
}
