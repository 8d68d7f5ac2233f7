/*
 * Response wrapping one DRPlanSettings object. Reading it through getConfig() on a fresh response
 * creates settings whose four values all read 0.
 */
package telnerex.msgs.EVGui;

/**
 * Message class GetDRPlanSettingsResp of the EVGui subsystem.
 */
public class GetDRPlanSettingsResp {
	private DRPlanSettings config;

	public DRPlanSettings getConfig() {
		return getConfig(true);
	}

	public DRPlanSettings getConfig(boolean create) {
		if (create && config == null) {
			config = new DRPlanSettings();
		}
		return config;
	}

	public void setConfig(DRPlanSettings config) {
		this.config = config;
	}
}
