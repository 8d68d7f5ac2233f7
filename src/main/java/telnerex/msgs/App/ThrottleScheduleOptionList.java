package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class ThrottleScheduleOptionList of the App subsystem.
 */
public class ThrottleScheduleOptionList {

	private List<?> throttle = new ArrayList<Object>();
	private boolean shareBandwidth;

	public List<?> getThrottle() {
		return throttle;
	}

	public void setThrottle(List<?> throttle) {
		this.throttle = throttle;
	}

	public boolean getShareBandwidth() {
		return shareBandwidth;
	}

	public void setShareBandwidth(boolean shareBandwidth) {
		this.shareBandwidth = shareBandwidth;
	}
}
