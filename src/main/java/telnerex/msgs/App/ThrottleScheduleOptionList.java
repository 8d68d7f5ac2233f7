package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class ThrottleScheduleOptionList of the App subsystem.
 */
public class ThrottleScheduleOptionList {

	private List<ThrottleScheduleOption> throttle = new ArrayList<ThrottleScheduleOption>();
	/** Not shared unless set: the throttle dialog reads it as false. */
	private Boolean shareBandwidth = false;

	public List<ThrottleScheduleOption> getThrottle() {
		return throttle;
	}

	public void setThrottle(List<ThrottleScheduleOption> throttle) {
		this.throttle = throttle;
	}

	public boolean getShareBandwidth() {
		// Reads a null field as false, so callers always get a primitive and never hit an unboxing
		// failure.
		return shareBandwidth != null ? shareBandwidth : false;
	}

	/**
	 * Returns the boxed field; with create true, a null becomes false first.
	 */
	public Boolean getShareBandwidth(boolean create) {
		if (shareBandwidth == null && create) {
			shareBandwidth = false;
		}
		return shareBandwidth;
	}

	public void setShareBandwidth(boolean shareBandwidth) {
		this.shareBandwidth = shareBandwidth;
	}
}
