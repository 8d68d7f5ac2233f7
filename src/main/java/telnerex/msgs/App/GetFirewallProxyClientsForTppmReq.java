package telnerex.msgs.App;

/**
 * Message class GetFirewallProxyClientsForTppmReq of the App subsystem.
 */
public class GetFirewallProxyClientsForTppmReq {

	private int requestFlag;

	public int getRequestFlag() {
		return requestFlag;
	}

	public void setRequestFlag(int requestFlag) {
		this.requestFlag = requestFlag;
	}
}
