package telnerex.cte.help;

import telnerex.cte.util.Logger;

import java.awt.Component;

/**
 * The help of one window: the help module it uses and the topic its help button shows.
 */
public class CVHelp {
	private final Component component;
	private HelpBroker broker;
	private String currentID;
	private String dialogName;

	public CVHelp(Component component) {
		this.component = component;
	}

	/** Binds the help to the named module of the main help set (the main set when null). */
	public void createHelpBroker(String module) {
		// A null module, or a name not merged into the main set, gives the main set. With no main
		// set the broker stays null and help is off.
		HelpSet set = HelpManager.getInstance().getHelpSet(module);
		broker = set == null ? null : new HelpBroker(set);
	}

	public HelpBroker getHelpBroker() {
		return broker;
	}

	public void setCurrentID(String id) {
		currentID = id;
		// The id is stored in every case. F1 is bound only when broker, component and id are all
		// there.
		if (broker != null && component != null && id != null) {
			broker.enableHelpKey(component, id, broker.getHelpSet());
		}
	}

	/** The name of the window the help is shown for, used in the log. */
	public void setDialogName(String dialogName) {
		this.dialogName = dialogName;
	}

	public String getCurrentID() {
		return currentID;
	}

	/** Shows the current topic; says in the log when the help for it is not there. */
	public void displayHelp() {
		// The topic is looked up in the broker's set and then in the main set. When neither holds
		// it, the window stays closed.
		if (broker == null || HelpManager.getInstance().checkHelpMap(currentID, broker.getHelpSet()) == null) {
			Logger.instance().println("Help topic " + currentID + " is not available"
					+ (dialogName == null ? "" : " (" + dialogName + ")"));
			return;
		}
		broker.setCurrentID(currentID);
		broker.setDisplayed(true);
	}
}
