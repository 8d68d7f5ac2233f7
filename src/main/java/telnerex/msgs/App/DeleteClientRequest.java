/*
 * Request marked Id 15 that carries the associations to act on and processing instructions. Both
 * parts are created when first read through the no-argument getters, so just inspecting them adds
 * empty objects. Use the false overloads to check whether a part was supplied, and the setters to
 * replace or clear one.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class DeleteClientRequest of the App subsystem.
 */
@Id(15)
@TagId(1)
public class DeleteClientRequest {

	private Associations association;
	private ProcessingInstructionInfo processingInstructionInfo;

	public Associations getAssociation() {
		return getAssociation(true);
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

	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return getProcessingInstructionInfo(true);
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
