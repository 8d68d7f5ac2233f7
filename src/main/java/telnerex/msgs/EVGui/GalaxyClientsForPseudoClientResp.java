package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GalaxyClientsForPseudoClientResp of the EVGui subsystem.
 */
public class GalaxyClientsForPseudoClientResp {
	private List<Clients> clients = new ArrayList<Clients>();

	/**
	 * Live list, never null; callers add Clients entries directly.
	 */
	public List<Clients> getClients() {
		return clients;
	}
}
