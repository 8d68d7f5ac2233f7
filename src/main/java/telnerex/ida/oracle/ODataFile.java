package telnerex.ida.oracle;

/**
 * A datafile of a tablespace, held as the user object of the datafile entries of the restore
 * browse tree.
 */
public class ODataFile {

	private final String path;
	private final String separator;

	public ODataFile(String path, String separator) {
		this.path = path;
		this.separator = separator;
	}

	public String getPath() {
		return path;
	}

	/** A redirection of this datafile of the tablespace named, not yet given a new path. */
	public ORedirectItem getORedirectItem(String tableSpace) {
		// Each call makes a new item with an empty new path.
		return new ORedirectItem(tableSpace, path, separator);
	}

	/**
	 * The tree and the config list show this path.
	 */
	public String toString() {
		return path;
	}
}
