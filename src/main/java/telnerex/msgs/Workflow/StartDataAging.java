/*
 * Request that carries one ClientEntity; getClient() creates an empty ClientEntity when none is
 * set, while getClient(false) returns the field as it is, possibly null.
 */
package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class StartDataAging of the Workflow subsystem.
 */
@Id(2)
@TagId(8)
public class StartDataAging {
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
