/*
 * Request holding only an int itemType, a primitive that reads 0 until set; there is no unset
 * state.
 */
package telnerex.msgs.Compliance;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetComplianceItemsReq of the Compliance subsystem.
 */
@Id(1)
@TagId(14)
public class GetComplianceItemsReq {

	private int itemType;

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
}
