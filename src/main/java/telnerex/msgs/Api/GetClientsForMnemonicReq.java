package telnerex.msgs.Api;

/**
 * Message class GetClientsForMnemonicReq of the Api subsystem.
 */
public class GetClientsForMnemonicReq {
	private Integer mnemonicId;
	private Integer topologyId;

	public int getMnemonicId() {
		return mnemonicId != null ? mnemonicId : 0;
	}

	public void setMnemonicId(Integer mnemonicId) {
		this.mnemonicId = mnemonicId;
	}

	public int getTopologyId() {
		return topologyId != null ? topologyId : 0;
	}

	public void setTopologyId(Integer topologyId) {
		this.topologyId = topologyId;
	}
}
