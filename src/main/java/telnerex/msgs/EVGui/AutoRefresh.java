package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class AutoRefresh of the EVGui subsystem.
 */
public class AutoRefresh {
	private List<GenericEntity> entities = new ArrayList<GenericEntity>();

	/**
	 * Returns the live list, never null; callers add entities to it directly.
	 */
	public List<GenericEntity> getEntities() {
		return entities;
	}
}
