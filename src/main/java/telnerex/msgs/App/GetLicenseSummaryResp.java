/*
 * Holds a list of LicenseUsage entries that starts as an empty ArrayList, which getLicenses
 * returns directly so callers can add to it.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetLicenseSummaryResp of the App subsystem.
 */
public class GetLicenseSummaryResp {

	private List<LicenseUsage> licenses = new ArrayList<LicenseUsage>();

	public List<LicenseUsage> getLicenses() {
		return licenses;
	}

	public void setLicenses(List<LicenseUsage> licenses) {
		this.licenses = licenses;
	}
}
