package telnerex.cte.component.dock;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The main menu bar with helpers that make its menus and items.
 */
public class CVMenuBar extends JMenuBar {
	private static final long serialVersionUID = 1L;

	/** @return A menu of that title (its first letter is the mnemonic). */
	public JMenu createMenu(String title) {
		JMenu menu = new JMenu(title);
		// A null or empty title gets no mnemonic; charAt would throw on an empty one.
		if (title != null && !title.isEmpty()) {
			menu.setMnemonic(title.charAt(0));
		}
		return menu;
	}

	/** @return An item of that text and shortcut, reporting to the listener; its command is its text. */
	public JMenuItem createSubManu(String text, KeyStroke accelerator, ActionListener listener) {
		JMenuItem item = new JMenuItem(text);
		// Listeners tell items apart by the command, which is the item's text.
		item.setActionCommand(text);
		if (accelerator != null) {
			item.setAccelerator(accelerator);
		}
		if (listener != null) {
			item.addActionListener(listener);
		}
		return item;
	}
}
