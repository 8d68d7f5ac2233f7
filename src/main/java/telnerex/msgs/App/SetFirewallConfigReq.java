/*
 * Pairs a firewall configuration with an entity. Both are created empty on the first no-argument
 * read and kept, so callers can fill them in place.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class SetFirewallConfigReq of the App subsystem.
 */
@Id(82)
@TagId(1)
public class SetFirewallConfigReq {

	private FireWallConfiguration fireWallConfiguration;
	private GenericEntity entity;

	public FireWallConfiguration getFireWallConfiguration() {
		return getFireWallConfiguration(true);
	}

	public FireWallConfiguration getFireWallConfiguration(boolean create) {
		if (fireWallConfiguration == null && create) {
			fireWallConfiguration = new FireWallConfiguration();
		}
		return fireWallConfiguration;
	}

	public void setFireWallConfiguration(FireWallConfiguration fireWallConfiguration) {
		this.fireWallConfiguration = fireWallConfiguration;
	}

	public GenericEntity getEntity() {
		return getEntity(true);
	}

	/**
	 * With create false this returns null for an unset entity. A read with true, or through
	 * getEntity(), makes later reads non-null.
	 */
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
