/*
 * Pairs a ToolInfoEx with an operation type in one request carrying the @Id and @TagId
 * annotations; the ToolInfoEx is created on the first call of the no-argument getter, while the
 * operation type stays null until set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.Common.OperationType;

/**
 * Message class ToolOperationReq of the App subsystem.
 */
@Id(93)
@TagId(1)
public class ToolOperationReq {

	private ToolInfoEx toolInfoEx;
	private OperationType opType;

	public ToolInfoEx getToolInfoEx() {
		return getToolInfoEx(true);
	}

	public ToolInfoEx getToolInfoEx(boolean create) {
		if (toolInfoEx == null && create) {
			toolInfoEx = new ToolInfoEx();
		}
		return toolInfoEx;
	}

	public void setToolInfoEx(ToolInfoEx toolInfoEx) {
		this.toolInfoEx = toolInfoEx;
	}

	public OperationType getOpType() {
		return opType;
	}

	public void setOpType(OperationType opType) {
		this.opType = opType;
	}
}
