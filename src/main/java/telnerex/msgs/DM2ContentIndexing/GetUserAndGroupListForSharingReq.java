/*
 * Request carrying just an entity type, whose getter returns null until setEntityType runs;
 * DM2EntityType's single constant is EdgeDriveClient.
 */
package telnerex.msgs.DM2ContentIndexing;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetUserAndGroupListForSharingReq of the DM2ContentIndexing subsystem.
 */
@Id(1)
@TagId(21)
public class GetUserAndGroupListForSharingReq {
	private DM2EntityType entityType;

	public DM2EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(DM2EntityType entityType) {
		this.entityType = entityType;
	}
}
