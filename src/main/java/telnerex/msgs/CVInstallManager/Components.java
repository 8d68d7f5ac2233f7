/*
 * Holds the media agent and CDR driver parts of a client composition, each created empty on first
 * no-argument read and stored for later calls.
 */
package telnerex.msgs.CVInstallManager;

/**
 * Message class Components of the CVInstallManager subsystem.
 */
public class Components {
	private MediaAgentComponent mediaAgent;
	private CDRDriver cdrDriver;

	public MediaAgentComponent getMediaAgent() {
		return getMediaAgent(true);
	}

	/**
	 * With create false this returns null when unset, so callers can test presence without adding
	 * a part.
	 */
	public MediaAgentComponent getMediaAgent(boolean create) {
		if (create && mediaAgent == null) {
			mediaAgent = new MediaAgentComponent();
		}
		return mediaAgent;
	}

	public void setMediaAgent(MediaAgentComponent mediaAgent) {
		this.mediaAgent = mediaAgent;
	}

	public CDRDriver getCdrDriver() {
		return getCdrDriver(true);
	}

	public CDRDriver getCdrDriver(boolean create) {
		if (create && cdrDriver == null) {
			cdrDriver = new CDRDriver();
		}
		return cdrDriver;
	}

	public void setCdrDriver(CDRDriver cdrDriver) {
		this.cdrDriver = cdrDriver;
	}
}
