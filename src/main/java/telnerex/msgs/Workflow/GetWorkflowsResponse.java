/*
 * Response holding an error code, an error message and a list of WorkflowContainer entries. The
 * list exists from construction.
 */
package telnerex.msgs.Workflow;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetWorkflowsResponse of the Workflow subsystem.
 */
public class GetWorkflowsResponse {

	private int errorCode;
	private String errorMessage;
	private List<WorkflowContainer> container = new ArrayList<WorkflowContainer>();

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

	/**
	 * Returns the live list, not a copy. It has no setter, so entries are added through this
	 * getter.
	 */
	public List<WorkflowContainer> getContainer() {
		return container;
	}
}
