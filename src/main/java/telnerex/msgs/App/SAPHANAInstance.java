package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class SAPHANAInstance of the App subsystem: the database user of a SAP HANA instance and the nodes of its system.
 */
public class SAPHANAInstance {

	private UserPassword dbUser;
	private List<ClientEntity> nodes = new ArrayList<ClientEntity>();

	public UserPassword getDbUser() {
		return getDbUser(true);
	}

	public UserPassword getDbUser(boolean create) {
		if (dbUser == null && create) {
			dbUser = new UserPassword();
		}
		return dbUser;
	}

	public void setDbUser(UserPassword dbUser) {
		this.dbUser = dbUser;
	}

	public List<ClientEntity> getNodes() {
		return nodes;
	}

	public void setNodes(List<ClientEntity> nodes) {
		this.nodes = nodes;
	}
}
