package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class GetOnePassMemberServersRequest of the App subsystem.
 */
public class GetOnePassMemberServersRequest {

	private ClientType clientType;
	private ProcessingInstructionInfo processingInstructionInfo;

	public ClientType getClientType() {
		return clientType;
	}

	public void setClientType(ClientType clientType) {
		this.clientType = clientType;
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
