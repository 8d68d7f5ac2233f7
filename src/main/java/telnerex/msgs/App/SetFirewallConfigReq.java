package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class SetFirewallConfigReq of the App subsystem.
 */
public class SetFirewallConfigReq {

	private FireWallConfiguration fireWallConfiguration;
	private GenericEntity entity;

	public FireWallConfiguration getFireWallConfiguration() {
		return fireWallConfiguration;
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
