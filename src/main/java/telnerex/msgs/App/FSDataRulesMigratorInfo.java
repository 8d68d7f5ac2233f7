package telnerex.msgs.App;

/**
 * Message class FSDataRulesMigratorInfo of the App subsystem.
 */
public class FSDataRulesMigratorInfo {

	private Object isTurboSubclient;

	public Object getIsTurboSubclient() {
		return isTurboSubclient;
	}

	public void setIsTurboSubclient(Object isTurboSubclient) {
		this.isTurboSubclient = isTurboSubclient;
	}
}
