package telnerex.msgs.CVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class AlertMsgsForLocaleResp of the CVGui subsystem.
 */
public class AlertMsgsForLocaleResp {
	/**
	 * Starts as an empty list and has no setter, so callers fill it through getMsgs and never get
	 * null.
	 */
	private List<AlertNotifMsg> msgs = new ArrayList<AlertNotifMsg>();

	public List<AlertNotifMsg> getMsgs() {
		return msgs;
	}
}
