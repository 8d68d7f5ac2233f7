package telnerex.msgs.TMMsg;

import java.util.Vector;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class ReleaseLicenseReq of the TMMsg subsystem.
 */
public class ReleaseLicenseReq {
	private ClientEntity clientEntity;
	private Vector licenseTypes;

	public ClientEntity getClientEntity() {
		return getClientEntity(true);
	}

	public ClientEntity getClientEntity(boolean create) {
		if (create && clientEntity == null) {
			clientEntity = new ClientEntity();
		}
		return clientEntity;
	}

	public void setClientEntity(ClientEntity clientEntity) {
		this.clientEntity = clientEntity;
	}

	public Vector getLicenseTypes() {
		return licenseTypes;
	}

	public void setLicenseTypes(Vector licenseTypes) {
		this.licenseTypes = licenseTypes;
	}
}
