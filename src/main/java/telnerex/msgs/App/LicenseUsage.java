/*
 * Reports one license: its name and type as strings, purchased and used counts as ints, and an
 * expiry date kept as an unparsed string. Nothing here derives a remaining count or checks that
 * used does not exceed purchased.
 */
package telnerex.msgs.App;

/**
 * Message class LicenseUsage of the App subsystem.
 */
public class LicenseUsage {

	private String licenseName;
	private String licenseType;
	private int purchased;
	private int used;
	private String expiryDate;

	public String getLicenseName() {
		return licenseName;
	}

	public void setLicenseName(String licenseName) {
		this.licenseName = licenseName;
	}

	public String getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(String licenseType) {
		this.licenseType = licenseType;
	}

	public int getPurchased() {
		return purchased;
	}

	public void setPurchased(int purchased) {
		this.purchased = purchased;
	}

	public int getUsed() {
		return used;
	}

	public void setUsed(int used) {
		this.used = used;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
}
