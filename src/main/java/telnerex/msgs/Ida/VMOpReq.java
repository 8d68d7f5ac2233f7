package telnerex.msgs.Ida;

import telnerex.msgs.ResponseFile.ResponseFileBean;

/**
 * Message class VMOpReq of the Ida subsystem.
 */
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
