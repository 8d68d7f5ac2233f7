package telnerex.msgs.EVGui;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class UpdateAgentInfo of the EVGui subsystem.
 */
public class UpdateAgentInfo {
	private UserPassword uaImpersonate;

	public UserPassword getUaImpersonate() {
		return getUaImpersonate(true);
	}

	public UserPassword getUaImpersonate(boolean create) {
		if (create && uaImpersonate == null) {
			uaImpersonate = new UserPassword();
		}
		return uaImpersonate;
	}

	public void setUaImpersonate(UserPassword uaImpersonate) {
		this.uaImpersonate = uaImpersonate;
	}
}
