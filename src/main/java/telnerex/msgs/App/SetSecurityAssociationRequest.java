/*
 * Carries a GenericEntity together with a SecurityAssociationForEntityList, and both are created
 * on demand. Each no-argument getter passes true to its overload, so just reading a field fills it
 * with a new default object. Pass false to test whether a value was ever set or created.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class SetSecurityAssociationRequest of the App subsystem.
 */
@Id(104)
@TagId(1)
public class SetSecurityAssociationRequest {

	private GenericEntity entity;
	private SecurityAssociationForEntityList securityAssociations;

	public GenericEntity getEntity() {
		return getEntity(true);
	}

	/**
	 * With create false this returns null for an unset field instead of allocating one.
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

	public SecurityAssociationForEntityList getSecurityAssociations() {
		return getSecurityAssociations(true);
	}

	/**
	 * Once the list object exists, repeated calls return that same instance, whatever create is.
	 */
	public SecurityAssociationForEntityList getSecurityAssociations(boolean create) {
		if (securityAssociations == null && create) {
			securityAssociations = new SecurityAssociationForEntityList();
		}
		return securityAssociations;
	}

	public void setSecurityAssociations(SecurityAssociationForEntityList securityAssociations) {
		this.securityAssociations = securityAssociations;
	}
}
