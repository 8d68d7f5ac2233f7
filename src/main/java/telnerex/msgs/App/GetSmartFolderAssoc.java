package telnerex.msgs.App;

/**
 * Message class GetSmartFolderAssoc of the App subsystem.
 */
public class GetSmartFolderAssoc {

	private Entity entity;

	public Entity getEntity() {
		return entity;
	}

	public Entity getEntity(boolean create) {
		if (entity == null && create) {
			entity = new Entity();
		}
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}
}
