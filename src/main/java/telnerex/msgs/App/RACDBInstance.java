/*
 * Names a RAC database instance and pairs it with a client entity. The entity is created empty on
 * first no-argument read, while getInstanceClient(false) returns null when none was set.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class RACDBInstance of the App subsystem.
 */
public class RACDBInstance {

	private ClientEntity instanceClient;
	private String instanceName;

	public ClientEntity getInstanceClient() {
		return getInstanceClient(true);
	}

	public ClientEntity getInstanceClient(boolean create) {
		if (instanceClient == null && create) {
			instanceClient = new ClientEntity();
		}
		return instanceClient;
	}

	public void setInstanceClient(ClientEntity instanceClient) {
		this.instanceClient = instanceClient;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
}
