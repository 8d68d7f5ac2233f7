/*
 * Pairs a GenericEntity with VMPowerManagement settings, each created on demand the first time its
 * no-argument getter is called. A caller that must tell an unset field from a default one should
 * call the boolean overload with false, which never allocates.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class SetVMPowerManagementReq of the App subsystem.
 */
@Id(113)
@TagId(1)
public class SetVMPowerManagementReq {

	private GenericEntity entity;
	private VMPowerManagement powerManagement;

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

	public VMPowerManagement getPowerManagement() {
		return getPowerManagement(true);
	}

	/**
	 * Once an instance exists, repeated calls return that same instance.
	 */
	public VMPowerManagement getPowerManagement(boolean create) {
		if (powerManagement == null && create) {
			powerManagement = new VMPowerManagement();
		}
		return powerManagement;
	}

	public void setPowerManagement(VMPowerManagement powerManagement) {
		this.powerManagement = powerManagement;
	}
}
