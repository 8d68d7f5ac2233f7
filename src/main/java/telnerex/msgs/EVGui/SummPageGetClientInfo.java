package telnerex.msgs.EVGui;

/**
 * Message class SummPageGetClientInfo of the EVGui subsystem.
 */
public class SummPageGetClientInfo {
	private String clientReadiness;

	public String getClientReadiness() {
		return clientReadiness;
	}

	public void setClientReadiness(String clientReadiness) {
		this.clientReadiness = clientReadiness;
	}
}
