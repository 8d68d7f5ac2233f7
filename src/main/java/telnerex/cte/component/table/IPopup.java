package telnerex.cte.component.table;

/**
 * Something with a popup menu: the menu's entries and the action for a chosen entry.
 */
public interface IPopup {
	/** Runs the entry chosen in the popup menu. */
	void menuAction(String action);
}
