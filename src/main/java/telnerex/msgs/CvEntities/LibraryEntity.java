package telnerex.msgs.CvEntities;

/**
 * Message class LibraryEntity of the CvEntities subsystem.
 */
public class LibraryEntity extends GenericEntity {
	private String libraryName;

	/**
	 * Null until set; callers must handle a missing library name.
	 */
	public String getLibraryName() {
		return libraryName;
	}

	public void setLibraryName(String libraryName) {
		this.libraryName = libraryName;
	}
}
