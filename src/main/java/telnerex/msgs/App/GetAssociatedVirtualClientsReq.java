/*
 * Request naming a single client, created on first read by the no-argument getter.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class GetAssociatedVirtualClientsReq of the App subsystem.
 */
@Id(107)
@TagId(1)
public class GetAssociatedVirtualClientsReq {

	private ClientEntity client;

	public ClientEntity getClient() {
		return getClient(true);
	}

	/**
	 * Pass false to learn whether a client was set. Otherwise a fresh client is stored and
	 * returned.
	 */
	public ClientEntity getClient(boolean create) {
		if (client == null && create) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}
}
