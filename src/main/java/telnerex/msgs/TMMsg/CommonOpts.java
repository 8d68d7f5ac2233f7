/*
 * Wraps one PerfJobOpts. getPerfJobOpts() creates an empty one on first read, while
 * getPerfJobOpts(false) returns null when none was set or created.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class CommonOpts of the TMMsg subsystem.
 */
public class CommonOpts {
	private PerfJobOpts perfJobOpts;

	public PerfJobOpts getPerfJobOpts() {
		return getPerfJobOpts(true);
	}

	public PerfJobOpts getPerfJobOpts(boolean create) {
		if (create && perfJobOpts == null) {
			perfJobOpts = new PerfJobOpts();
		}
		return perfJobOpts;
	}

	public void setPerfJobOpts(PerfJobOpts perfJobOpts) {
		this.perfJobOpts = perfJobOpts;
	}
}
