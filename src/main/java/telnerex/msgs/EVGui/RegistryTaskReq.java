/*
 * Request marked Id 39 and TagId 22, naming one client. getClient() creates an empty ClientEntity
 * on first read, while getClient(false) returns null if none was set.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class RegistryTaskReq of the EVGui subsystem.
 */
@Id(39)
@TagId(22)
public class RegistryTaskReq {
	private ClientEntity client;

	public ClientEntity getClient() {
		return getClient(true);
	}

	public ClientEntity getClient(boolean create) {
		if (create && client == null) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}
}
