package telnerex.msgs.TMMsg;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.IDAEntity;

/**
 * Message class ClientReconfigurationReq of the TMMsg subsystem.
 */
public class ClientReconfigurationReq {
	private ClientEntity clientInfo;
	private List<IDAEntity> appTypes = new ArrayList<IDAEntity>();

	public ClientEntity getClientInfo() {
		return getClientInfo(true);
	}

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
