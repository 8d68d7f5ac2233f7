package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class GetClientsForIPAddressResponse of the App subsystem.
 */
public class GetClientsForIPAddressResponse {

	private List<ClientEntity> clients = new ArrayList<ClientEntity>();

	/**
	 * This is a live list, empty at construction, with no setter.
	 */
	public List<ClientEntity> getClients() {
		return clients;
	}
}
