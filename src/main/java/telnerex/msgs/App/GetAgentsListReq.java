/*
 * Request naming the clients to look up, held as a replaceable list.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class GetAgentsListReq of the App subsystem.
 */
@Id(27)
@TagId(1)
public class GetAgentsListReq {

	private List<ClientEntity> clients = new ArrayList<ClientEntity>();

	public List<ClientEntity> getClients() {
		return clients;
	}

	/**
	 * Stores the given list itself. Later changes by the caller show through, and null is kept as
	 * is.
	 */
	public void setClients(List<ClientEntity> clients) {
		this.clients = clients;
	}
}
