/*
 * License entry with an app type, a license type and a name. Both types are boxed ints that read
 * as 0 when unset, and the name reads null until set.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class LicInfo of the TMMsg subsystem.
 */
public class LicInfo {
	private Integer appType;
	private Integer licenseType;
	private String licenseName;

	public int getAppType() {
		return appType != null ? appType : 0;
	}

	public void setAppType(int appType) {
		this.appType = appType;
	}

	public int getLicenseType() {
		return licenseType != null ? licenseType : 0;
	}

	public void setLicenseType(int licenseType) {
		this.licenseType = licenseType;
	}

	public String getLicenseName() {
		return licenseName;
	}

	public void setLicenseName(String licenseName) {
		this.licenseName = licenseName;
	}
}
