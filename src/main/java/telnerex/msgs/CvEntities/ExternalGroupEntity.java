package telnerex.msgs.CvEntities;

/**
 * Message class ExternalGroupEntity of the CvEntities subsystem.
 */
public class ExternalGroupEntity extends GenericEntity {
	/**
	 * Separate from the inherited externalGroupName; each getter reads only its own field.
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
