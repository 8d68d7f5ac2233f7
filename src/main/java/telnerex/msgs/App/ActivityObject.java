/*
 * One activity entry: an activity type, enabled and no-sched-enable flags, a re-enable time and
 * its time zone.
 */
package telnerex.msgs.App;

/**
 * Message class ActivityObject of the App subsystem.
 */
public class ActivityObject {

	/**
	 * A plain int here, unlike the EntityActivityType enum of ActivityControlOptions. All fields
	 * start at 0 or false and have no unset state.
	 */
	private int activityType;
	private boolean enabled;
	private int reEnableTime;
	private boolean noSchedEnable;
	private int reenableTimeZone;

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getReEnableTime() {
		return reEnableTime;
	}

	public void setReEnableTime(int reEnableTime) {
		this.reEnableTime = reEnableTime;
	}

	public boolean getNoSchedEnable() {
		return noSchedEnable;
	}

	public void setNoSchedEnable(boolean noSchedEnable) {
		this.noSchedEnable = noSchedEnable;
	}

	public int getReenableTimeZone() {
		return reenableTimeZone;
	}

	public void setReenableTimeZone(int reenableTimeZone) {
		this.reenableTimeZone = reenableTimeZone;
	}
}
