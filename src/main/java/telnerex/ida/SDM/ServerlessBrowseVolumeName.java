package telnerex.ida.SDM;

/**
 * A volume name in a serverless browse carries its size ("name (size)"): the helpers remove it from paths.
 */
public class ServerlessBrowseVolumeName {

	private ServerlessBrowseVolumeName() {
	}

	/** The volume name without the size after it. */
	public static String getPathWithSizeRemoved(String path) {
		// Null gives an empty string, never null.
		if (path == null) {
			return "";
		}
		String p = path;
		int sep = firstSeparator(p);
		String head = sep < 0 ? p : p.substring(0, sep);
		String tail = sep < 0 ? "" : p.substring(sep);
		int open = head.lastIndexOf(" (");
		// Only a trailing " (...)" after the first character is removed, and lastIndexOf takes the
		// last one: "C: (20 GB)\dir" gives "C:\dir", "Vol (a) (10 GB)" gives "Vol (a)".
		if (open > 0 && head.endsWith(")")) {
			head = head.substring(0, open);
		}
		return head + tail;
	}

	/** The path without the size of its volume, when the agent puts one (the image agents). */
	public static String removeSizeComponentFromPath(String path, boolean hasSize) {
		return hasSize ? getPathWithSizeRemoved(path) : path;
	}

	private static int firstSeparator(String p) {
		// The search starts at index 1, so a leading separator stays in the volume part. Either
		// '\' or '/' counts, whichever comes first.
		int a = p.indexOf('\\', 1), b = p.indexOf('/', 1);
		if (a < 0) {
			return b;
		}
		return b < 0 ? a : Math.min(a, b);
	}
}
