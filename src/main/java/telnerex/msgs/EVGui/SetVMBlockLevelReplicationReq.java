package telnerex.msgs.EVGui;

/**
 * Message class SetVMBlockLevelReplicationReq of the EVGui subsystem.
 */
public class SetVMBlockLevelReplicationReq {
	private Integer subclientId;
	private SetReplicationOPType opType;

	public int getSubclientId() {
		return subclientId != null ? subclientId : 0;
	}

	public void setSubclientId(Integer subclientId) {
		this.subclientId = subclientId;
	}

	public SetReplicationOPType getOpType() {
		return opType;
	}

	public void setOpType(SetReplicationOPType opType) {
		this.opType = opType;
	}
}
