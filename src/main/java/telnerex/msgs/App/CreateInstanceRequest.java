package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class CreateInstanceRequest of the App subsystem.
 */
public class CreateInstanceRequest {

	private InstanceInformation instanceProperties;
	private ProcessingInstructionInfo processingInstructionInfo;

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

	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return processingInstructionInfo;
	}

	public ProcessingInstructionInfo getProcessingInstructionInfo(boolean create) {
		if (processingInstructionInfo == null && create) {
			processingInstructionInfo = new ProcessingInstructionInfo();
		}
		return processingInstructionInfo;
	}

	public void setProcessingInstructionInfo(ProcessingInstructionInfo processingInstructionInfo) {
		this.processingInstructionInfo = processingInstructionInfo;
	}
}
