/*
 * Request holding a mnemonic id and a topology id, both unset until a setter runs.
 */
package telnerex.msgs.Api;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetClientsForMnemonicReq of the Api subsystem.
 */
@Id(2)
@TagId(9)
public class GetClientsForMnemonicReq {
	private Integer mnemonicId;
	private Integer topologyId;

	/**
	 * An unset id reads as 0, so a getter cannot tell an id never set from one set to 0.
	 */
	public int getMnemonicId() {
		return mnemonicId != null ? mnemonicId : 0;
	}

	public void setMnemonicId(int mnemonicId) {
		this.mnemonicId = mnemonicId;
	}

	public int getTopologyId() {
		return topologyId != null ? topologyId : 0;
	}

	public void setTopologyId(int topologyId) {
		this.topologyId = topologyId;
	}
}
