package telnerex.cte.help;

import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A named set of help topics: topic ids mapped to pages, a home topic, and the sets merged into
 * it.
 */
public class HelpSet {
	private final String name;
	private String homeID;
	/**
	 * Keeps insertion order; adding an id again replaces its page.
	 */
	private final Map<String, URL> topics = new LinkedHashMap<String, URL>();
	private final Vector<HelpSet> helpSets = new Vector<HelpSet>();

	public HelpSet(String name, String homeID) {
		this.name = name;
		this.homeID = homeID;
	}

	public String getHomeID() {
		return homeID;
	}

	public void addTopic(String id, URL page) {
		topics.put(id, page);
	}

	public void add(HelpSet helpSet) {
		helpSets.add(helpSet);
	}

	/** @return The sets merged into this one. */
	public Enumeration getHelpSets() {
		// In the order they were added.
		return Collections.enumeration(helpSets);
	}

	/** @return The page of the topic in this set or in a merged set, null when none has it. */
	public URL getTopic(String id) {
		if (id == null) {
			return null;
		}
		URL url = topics.get(id);
		// The set's own topics win. Merged sets are searched in the order added, each with its own
		// merged sets first.
		for (int i = 0; url == null && i < helpSets.size(); i++) {
			url = helpSets.get(i).getTopic(id);
		}
		return url;
	}

	@Override
	public String toString() {
		return name;
	}
}
