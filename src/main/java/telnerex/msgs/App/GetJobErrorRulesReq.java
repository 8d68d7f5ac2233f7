package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/** Reads the rules of the CommCell (client id 0) or of a client. */
@Id(209)
@TagId(1)
public class GetJobErrorRulesReq {
	/**
	 * Primitive int defaults to 0, so a request with no client set targets the CommCell.
	 */
	private int clientId;
	public int getClientId() { return clientId; }
	public void setClientId(int clientId) { this.clientId = clientId; }
}
