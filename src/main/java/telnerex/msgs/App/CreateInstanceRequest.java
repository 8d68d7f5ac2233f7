package telnerex.msgs.App;

/**
 * Message class CreateInstanceRequest of the App subsystem.
 */
public class CreateInstanceRequest {

	private InstanceInformation instanceProperties;
	private Object processingInstructionInfo;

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

	public Object getProcessingInstructionInfo() {
		return processingInstructionInfo;
	}

	public void setProcessingInstructionInfo(Object processingInstructionInfo) {
		this.processingInstructionInfo = processingInstructionInfo;
	}
}
