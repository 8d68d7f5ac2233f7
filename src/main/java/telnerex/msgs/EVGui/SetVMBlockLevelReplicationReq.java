/*
 * Carries an EVGui request, marked Id 49 and TagId 22, naming a subclient by number, a
 * SetReplicationOPType and task settings held as an XML string.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetVMBlockLevelReplicationReq of the EVGui subsystem.
 */
@Id(49)
@TagId(22)
public class SetVMBlockLevelReplicationReq {
	/**
	 * Boxed yet read through an int getter, so an unset id comes back as 0.
	 */
	private Integer subclientId;
	private SetReplicationOPType opType;
	/**
	 * Kept as raw text; nothing in this class parses or checks it.
	 */
	private String blockLevelReplicationTaskXML;

	public int getSubclientId() {
		return subclientId != null ? subclientId : 0;
	}

	public void setSubclientId(int subclientId) {
		this.subclientId = subclientId;
	}

	public SetReplicationOPType getOpType() {
		return opType;
	}

	public void setOpType(SetReplicationOPType opType) {
		this.opType = opType;
	}

	public String getBlockLevelReplicationTaskXML() {
		return blockLevelReplicationTaskXML;
	}

	public void setBlockLevelReplicationTaskXML(String blockLevelReplicationTaskXML) {
		this.blockLevelReplicationTaskXML = blockLevelReplicationTaskXML;
	}
}
