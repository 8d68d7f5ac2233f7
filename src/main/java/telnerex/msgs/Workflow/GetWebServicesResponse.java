/*
 * Response holding an error code, an error message and a list of WebService entries. The code
 * reads 0 until set.
 */
package telnerex.msgs.Workflow;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetWebServicesResponse of the Workflow subsystem.
 */
public class GetWebServicesResponse {

	private int errorCode;
	private String errorMessage;
	private List<WebService> webService = new ArrayList<WebService>();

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
	 * Returns the live list, which exists from construction; entries are added through it since
	 * there is no setter.
	 */
	public List<WebService> getWebService() {
		return webService;
	}
}
