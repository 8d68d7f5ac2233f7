/*
 * Carries the cloud upload settings that the get and set cloud policy messages wrap. Setters store
 * values without checks, so an unset flag reads false and an unset interval reads 0.
 */
package telnerex.msgs.LogMonitoring;

/**
 * Message class CloudPolicyConfig of the LogMonitoring subsystem.
 */
public class CloudPolicyConfig {

	private boolean enabled;
	private String uploadUrl;
	private String userName;
	/**
	 * The setter stores the caller's array reference and the getter returns that same array, so
	 * later changes the caller makes to it show in the message.
	 */
	private byte[] password;
	private int uploadIntervalMinutes;

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getUploadUrl() {
		return uploadUrl;
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public int getUploadIntervalMinutes() {
		return uploadIntervalMinutes;
	}

	public void setUploadIntervalMinutes(int uploadIntervalMinutes) {
		this.uploadIntervalMinutes = uploadIntervalMinutes;
	}
}
