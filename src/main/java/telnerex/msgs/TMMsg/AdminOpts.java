package telnerex.msgs.TMMsg;

/**
 * Message class AdminOpts of the TMMsg subsystem.
 */
public class AdminOpts {
	private VMProvisioningOption vmProvisioningOption;

	public VMProvisioningOption getVmProvisioningOption() {
		return getVmProvisioningOption(true);
	}

	public VMProvisioningOption getVmProvisioningOption(boolean create) {
		if (create && vmProvisioningOption == null) {
			vmProvisioningOption = new VMProvisioningOption();
		}
		return vmProvisioningOption;
	}

	public void setVmProvisioningOption(VMProvisioningOption vmProvisioningOption) {
		this.vmProvisioningOption = vmProvisioningOption;
	}
}
