/*
 * Two flags and a list of RACDBInstance entries.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class OracleRACInstance of the App subsystem.
 */
public class OracleRACInstance {

	/**
	 * Both flags default to false.
	 */
	private boolean isOnDemand;
	/**
	 * Starts empty and has no setter, so entries are added through getRacDBInstance.
	 */
	private List<RACDBInstance> racDBInstance = new ArrayList<RACDBInstance>();
	private boolean isDataGuard;

	public boolean getIsOnDemand() {
		return isOnDemand;
	}

	public void setIsOnDemand(boolean isOnDemand) {
		this.isOnDemand = isOnDemand;
	}

	public List<RACDBInstance> getRacDBInstance() {
		return racDBInstance;
	}

	public boolean getIsDataGuard() {
		return isDataGuard;
	}

	public void setIsDataGuard(boolean isDataGuard) {
		this.isDataGuard = isDataGuard;
	}
}
