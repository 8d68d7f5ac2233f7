/*
 * Describes one monitoring policy by id, name, description and on/off flag. Fields are primitives
 * or strings with no checks, so an unset id reads 0 and an unset flag reads false. An id of 0
 * cannot be told from an id never set.
 */
package telnerex.msgs.LogMonitoring;

/**
 * Message class MonitoringPolicy of the LogMonitoring subsystem.
 */
public class MonitoringPolicy {

	private int policyId;
	private String policyName;
	private String description;
	private boolean enabled;

	public int getPolicyId() {
		return policyId;
	}

	public void setPolicyId(int policyId) {
		this.policyId = policyId;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
