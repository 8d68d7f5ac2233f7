/*
 * Request carrying processing instructions and a parent entity, each created on demand.
 */
package telnerex.msgs.Api;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class GetAllCreatedUsersAndGroupsRequest of the Api subsystem.
 */
@Id(1)
@TagId(9)
public class GetAllCreatedUsersAndGroupsRequest {
	private ProcessingInstructionInfo processingInstructionInfo;
	private GenericEntity parent;

	/**
	 * The no-argument getters pass true, so they never return null, and a first call creates and
	 * stores an empty object.
	 */
	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return getProcessingInstructionInfo(true);
	}

	public ProcessingInstructionInfo getProcessingInstructionInfo(boolean create) {
		if (create && processingInstructionInfo == null) {
			processingInstructionInfo = new ProcessingInstructionInfo();
		}
		return processingInstructionInfo;
	}

	public void setProcessingInstructionInfo(ProcessingInstructionInfo processingInstructionInfo) {
		this.processingInstructionInfo = processingInstructionInfo;
	}

	public GenericEntity getParent() {
		return getParent(true);
	}

	/**
	 * With false, an unset parent stays null, which lets a caller test for it without creating
	 * one. After setParent(null), a plain getParent makes a fresh empty entity.
	 */
	public GenericEntity getParent(boolean create) {
		if (create && parent == null) {
			parent = new GenericEntity();
		}
		return parent;
	}

	public void setParent(GenericEntity parent) {
		this.parent = parent;
	}
}
