/*
 * Request carrying a single CloudAppsInstanceType vendor, which stays null until setVendor is
 * called.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetRegionsInfoReq of the App subsystem.
 */
@Id(55)
@TagId(1)
public class GetRegionsInfoReq {

	private CloudAppsInstanceType vendor;

	public CloudAppsInstanceType getVendor() {
		return vendor;
	}

	public void setVendor(CloudAppsInstanceType vendor) {
		this.vendor = vendor;
	}
}
