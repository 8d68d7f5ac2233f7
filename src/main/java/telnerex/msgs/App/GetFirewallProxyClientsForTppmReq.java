/*
 * Request carrying one int flag.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetFirewallProxyClientsForTppmReq of the App subsystem.
 */
@Id(46)
@TagId(1)
public class GetFirewallProxyClientsForTppmReq {

	/**
	 * Raw int, 0 until set. Any value is stored without checking.
	 */
	private int requestFlag;

	public int getRequestFlag() {
		return requestFlag;
	}

	public void setRequestFlag(int requestFlag) {
		this.requestFlag = requestFlag;
	}
}
