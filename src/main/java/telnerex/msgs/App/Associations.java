/*
 * Wraps a list of generic entities. getEntity returns the live list, and setEntity swaps in the
 * caller's list, which may be null.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class Associations of the App subsystem.
 */
public class Associations {

	private List<GenericEntity> entity = new ArrayList<GenericEntity>();

	public List<GenericEntity> getEntity() {
		return entity;
	}

	public void setEntity(List<GenericEntity> entity) {
		this.entity = entity;
	}
}
