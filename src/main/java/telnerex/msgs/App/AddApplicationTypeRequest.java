/*
 * Request naming an application type and a client id, with processing instructions.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class AddApplicationTypeRequest of the App subsystem.
 */
@Id(3)
@TagId(1)
public class AddApplicationTypeRequest {

	/**
	 * appType and clientId are primitives, so an unset value reads as 0.
	 */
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
		return getProcessingInstructionInfo(true);
	}

	/**
	 * Creates an empty ProcessingInstructionInfo only when create is true and none is set, and the
	 * plain getter always passes true.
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

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}
}
