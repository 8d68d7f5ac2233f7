/*
 * Response holding an error code, an error message and a list of ClientEntity engines. The code
 * reads 0 until set.
 */
package telnerex.msgs.Workflow;

import telnerex.msgs.CvEntities.ClientEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetWorkflowEnginesResponse of the Workflow subsystem.
 */
public class GetWorkflowEnginesResponse {

	private int errorCode;
	private String errorMessage;
	private List<ClientEntity> engine = new ArrayList<ClientEntity>();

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
	 * Returns the live list held by this response, so additions through it change the message
	 * itself.
	 */
	public List<ClientEntity> getEngine() {
		return engine;
	}
}
