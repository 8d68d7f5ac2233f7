/*
 * Response carrying a list of clients, empty at construction.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class GetAssociatedVirtualClientsResp of the App subsystem.
 */
public class GetAssociatedVirtualClientsResp {

	private List<ClientEntity> clients = new ArrayList<ClientEntity>();

	public List<ClientEntity> getClients() {
		return clients;
	}

	/**
	 * After this call, a list obtained earlier from getClients no longer reflects the field.
	 */
	public void setClients(List<ClientEntity> clients) {
		this.clients = clients;
	}
}
