package telnerex.ida.oracle;

/**
 * Which Oracle archive logs a backup also backs up.
 */
public class ArchiveLogBackupOptions extends ArchiveLogOptions {

	public ArchiveLogBackupOptions(boolean useDefaults) {
		super(useDefaults);
	}

	/**
	 * Sets flag 4 in ArchiveLogMessageItem. Reading flag 4 back recreates this class.
	 */
	public boolean isBackup() {
		return true;
	}
}
