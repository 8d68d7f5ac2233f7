package telnerex.msgs.App;

/**
 * Message class OracleRACInstance of the App subsystem.
 */
public class OracleRACInstance {

	private boolean isOnDemand;

	public boolean getIsOnDemand() {
		return isOnDemand;
	}

	public void setIsOnDemand(boolean isOnDemand) {
		this.isOnDemand = isOnDemand;
	}
}
