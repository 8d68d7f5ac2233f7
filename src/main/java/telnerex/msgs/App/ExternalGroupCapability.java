/*
 * Wraps a single ExternalGroupEntity, which the getter creates on demand.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ExternalGroupEntity;

/**
 * Message class ExternalGroupCapability of the App subsystem.
 */
public class ExternalGroupCapability {

	private ExternalGroupEntity externalGroup;

	public ExternalGroupEntity getExternalGroup() {
		return getExternalGroup(true);
	}

	/**
	 * Creates an empty ExternalGroupEntity only when the field is null and create is true;
	 * otherwise it returns the current value, possibly null.
	 */
	public ExternalGroupEntity getExternalGroup(boolean create) {
		if (externalGroup == null && create) {
			externalGroup = new ExternalGroupEntity();
		}
		return externalGroup;
	}

	public void setExternalGroup(ExternalGroupEntity externalGroup) {
		this.externalGroup = externalGroup;
	}
}
