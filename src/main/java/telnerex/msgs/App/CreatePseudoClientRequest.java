package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class CreatePseudoClientRequest of the App subsystem.
 */
public class CreatePseudoClientRequest {

	private ClientInfo clientInfo;
	private GenericEntity entity;
	private ProcessingInstructionInfo processingInstructionInfo;

	public ClientInfo getClientInfo() {
		return clientInfo;
	}

	public ClientInfo getClientInfo(boolean create) {
		if (clientInfo == null && create) {
			clientInfo = new ClientInfo();
		}
		return clientInfo;
	}

	public void setClientInfo(ClientInfo clientInfo) {
		this.clientInfo = clientInfo;
	}

	public GenericEntity getEntity() {
		return entity;
	}

	public GenericEntity getEntity(boolean create) {
		if (entity == null && create) {
			entity = new GenericEntity();
		}
		return entity;
	}

	public void setEntity(GenericEntity entity) {
		this.entity = entity;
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
