/*
 * Request that carries one response-file bean. getOneTouchResponse() creates and stores an empty
 * bean on first call so it can be filled in place, and the false form returns null when none is
 * set.
 */
package telnerex.msgs.Ida;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.ResponseFile.ResponseFileBean;

/**
 * Message class VMOpReq of the Ida subsystem.
 */
@Id(2)
@TagId(27)
public class VMOpReq {
	private ResponseFileBean oneTouchResponse;

	public ResponseFileBean getOneTouchResponse() {
		return getOneTouchResponse(true);
	}

	public ResponseFileBean getOneTouchResponse(boolean create) {
		if (create && oneTouchResponse == null) {
			oneTouchResponse = new ResponseFileBean();
		}
		return oneTouchResponse;
	}

	public void setOneTouchResponse(ResponseFileBean oneTouchResponse) {
		this.oneTouchResponse = oneTouchResponse;
	}
}
