/*
 * Wraps an integer of backup option bits, with accessors for the deduplication bit.
 */
package telnerex.ida.nas;

/**
 * The NDMP options of a backup (replication backup): bit 1 runs deduplication.
 */
public class EBNasOptions {

	public static final int RUN_DEDUPLICATION = 0x1;

	private int options;

	public EBNasOptions(int options) {
		this.options = options;
	}

	public int getOptions() {
		return options;
	}

	public void setOptions(int options) {
		this.options = options;
	}

	public boolean isRunDeDuplication() {
		return (options & RUN_DEDUPLICATION) != 0;
	}

	public void setRunDeDuplication(boolean run) {
		// Sets or clears only that bit; for example, 6 with run true gives 7, and 7 with false
		// gives 6.
		options = run ? options | RUN_DEDUPLICATION : options & ~RUN_DEDUPLICATION;
	}
}
