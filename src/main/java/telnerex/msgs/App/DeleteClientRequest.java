package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class DeleteClientRequest of the App subsystem.
 */
public class DeleteClientRequest {

	private Association association;
	private ProcessingInstructionInfo processingInstructionInfo;

	public Association getAssociation() {
		return association;
	}

	public Association getAssociation(boolean create) {
		if (association == null && create) {
			association = new Association();
		}
		return association;
	}

	public void setAssociation(Association association) {
		this.association = association;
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
