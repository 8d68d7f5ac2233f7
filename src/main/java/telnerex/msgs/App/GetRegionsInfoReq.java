package telnerex.msgs.App;

/**
 * Message class GetRegionsInfoReq of the App subsystem.
 */
public class GetRegionsInfoReq {

	private CloudAppsInstanceType vendor;

	public CloudAppsInstanceType getVendor() {
		return vendor;
	}

	public void setVendor(CloudAppsInstanceType vendor) {
		this.vendor = vendor;
	}
}
