package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class SetNetworkThrottleReq of the App subsystem.
 */
public class SetNetworkThrottleReq {

	private NetworkThrottle entityNetworkThrottle;
	private GenericEntity entity;

	public NetworkThrottle getEntityNetworkThrottle() {
		return entityNetworkThrottle;
	}

	public NetworkThrottle getEntityNetworkThrottle(boolean create) {
		if (entityNetworkThrottle == null && create) {
			entityNetworkThrottle = new NetworkThrottle();
		}
		return entityNetworkThrottle;
	}

	public void setEntityNetworkThrottle(NetworkThrottle entityNetworkThrottle) {
		this.entityNetworkThrottle = entityNetworkThrottle;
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
}
