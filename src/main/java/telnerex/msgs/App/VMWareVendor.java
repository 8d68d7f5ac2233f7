package telnerex.msgs.App;

import com.jgoodies.binding.beans.Model;
import telnerex.msgs.Common.UserPassword;

/**
 * Message class VMWareVendor of the App subsystem.
 */
public class VMWareVendor extends Model {

	private String vcenterHostName = ""; // the creation dialog checks it trimmed
	private UserPassword virtualCenter;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public String getVcenterHostName() {
		return vcenterHostName;
	}

	public void setVcenterHostName(String vcenterHostName) {
		String old = this.vcenterHostName;
		this.vcenterHostName = vcenterHostName;
		// Bound panels listen by this name, so it must match the property; no event fires when old
		// and new are equal and non-null.
		firePropertyChange("vcenterHostName", old, vcenterHostName);
	}

	public UserPassword getVirtualCenter() {
		return getVirtualCenter(true);
	}

	public UserPassword getVirtualCenter(boolean create) {
		if (virtualCenter == null && create) {
			// Lazy creation here fires no property change, unlike setVirtualCenter.
			virtualCenter = new UserPassword();
		}
		return virtualCenter;
	}

	public void setVirtualCenter(UserPassword virtualCenter) {
		UserPassword old = this.virtualCenter;
		this.virtualCenter = virtualCenter;
		firePropertyChange("virtualCenter", old, virtualCenter);
	}
}
