/*
 * Request carrying a client entity and TurboNAS properties, each created on first access through
 * its no-argument getter.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class NasTurboFScreateReq of the App subsystem.
 */
@Id(70)
@TagId(1)
public class NasTurboFScreateReq {

	private ClientEntity client;
	private TurboNAS turboNASproperties;

	public ClientEntity getClient() {
		return getClient(true);
	}

	/**
	 * Pass false to read the client without creating one; the result is null if it was never set.
	 */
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
		return getTurboNASproperties(true);
	}

	/**
	 * Same lazy pattern for the TurboNAS properties: false never creates an object.
	 */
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
