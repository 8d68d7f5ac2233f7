/*
 * Request marked Id 41 and TagId 22 that applies a ServiceAction to services on a client. The
 * no-argument getters create the client and services empty on first read, while the false forms
 * report null instead. The action has no default and stays null until set; RESTART is its only
 * constant.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class ServiceControlRequest of the EVGui subsystem.
 */
@Id(41)
@TagId(22)
public class ServiceControlRequest {
	private ClientEntity client;
	private Services services;
	private ServiceAction action;

	public ClientEntity getClient() {
		return getClient(true);
	}

	public ClientEntity getClient(boolean create) {
		if (create && client == null) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}

	public Services getServices() {
		return getServices(true);
	}

	public Services getServices(boolean create) {
		if (create && services == null) {
			services = new Services();
		}
		return services;
	}

	public void setServices(Services services) {
		this.services = services;
	}

	public ServiceAction getAction() {
		return action;
	}

	public void setAction(ServiceAction action) {
		this.action = action;
	}
}
