package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class Throttle of the App subsystem.
 */
public class Throttle {

	private Boolean shareBandwidth;
	private List<ThrottleScheduleOption> throttle = new ArrayList<ThrottleScheduleOption>();

	public boolean getShareBandwidth() {
		return shareBandwidth != null ? shareBandwidth : false;
	}

	public Boolean getShareBandwidth(boolean create) {
		if (shareBandwidth == null && create) {
			shareBandwidth = false;
		}
		return shareBandwidth;
	}

	public void setShareBandwidth(boolean shareBandwidth) {
		this.shareBandwidth = shareBandwidth;
	}

	public List<ThrottleScheduleOption> getThrottle() {
		return throttle;
	}
}
