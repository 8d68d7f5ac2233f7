/*
 * Response holding an error code, an error message and a list of ActivityPackage entries. The code
 * is a primitive int and reads 0 until set.
 */
package telnerex.msgs.Workflow;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetActivityPackagesResponse of the Workflow subsystem.
 */
public class GetActivityPackagesResponse {

	private int errorCode;
	private String errorMessage;
	private List<ActivityPackage> activityPackage = new ArrayList<ActivityPackage>();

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
	 * Returns the live list, never a copy. With no setter, filling it means adding to what this
	 * getter returns.
	 */
	public List<ActivityPackage> getActivityPackage() {
		return activityPackage;
	}
}
