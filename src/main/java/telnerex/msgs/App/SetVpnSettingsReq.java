package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class SetVpnSettingsReq of the App subsystem.
 */
public class SetVpnSettingsReq {

	private VpnSettings entityVpnSettings;
	private GenericEntity entity;

	public VpnSettings getEntityVpnSettings() {
		return entityVpnSettings;
	}

	public VpnSettings getEntityVpnSettings(boolean create) {
		if (entityVpnSettings == null && create) {
			entityVpnSettings = new VpnSettings();
		}
		return entityVpnSettings;
	}

	public void setEntityVpnSettings(VpnSettings entityVpnSettings) {
		this.entityVpnSettings = entityVpnSettings;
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
