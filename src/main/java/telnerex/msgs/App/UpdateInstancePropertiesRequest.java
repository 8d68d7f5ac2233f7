package telnerex.msgs.App;

/**
 * Message class UpdateInstancePropertiesRequest of the App subsystem.
 */
public class UpdateInstancePropertiesRequest {

	private Object processingInstructionInfo;
	private Associations association;
	private InstanceInformation instanceProperties;

	public Object getProcessingInstructionInfo() {
		return processingInstructionInfo;
	}

	public void setProcessingInstructionInfo(Object processingInstructionInfo) {
		this.processingInstructionInfo = processingInstructionInfo;
	}

	public Associations getAssociation() {
		return association;
	}

	public Associations getAssociation(boolean create) {
		if (association == null && create) {
			association = new Associations();
		}
		return association;
	}

	public void setAssociation(Associations association) {
		this.association = association;
	}

	public InstanceInformation getInstanceProperties() {
		return instanceProperties;
	}

	public InstanceInformation getInstanceProperties(boolean create) {
		if (instanceProperties == null && create) {
			instanceProperties = new InstanceInformation();
		}
		return instanceProperties;
	}

	public void setInstanceProperties(InstanceInformation instanceProperties) {
		this.instanceProperties = instanceProperties;
	}
}
