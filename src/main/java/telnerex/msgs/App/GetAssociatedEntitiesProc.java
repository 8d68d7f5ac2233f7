/*
 * Request made of one processing instruction part and a list of sub-requests. The instruction part
 * is created on first read by the no-argument getter. The list starts empty and can be filled in
 * place or replaced whole.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class GetAssociatedEntitiesProc of the App subsystem.
 */
@Id(32)
@TagId(1)
public class GetAssociatedEntitiesProc {

	private ProcessingInstructionInfo processingInstructionInfo;
	private List<GetAssociatedEntitiesProcIndividualReq> individualReqs = new ArrayList<GetAssociatedEntitiesProcIndividualReq>();

	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return getProcessingInstructionInfo(true);
	}

	/**
	 * Returns null only when nothing was set and create is false.
	 */
	public ProcessingInstructionInfo getProcessingInstructionInfo(boolean create) {
		if (processingInstructionInfo == null && create) {
			processingInstructionInfo = new ProcessingInstructionInfo();
		}
		return processingInstructionInfo;
	}

	public void setProcessingInstructionInfo(ProcessingInstructionInfo processingInstructionInfo) {
		this.processingInstructionInfo = processingInstructionInfo;
	}

	public List<GetAssociatedEntitiesProcIndividualReq> getIndividualReqs() {
		return individualReqs;
	}

	/**
	 * Replaces the list reference. Passing null makes getIndividualReqs return null.
	 */
	public void setIndividualReqs(List<GetAssociatedEntitiesProcIndividualReq> individualReqs) {
		this.individualReqs = individualReqs;
	}
}
