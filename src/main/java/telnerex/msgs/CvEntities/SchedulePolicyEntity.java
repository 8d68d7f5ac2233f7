package telnerex.msgs.CvEntities;

/**
 * Message class SchedulePolicyEntity of the CvEntities subsystem.
 */
public class SchedulePolicyEntity extends GenericEntity {
	private String schedulePolicyName;
	private Integer schedulePolicyId;

	public String getSchedulePolicyName() {
		return schedulePolicyName;
	}

	public void setSchedulePolicyName(String schedulePolicyName) {
		this.schedulePolicyName = schedulePolicyName;
	}

	public int getSchedulePolicyId() {
		return schedulePolicyId != null ? schedulePolicyId : 0;
	}

	public void setSchedulePolicyId(Integer schedulePolicyId) {
		this.schedulePolicyId = schedulePolicyId;
	}
}
