package telnerex.msgs.CvEntities;

/**
 * Message class InstanceEntity of the CvEntities subsystem.
 */
public class InstanceEntity extends GenericEntity {
	private String instanceName;

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
}
