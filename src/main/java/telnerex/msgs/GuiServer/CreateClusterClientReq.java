/*
 * Carries a GuiServer request, marked Id 1 and TagId 25, holding one ClientSetup; getClients()
 * builds an empty ClientSetup when none is held, while getClients(false) may return null.
 */
package telnerex.msgs.GuiServer;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CVInstallManager.ClientSetup;

/**
 * Message class CreateClusterClientReq of the GuiServer subsystem.
 */
@Id(1)
@TagId(25)
public class CreateClusterClientReq {
	private ClientSetup clients;

	public ClientSetup getClients() {
		return getClients(true);
	}

	public ClientSetup getClients(boolean create) {
		if (create && clients == null) {
			clients = new ClientSetup();
		}
		return clients;
	}

	public void setClients(ClientSetup clients) {
		this.clients = clients;
	}
}
