/*
 * Holds two flags, all and activityControl, both false by default; the class does not make one
 * imply the other.
 */
package telnerex.msgs.App;

/**
 * Message class CommCellPropertiesFilter of the App subsystem.
 */
public class CommCellPropertiesFilter {

	private boolean all;
	private boolean activityControl;

	public boolean getAll() {
		return all;
	}

	public void setAll(boolean all) {
		this.all = all;
	}

	public boolean getActivityControl() {
		return activityControl;
	}

	public void setActivityControl(boolean activityControl) {
		this.activityControl = activityControl;
	}
}
