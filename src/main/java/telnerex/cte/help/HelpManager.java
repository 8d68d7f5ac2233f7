package telnerex.cte.help;

/**
 * Holds the console's help sets and resolves help topic ids against them.
 */
public class HelpManager {
	/**
	 * One instance, created when the class loads.
	 */
	private static final HelpManager instance = new HelpManager();
	private HelpSet mainHelpSet;

	public static HelpManager getInstance() {
		return instance;
	}

	public synchronized HelpSet getMainHelpSet() {
		return mainHelpSet;
	}

	public synchronized void setMainHelpSet(HelpSet helpSet) {
		mainHelpSet = helpSet;
	}

	/** @return The set of the given name (ignoring case) merged into the main set, else the main set. */
	public synchronized HelpSet getHelpSet(String name) {
		if (mainHelpSet == null || name == null) {
			return mainHelpSet;
		}
		// Only sets merged directly into the main set are searched, by name and ignoring case.
		for (java.util.Enumeration e = mainHelpSet.getHelpSets(); e.hasMoreElements();) {
			HelpSet set = (HelpSet) e.nextElement();
			if (set.toString().equalsIgnoreCase(name)) {
				return set;
			}
		}
		return mainHelpSet;
	}

	/** @return The id when the help set holds a topic for it, else null. */
	public String checkHelpMap(String id, HelpSet helpSet) {
		// Looks in the given set and the sets merged into it, then in the main set. A null id
		// always gives null.
		if (helpSet != null && helpSet.getTopic(id) != null) {
			return id;
		}
		HelpSet main = getMainHelpSet();
		return main != null && main.getTopic(id) != null ? id : null;
	}
}
