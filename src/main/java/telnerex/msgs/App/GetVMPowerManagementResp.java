/*
 * Response carrying one VMPowerManagement value, built by getPowerManagement() on first call.
 * getPowerManagement(false) reads the field without building it and returns null if it is unset.
 */
package telnerex.msgs.App;

/**
 * Message class GetVMPowerManagementResp of the App subsystem.
 */
public class GetVMPowerManagementResp {

	private VMPowerManagement powerManagement;

	public VMPowerManagement getPowerManagement() {
		return getPowerManagement(true);
	}

	public VMPowerManagement getPowerManagement(boolean create) {
		if (powerManagement == null && create) {
			powerManagement = new VMPowerManagement();
		}
		return powerManagement;
	}

	public void setPowerManagement(VMPowerManagement powerManagement) {
		this.powerManagement = powerManagement;
	}
}
