package telnerex;

import telnerex.cte.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

/**
 * Under Java Web Start a signed jar whose JarFile was collected can fail its next class load
 * with a SecurityException. This keeps every jar of the class path open, and so its signers
 * verified, for the life of the console.
 */
public class JarSignersHardLinker {
	/**
	 * Strong references, so the JarFiles stay open and are never collected while the console runs.
	 */
	private static final List<JarFile> jars = new ArrayList<JarFile>();

	private JarSignersHardLinker() {
	}

	/** Opens and holds the class path's jars when the console runs under Web Start. */
	public static synchronized void fixWebStartSecurityException() {
		// Outside Web Start nothing is done; once any jar is held, later calls return at once, so
		// each jar is opened only once.
		if (System.getProperty("javawebstart.version") == null || !jars.isEmpty()) {
			return;
		}
		for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
			if (entry.endsWith(".jar")) {
				try {
					// true: the jar is opened with verification on.
					jars.add(new JarFile(entry, true));
				} catch (IOException e) {
					// A jar that cannot be opened is logged and skipped; the others are still
					// held.
					Logger.instance().println(e);
				}
			}
		}
	}
}
