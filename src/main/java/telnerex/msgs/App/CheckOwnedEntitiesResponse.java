package telnerex.msgs.App;

/**
 * Message class CheckOwnedEntitiesResponse of the App subsystem.
 */
public class CheckOwnedEntitiesResponse {

	/**
	 * Defaults to false until the setter is called.
	 */
	private boolean ownsEntities;

	public boolean getOwnsEntities() {
		return ownsEntities;
	}

	public void setOwnsEntities(boolean ownsEntities) {
		this.ownsEntities = ownsEntities;
	}
}
