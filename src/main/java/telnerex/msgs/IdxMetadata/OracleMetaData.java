package telnerex.msgs.IdxMetadata;

/**
 * Message class OracleMetaData of the IdxMetadata subsystem.
 */
public class OracleMetaData {
	/**
	 * Plain text that may be null when not set.
	 */
	private String archiveData;

	public String getArchiveData() {
		return archiveData;
	}

	public void setArchiveData(String archiveData) {
		this.archiveData = archiveData;
	}
}
