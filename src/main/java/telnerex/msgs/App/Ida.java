/*
 * Pairs an application group id with an application id as two ints that read as 0 until set.
 */
package telnerex.msgs.App;

/**
 * Message class Ida of the App subsystem.
 */
public class Ida {

	private int appGroupId;
	private int applicationId;

	public int getAppGroupId() {
		return appGroupId;
	}

	public void setAppGroupId(int appGroupId) {
		this.appGroupId = appGroupId;
	}

	public int getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(int applicationId) {
		this.applicationId = applicationId;
	}
}
