package telnerex.msgs.MediaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class MMConfigsParamReq of the MediaManager subsystem.
 */
public class MMConfigsParamReq {
	private List<String> paramReqList = new ArrayList<String>();

	public List<String> getParamReqList() {
		return paramReqList;
	}
}
