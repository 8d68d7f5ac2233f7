package telnerex.msgs.CvEntities;

/**
 * Message class SubclientPolicyEntity of the CvEntities subsystem.
 */
public class SubclientPolicyEntity extends GenericEntity {
	private Integer subclientPolicyId;
	private String subclientPolicyName;

	public int getSubclientPolicyId() {
		return subclientPolicyId != null ? subclientPolicyId : 0;
	}

	public void setSubclientPolicyId(Integer subclientPolicyId) {
		this.subclientPolicyId = subclientPolicyId;
	}

	public String getSubclientPolicyName() {
		return subclientPolicyName;
	}

	public void setSubclientPolicyName(String subclientPolicyName) {
		this.subclientPolicyName = subclientPolicyName;
	}
}
