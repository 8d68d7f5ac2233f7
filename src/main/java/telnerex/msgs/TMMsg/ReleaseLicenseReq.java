/*
 * Request naming a client and a list of license entries. The client entity is created on demand,
 * and the list starts empty.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class ReleaseLicenseReq of the TMMsg subsystem.
 */
@Id(9)
@TagId(41)
public class ReleaseLicenseReq {
	private ClientEntity clientEntity;
	private List<LicInfo> licenseTypes = new ArrayList<LicInfo>();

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

	public List<LicInfo> getLicenseTypes() {
		return licenseTypes;
	}

	/**
	 * Replaces the list reference, so the getter then returns the caller's own list, and later
	 * changes made by either side are shared.
	 */
	public void setLicenseTypes(List<LicInfo> licenseTypes) {
		this.licenseTypes = licenseTypes;
	}
}
