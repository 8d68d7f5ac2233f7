/*
 * Holds an account to impersonate, a cache path and an appliance type as a plain int.
 */
package telnerex.msgs.EVGui;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class UpdateAgentInfo of the EVGui subsystem.
 */
public class UpdateAgentInfo {
	private UserPassword uaImpersonate;
	private String uaCachePath;
	/**
	 * Primitive, so it starts at 0 with no unset state.
	 */
	private int applianceType;

	public UserPassword getUaImpersonate() {
		return getUaImpersonate(true);
	}

	/**
	 * With true, puts an empty UserPassword in place of null, so getUaImpersonate() never returns
	 * null; false returns whatever is held.
	 */
	public UserPassword getUaImpersonate(boolean create) {
		if (create && uaImpersonate == null) {
			uaImpersonate = new UserPassword();
		}
		return uaImpersonate;
	}

	public void setUaImpersonate(UserPassword uaImpersonate) {
		this.uaImpersonate = uaImpersonate;
	}

	public String getUaCachePath() {
		return uaCachePath;
	}

	public void setUaCachePath(String uaCachePath) {
		this.uaCachePath = uaCachePath;
	}

	public int getApplianceType() {
		return applianceType;
	}

	public void setApplianceType(int applianceType) {
		this.applianceType = applianceType;
	}
}
