package telnerex.msgs.DM2ContentIndexing;

/**
 * Message class GetUserAndGroupListForSharingReq of the DM2ContentIndexing subsystem.
 */
public class GetUserAndGroupListForSharingReq {
	private DM2EntityType entityType;

	public DM2EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(DM2EntityType entityType) {
		this.entityType = entityType;
	}
}
