package telnerex.cte.component.table;

import java.awt.Component;

/**
 * Runs the entries chosen in popup menus.
 */
public interface IPopupActionHandler {
	/**
	 * Runs action, an entry chosen in the popup's menu, for the invoker component.
	 */
	void performAction(String action, IPopup popup, Component invoker);
}
