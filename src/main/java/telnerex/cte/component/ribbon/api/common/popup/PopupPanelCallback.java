package telnerex.cte.component.ribbon.api.common.popup;

import telnerex.cte.component.ribbon.api.common.JCommandButton;

/**
 * Makes the drop-down of a command button when it opens.
 */
public interface PopupPanelCallback {
	/**
	 * Called on every press; returning null shows no popup.
	 */
	JPopupPanel getPopupPanel(JCommandButton commandButton);
}
