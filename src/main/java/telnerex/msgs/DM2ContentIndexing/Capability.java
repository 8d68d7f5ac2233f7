/*
 * Holds the id and name of one capability, as carried in the capability list of
 * GetUserAndGroupListForSharingResp.
 */
package telnerex.msgs.DM2ContentIndexing;

/**
 * Message class Capability of the DM2ContentIndexing subsystem.
 */
public class Capability {
	private Integer capabilityId;
	private String capabilityName;

	/**
	 * Returns 0 for an id never set, so unset and 0 look the same to callers.
	 */
	public int getCapabilityId() {
		return capabilityId != null ? capabilityId : 0;
	}

	public void setCapabilityId(int capabilityId) {
		this.capabilityId = capabilityId;
	}

	public String getCapabilityName() {
		return capabilityName;
	}

	public void setCapabilityName(String capabilityName) {
		this.capabilityName = capabilityName;
	}
}
