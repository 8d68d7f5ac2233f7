/*
 * Request for one virtualization entity's info, named by name, type and id. The type enum declares
 * a single constant. Fields are stored without checks, so an unset name or type reads null and an
 * unset id reads 0.
 */
package telnerex.msgs.QSMGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class VSEntityInfoReq of the QSMGui subsystem.
 */
@Id(1)
@TagId(34)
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

	public void setEntityId(int entityId) {
		this.entityId = entityId;
	}
}
