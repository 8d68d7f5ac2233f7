package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class VMWareVendor of the App subsystem.
 */
public class VMWareVendor {

	private String vcenterHostName;
	private UserPassword virtualCenter;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public String getVcenterHostName() {
		return vcenterHostName;
	}

	public void setVcenterHostName(String vcenterHostName) {
		this.vcenterHostName = vcenterHostName;
	}

	public UserPassword getVirtualCenter() {
		return virtualCenter;
	}

	public UserPassword getVirtualCenter(boolean create) {
		if (virtualCenter == null && create) {
			virtualCenter = new UserPassword();
		}
		return virtualCenter;
	}

	public void setVirtualCenter(UserPassword virtualCenter) {
		this.virtualCenter = virtualCenter;
	}
}
