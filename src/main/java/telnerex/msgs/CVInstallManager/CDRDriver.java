package telnerex.msgs.CVInstallManager;

/**
 * Message class CDRDriver of the CVInstallManager subsystem.
 */
public class CDRDriver {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	/**
	 * This field has no default: it is null until set, and nothing here creates one.
	 */
	private String logFileLocation;

	public String getLogFileLocation() {
		return logFileLocation;
	}

	public void setLogFileLocation(String logFileLocation) {
		this.logFileLocation = logFileLocation;
	}
}
