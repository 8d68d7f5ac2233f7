package telnerex.msgs.ResponseFile;

/**
 * Message class HwConfig of the ResponseFile subsystem.
 */
public class HwConfig {
	private Integer cpu_count;

	/**
	 * Unset reads as 0; the getter cannot report an unknown count.
	 */
	public int getCpu_count() {
		return cpu_count != null ? cpu_count : 0;
	}

	public void setCpu_count(int cpu_count) {
		this.cpu_count = cpu_count;
	}
}
