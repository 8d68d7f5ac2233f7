/*
 * Options of one activity type: whether it is enabled, a reason, whether to enable after a delay,
 * and a date. The booleans default to false and the type and reason to null, while the date is
 * created on demand.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.CVDate;

/**
 * Message class ActivityControlOptions of the App subsystem.
 */
public class ActivityControlOptions {

	private EntityActivityType activityType;
	private boolean enableActivityType;
	private String reason;
	private boolean enableAfterADelay;
	private CVDate dateTime;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public EntityActivityType getActivityType() {
		return activityType;
	}

	public void setActivityType(EntityActivityType activityType) {
		this.activityType = activityType;
	}

	public boolean getEnableActivityType() {
		return enableActivityType;
	}

	public void setEnableActivityType(boolean enableActivityType) {
		this.enableActivityType = enableActivityType;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public boolean getEnableAfterADelay() {
		return enableAfterADelay;
	}

	public void setEnableAfterADelay(boolean enableAfterADelay) {
		this.enableAfterADelay = enableAfterADelay;
	}

	public CVDate getDateTime() {
		return getDateTime(true);
	}

	/**
	 * getDateTime() passes true and so never returns null. With false, an unset date stays null,
	 * so a caller can check for one without adding it.
	 */
	public CVDate getDateTime(boolean create) {
		if (dateTime == null && create) {
			dateTime = new CVDate();
		}
		return dateTime;
	}

	public void setDateTime(CVDate dateTime) {
		this.dateTime = dateTime;
	}
}
