package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class NasTurboFScreateReq of the App subsystem.
 */
public class NasTurboFScreateReq {

	private ClientEntity client;
	private TurboNAS turboNASproperties;

	public ClientEntity getClient() {
		return client;
	}

	public ClientEntity getClient(boolean create) {
		if (client == null && create) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}

	public TurboNAS getTurboNASproperties() {
		return turboNASproperties;
	}

	public TurboNAS getTurboNASproperties(boolean create) {
		if (turboNASproperties == null && create) {
			turboNASproperties = new TurboNAS();
		}
		return turboNASproperties;
	}

	public void setTurboNASproperties(TurboNAS turboNASproperties) {
		this.turboNASproperties = turboNASproperties;
	}
}
