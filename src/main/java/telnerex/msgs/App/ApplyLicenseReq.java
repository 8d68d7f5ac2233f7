/*
 * Request carrying a license file as raw bytes, marked with the annotations Id(109) and TagId(1).
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class ApplyLicenseReq of the App subsystem.
 */
@Id(109)
@TagId(1)
public class ApplyLicenseReq {

	private byte[] licenseFile;

	public byte[] getLicenseFile() {
		return licenseFile;
	}

	public void setLicenseFile(byte[] licenseFile) {
		this.licenseFile = licenseFile;
	}
}
