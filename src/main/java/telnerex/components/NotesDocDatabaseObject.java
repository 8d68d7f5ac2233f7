package telnerex.components;

/**
 * Names of the parts of a Lotus Notes document database path.
 */
public class NotesDocDatabaseObject {
	/** Separates the database from the document in a path. */
	public static final String DB_SEPARATOR = "\\|";

	/**
	 * Holds constants only, so no instance is made.
	 */
	private NotesDocDatabaseObject() {
	}
}
