package telnerex.ida.oracle;

import telnerex.net.IdNameItem;

/**
 * One database instance of an Oracle RAC: the client it runs on and its name there.
 */
public class OracleInstance {

	private final IdNameItem client;
	private final String instanceName;

	public OracleInstance(IdNameItem client, String instanceName) {
		this.client = client;
		this.instanceName = instanceName;
	}

	public IdNameItem getClient() {
		return client;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public String toString() {
		// Shown as "name (client)", with the client shown by its own toString.
		return instanceName + " (" + client + ")";
	}
}
