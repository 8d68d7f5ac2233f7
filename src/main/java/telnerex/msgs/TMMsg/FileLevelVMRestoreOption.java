/*
 * Holds a VM name and a GUID as plain strings; neither has a default, so each reads null until
 * set.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class FileLevelVMRestoreOption of the TMMsg subsystem.
 */
public class FileLevelVMRestoreOption {
	private String vmName;
	private String vmGuid;

	public String getVmName() {
		return vmName;
	}

	public void setVmName(String vmName) {
		this.vmName = vmName;
	}

	public String getVmGuid() {
		return vmGuid;
	}

	public void setVmGuid(String vmGuid) {
		this.vmGuid = vmGuid;
	}
}
