package telnerex.components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Help id extensions of property sheet tabs by tab title: the registered ones, else one made of
 * the title's letters and digits (e.g. "General" → "General", "Data Paths" → "DataPaths").
 */
public final class TabNameToHelpIdMap {

	private static final TabNameToHelpIdMap INSTANCE = new TabNameToHelpIdMap();

	/**
	 * The concurrent map lets put and getHelpId run on different threads. A null title or id given
	 * to put throws.
	 */
	private final Map<String, String> ids = new ConcurrentHashMap<String, String>();

	private TabNameToHelpIdMap() {
	}

	public static TabNameToHelpIdMap getInstance() {
		return INSTANCE;
	}

	public void put(String tabName, String helpId) {
		ids.put(tabName, helpId);
	}

	/** @return The help id extension of the tab, or null for no title. */
	public String getHelpId(String tabName) {
		if (tabName == null || tabName.trim().isEmpty()) {
			return null;
		}
		// A registered id wins over a made one. The lookup uses the title untrimmed.
		String id = ids.get(tabName);
		if (id != null) {
			return id;
		}
		// Every character outside ASCII letters and digits is dropped, so a title made only of
		// other characters (accented letters, say) gives null.
		String made = tabName.replaceAll("[^A-Za-z0-9]", "");
		return made.isEmpty() ? null : made;
	}
}
