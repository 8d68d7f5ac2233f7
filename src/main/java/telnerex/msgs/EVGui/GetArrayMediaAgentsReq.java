/*
 * Request message holding a long control id and a deep flag. The id reads 0L and the flag reads
 * false until their setters run, and neither can be reset to null.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetArrayMediaAgentsReq of the EVGui subsystem.
 */
@Id(24)
@TagId(22)
public class GetArrayMediaAgentsReq {
	private Long arrayControlId;
	private Boolean deep;

	public long getArrayControlId() {
		return arrayControlId != null ? arrayControlId : 0L;
	}

	public void setArrayControlId(long arrayControlId) {
		this.arrayControlId = arrayControlId;
	}

	public boolean getDeep() {
		return deep != null ? deep : false;
	}

	public void setDeep(boolean deep) {
		this.deep = deep;
	}
}
