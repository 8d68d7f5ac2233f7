package telnerex.ida.nas;

/**
 * The NDMP options of a restore (bits of NDMPCapabilities); the ones the destination does not support are cleared.
 */
public class ERNasOptions {

	/**
	 * Defaults to DAR and recursive restore, 0x1 | 0x2 = 0x3.
	 */
	private int options = NDMPCapabilities.CAP_DAR | NDMPCapabilities.CAP_RECURSIVE;

	public ERNasOptions() {
	}

	public ERNasOptions(int options) {
		this.options = options;
	}

	public int getOptions() {
		return options;
	}

	public void setOptions(int options) {
		this.options = options;
	}

	public boolean isOptionSet(int option) {
		return (options & option) != 0;
	}

	public void setOption(int option, boolean value) {
		// Clears or sets every bit of option, so a mask of several bits works too.
		options = value ? options | option : options & ~option;
	}

	/** A restore to a server that is not a filer: recursive, no DAR. */
	public void initRestoreToWindows() {
		setOption(NDMPCapabilities.CAP_DAR, false);
		setOption(NDMPCapabilities.CAP_IGNORE_DAR_ERRORS, false);
		setOption(NDMPCapabilities.CAP_RECURSIVE, true);
	}

	public void disableUnsupportedDefaultOptions(NDMPCapabilities cap) {
		if (cap != null) {
			// Masks every bit, not only the defaults: 0x3 with capabilities 0x2 leaves 0x2. A null
			// cap changes nothing.
			options &= cap.getBits();
		}
	}
}
