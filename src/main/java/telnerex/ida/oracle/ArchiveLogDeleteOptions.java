package telnerex.ida.oracle;

/**
 * Which Oracle archive logs a backup deletes once they are backed up.
 */
public class ArchiveLogDeleteOptions extends ArchiveLogOptions {

	public ArchiveLogDeleteOptions(boolean useDefaults) {
		super(useDefaults);
	}

	/**
	 * Leaves flag 4 clear, so reading it back creates delete options.
	 */
	public boolean isBackup() {
		return false;
	}
}
