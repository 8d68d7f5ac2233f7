package telnerex.msgs.App;

import telnerex.msgs.Common.OperationType;

/**
 * Message class ToolOperationReq of the App subsystem.
 */
public class ToolOperationReq {

	private ToolInfoEx toolInfoEx;
	private OperationType opType;

	public ToolInfoEx getToolInfoEx() {
		return toolInfoEx;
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
