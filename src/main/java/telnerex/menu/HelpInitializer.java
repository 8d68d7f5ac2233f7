package telnerex.menu;

import telnerex.cte.help.HelpBroker;
import telnerex.cte.help.HelpManager;
import telnerex.cte.help.HelpSet;

import java.util.Enumeration;

/**
 * The console's help as the help menu and the dialogs open it: the main help set (with the help
 * sets of the parts merged into it) and one broker showing it.
 */
public class HelpInitializer {
	/**
	 * The instance is made eagerly, and the broker is made lazily in getHelpBroker.
	 */
	private static final HelpInitializer instance = new HelpInitializer();
	private HelpBroker broker;

	public static HelpInitializer getInstance() {
		return instance;
	}

	public HelpSet getMainHelpSet() {
		return HelpManager.getInstance().getMainHelpSet();
	}

	/** The number of help sets merged into the main one. */
	public int getHelpSetCount() {
		// A missing main help set counts as 0.
		HelpSet main = getMainHelpSet();
		int count = 0;
		if (main != null) {
			for (Enumeration e = main.getHelpSets(); e.hasMoreElements(); e.nextElement())
				count++;
		}
		return count;
	}

	/** The first help set merged into the main one, or null. */
	public HelpSet getFirstHelpSet() {
		HelpSet main = getMainHelpSet();
		if (main == null)
			return null;
		Enumeration e = main.getHelpSets();
		return e.hasMoreElements() ? (HelpSet) e.nextElement() : null;
	}

	/** The broker of the main help set, made when there is one. */
	public synchronized HelpBroker getHelpBroker() {
		HelpSet main = getMainHelpSet();
		// The broker stays null until a main help set exists, and creation is retried on each
		// call. Once made, it is kept. The method is synchronized so that only one broker is made.
		if (broker == null && main != null)
			broker = new HelpBroker(main);
		return broker;
	}

	/** Points the broker back at the home page of the main help set. */
	public synchronized void resetHelp() {
		HelpBroker b = getHelpBroker();
		// The main help set is read again here, so a reset does nothing while there is none.
		if (b != null && getMainHelpSet() != null)
			b.setCurrentID(getMainHelpSet().getHomeID());
	}
}
