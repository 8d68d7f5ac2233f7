/*
 * Request wrapping a single ClientsComposition.
 */
package telnerex.msgs.CVInstallManager;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class CreateDummyClientReq of the CVInstallManager subsystem.
 */
@Id(1)
@TagId(16)
public class CreateDummyClientReq {
	private ClientsComposition clientComposition;

	public ClientsComposition getClientComposition() {
		return getClientComposition(true);
	}

	/**
	 * Creates a missing composition with the no-argument constructor, so its ClientInfo and
	 * Components also stay null until read; false returns null instead.
	 */
	public ClientsComposition getClientComposition(boolean create) {
		if (create && clientComposition == null) {
			clientComposition = new ClientsComposition();
		}
		return clientComposition;
	}

	public void setClientComposition(ClientsComposition clientComposition) {
		this.clientComposition = clientComposition;
	}
}
