/*
 * Request listing the names of the settings to fetch. The list has no setter, so callers add names
 * to the list the getter returns.
 */
package telnerex.msgs.MediaManager;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;

/**
 * Message class MMConfigsParamReq of the MediaManager subsystem.
 */
@Id(1)
@TagId(32)
public class MMConfigsParamReq {
	private List<String> paramReqList = new ArrayList<String>();

	public List<String> getParamReqList() {
		return paramReqList;
	}
}
