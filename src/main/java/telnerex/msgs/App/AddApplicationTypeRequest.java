package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class AddApplicationTypeRequest of the App subsystem.
 */
public class AddApplicationTypeRequest {

	private int appType;
	private ProcessingInstructionInfo processingInstructionInfo;
	private int clientId;

	public int getAppType() {
		return appType;
	}

	public void setAppType(int appType) {
		this.appType = appType;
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

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}
}
