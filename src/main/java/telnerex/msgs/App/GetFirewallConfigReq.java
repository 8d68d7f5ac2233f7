package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class GetFirewallConfigReq of the App subsystem.
 */
public class GetFirewallConfigReq {

	private GenericEntity entity;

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
