/*
 * Carries a list of deleted events together with processing instruction info in one request. The
 * event list starts empty and its setter stores the caller's list; the processing instruction
 * object is created on the first no-argument read and kept for later calls.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class UpdateEventsReq of the App subsystem.
 */
@Id(95)
@TagId(1)
public class UpdateEventsReq {

	private List<DeletedEvent> deletedEvents = new ArrayList<DeletedEvent>();
	private ProcessingInstructionInfo processingInstructionInfo;

	public List<DeletedEvent> getDeletedEvents() {
		return deletedEvents;
	}

	public void setDeletedEvents(List<DeletedEvent> deletedEvents) {
		this.deletedEvents = deletedEvents;
	}

	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return getProcessingInstructionInfo(true);
	}

	/**
	 * With create false, returns null if nothing was set and leaves the field unchanged.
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
}
