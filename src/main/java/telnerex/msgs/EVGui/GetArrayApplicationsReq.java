/*
 * Request message with one long control id. The field is boxed so it can stay null, and the getter
 * returns 0L in that case.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetArrayApplicationsReq of the EVGui subsystem.
 */
@Id(20)
@TagId(22)
public class GetArrayApplicationsReq {
	private Long arrayControlId;

	public long getArrayControlId() {
		return arrayControlId != null ? arrayControlId : 0L;
	}

	public void setArrayControlId(long arrayControlId) {
		this.arrayControlId = arrayControlId;
	}
}
