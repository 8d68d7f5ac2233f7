/*
 * Response holding an error code, an error message, and form and properties strings. The code is a
 * primitive int starting at 0; each string stays null until set.
 */
package telnerex.msgs.Workflow;

/**
 * Message class GetEmailApprovalPropertiesResponse of the Workflow subsystem.
 */
public class GetEmailApprovalPropertiesResponse {

	/**
	 * Being a primitive, this has no unset state, so a code never assigned and an explicit 0 look
	 * the same.
	 */
	private int errorCode;
	private String errorMessage;
	private String form;
	private String properties;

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

	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}

	public String getProperties() {
		return properties;
	}

	public void setProperties(String properties) {
		this.properties = properties;
	}
}
