/*
 * Request naming one client entity as its ccp, created on demand by its getter.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class AppCCPGetCCPdefinitionReq of the EVGui subsystem.
 */
@Id(1)
@TagId(22)
public class AppCCPGetCCPdefinitionReq {
	private ClientEntity ccp;

	public ClientEntity getCcp() {
		return getCcp(true);
	}

	/**
	 * With create true, builds and keeps an empty ClientEntity when none is set; with false,
	 * returns the field as is, possibly null.
	 */
	public ClientEntity getCcp(boolean create) {
		if (create && ccp == null) {
			ccp = new ClientEntity();
		}
		return ccp;
	}

	public void setCcp(ClientEntity ccp) {
		this.ccp = ccp;
	}
}
