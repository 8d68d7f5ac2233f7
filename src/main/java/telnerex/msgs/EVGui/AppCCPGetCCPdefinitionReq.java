package telnerex.msgs.EVGui;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class AppCCPGetCCPdefinitionReq of the EVGui subsystem.
 */
public class AppCCPGetCCPdefinitionReq {
	private ClientEntity ccp;

	public ClientEntity getCcp() {
		return getCcp(true);
	}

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
