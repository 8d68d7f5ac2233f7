package telnerex.client;

/**
 * The logging settings of one module of a client: debug level, maximum log file size (MB) and
 * number of log file versions; -1 leaves the default. Field i follows the order of the log
 * setting suffixes (debug level, file size, versions).
 */
public class LogConfig implements Comparable<LogConfig> {
	public String module;
	public int debugLevel;
	public int fileSizeMB;
	public int fileVersions;

	public LogConfig(String module, int debugLevel, int fileSizeMB, int fileVersions) {
		this.module = module;
		this.debugLevel = debugLevel;
		this.fileSizeMB = fileSizeMB;
		this.fileVersions = fileVersions;
	}

	/**
	 * Index 0 is the debug level, 1 the file size and 2 the versions; any other index throws.
	 */
	public int getField(int index) {
		switch (index) {
		case 0:
			return debugLevel;
		case 1:
			return fileSizeMB;
		case 2:
			return fileVersions;
		default:
			throw new IndexOutOfBoundsException("log setting " + index);
		}
	}

	/** Sets field index from a setting's text; text that is no number leaves the default (-1). */
	public void setField(int index, String value) {
		int v;
		try {
			// trim lets " 5 " parse as 5. Null text throws NullPointerException, which is caught
			// below as well.
			v = Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			// For example "abc", "" or null set the field to -1, the default.
			v = -1;
		}
		switch (index) {
		case 0:
			debugLevel = v;
			break;
		case 1:
			fileSizeMB = v;
			break;
		case 2:
			fileVersions = v;
			break;
		default:
			throw new IndexOutOfBoundsException("log setting " + index);
		}
	}

	/** Ordered by module name, case ignored. */
	public int compareTo(LogConfig other) {
		// String.valueOf turns a null module into "null", so it sorts under n instead of throwing.
		return String.valueOf(module).compareToIgnoreCase(String.valueOf(other.module));
	}
}
