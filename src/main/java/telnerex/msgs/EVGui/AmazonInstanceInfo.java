/*
 * Holds discovery, credential, admin account and region settings for instances, each read and
 * written by a plain getter and setter. Number and flag fields are nullable wrappers, so their
 * getters substitute 0 or false when nothing was set, and the setters take primitives, so a set
 * value can't be cleared back to unset.
 */
package telnerex.msgs.EVGui;

/**
 * Message class AmazonInstanceInfo of the EVGui subsystem.
 */
public class AmazonInstanceInfo {
	private Integer discoveryflags;
	private String discoveryamilist;
	private String accessKey;
	/**
	 * The setter keeps the caller's array reference and the getter hands back that same reference,
	 * so later changes to the array through either side show up here.
	 */
	private byte[] secretkey;
	private Boolean enableAdminAccount;
	private Integer adminInstanceId;
	private String regionEndPoints;

	public int getDiscoveryflags() {
		return discoveryflags != null ? discoveryflags : 0;
	}

	public void setDiscoveryflags(int discoveryflags) {
		this.discoveryflags = discoveryflags;
	}

	public String getDiscoveryamilist() {
		return discoveryamilist;
	}

	public void setDiscoveryamilist(String discoveryamilist) {
		this.discoveryamilist = discoveryamilist;
	}

	public String getAccessKey() {
		return accessKey;
	}

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	public byte[] getSecretkey() {
		return secretkey;
	}

	public void setSecretkey(byte[] secretkey) {
		this.secretkey = secretkey;
	}

	public boolean getEnableAdminAccount() {
		return enableAdminAccount != null ? enableAdminAccount : false;
	}

	public void setEnableAdminAccount(boolean enableAdminAccount) {
		this.enableAdminAccount = enableAdminAccount;
	}

	public int getAdminInstanceId() {
		return adminInstanceId != null ? adminInstanceId : 0;
	}

	public void setAdminInstanceId(int adminInstanceId) {
		this.adminInstanceId = adminInstanceId;
	}

	public String getRegionEndPoints() {
		return regionEndPoints;
	}

	public void setRegionEndPoints(String regionEndPoints) {
		this.regionEndPoints = regionEndPoints;
	}
}
