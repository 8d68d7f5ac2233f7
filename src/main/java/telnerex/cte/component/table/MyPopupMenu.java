package telnerex.cte.component.table;

import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A popup menu built from entry strings: "" is a separator, a leading '*' makes the entry
 * disabled, and "Menu" + menuNameSeperator + "Entry" puts the entry in a submenu.
 */
public class MyPopupMenu extends JPopupMenu {
	private static final long serialVersionUID = 1L;

	/** Separates a submenu's name from its entry. */
	public static final String menuNameSeperator = "->";

	public MyPopupMenu() {
	}

	public MyPopupMenu(String[] entries, ActionListener listener) {
		Map<String, JMenu> submenus = new HashMap<String, JMenu>();
		for (String entry : entries) {
			// Null entries are skipped and add nothing to the menu.
			if (entry == null) {
				continue;
			}
			if (entry.isEmpty()) {
				addSeparator();
				continue;
			}
			boolean enabled = !entry.startsWith("*");
			// The '*' is removed from both the label and the action command.
			String text = enabled ? entry : entry.substring(1);
			int sep = text.indexOf(menuNameSeperator);
			// sep > 0 needs a non-empty menu name; an entry starting with "->" becomes a plain
			// item with the arrow in its label.
			if (sep > 0) {
				String menuName = text.substring(0, sep);
				String item = text.substring(sep + menuNameSeperator.length());
				JMenu menu = submenus.get(menuName);
				// Entries naming the same submenu share one JMenu, placed where the first of them
				// appears.
				if (menu == null) {
					menu = new JMenu(menuName);
					submenus.put(menuName, menu);
					add(menu);
				}
				// "Menu->" with nothing after it only creates the submenu. An item's command is
				// the full "Menu->Entry" text, so equal entries in different submenus report
				// different commands.
				if (!item.isEmpty()) {
					menu.add(item(item, text, enabled, listener));
				}
			} else {
				add(item(text, text, enabled, listener));
			}
		}
	}

	private static JMenuItem item(String label, String command, boolean enabled, ActionListener listener) {
		JMenuItem mi = new JMenuItem(label);
		mi.setActionCommand(command);
		mi.setEnabled(enabled);
		if (listener != null) {
			mi.addActionListener(listener);
		}
		return mi;
	}
}
