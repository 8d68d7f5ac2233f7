/*
 * Holds favorite names mapped to path strings in a Properties object, loaded from
 * favorites.properties in the user preferences' folder when the shared instance is first
 * requested. Each put and remove rewrites the whole file at once; read and write failures are only
 * logged and the in-memory entries stay. All public methods synchronize, instance() on the class
 * and the others on the instance.
 */
package telnerex.components.favorite;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import telnerex.cte.util.Logger;

/**
 * The user's favorite places of the CommCell tree: names and tree paths (as
 * {@link telnerex.components.TreeUtils#getStringPath} writes them), kept in favorites.properties
 * beside the user preferences.
 */
public final class Favorites {

	/**
	 * Created on the first call to instance() and never replaced afterwards.
	 */
	private static Favorites instance;

	private final File file;

	private final Properties properties = new Properties();

	private Favorites(File file) {
		this.file = file;
		// A missing file simply gives no favorites.
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				Logger.instance().println(new Object[] { "Cannot read favorites ", file, ": ", e });
			}
		}
	}

	public static synchronized Favorites instance() {
		if (instance == null) {
			File prefs = telnerex.controlpanel.userprefs.UserPreferences.instance().getFile();
			// A preferences file with no parent folder falls back to the working directory.
			File dir = prefs.getParentFile() != null ? prefs.getParentFile() : new File(".");
			instance = new Favorites(new File(dir, "favorites.properties"));
		}
		return instance;
	}

	public synchronized boolean contains(String name) {
		return properties.containsKey(name);
	}

	/** @return The favorites by name, in name order. */
	public synchronized Map<String, String> getAll() {
		// Sorting ignores case: "alpha", "Beta", "gamma" come out in that order, where plain
		// string order puts "Beta" first; names differing only in case keep just one entry here.
		Map<String, String> m = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		for (String n : properties.stringPropertyNames()) {
			m.put(n, properties.getProperty(n));
		}
		// The LinkedHashMap keeps that order in a copy the caller may change without touching the
		// store.
		return new LinkedHashMap<String, String>(m);
	}

	public synchronized void put(String name, String path) {
		properties.setProperty(name, path);
		save();
	}

	public synchronized void remove(String name) {
		properties.remove(name);
		save();
	}

	private void save() {
		File dir = file.getParentFile();
		if (dir != null && !dir.isDirectory()) {
			// Creates the folder on the first save when it does not exist yet.
			dir.mkdirs();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, "telnerex favorites");
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "Cannot write favorites ", file, ": ", e });
		}
	}
}
