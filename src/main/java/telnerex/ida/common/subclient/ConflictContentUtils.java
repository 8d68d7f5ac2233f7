package telnerex.ida.common.subclient;

/**
 * One content conflict: the path being added, the path of another subclient it overlaps, and
 * that subclient's name.
 */
public class ConflictContentUtils {

	private final String addedPath;
	private final String conflictPath;
	/**
	 * The name of the other subclient, which holds conflictPath.
	 */
	private final String subclientName;

	public ConflictContentUtils(String addedPath, String conflictPath, String subclientName) {
		this.addedPath = addedPath;
		this.conflictPath = conflictPath;
		this.subclientName = subclientName;
	}

	public String getAddedPath() {
		return addedPath;
	}

	public String getConflictPath() {
		return conflictPath;
	}

	public String getSubclientName() {
		return subclientName;
	}
}
