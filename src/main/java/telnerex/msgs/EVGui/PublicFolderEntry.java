package telnerex.msgs.EVGui;

/**
 * Message class PublicFolderEntry of the EVGui subsystem.
 */
public class PublicFolderEntry {
	/**
	 * Null until set. The setter stores the string as given.
	 */
	private String entityXml;

	public String getEntityXml() {
		return entityXml;
	}

	public void setEntityXml(String entityXml) {
		this.entityXml = entityXml;
	}
}
