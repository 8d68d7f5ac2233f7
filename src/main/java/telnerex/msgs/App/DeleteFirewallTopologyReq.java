package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class DeleteFirewallTopologyReq of the App subsystem.
 */
public class DeleteFirewallTopologyReq {

	private ProcessingInstructionInfo processingInstructionInfo;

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
