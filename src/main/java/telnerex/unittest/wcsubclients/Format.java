package telnerex.unittest.wcsubclients;

/**
 * printf for the wildcard-subclient test programs: formats to standard output.
 */
public class Format {
	private Format() {
	}

	public static void printf(String format, Object... args) {
		System.out.print(String.format(format, args));
		// Output is flushed on every call, so each piece shows up at once.
		System.out.flush();
	}
}
