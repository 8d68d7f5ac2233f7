package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class GetArrayClientsResp of the EVGui subsystem.
 */
public class GetArrayClientsResp {
	/**
	 * Only reachable through getClients; fill it in place, since it is never null.
	 */
	private List<ClientEntity> clients = new ArrayList<ClientEntity>();

	public List<ClientEntity> getClients() {
		return clients;
	}
}
