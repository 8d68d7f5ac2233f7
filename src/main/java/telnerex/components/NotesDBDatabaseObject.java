package telnerex.components;

/**
 * Names of the parts and columns of a Lotus Notes database listing.
 */
public class NotesDBDatabaseObject {
	/**
	 * A regular expression for String.split; a bare pipe would split between every character.
	 */
	public static final String DB_SEPARATOR = "\\|";
	public static final String DATABASE_TITLE_COL_NAME = "DatabaseTitle";
	public static final String FILE_NAME_COL_NAME = "FileName";
	public static final String DBIID_COL_NAME = "DBIID";

	private NotesDBDatabaseObject() {
	}
}
