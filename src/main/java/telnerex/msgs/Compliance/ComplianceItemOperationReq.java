/*
 * Request naming an OperationType to apply to one ComplianceItem of a given itemType. getItem()
 * creates and stores an empty item on first call, while getItem(false) returns null when none was
 * set.
 */
package telnerex.msgs.Compliance;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.Common.OperationType;

/**
 * Message class ComplianceItemOperationReq of the Compliance subsystem.
 */
@Id(2)
@TagId(14)
public class ComplianceItemOperationReq {

	/**
	 * Null until set; there is no default operation.
	 */
	private OperationType operation;
	private int itemType;
	private ComplianceItem item;

	public OperationType getOperation() {
		return operation;
	}

	public void setOperation(OperationType operation) {
		this.operation = operation;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public ComplianceItem getItem() {
		return getItem(true);
	}

	public ComplianceItem getItem(boolean create) {
		if (item == null && create) {
			item = new ComplianceItem();
		}
		return item;
	}

	public void setItem(ComplianceItem item) {
		this.item = item;
	}
}
