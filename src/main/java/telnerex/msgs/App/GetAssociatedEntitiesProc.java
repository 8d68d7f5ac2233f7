package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class GetAssociatedEntitiesProc of the App subsystem.
 */
public class GetAssociatedEntitiesProc {

	private ProcessingInstructionInfo processingInstructionInfo;
	private List<?> individualReqs = new ArrayList<Object>();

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

	public List<?> getIndividualReqs() {
		return individualReqs;
	}

	public void setIndividualReqs(List<?> individualReqs) {
		this.individualReqs = individualReqs;
	}
}
