package telnerex.msgs.CvEntities;

/**
 * Message class DataStoreEntity of the CvEntities subsystem.
 */
public class DataStoreEntity extends GenericEntity {
	/**
	 * Null until set, and separate from every name field this class inherits.
	 */
	private String dataStoreName;

	public String getDataStoreName() {
		return dataStoreName;
	}

	public void setDataStoreName(String dataStoreName) {
		this.dataStoreName = dataStoreName;
	}
}
