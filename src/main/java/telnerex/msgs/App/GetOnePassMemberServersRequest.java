/*
 * Request with a ClientType and a lazily created ProcessingInstructionInfo. The two fields are
 * independent and may be set in any order.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class GetOnePassMemberServersRequest of the App subsystem.
 */
@Id(54)
@TagId(1)
public class GetOnePassMemberServersRequest {

	/**
	 * Has no default: clientType stays null until setClientType is called, unlike
	 * processingInstructionInfo, which its no-argument getter fills in.
	 */
	private ClientType clientType;
	private ProcessingInstructionInfo processingInstructionInfo;

	public ClientType getClientType() {
		return clientType;
	}

	public void setClientType(ClientType clientType) {
		this.clientType = clientType;
	}

	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return getProcessingInstructionInfo(true);
	}

	/**
	 * With create false this only reads the field, so it can test presence without allocating.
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
