/*
 * Admin job options made of a VM provisioning option and a report option. Each plain getter
 * creates its part on the first call, so just reading leaves a non-null part behind. getX(false)
 * returns null when unset and is the way to check without adding one.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class AdminOpts of the TMMsg subsystem.
 */
public class AdminOpts {
	private VMProvisioningOption vmProvisioningOption;
	private ReportOption reportOption;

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

	public ReportOption getReportOption() {
		return getReportOption(true);
	}

	public ReportOption getReportOption(boolean create) {
		if (create && reportOption == null) {
			reportOption = new ReportOption();
		}
		return reportOption;
	}

	public void setReportOption(ReportOption reportOption) {
		this.reportOption = reportOption;
	}
}
