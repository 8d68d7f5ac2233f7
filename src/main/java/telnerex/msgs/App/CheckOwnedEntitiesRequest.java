/*
 * Request naming one user or group in a GenericEntity. getUserOrGroup() creates and stores an
 * empty entity when none is set, so use getUserOrGroup(false) to detect a missing one.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class CheckOwnedEntitiesRequest of the App subsystem.
 */
@Id(105)
@TagId(1)
public class CheckOwnedEntitiesRequest {

	private GenericEntity userOrGroup;

	public GenericEntity getUserOrGroup() {
		return getUserOrGroup(true);
	}

	public GenericEntity getUserOrGroup(boolean create) {
		if (userOrGroup == null && create) {
			userOrGroup = new GenericEntity();
		}
		return userOrGroup;
	}

	public void setUserOrGroup(GenericEntity userOrGroup) {
		this.userOrGroup = userOrGroup;
	}
}
