/*
 * Three migration rule values: a turbo-subclient flag and two int thresholds. All default to false
 * or 0.
 */
package telnerex.msgs.App;

/**
 * Message class FSDataRulesMigratorInfo of the App subsystem.
 */
public class FSDataRulesMigratorInfo {

	private boolean isTurboSubclient;
	/**
	 * No unit is applied here. A value of 0 is indistinguishable from unset because the field is
	 * primitive.
	 */
	private int modifiedTimeOlderThan;
	private int fileSizeGreaterThan;

	public boolean getIsTurboSubclient() {
		return isTurboSubclient;
	}

	public void setIsTurboSubclient(boolean isTurboSubclient) {
		this.isTurboSubclient = isTurboSubclient;
	}

	public int getModifiedTimeOlderThan() {
		return modifiedTimeOlderThan;
	}

	public void setModifiedTimeOlderThan(int modifiedTimeOlderThan) {
		this.modifiedTimeOlderThan = modifiedTimeOlderThan;
	}

	public int getFileSizeGreaterThan() {
		return fileSizeGreaterThan;
	}

	public void setFileSizeGreaterThan(int fileSizeGreaterThan) {
		this.fileSizeGreaterThan = fileSizeGreaterThan;
	}
}
