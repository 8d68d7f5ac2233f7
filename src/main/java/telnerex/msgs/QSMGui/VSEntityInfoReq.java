package telnerex.msgs.QSMGui;

/**
 * Message class VSEntityInfoReq of the QSMGui subsystem.
 */
public class VSEntityInfoReq {
	private String entityName;
	private VSEntityType entityType;
	private Integer entityId;

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public VSEntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(VSEntityType entityType) {
		this.entityType = entityType;
	}

	public int getEntityId() {
		return entityId != null ? entityId : 0;
	}

	public void setEntityId(Integer entityId) {
		this.entityId = entityId;
	}
}
