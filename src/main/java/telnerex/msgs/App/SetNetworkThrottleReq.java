/*
 * Pairs a network throttle setting with an entity. Both nested objects are created empty on the
 * first no-argument read and kept.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class SetNetworkThrottleReq of the App subsystem.
 */
@Id(85)
@TagId(1)
public class SetNetworkThrottleReq {

	private NetworkThrottle entityNetworkThrottle;
	private GenericEntity entity;

	public NetworkThrottle getEntityNetworkThrottle() {
		return getEntityNetworkThrottle(true);
	}

	/**
	 * Passing false returns null for an unset throttle. After setEntityNetworkThrottle(null), the
	 * next no-argument read builds a fresh one.
	 */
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
		return getEntity(true);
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
