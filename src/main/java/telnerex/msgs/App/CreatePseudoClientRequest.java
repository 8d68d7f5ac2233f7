/*
 * Bundles client info, a generic entity and processing instructions for a request marked Id 11
 * that implements CTEProcessingModel. Each part is created on demand by its no-argument getter,
 * which calls the boolean overload with true and keeps the new object.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CTEProcessingModel;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class CreatePseudoClientRequest of the App subsystem.
 */
@Id(11)
@TagId(1)
public class CreatePseudoClientRequest implements CTEProcessingModel {

	private ClientInfo clientInfo;
	private GenericEntity entity;
	private ProcessingInstructionInfo processingInstructionInfo;

	public ClientInfo getClientInfo() {
		return getClientInfo(true);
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
		return getEntity(true);
	}

	/**
	 * Only an entity made here gets the getClientName(true) call before it is returned. An entity
	 * passed to setEntity is stored as given, and getEntity(false) never creates anything.
	 */
	public GenericEntity getEntity(boolean create) {
		if (entity == null && create) {
			entity = new GenericEntity();
			entity.getClientName(true); // the creation dialogs bind and check its name: "" until typed
		}
		return entity;
	}

	/**
	 * Replaces the entity outright, null included; the next getEntity() then builds a fresh one
	 * and applies the getClientName(true) call to it.
	 */
	public void setEntity(GenericEntity entity) {
		this.entity = entity;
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
