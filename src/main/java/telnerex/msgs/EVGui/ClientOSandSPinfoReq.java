package telnerex.msgs.EVGui;

/**
 * Message class ClientOSandSPinfoReq of the EVGui subsystem.
 */
public class ClientOSandSPinfoReq {
	private Integer clientId;

	public int getClientId() {
		return clientId != null ? clientId : 0;
	}

	public void setClientId(Integer clientId) {
		this.clientId = clientId;
	}
}
