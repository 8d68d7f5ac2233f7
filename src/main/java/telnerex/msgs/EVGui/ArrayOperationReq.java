package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.features.filerManagement.FilerElement;
import telnerex.msgs.Common.OperationType;

/**
 * Message class ArrayOperationReq of the EVGui subsystem: adds, modifies (controlId set) or
 * deletes (only controlId needed) an array; answered by an App GenericResp.
 */
@Id(51)
@TagId(22)
public class ArrayOperationReq {

	/**
	 * Null until set; no default operation is supplied.
	 */
	private OperationType operation;
	private FilerElement array;

	public OperationType getOperation() {
		return operation;
	}

	public void setOperation(OperationType operation) {
		this.operation = operation;
	}

	public FilerElement getArray() {
		// Creates and keeps an empty FilerElement if unset; getArray(false) returns null instead.
		return getArray(true);
	}

	public FilerElement getArray(boolean create) {
		if (array == null && create) {
			array = new FilerElement();
		}
		return array;
	}

	public void setArray(FilerElement array) {
		this.array = array;
	}
}
