/*
 * Request of six int fields: a client id, an option and four patching values. Each has a plain
 * getter and setter and is 0 until set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetSetWindowsMSSQLPatchingReq of the App subsystem.
 */
@Id(57)
@TagId(1)
public class GetSetWindowsMSSQLPatchingReq {

	private int clientId;
	/**
	 * Each field is a primitive int, so a value never set reads back as 0, and the class cannot
	 * tell that apart from an explicit 0.
	 */
	private int option;
	private int eligibleForWindowsOSPatching;
	private int windowsPatching;
	private int eligibleForMSSQLPatching;
	/**
	 * The field name starts with capitals, so its accessors are getMSSQLPatching and
	 * setMSSQLPatching.
	 */
	private int MSSQLPatching;

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public int getOption() {
		return option;
	}

	public void setOption(int option) {
		this.option = option;
	}

	public int getEligibleForWindowsOSPatching() {
		return eligibleForWindowsOSPatching;
	}

	public void setEligibleForWindowsOSPatching(int eligibleForWindowsOSPatching) {
		this.eligibleForWindowsOSPatching = eligibleForWindowsOSPatching;
	}

	public int getWindowsPatching() {
		return windowsPatching;
	}

	public void setWindowsPatching(int windowsPatching) {
		this.windowsPatching = windowsPatching;
	}

	public int getEligibleForMSSQLPatching() {
		return eligibleForMSSQLPatching;
	}

	public void setEligibleForMSSQLPatching(int eligibleForMSSQLPatching) {
		this.eligibleForMSSQLPatching = eligibleForMSSQLPatching;
	}

	public int getMSSQLPatching() {
		return MSSQLPatching;
	}

	public void setMSSQLPatching(int MSSQLPatching) {
		this.MSSQLPatching = MSSQLPatching;
	}
}
