/*
 * Request message carrying one ClientEntity, marked with @Id and @TagId from the XML library. The
 * client is created on its first no-argument read.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class UpgradeClientReq of the TMMsg subsystem.
 */
@Id(10)
@TagId(41)
public class UpgradeClientReq {
	private ClientEntity clientEntity;

	public ClientEntity getClientEntity() {
		return getClientEntity(true);
	}

	/**
	 * With create false this returns null until a client has been set or created by the other
	 * getter.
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
