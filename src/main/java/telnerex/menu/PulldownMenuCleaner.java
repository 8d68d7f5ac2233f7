package telnerex.menu;

import java.awt.Component;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Tidies a pull-down menu each time it opens: separators at its top or bottom, or next to another
 * separator once hidden items are skipped, are hidden.
 */
public class PulldownMenuCleaner implements PopupMenuListener {

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		JPopupMenu menu = (JPopupMenu) e.getSource();
		Component lastShown = null;
		// Hidden items other than separators are ignored. A separator shows only when the last
		// shown item is not a separator. For example, A, separator, hidden B, separator, C shows
		// as A, separator, C.
		for (Component c : menu.getComponents()) {
			if (c instanceof JSeparator) {
				boolean redundant = lastShown == null || lastShown instanceof JSeparator;
				// Visibility is set on every pass, so a separator hidden on an earlier opening
				// shows again when it is needed.
				c.setVisible(!redundant);
				if (!redundant)
					lastShown = c;
			} else if (c.isVisible()) {
				lastShown = c;
			}
		}
		// A separator that ends up last is hidden.
		if (lastShown instanceof JSeparator)
			lastShown.setVisible(false);
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}
}
