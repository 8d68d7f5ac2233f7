package telnerex.cte.component.ribbon.api.common;

import telnerex.cte.component.ribbon.api.common.icon.ResizableIcon;
import telnerex.cte.component.ribbon.api.common.popup.JPopupPanel;
import telnerex.cte.component.ribbon.api.common.popup.PopupPanelCallback;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * A command button with a rich tooltip; a popup-only button with a popup callback opens the
 * drop-down the callback makes.
 */
public class JCommandButton extends JButton {
	private static final long serialVersionUID = 1L;

	/** What pressing the button does: run its action, or open its popup. */
	public enum CommandButtonKind {
		ACTION_ONLY, POPUP_ONLY
	}

	private PopupPanelCallback popupCallback;
	private CommandButtonKind commandButtonKind = CommandButtonKind.ACTION_ONLY;

	public JCommandButton(String text, ResizableIcon icon) {
		super(text, icon);
		// The name is the text, so the button can be found by its label.
		setName(text);
		// This listener runs on every press; showPopup ignores action-only buttons and buttons
		// without a callback.
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPopup();
			}
		});
	}

	public void setActionRichTooltip(RichTooltip tooltip) {
		setToolTipText(tooltip == null ? null : tooltip.toHtml());
	}

	/** The key (its first letter) that presses the button with Alt. */
	public void setActionKeyTip(String keyTip) {
		if (keyTip != null && !keyTip.isEmpty()) {
			// Only the first letter is used; a null or empty key tip leaves the mnemonic
			// unchanged.
			setMnemonic(keyTip.charAt(0));
		}
	}

	public CommandButtonKind getCommandButtonKind() {
		return commandButtonKind;
	}

	public void setCommandButtonKind(CommandButtonKind kind) {
		this.commandButtonKind = kind;
	}

	public void setPopupCallback(PopupPanelCallback callback) {
		popupCallback = callback;
	}

	private void showPopup() {
		if (popupCallback == null || commandButtonKind != CommandButtonKind.POPUP_ONLY) {
			return;
		}
		JPopupPanel panel = popupCallback.getPopupPanel(this);
		if (panel != null) {
			JPopupMenu menu = new JPopupMenu();
			menu.add(panel);
			// A new menu each time, placed just below the button's lower edge; a null panel shows
			// nothing.
			menu.show(this, 0, getHeight());
		}
	}
}
