/*
 * Ties a set of association properties to a list of users or groups. The properties are created on
 * first read. The user-or-group list exists from construction with no setter, so it is filled
 * through getUserOrGroup().
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class SecurityAssociationForEntity of the App subsystem.
 */
public class SecurityAssociationForEntity {

	private SecurityAssociationProperties properties;
	private List<GenericEntity> userOrGroup = new ArrayList<GenericEntity>();

	public SecurityAssociationProperties getProperties() {
		return getProperties(true);
	}

	public SecurityAssociationProperties getProperties(boolean create) {
		if (properties == null && create) {
			properties = new SecurityAssociationProperties();
		}
		return properties;
	}

	public void setProperties(SecurityAssociationProperties properties) {
		this.properties = properties;
	}

	public List<GenericEntity> getUserOrGroup() {
		return userOrGroup;
	}
}
