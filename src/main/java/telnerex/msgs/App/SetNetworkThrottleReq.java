package telnerex.msgs.App;

/**
 * Message class SetNetworkThrottleReq of the App subsystem.
 */
public class SetNetworkThrottleReq {

	private EntityNetworkThrottle entityNetworkThrottle;
	private Entity entity;

	public EntityNetworkThrottle getEntityNetworkThrottle() {
		return entityNetworkThrottle;
	}

	public EntityNetworkThrottle getEntityNetworkThrottle(boolean create) {
		if (entityNetworkThrottle == null && create) {
			entityNetworkThrottle = new EntityNetworkThrottle();
		}
		return entityNetworkThrottle;
	}

	public void setEntityNetworkThrottle(EntityNetworkThrottle entityNetworkThrottle) {
		this.entityNetworkThrottle = entityNetworkThrottle;
	}

	public Entity getEntity() {
		return entity;
	}

	public Entity getEntity(boolean create) {
		if (entity == null && create) {
			entity = new Entity();
		}
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}
}
