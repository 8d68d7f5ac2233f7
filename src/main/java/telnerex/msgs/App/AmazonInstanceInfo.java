/*
 * Holds settings for an Amazon instance: an IAM-role flag, an access key with its byte-array
 * secret, an admin account flag with an instance id, and region endpoints as one string.
 */
package telnerex.msgs.App;

/**
 * Message class AmazonInstanceInfo of the App subsystem.
 */
public class AmazonInstanceInfo {

	/**
	 * Stored apart from accessKey and secretkey; setting it true does not clear or hide them.
	 */
	private boolean useIamRole;
	private String accessKey;
	private byte[] secretkey;
	private boolean enableAdminAccount;
	/**
	 * A long that reads 0 until set.
	 */
	private long adminInstanceId;
	private String regionEndPoints;

	public boolean getUseIamRole() {
		return useIamRole;
	}

	public void setUseIamRole(boolean useIamRole) {
		this.useIamRole = useIamRole;
	}

	public String getAccessKey() {
		return accessKey;
	}

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	/**
	 * Hands out the stored array, and the setter keeps the caller's array, so both sides share it.
	 */
	public byte[] getSecretkey() {
		return secretkey;
	}

	public void setSecretkey(byte[] secretkey) {
		this.secretkey = secretkey;
	}

	public boolean getEnableAdminAccount() {
		return enableAdminAccount;
	}

	public void setEnableAdminAccount(boolean enableAdminAccount) {
		this.enableAdminAccount = enableAdminAccount;
	}

	public long getAdminInstanceId() {
		return adminInstanceId;
	}

	public void setAdminInstanceId(long adminInstanceId) {
		this.adminInstanceId = adminInstanceId;
	}

	public String getRegionEndPoints() {
		return regionEndPoints;
	}

	public void setRegionEndPoints(String regionEndPoints) {
		this.regionEndPoints = regionEndPoints;
	}
}
