/*
 * Two flags and two strings for a workflow definition. The flags are boxed Booleans so that unset
 * stays distinct inside the object, but their getters fold unset into false, and since the setters
 * take primitives a flag cannot be cleared back to unset through this class.
 */
package telnerex.msgs.Workflow;

/**
 * Message class WorkflowDefinition of the Workflow subsystem.
 */
public class WorkflowDefinition {
	private Boolean businessLogic;
	private Boolean apiMode;
	private String businessLogicProcessing;
	private String businessLogicExecutedBy;

	public boolean getBusinessLogic() {
		return businessLogic != null ? businessLogic : false;
	}

	public void setBusinessLogic(boolean businessLogic) {
		this.businessLogic = businessLogic;
	}

	public boolean getApiMode() {
		return apiMode != null ? apiMode : false;
	}

	public void setApiMode(boolean apiMode) {
		this.apiMode = apiMode;
	}

	public String getBusinessLogicProcessing() {
		return businessLogicProcessing;
	}

	public void setBusinessLogicProcessing(String businessLogicProcessing) {
		this.businessLogicProcessing = businessLogicProcessing;
	}

	public String getBusinessLogicExecutedBy() {
		return businessLogicExecutedBy;
	}

	public void setBusinessLogicExecutedBy(String businessLogicExecutedBy) {
		this.businessLogicExecutedBy = businessLogicExecutedBy;
	}
}
