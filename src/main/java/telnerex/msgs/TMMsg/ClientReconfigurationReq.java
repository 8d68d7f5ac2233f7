/*
 * Request message carrying one client and a list of app-type entities. The client entity is
 * created on demand, while the list starts empty and, having no setter, is filled in place.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.IDAEntity;

/**
 * Message class ClientReconfigurationReq of the TMMsg subsystem.
 */
@Id(1)
@TagId(41)
public class ClientReconfigurationReq {
	private ClientEntity clientInfo;
	private List<IDAEntity> appTypes = new ArrayList<IDAEntity>();

	public ClientEntity getClientInfo() {
		return getClientInfo(true);
	}

	/**
	 * Passing false reads the field without side effects, so an unset client shows as null; the
	 * no-arg getter passes true and always returns an entity.
	 */
	public ClientEntity getClientInfo(boolean create) {
		if (create && clientInfo == null) {
			clientInfo = new ClientEntity();
		}
		return clientInfo;
	}

	public void setClientInfo(ClientEntity clientInfo) {
		this.clientInfo = clientInfo;
	}

	public List<IDAEntity> getAppTypes() {
		return appTypes;
	}
}
