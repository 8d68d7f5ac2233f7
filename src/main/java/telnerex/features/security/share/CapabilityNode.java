package telnerex.features.security.share;

/**
 * The object that is shared: its entity type and id (e.g. a custom query).
 */
public class CapabilityNode {
	private final int entityType;
	private final int entityId;

	/**
	 * Both values are fixed at construction, so a node always names the same entity.
	 */
	public CapabilityNode(int entityType, int entityId) {
		this.entityType = entityType;
		this.entityId = entityId;
	}

	public int getEntityType() {
		return entityType;
	}

	public int getEntityId() {
		return entityId;
	}
}
