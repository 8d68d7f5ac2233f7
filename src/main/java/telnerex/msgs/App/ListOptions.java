/*
 * Holds two list-request options: a flag for including all entities and a ListPropertyLevels
 * choice.
 */
package telnerex.msgs.App;

/**
 * Message class ListOptions of the App subsystem.
 */
public class ListOptions {

	private boolean allEntities;
	/**
	 * Null until set; the class assumes no default level.
	 */
	private ListPropertyLevels propertyLevel;

	public boolean getAllEntities() {
		return allEntities;
	}

	public void setAllEntities(boolean allEntities) {
		this.allEntities = allEntities;
	}

	public ListPropertyLevels getPropertyLevel() {
		return propertyLevel;
	}

	public void setPropertyLevel(ListPropertyLevels propertyLevel) {
		this.propertyLevel = propertyLevel;
	}
}
