package telnerex.msgs.App;

/**
 * Message class FSDataRulesMigratorInfo of the App subsystem.
 */
public class FSDataRulesMigratorInfo {

	private boolean isTurboSubclient;

	public boolean getIsTurboSubclient() {
		return isTurboSubclient;
	}

	public void setIsTurboSubclient(boolean isTurboSubclient) {
		this.isTurboSubclient = isTurboSubclient;
	}
}
