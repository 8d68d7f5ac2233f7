/*
 * Request carrying a single client id; getClientId returns 0 until setClientId is called.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class ClientOSandSPinfoReq of the EVGui subsystem.
 */
@Id(10)
@TagId(22)
public class ClientOSandSPinfoReq {
	private Integer clientId;

	public int getClientId() {
		return clientId != null ? clientId : 0;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}
}
