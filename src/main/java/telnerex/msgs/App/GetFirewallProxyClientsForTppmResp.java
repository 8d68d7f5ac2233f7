/*
 * Response listing proxy entities, empty at construction and filled in place through its only
 * getter.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class GetFirewallProxyClientsForTppmResp of the App subsystem.
 */
public class GetFirewallProxyClientsForTppmResp {

	private List<GenericEntity> proxyEntities = new ArrayList<GenericEntity>();

	public List<GenericEntity> getProxyEntities() {
		return proxyEntities;
	}
}
