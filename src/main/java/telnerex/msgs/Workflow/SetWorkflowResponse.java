/*
 * Response pairing an error code and message with the workflow it concerns; unlike most numeric
 * fields in these classes, errorCode is a primitive int and so reads 0 before any set.
 */
package telnerex.msgs.Workflow;

import telnerex.msgs.CvEntities.WorkflowEntity;

/**
 * Message class SetWorkflowResponse of the Workflow subsystem.
 */
public class SetWorkflowResponse {

	private int errorCode;
	private String errorMessage;
	private WorkflowEntity workflow;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public WorkflowEntity getWorkflow() {
		return getWorkflow(true);
	}

	/**
	 * False skips the lazy creation, so a response that carries no workflow yields null.
	 */
	public WorkflowEntity getWorkflow(boolean create) {
		if (create && workflow == null) {
			workflow = new WorkflowEntity();
		}
		return workflow;
	}

	public void setWorkflow(WorkflowEntity workflow) {
		this.workflow = workflow;
	}
}
