/*
 * Adds a schedule policy name to the generic fields, where the matching id already lives as
 * schedulePolicyId.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class SchedulePolicyEntity of the CvEntities subsystem.
 */
public class SchedulePolicyEntity extends GenericEntity {
	private String schedulePolicyName;

	public String getSchedulePolicyName() {
		return schedulePolicyName;
	}

	public void setSchedulePolicyName(String schedulePolicyName) {
		this.schedulePolicyName = schedulePolicyName;
	}
}
