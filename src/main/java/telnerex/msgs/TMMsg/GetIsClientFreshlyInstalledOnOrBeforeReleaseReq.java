/*
 * Request naming a release ID and a client. An unset release ID reads 0, and the no-arg getter
 * creates the client entity on demand.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class GetIsClientFreshlyInstalledOnOrBeforeReleaseReq of the TMMsg subsystem.
 */
@Id(4)
@TagId(41)
public class GetIsClientFreshlyInstalledOnOrBeforeReleaseReq {
	private Integer releaseID;
	private ClientEntity clientEntity;

	public int getReleaseID() {
		return releaseID != null ? releaseID : 0;
	}

	public void setReleaseID(int releaseID) {
		this.releaseID = releaseID;
	}

	public ClientEntity getClientEntity() {
		return getClientEntity(true);
	}

	/**
	 * With create set to false, this returns null for an unset client, so callers can check
	 * presence without allocating one.
	 */
	public ClientEntity getClientEntity(boolean create) {
		if (create && clientEntity == null) {
			clientEntity = new ClientEntity();
		}
		return clientEntity;
	}

	public void setClientEntity(ClientEntity clientEntity) {
		this.clientEntity = clientEntity;
	}
}
