package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class VMWareVendor of the App subsystem.
 */
public class VMWareVendor {

	private String vcenterHostName;
	private UserPassword virtualCenter;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public String getVcenterHostName() {
		return vcenterHostName;
	}

	public void setVcenterHostName(String vcenterHostName) {
		this.vcenterHostName = vcenterHostName;
	}

	public UserPassword getVirtualCenter() {
		return getVirtualCenter(true);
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
