/*
 * Bundles VpnSettings with a GenericEntity, and both use the same lazy pattern. A no-argument get
 * creates and keeps a default object, while get with false returns whatever is stored, possibly
 * null.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class SetVpnSettingsReq of the App subsystem.
 */
@Id(88)
@TagId(1)
public class SetVpnSettingsReq {

	private VpnSettings entityVpnSettings;
	private GenericEntity entity;

	public VpnSettings getEntityVpnSettings() {
		return getEntityVpnSettings(true);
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
		return getEntity(true);
	}

	public GenericEntity getEntity(boolean create) {
		if (entity == null && create) {
			entity = new GenericEntity();
		}
		return entity;
	}

	/**
	 * Setting null clears the field, so the next no-argument get creates a fresh default.
	 */
	public void setEntity(GenericEntity entity) {
		this.entity = entity;
	}
}
