package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class CreatePseudoClientRequest of the App subsystem.
 */
public class CreatePseudoClientRequest {

	private ClientInfo clientInfo;
	private GenericEntity entity;
	private Object processingInstructionInfo;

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

	public Object getProcessingInstructionInfo() {
		return processingInstructionInfo;
	}

	public void setProcessingInstructionInfo(Object processingInstructionInfo) {
		this.processingInstructionInfo = processingInstructionInfo;
	}
}
