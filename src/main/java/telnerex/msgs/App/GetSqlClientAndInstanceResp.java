/*
 * Holds ClientEntity proxy clients in a list that starts empty. With no setter, entries go in
 * through the list getProxyClientsForSQL returns.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class GetSqlClientAndInstanceResp of the App subsystem.
 */
public class GetSqlClientAndInstanceResp {

	private List<ClientEntity> proxyClientsForSQL = new ArrayList<ClientEntity>();

	public List<ClientEntity> getProxyClientsForSQL() {
		return proxyClientsForSQL;
	}
}
