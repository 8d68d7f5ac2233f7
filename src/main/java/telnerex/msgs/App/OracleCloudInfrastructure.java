/*
 * Plain string fields for the tenancy and user identifiers, fingerprint, private key file path and
 * region, each with a getter and setter.
 */
package telnerex.msgs.App;

/**
 * Message class OracleCloudInfrastructure of the App subsystem.
 */
public class OracleCloudInfrastructure {

	/**
	 * All fields are null until their setters are called, and no setter checks its value.
	 */
	private String tenancyOCID;
	private String userOCID;
	private String fingerprint;
	/**
	 * Holds only the path string; this class reads no file.
	 */
	private String privateKeyFilePath;
	private String region;

	public String getTenancyOCID() {
		return tenancyOCID;
	}

	public void setTenancyOCID(String tenancyOCID) {
		this.tenancyOCID = tenancyOCID;
	}

	public String getUserOCID() {
		return userOCID;
	}

	public void setUserOCID(String userOCID) {
		this.userOCID = userOCID;
	}

	public String getFingerprint() {
		return fingerprint;
	}

	public void setFingerprint(String fingerprint) {
		this.fingerprint = fingerprint;
	}

	public String getPrivateKeyFilePath() {
		return privateKeyFilePath;
	}

	public void setPrivateKeyFilePath(String privateKeyFilePath) {
		this.privateKeyFilePath = privateKeyFilePath;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}
}
